/*
 * Sends a login request through the login business layer and turns its reply into calls on the
 * LoginView. A transport failure becomes showError with the message BaseSubscriber.onError worked
 * out. A reply with state 1 stores a login flag and the returned token in KaolaSharedPreferences
 * before reporting success. States -3, -4 and -5 pass the server message with a "forget" or
 * "register" prefix so the view can tell them apart, and any other state shows the bare message.
 */
package com.dravobex.kaola_exam_android.MPresenter;

import com.dravobex.kaola_exam_android.KaolaSharedPreferences;
import com.dravobex.kaola_exam_android.MBiz.ILoginBiz;
import com.dravobex.kaola_exam_android.MBiz.MBIml.LoginBizImpl;
import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.MView.LoginView;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;

import java.util.HashMap;

public class LoginPresenter {
    private LoginView loginView;

    private ILoginBiz iLoginBiz;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
        iLoginBiz = new LoginBizImpl();
    }

    public void gotoLogin(long timeStamp, HashMap<String, Object> map) {
        iLoginBiz.gotoLogin(timeStamp, map, new BaseSubscriber<BaseResponse<LoginResp>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // super.onError must run first because it fills errorMsg; without it the view
                // would receive null.
                super.onError(e);
                loginView.showError(errorMsg);
            }

            @Override
            public void onNext(BaseResponse<LoginResp> loginRespBaseResponse) {
                if (loginRespBaseResponse.getState() == 1) {
                    KaolaSharedPreferences preferences = KaolaSharedPreferences.getInstance();
                    // The flag and token are saved before loginSuccess, so anything the view
                    // starts from that callback can already read them.
                    preferences.save("isLogin", true);
                    preferences.save("token", loginRespBaseResponse.getData().getToken());
                    loginView.loginSuccess(loginRespBaseResponse.getData());
                } else if (loginRespBaseResponse.getState() == -3 || loginRespBaseResponse.getState() == -4) {
                    // For example, state -4 with message "x" reaches the view as "forgetx"; the
                    // view has to split off the prefix itself.
                    loginView.showError("forget" + loginRespBaseResponse.getMsg());
                } else if (loginRespBaseResponse.getState() == -5) {//需要去注册
                    loginView.showError("register" + loginRespBaseResponse.getMsg());
                } else {
                    loginView.showError(loginRespBaseResponse.getMsg());
                }
            }
        });

    }
}
