package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;

/**
 * The screens that keep one pending request (requestType; 0 is always the first load, -1 none)
 * and send it again after login, on reconnect and, the first load, on the retry word. The login
 * gate opens LoginActivity for 1888; an error before the data came shows the error panel, a later
 * one a toast; the offline panels follow the network.
 */
public abstract class BaseReplayActivity extends BaseTopActivity {

    /**
     * Null before binding and after unbinding. Every use here checks it first.
     */
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;

    protected PrefsStore prefs = PrefsStore.getInstance();
    /**
     * The request to replay after login or reconnect; the codes are the screen's, -1 none.
     */
    protected int requestType = -1;
    /**
     * Message 0 opens login for request 1888, after which the pending request is replayed.
     */
    protected Handler loginHandler = new Handler() {
        // dispatchMessage runs for any message, not only 0, so every message sent here opens
        // login.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            startActivityForResult(new Intent(BaseReplayActivity.this, LoginActivity.class), 1888);
        }
    };

    /**
     * Whether the screen's data has come.
     */
    protected abstract boolean hasContent();

    /**
     * Sends the pending request (requestType) again.
     */
    protected abstract void replay();

    /**
     * The login gate: when logged out it asks to log in and opens the login screen.
     */
    protected boolean loggedIn() {
        // Only 100 counts as logged in. A missing value reads as 0.
        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            // The login screen opens 1 s after the toast.
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return false;
        }
        return true;
    }

    public void showError(String msg) {
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // Before the data came, the error panel with its retry word. After it, only a toast, so
        // the content stays.
        if (!hasContent()) {
            showLoadingError(true, msg);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            // One-shot: cleared so the next error does not open login again.
            isNowLogin = false;
        }
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void tokenInvalid() {
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        showToast("登录成功");
        replay();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replays only when the login screen returned OK and the stored state really is 100.
        if (requestCode == 1888 && resultCode == RESULT_OK && prefs.getInt("userLoginState", 0) == 100) {
            replay();
        }
    }

    /**
     * The retry word sends the first load again.
     */
    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // The retry word always sends the first load, whatever was pending.
        requestType = 0;
        replay();
    }

    @Override
    public void onNetChange(boolean isConnected) {
        super.onNetChange(isConnected);
        if (!hasContent()) {
            showNoNetLoading(isConnected);
        } else {
            showNoNetLayout(isConnected);
        }
        // Replays only while the views are bound and a request is pending. -1 means nothing to
        // send.
        if (isConnected && animationLoading != null && requestType != -1) {
            replay();
        }
    }

    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }
}
