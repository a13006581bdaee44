/*
 * Handles password login, the chat-service login and push-token reporting, each through a LoginApi
 * call with its own ErrorSubscriber. A successful password login writes credentials to PrefsStore,
 * reports the current push token, and logs out of ChatClient before logging in again with the
 * returned chat account. It tells the LoginView at once, without waiting for the chat login. The
 * presenter is built around either a LoginView or an ImLoginView: loginWithPassword reports to the
 * first and loadImLogin to the second, and the other field stays null.
 */
package com.dravobex.kaola_exam_android.presenter;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.KaoLaApplication;
import com.dravobex.kaola_exam_android.api.LoginApi;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.IMLoginResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.view.ImLoginView;
import com.dravobex.kaola_exam_android.view.LoginView;
import com.tencent.android.tpush.XGPushConfig;

import java.util.HashMap;

public class LoginPresenter {
    private LoginView view;
    private ImLoginView imView;
    private LoginApi api;

    /**
     * Leaves imView null, so loadImLogin must not be called on this instance.
     */
    public LoginPresenter(LoginView view) {
        this.view = view;
        api = new com.dravobex.kaola_exam_android.network.LoginApi();
    }

    /**
     * Leaves view null, so loginWithPassword must not be called on this instance.
     */
    public LoginPresenter(ImLoginView<IMLoginResp> imView) {
        this.imView = imView;
        api = new com.dravobex.kaola_exam_android.network.LoginApi();
    }

    /**
     * Sends a password login. State 1 runs the success chain; states -3, -4 and -5 show a prefixed
     * message, and any other state, -1 included, shows the message as it is.
     */
    public void loginWithPassword(long timestamp, HashMap<String, Object> params) {
        api.login(timestamp, params, new ErrorSubscriber<BaseResponse<LoginResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<LoginResp> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(errorMessage);
            }

            public void handleResponse(BaseResponse<LoginResp> response) {
                if (response.getState() == 1) {
                    PrefsStore appPrefs = PrefsStore.getInstance();
                    appPrefs.putInt("userLoginState", response.getData().getUserLoginState());
                    appPrefs.putString("token", response.getData().getToken());
                    appPrefs.putString("im_userID", response.getData().getiMLogAccount());
                    // The push token goes out through reportPushToken, which calls
                    // api.reportPushToken. It is saved to "pushToken" only when the server returns
                    // state 1.
                    final String pushToken = XGPushConfig.getToken(KaoLaApplication.appContext);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("PushToken", pushToken);
                    // The report uses the current time as its timestamp and runs on its own; its
                    // result does not affect the rest of this login.
                    reportPushToken(System.currentTimeMillis(), params);
                    // Resets the shared chat retry counter so this login gets all of its retries.
                    loginRetries = 5;
                    appPrefs.putString("im_userPsd", response.getData().getiMLogPsd());
                    // The chat login starts only once the logout of an earlier session has finished.
                    final String imAccount = response.getData().getiMLogAccount();
                    final String imPsd = response.getData().getiMLogPsd();
                    ChatClient.getInstance().logout(true, new Callback() {
                        @Override
                        public void onSuccess() {
                            loginIm(imAccount, imPsd);
                        }

                        @Override
                        public void onError(int code, String error) {
                            loginIm(imAccount, imPsd);
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                    });
                    // Called right after logout starts, so the view learns of success before the
                    // chat login, and maybe the logout, has finished.
                    view.loginSuccess(response.getData());
                } else if (response.getState() == -3 || response.getState() == -4) {
                    // The prefix is joined with no separator: state -3 with message m shows
                    // "forget" + m, and state -5 shows "register" + m.
                    view.showError("forget" + response.getMsg());
                } else if (response.getState() == -5) {
                    view.showError("register" + response.getMsg());
                } else {
                    view.showError(response.getMsg());
                }
            }
        });
    }

    // remaining attempts for the chat server login
    private int loginRetries = 5;

    /**
     * Same retry rule as the chat login in ExamPresenter2: from 5, one first attempt plus up to
     * five retries, after which failures stop without notice.
     */
    private void loginIm(final String uerID, final String psd) {
        ChatClient.getInstance().login(uerID, psd, new Callback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                if (loginRetries > 0) {
                    loginRetries--;
                    loginIm(uerID, psd);
                }
            }
        });
    }

    /**
     * Only state 1 reaches imView.loginImSuccess; other states and transport errors give the view
     * no callback.
     */
    public void loadImLogin(long timestamp, HashMap<String, Object> params) {
        api.loginIm(timestamp, params, new ErrorSubscriber<BaseResponse<IMLoginResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse<IMLoginResp> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }


            public void handleResponse(BaseResponse<IMLoginResp> response) {
                if (response.getState() == 1) {
                    imView.loginImSuccess(response.getData());
                }
            }
        });
    }

    /**
     * Reports the push token through api.reportPushToken. The token is read again when the reply
     * arrives, not taken from the value that was sent.
     */
    public void reportPushToken(long timestamp, HashMap<String, Object> params) {
        api.reportPushToken(timestamp, params, new ErrorSubscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            // Other states and transport errors leave "pushToken" unchanged.
            public void handleResponse(BaseResponse response) {
                if (response.getState() == 1) {
                    PrefsStore.getInstance().putString("pushToken", XGPushConfig.getToken(KaoLaApplication.appContext));
                }
            }
        });
    }
}
