/*
 * Shows one mock exam's details and lets the user sign up for it, choosing its first load from the
 * status extra: 11 goes through requestData, any other value through requestExamInfo. Requests go
 * to an ExamPresenter2, and results come back through the responeT1 to responeT5 callbacks and the
 * error callbacks, which fill the views and hide the loading indicators. requestState records
 * which request is pending, so a reconnect or a login can resend it through onNetChange, loginSuc
 * or onActivityResult. When the stored userLoginState is not 100, a toast is shown and the Handler
 * opens LoginActivity one second later.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.ExamInfoBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.NetSignUpResp;
import com.dravobex.kaola_exam_android.bean.SecondPageEmpPostsResp;
import com.dravobex.kaola_exam_android.bean.SignUpFirstPageResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.ExamPresenter2;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.view.ExamListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 模拟考试报名详情页
 */
public class MockExaminationActivity extends BaseTopActivity implements
        ExamListView<SignUpFirstPageResp, List<Object>, SecondPageEmpPostsResp, ExamInfoBean,
                NetSignUpResp> {

    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.enrollment)
    AppCompatTextView enrollment;
    @BindView(R.id.tvSignEndTime)
    AppCompatTextView tvSignEndTime;
    @BindView(R.id.testTime)
    AppCompatTextView testTime;
    @BindView(R.id.tvWhy)
    AppCompatTextView tvWhy;
    @BindView(R.id.tvReason)
    AppCompatTextView tvReason;
    @BindView(R.id.choosePosition)
    AppCompatButton choosePosition;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    /**
     * Progress dialog created in initData; responeT1, responeT5 and the error callbacks dismiss it
     * if it is still showing.
     */
    private Dialog loadingDialog;
    private SignUpFirstPageResp signUpInfo;
    /**
     * Set once an exam info response arrives; leaving through either back path then reports
     * RESULT_OK to the caller.
     */
    private boolean enrolled;
    private LinearLayout listContainer;
    @BindView(R.id.ivSuccess)
    AppCompatImageView ivSuccess;
    private ExamInfoBean examInfo;
    /**
     * Set only when the sign-up button started the request, so responeT4 also opens
     * SuccessfulEnrollmentToastActivity instead of only filling the page.
     */
    private boolean enrollRequested = false;

    private ExamPresenter2 presenter = new ExamPresenter2(this);
    private PrefsStore settings = PrefsStore.getInstance();
    private List<Object> itemList = new ArrayList<>();
    private String adminZoneId = "";
    private int examId;
    private int status;
    private int agencyId;
    private int requestType;
    private AnimationSet pushAnimation;
    /**
     * -1:无请求
     * 0:请求考试信息
     * 1:请求城区对应的职位
     * 2:请求城区信息
     */
    private int requestState = -1;
    /**
     * Delays the jump to LoginActivity until after the login toast. What 0 waits for request code
     * 1888. What 2 waits for 1999, whose RESULT_OK calls requestData(1) again. What 1 opens login
     * without waiting for a result.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 0) {
                Intent intent = new Intent(MockExaminationActivity.this, LoginActivity.class);
                startActivityForResult(intent, 1888);
            } else if (msg.what == 1) {
                Intent intent = new Intent(MockExaminationActivity.this, LoginActivity.class);
                startActivity(intent);
            } else if (msg.what == 2) {
                //需要登录
                Intent intent = new Intent(MockExaminationActivity.this, LoginActivity.class);
                startActivityForResult(intent, 1999);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_examination);
        Intent intent = getIntent();
        examId = intent.getIntExtra("examId", -1);
        // A missing status extra falls back to 10, so the page then loads as not enrolled through
        // requestExamInfo.
        status = intent.getIntExtra("status", 10);//10代表没有报名  11代表已经报名
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        testTime.getPaint().setFakeBoldText(true);
        loadingDialog = DialogUtility.showProgressLoading(this);
        // When offline, neither request method sends anything, so the no-network placeholder stays
        // until onNetChange or onRetryLoad loads again.
        showNoNetLoading(NetUtil.isNetConnected(this));
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
        }
        if (status == 11) {
            requestData(0);
        } else {
            requestExamInfo();
        }
        pushAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim
                .push_bottom_in);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (status == 11) {
            StatService.onPageStart(this, getString(R.string.enrolment_already_registered));
        } else {
            StatService.onPageStart(this, getString(R.string.enrolment_not_enrolment));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (status == 11) {
            StatService.onPageEnd(this, getString(R.string.enrolment_already_registered));
        } else {
            StatService.onPageEnd(this, getString(R.string.enrolment_not_enrolment));
        }
    }

    @OnClick({R.id.choosePosition, R.id.top_bar_back_button})
    void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.top_bar_back_button:
                // Same exit as the hardware back key in onKeyDown: a completed enrolment is
                // reported to the caller as RESULT_OK.
                if (enrolled) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.choosePosition:
                // Only a stored login state of 100 counts as logged in; otherwise login opens
                // after one second with request code 1999.
                if (settings.getInt("userLoginState", 0) != 100) {
                    //需要登录
                    showToast(getString(R.string.login_first));
                    handler.sendEmptyMessageDelayed(2, 1000);
                    return;
                }
                requestData(1);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (enrolled) {
                setResult(RESULT_OK);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Loads exam info for the enrolled flow (flag 0) or as the user's sign-up action (flag 1).
     * requestState becomes 0 before any check, so a call blocked by no network or no login is
     * later resent as an exam-info reload.
     */
    private void requestData(int flag) {
        requestState = 0;
        if (!NetUtil.isNetConnected(this)) {
            // Only a user-triggered call shows the no-network layout; a background call returns
            // silently.
            if (flag == 1) {
                showNoNetLayout(NetUtil.isNetConnected(this));
            }
            return;
        }
        if (settings.getInt("userLoginState", 0) != 100) {
            //需要登录
            showToast(getString(R.string.login_first));
            // What 0 opens login with request code 1888.
            handler.sendEmptyMessageDelayed(0, 1000);
            return;
        }

        if (flag == 1) {
            enrollRequested = true;
        }
        HashMap<String, Object> countQueryArgsMap = new HashMap<>();
        // Before the first-page response arrives, the id comes from the launching intent; after
        // that, the loaded response's exam id is used.
        if (signUpInfo == null) {
            countQueryArgsMap.put("ExamId", examId);
        } else {
            countQueryArgsMap.put("ExamId", signUpInfo.getExamId());
        }
        presenter.loadExamInfo(System.currentTimeMillis(), countQueryArgsMap);
    }

    /**
     * Fills the page from the first-page response and clears the pending request state.
     */
    @Override
    public void responeT1(SignUpFirstPageResp signUpFirstPageResp) {
        requestState = -1;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        animationLoading.setVisibility(View.GONE);
        this.signUpInfo = signUpFirstPageResp;
        // The text before the count is 10 characters including its trailing space, so the count
        // starts at index 10. With a count of 250 the span end is 3 + 11 = 14, so "250 " (the
        // count and the space after it) is coloured and made bold.
        Spannable spannable = new SpannableString("模拟考报名人数已达 " + signUpInfo
                .getSignUpNumber() + " 人");
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                R.color.number_color)), 10, String.valueOf(signUpInfo
                .getSignUpNumber()).length() +
                11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 10, String.valueOf
                (signUpInfo.getSignUpNumber()).length() + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        enrollment.setText(spannable);
        // Keeps only the date part before "T" and turns its dashes into dots.
        tvSignEndTime.setText("报名截止：" + signUpInfo.getSignEndTime().split("T")[0].replace("-",
                "."));
        // The end time must contain a "T"; its clock part is cut at the last colon below, leaving
        // hours and minutes.
        String examEndClock = signUpInfo.getExamEndTime().split("T")[1];
        // Drops the seconds from the begin time, puts two spaces in place of the T and splits on
        // dashes. A value shaped yyyy-MM-ddTHH:mm:ss gives yyyy, MM and "dd  HH:mm", which are
        // joined with dots below, so the value needs at least two dashes.
        String[] split = signUpInfo.getExamBeginTime().substring(0, signUpInfo.getExamBeginTime()
                .lastIndexOf(":")).replace("T", "  ").split("-");
        testTime.setText(split[0] + "." + split[1] + "." + split[2] + " 一 " + examEndClock
                .substring(0, examEndClock.lastIndexOf(":")));
        tvWhy.setText(signUpInfo.getExplainTitle());
        tvReason.setText(signUpInfo.getExplainInfo());
        topBarBackButton.setText(signUpInfo.getExamTitle());
    }

    /**
     * Retrying from the error layout reruns the same first load that initData chose by status.
     */
    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        if (status == 11) {
            requestData(0);
        } else {
            requestExamInfo();
        }
    }

    @Override
    public void onNetChange(boolean ismobile) {
        super.onNetChange(ismobile);
        // Returns early while the views are not bound.
        if (animationLoading == null) {
            return;
        }
        if (ismobile && animationLoading != null) {
            // A pending exam-info request, or either data object still missing, reloads the page;
            // otherwise a pending zone or position request is resent.
            if (requestState == 0 || signUpInfo == null || examInfo == null) {
                animationLoading.setVisibility(View.VISIBLE);
                if (status == 11) {
                    requestData(0);
                } else {
                    requestExamInfo();
                }
            } else if (requestState == 1) {
                requestEnrollSubmit();
            } else if (requestState == 2) {
                requestAdminZone();
            }
        }
        // With nothing loaded yet, the full no-network placeholder is used; once data is shown,
        // only showNoNetLayout is toggled.
        if (signUpInfo == null && examInfo == null) {
            showNoNetLoading(NetUtil.isNetConnected(this));
            return;
        }
        showNoNetLayout(ismobile);
    }

    /**
     * After a login, resends whichever request requestState marks as pending; -1 does nothing.
     */
    @Override
    public void loginSuc(LoginResp accountInfoResp) {
        super.loginSuc(accountInfoResp);
        if (requestState == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            if (status == 11) {
                requestData(0);
            } else {
                requestExamInfo();
            }
        } else if (requestState == 1) {
            requestEnrollSubmit();
        } else if (requestState == 2) {
            requestAdminZone();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (settings.getInt("userLoginState", 0) != 100) {
                if (requestState == 0) {
                    animationLoading.setVisibility(View.VISIBLE);
                    if (status == 11) {
                        requestData(0);
                    } else {
                        requestExamInfo();
                    }
                } else if (requestState == 1) {
                    requestEnrollSubmit();
                } else if (requestState == 2) {
                    requestAdminZone();
                }
            }
        } else if (requestCode == 1999 && resultCode == RESULT_OK) {
            // Login started from the sign-up button came back successful, so the sign-up is
            // retried as a user action.
            requestData(1);
        }
    }

    /**
     * Loads first-page data for a not-enrolled exam using the intent's exam id. Offline it sends
     * nothing, but requestState 0 lets onNetChange or loginSuc retry it.
     */
    private void requestExamInfo() {//模拟考查看详情
        requestState = 0;
        if (NetUtil.isNetConnected(this)) {
            HashMap<String, Object> countQueryArgsMap = new HashMap<>();
            countQueryArgsMap.put("ExamId", examId);
            presenter.loadSignUpFirstPage(System.currentTimeMillis(), countQueryArgsMap);
        }
    }

    @Override
    public void showError(String s) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // Once the page has content, an error only shows a toast; before that, it replaces the
        // page with the error layout.
        if (signUpInfo != null) {
            showToast(s);
        } else {
            showLoadingError(true, s);
        }
    }

    @Override
    public void oneShowError(String s) {
        super.oneShowError(s);
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // isNowLogin comes from the base class; it is cleared after the login jump with request
        // code 1888 is scheduled.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    private void showToast(String msg) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }

    @Override
    public void tokenInvalid() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        // The loading indicators are hidden before the base class handles the invalid token.
        super.tokenInvalid();
    }

    /**
     * 查看城区
     *
     * @param list
     */
    @Override
    public void responeT2(List<Object> list) {
        // Clears the pending state so a later reconnect or login does not resend the zone request.
        requestState = -1;
        listContainer.setVisibility(View.GONE);
    }

    /**
     * 查看城区对应的项目
     *
     * @param secondPageEmpPostsResp
     */
    @Override
    public void responeT3(SecondPageEmpPostsResp secondPageEmpPostsResp) {
        // Clears the pending state so a later reconnect or login does not resend the position
        // request.
        requestState = -1;
        listContainer.setVisibility(View.GONE);
    }

    /**
     * Same layout as responeT1 but without the bold span; here every dash in the begin time
     * becomes a dot directly, so yyyy-MM-ddTHH:mm:ss becomes "yyyy.MM.dd  HH:mm".
     */
    private void fillExamInfo(ExamInfoBean examInfoBean) {
        Spannable spannable = new SpannableString("模拟考报名人数已达 " + examInfoBean
                .getSignUpNumber() + " 人");
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                R.color.number_color)), 10, String.valueOf(examInfoBean
                .getSignUpNumber()).length() + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        enrollment.setText(spannable);
        tvSignEndTime.setText("报名截止：" + examInfoBean.getSignEndTime().split("T")[0].replace("-",
                "."));
        String examEndClock = examInfoBean.getExamEndTime().split("T")[1];
        testTime.setText(examInfoBean.getExamBeginTime().substring(0, examInfoBean
                .getExamBeginTime().lastIndexOf(":")).replace("T", "  ").replace("-", ".")
                + " 一 " + examEndClock.substring(0, examEndClock.lastIndexOf(":")));
        tvWhy.setText(examInfoBean.getExplainTitle());
        tvReason.setText(examInfoBean.getExplainInfo());
        topBarBackButton.setText(examInfoBean.getExamTitle());
    }

    /**
     * 查看考试信息
     *
     * @param examInfoBean
     */
    @Override
    public void responeT4(ExamInfoBean examInfoBean) {
        // Marks the page as enrolled: the success icon is shown, the sign-up button is hidden, and
        // enrolled makes both back paths return RESULT_OK.
        requestState = -1;
        ivSuccess.setVisibility(View.VISIBLE);
        choosePosition.setVisibility(View.GONE);
        enrolled = true;
        animationLoading.setVisibility(View.GONE);
        this.examInfo = examInfoBean;
        fillExamInfo(examInfoBean);
        if (enrollRequested) {
            startActivity(new Intent(this, SuccessfulEnrollmentToastActivity.class).putExtra
                    ("examInfoBean", examInfo));
        }
    }

    /**
     * 确认报名
     *
     * @param netSignUpResp
     */
    @Override
    public void responeT5(NetSignUpResp netSignUpResp) {
        // Only ends the pending state and closes the dialog; the response itself is not read.
        requestState = -1;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sets requestState to 1 before its checks, so a blocked call is resent by onNetChange or
     * loginSuc. The login jump here uses what 1, which waits for no result, and the request sends
     * agencyId with adminZoneId.
     */
    private void requestEnrollSubmit() {//请求城区对应的职位
        requestState = 1;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        if (settings.getInt("userLoginState", 0) != 100) {
            //需要登录
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(1, 1000);
            return;
        }
        HashMap<String, Object> countQueryArgsMap = new HashMap<>();
        countQueryArgsMap.put("AgencyId", agencyId);
        countQueryArgsMap.put("AdminZoneId", adminZoneId);
        requestType = 2;
        presenter.loadSecondPagePosts(System.currentTimeMillis(), countQueryArgsMap);
    }

    /**
     * Same checks as requestEnrollSubmit, but with requestState 2, and only the admin zone id is
     * sent.
     */
    private void requestAdminZone() {//请求城区
        requestState = 2;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        if (settings.getInt("userLoginState", 0) != 100) {
            //需要登录
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(1, 1000);
            return;
        }
        HashMap<String, Object> countQueryArgsMap = new HashMap<>();
        countQueryArgsMap.put("AdminZoneId", adminZoneId);
        requestType = 1;
        presenter.loadSignUpAgencies(System.currentTimeMillis(), countQueryArgsMap);
    }
}
