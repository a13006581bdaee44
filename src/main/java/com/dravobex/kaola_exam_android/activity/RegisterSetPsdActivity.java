/*
 * Runs the second registration step: the user sets a password and enters a code for the phone
 * number received in the "phone" extra. Register sends the MD5 hash of the password, the code and
 * the phone to completeRegistration. On success it saves the returned IM credentials, token, login
 * state, phone and hashed password, logs out of any IM session, then logs in with the new account
 * and retries on failure. The password field, code field, visibility toggle, vc_useFor and
 * goMainHandler come from SetPsdCommonActivity.
 */
package com.dravobex.kaola_exam_android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.AccountPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.MD5;
import com.dravobex.kaola_exam_android.view.AccountView;

import java.util.HashMap;

public class RegisterSetPsdActivity extends SetPsdCommonActivity implements AccountView {
    private AccountPresenter registerPresenter = new AccountPresenter(this);
    private String phone;
    /**
     * Shared retry budget for IM login failures; 5 retries allow up to 6 attempts, and each
     * successful registration resets it.
     */
    private int retryCount = 5;
    /**
     * Holds the hashed password so responeSucc can save exactly what was sent as "loginPsd".
     */
    private String encyPsd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopBar(getString(R.string.register_1), false);
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.register_1) + "2");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.register_1) + "2");
    }

    @OnClick({R.id.btnRegister, R.id.getCode, R.id.ivIfvisible})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRegister:
                StatService.onEvent(this, "register_register", "注册-注册按钮");

                CommonUtils.hideSoftInput(this, view);
                register();
                break;
            case R.id.ivIfvisible:
                // ifVisible tracks the current state: true means the password is shown, so this
                // branch hides it again.
                if (ifVisible) {
                    // vc_useFor picks the analytics event name: "2" logs the forgot-password
                    // events, and any other value logs the register events.
                    if (vc_useFor.equals("2")) {
                        StatService.onEvent(this, "forget_psd_invisible", "忘记密码-密码隐藏");
                    } else {
                        StatService.onEvent(this, "register_psd_invisible", "注册-密码隐藏");
                    }
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivIfvisible.setImageResource(R.mipmap.icon_head);
                    etPsd.setSelection(etPsd.length());
                    ifVisible = false;
                } else {
                    if (vc_useFor.equals("2")) {
                        StatService.onEvent(this, "forget_psd_visible", "忘记密码-密码显示");
                    } else {
                        StatService.onEvent(this, "register_psd_visible", "注册-密码显示");
                    }
                    ivIfvisible.setImageResource(R.mipmap.icon_look);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPsd.setSelection(etPsd.length());
                    ifVisible = true;
                }
                etPsd.setSelection(etPsd.getText().length());
                break;
            case R.id.getCode:
                StatService.onEvent(this, "register_getcode", "注册-获取验证码");
                getVerifyCode();
                break;
        }
    }

    public void register() {
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginAccount", phone);
        try {
            // The password is trimmed before hashing, so leading and trailing spaces are not part
            // of it.
            encyPsd = MD5.getMd5(etPsd.getText().toString().trim());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        params.put("loginPsd", encyPsd);
        params.put("verificationCode", etCode.getText().toString().trim());
        registerPresenter.completeRegistration(System.currentTimeMillis(), params);
    }


    @Override
    public void responeSucc(LoginResp resp) {
        PrefsStore.getInstance().putString("im_userID", resp.getiMLogAccount());
        // Reset before any login attempt starts, so each successful registration gets the full
        // budget of 5.
        retryCount = 5;
        PrefsStore.getInstance().putString("im_userPsd", resp.getiMLogPsd());
        // Any earlier IM session is logged out first; the login starts once the logout has
        // finished, from the new account.
        final String imAccount = resp.getiMLogAccount();
        // Copied into final locals so the logout callback can pass them to loginIm.
        final String imPsd = resp.getiMLogPsd();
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

        ToastManager.show(this, "登录成功", 1, 3).fadeIn();
        PrefsStore.getInstance().putString("NewUserRegGiftGetNotice", resp.getNewUserRegGiftGetNotice());
        PrefsStore.getInstance().putString("phone", phone);
        PrefsStore.getInstance().putString("token", resp.getToken());
        PrefsStore.getInstance().putInt("userLoginState", resp.getUserLoginState());
        // The stored "psd" is the MD5 hash, not the typed text.
        PrefsStore.getInstance().putString("psd", encyPsd);
        // The message goes to goMainHandler after a 2000 ms delay, leaving the success toast time
        // to show.
        goMainHandler.sendEmptyMessageDelayed(0, 2000L);
    }

    // 登录客服 IM，失败时在剩余次数内重试
    private void loginIm(final String username, final String password) {
        ChatClient.getInstance().login(username, password, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {
                // Each error uses one unit of the budget and starts a new login with the same
                // credentials; at 0 the failure is left as is.
                if (retryCount > 0) {
                    retryCount--;
                    loginIm(username, password);
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });


    }

    @Override
    public void responeError(String errorMsg) {
        if(!TextUtils.isEmpty(errorMsg)){
            ToastManager.show(this, errorMsg, 1, 3).fadeIn();
        }

    }

}
