/*
 * Logs a user in, either as an anonymous user or with credentials, through an ExamApiImpl. It
 * stores the returned token and chat account in PrefsStore and reports the outcome to a
 * LoginView2. A credential login also reports the device's push token and then logs the chat
 * client out and back in with the returned account. Two counters live in the presenter across
 * calls: anonymousRetryCount limits how often a failing anonymous login is repeated, and
 * tokenRetryCount limits chat login retries.
 */
package com.dravobex.kaola_exam_android.presenter;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.dravobex.kaola_exam_android.KaoLaApplication;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.api.ExamApi;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.bean.AnonymousUserResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.view.LoginView2;
import com.dravobex.kaola_exam_android.network.ExamApiImpl;
import com.tencent.android.tpush.XGPushConfig;

import java.util.HashMap;

public class LoginPresenter2 {
    private ExamApi model;
    private LoginView2 view;
    /**
     * Starts at 0 and counts failed anonymous attempts; it is reset to 0 on success and when the
     * limit is reached, so the next call gets a full set of attempts.
     */
    private int anonymousRetryCount ;
    /**
     * Remaining chat login retries; only a successful credential login sets it back to 5, so chat
     * failures across logins draw from the same count until then.
     */
    private int tokenRetryCount = 5;

    public LoginPresenter2(LoginView2 loginView) {
        view = loginView;
        model = new ExamApiImpl();

    }

    public void anonymousLogin(long currentTimeStamp, HashMap<String, Object> params) {
        model.createAnonymousUser(currentTimeStamp, params, new ErrorSubscriber() {
            @Override
            public void onNext(Object bean) {
                handleResponse((BaseResponse<AnonymousUserResp>) bean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Each failure retries with a fresh timestamp and the same params. Starting from
                // 0, failures 1 to 9 each send another request and the 10th shows the error, so at
                // most 10 requests go out; network errors and non-1 states share this counter.
                anonymousRetryCount ++ ;
                if(anonymousRetryCount < 10){
                    anonymousLogin(System.currentTimeMillis(), params);
                }else{
                    anonymousRetryCount = 0;
                    view.oneShowError(errorMessage);
                }
            }

            @Override
            public void onCompleted() {

            }

            public void handleResponse(BaseResponse<AnonymousUserResp> response) {
                // The view is told of success before the four keys are written, and getData() is
                // assumed non-null when the state is 1.
                if (response.getState() == 1) {
                    anonymousRetryCount = 0;
                    view.oneResponeSuc(response.getData());
                    PrefsStore.getInstance().putString("im_userID", response.getData().getiMLogAccount());
                    PrefsStore.getInstance().putString("token", response.getData().getToken());
                    PrefsStore.getInstance().putInt("userLoginState", response.getData().getUserLoginState());
                    PrefsStore.getInstance().putString("im_userPsd", response.getData().getiMLogPsd());
                } else if (response.getState() != -1) {
                    anonymousRetryCount ++ ;
                    if(anonymousRetryCount < 10){
                        anonymousLogin(System.currentTimeMillis(), params);
                    }else{
                        anonymousRetryCount = 0;
                        view.oneShowError(response.getMsg());
                    }
                }
            }
        });
    }

    public void login(long currentTimeStamp, HashMap<String, Object> params) {
        model.login(currentTimeStamp, params, new ErrorSubscriber() {
            @Override
            public void onNext(Object bean) {
                handleResponse((BaseResponse<LoginResp>) bean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.oneShowError(errorMessage);
            }

            @Override
            public void onCompleted() {


            }

            public void handleResponse(BaseResponse<LoginResp> response) {
                if (response.getState() == 1) {
                    PrefsStore.getInstance().putInt("userLoginState", response.getData().getUserLoginState());
                    PrefsStore.getInstance().putString("token", response.getData().getToken());
                    PrefsStore.getInstance().putString("im_userID", response.getData().getiMLogAccount());

                    // The params below is a new map holding only PushToken; it shadows the login
                    // params of the enclosing method.
                    String token = XGPushConfig.getToken(KaoLaApplication.appContext);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("PushToken", token);
                    uploadPushToken(System.currentTimeMillis(), params);

                    tokenRetryCount = 5;
                    PrefsStore.getInstance().putString("im_userPsd", response.getData().getiMLogPsd());
                    // Any earlier chat session is logged out first; the new login starts once the
                    // logout has finished, whether it succeeded or not.
                    final String imAccount = response.getData().getiMLogAccount();
                    final String imPsd = response.getData().getiMLogPsd();
                    ChatClient.getInstance().logout(true, new Callback() {

                        @Override
                        public void onSuccess() {
                            loginChatClient(imAccount, imPsd);
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }

                        @Override
                        public void onError(int i, String s) {
                            loginChatClient(imAccount, imPsd);
                        }
                    });

                    // loginSuc runs right after the chat logout is started, without waiting for
                    // the chat login to finish.
                    view.loginSuc(response.getData());
                } else {
                    view.oneShowError(response.getMsg());
                }
            }
        });
    }

    private void loginChatClient(final String username, final String password) {
        ChatClient.getInstance().login(username, password, new Callback() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                // With the counter at 5, a chat login can fail 6 times: the first try plus 5
                // retries, each started at once from this error callback with the same
                // credentials. A success does not reset the counter.
                if(tokenRetryCount > 0){
                    tokenRetryCount -- ;
                    loginChatClient(username, password);
                }
            }

        });
    }
    /**
     * The request goes through reportPushToken; "pushToken" is saved only when the state is 1, and
     * failures are ignored.
     */
    public void uploadPushToken(long currentTimeStamp, final HashMap<String, Object> params) {
        model.reportPushToken(currentTimeStamp, params, new ErrorSubscriber() {

            @Override
            public void onNext(Object bean) {
                handleResponse((BaseResponse) bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {

            }

            public void handleResponse(BaseResponse response) {
                if (response.getState() == 1) {
                    // The token is read again from XGPushConfig rather than taken from params.
                    PrefsStore.getInstance().putString("pushToken", XGPushConfig.getToken(KaoLaApplication.appContext));
                }

            }
        });
    }
}
