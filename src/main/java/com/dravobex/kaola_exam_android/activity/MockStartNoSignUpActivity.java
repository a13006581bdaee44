/*
 * Summary screen for an exam the user has not registered for; MockExamsPrepareActivity opens it
 * once the exam has started. On creation it binds views, creates a loading dialog and, if online,
 * asks the presenter for sign-up data for the "examId" extra. responeSuc stores the reply and
 * fills in the count, the time range and the title. A retry, a reconnect, a successful login or an
 * OK result from LoginActivity (request code 1888) each show the dialog and request again. Errors
 * become a toast once data exists, or a full-page error before that.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.SignUpFirstPageResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.view.ResultCallback;

import java.util.HashMap;

public class MockStartNoSignUpActivity extends BaseTopActivity implements ResultCallback<SignUpFirstPageResp> {

    @BindView(R.id.tvExamsCount)
    AppCompatTextView tvExamsCount;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    @BindView(R.id.testTime)
    AppCompatTextView testTime;

    @BindView(R.id.notice)
    AppCompatTextView notice;

    private RequestPresenter presenter = new RequestPresenter<>(this);
    private PrefsStore prefs = PrefsStore.getInstance();
    /**
     * Created in initData during onCreate; later show() calls rely on it already existing.
     */
    private Dialog loadingDialog;
    private int examId;
    /**
     * Stays null until the first success. It decides between a toast and a full-page error, and
     * whether a reconnect reloads.
     */
    private SignUpFirstPageResp signUpInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_start_no_signup);
        // Defaults to -1 when the extra is absent, and is sent as the "ExamId" request parameter.
        examId = getIntent().getIntExtra("examId", -1);
        ButterKnife.bind(this);
        setTopBar(getString(R.string.mock_exam_test), true);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.testing_not_enrolment));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.testing_not_enrolment));
    }

    private void initData() {
        // The dialog is created even when offline, so later retries have one to show; it is shown
        // only when a network is present.
        loadingDialog = DialogUtility.showProgressLoading(this);
        showNoNetLoading(NetUtil.isNetConnected(this));
        if (NetUtil.isNetConnected(this)) {
            loadingDialog.show();
            requestSignUpInfo();
        }

    }

    /**
     * Silently skips the request when offline.
     */
    private void requestSignUpInfo() {
        if (NetUtil.isNetConnected(this)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ExamId", examId);
            presenter.getSignUpFirstPage(System.currentTimeMillis(), map);
        }

    }

    @Override
    public void responeSuc(SignUpFirstPageResp signUpFirstPageResp) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        signUpInfo = signUpFirstPageResp;
        fillViews();
    }

    private void fillViews() {
        Spannable sp = new SpannableString("报名人数：" + signUpInfo.getSignUpNumber());
        // Colours only the number: from index 5, just past the five-character "报名人数：" prefix, for
        // as many characters as the number has. For example, 120 spans 5 to 8.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8417")), 5, String.valueOf(signUpInfo.getSignUpNumber()).length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExamsCount.setText(sp);
        // Index 1 after splitting on "T" is the time part, and the seconds after the last colon
        // are dropped.
        String[] startTimes = signUpInfo.getExamBeginTime().split("T");
        String[] endTimes = signUpInfo.getExamEndTime().split("T");
        testTime.setText("开考时间：" + startTimes[1].substring(0, startTimes[1].lastIndexOf(":")) + "-" + endTimes[1].substring(0, endTimes[1].lastIndexOf(":")));
        tvTitle.setText(signUpInfo.getExamTitle());


    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        loadingDialog.show();
        requestSignUpInfo();
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        loadingDialog.show();
        requestSignUpInfo();
    }



    @Override
    public void onNetChange(boolean isNet) {
        super.onNetChange(isNet);
        if (signUpInfo != null) {
            showNoNetLayout(isNet);
        }else {
            // The null check skips the reload when views are not yet bound.
            if (isNet&&tvExamsCount!=null) {
                loadingDialog.show();
                requestSignUpInfo();
            }
            showNoNetLoading(NetUtil.isNetConnected(this));

        }
    }

    @Override
    public void showError(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (tvExamsCount == null) return;
        if (signUpInfo != null) {
            showToast(msg);
        } else {
            showLoadingError(true, msg);
        }
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    /**
     * Any message opens the login screen under request code 1888.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            startActivityForResult(new Intent(MockStartNoSignUpActivity.this, LoginActivity.class), 1888);

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888) {
            if (resultCode == RESULT_OK) {
                int savedLoginState = prefs.getInt("userLoginState", 0);
                if (savedLoginState == 100) {
                    loadingDialog.show();
                    requestSignUpInfo();
                }
            }

        }
    }

    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }

    @Override
    public void tokenInvalid() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.tokenInvalid();
    }
}
