/*
 * Pre-exam screen for a mock exam, driven by the "examId" and "status" intent extras (status 18,
 * 19 or 21 picks the statistics page name and the entry rules). requestExamInfo asks the presenter
 * for the exam data, and the reply arrives in responeT1. responeT1 stores the data, works out an
 * entry window in seconds and starts countdownTask, which re-runs once a second. Each run updates
 * the countdown label, the enter button and the no-entry panel. Login failures go through
 * loginHandler to LoginActivity under request code 1888, and onActivityResult reloads the data
 * once the saved login state is 100.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cunoraz.gifview.library.GifView;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.MockExamPrepareResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.LogUtility;
import com.dravobex.kaola_exam_android.view.ReportCallback;

import java.util.HashMap;

public class MockExamsPrepareActivity extends BaseTopActivity implements ReportCallback<MockExamPrepareResp, BaseResponse> {

    @BindView(R.id.text)
    AppCompatTextView text;

    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    @BindView(R.id.testTime)
    AppCompatTextView testTime;

    @BindView(R.id.gifDown)
    GifView gifDown;

    @BindView(R.id.tvExamsCount)
    AppCompatTextView tvExamsCount;

    @BindView(R.id.explain1)
    AppCompatTextView explain1;

    @BindView(R.id.explain2)
    AppCompatTextView explain2;

    @BindView(R.id.appCompatTextView4)
    AppCompatTextView appCompatTextView4;

    @BindView(R.id.downLayout)
    LinearLayout downLayout;

    @BindView(R.id.prohibitLayout)
    LinearLayout prohibitLayout;

    @BindView(R.id.downTime)
    AppCompatTextView downTime;

    @BindView(R.id.tvComeIn)
    AppCompatButton tvComeIn;

    /**
     * Receives its results back through this activity's ReportCallback methods: responeT1,
     * responeT2, showError and the login hooks.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);
    private ProgressDialog loadingDialog;
    private PrefsStore prefs = PrefsStore.getInstance();
    /**
     * Comes from the intent, with -1 when the extra is absent, and is sent as the "ExamId" request
     * parameter.
     */
    private int examId;
    private MockExamPrepareResp prepareResp;

    private Handler handler = new Handler();
    /**
     * Signed seconds relative to exam start, seeded from getExamCountDown and decremented by each
     * tick. A positive value means the exam has not begun; a negative value counts the seconds
     * already elapsed.
     */
    private int countdownSeconds;
    private int prepareState;
    /**
     * Read from the intent with a default of 19. It is never changed afterwards, so the branch
     * each method takes on it is fixed for the life of the screen.
     */
    private int status;//18未报名

    /**
     * Each run decrements countdownSeconds and reposts itself after 1000 ms. It repeats the
     * visibility rules of responeT1, so the screen keeps changing as time passes without a new
     * request.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            // An unregistered user whose exam has started is sent to MockStartNoSignUpActivity.
            // Returning here skips the repost at the end, which ends the chain.
            if (countdownSeconds <= 0 && status == 18) {
                startActivity(new Intent(MockExamsPrepareActivity.this, MockStartNoSignUpActivity.class).putExtra("examId", examId));
                handler.removeCallbacks(countdownTask);
                finish();
                return;
            }
            if (status != 18) {
                // The label shows only in the last minute. At 45 it reads "45秒"; at 61 or at 0 it
                // is hidden.
                if (countdownSeconds > 0 && countdownSeconds <= 60) {
                    downTime.setText(countdownSeconds + "秒");
                    downLayout.setVisibility(View.VISIBLE);
                } else {
                    downLayout.setVisibility(View.GONE);
                }
                // Entry window check. With early 30 and late 15 minutes the bounds are 1800 and
                // -900, so the button is enabled from 1800 s before start until 900 s after it.
                if (countdownSeconds >= enterLateBound && countdownSeconds <= enterEarlyBound) {
                    tvComeIn.setVisibility(View.VISIBLE);
                    tvComeIn.setEnabled(true);
                    tvComeIn.setClickable(true);
                    tvComeIn.setBackgroundResource(R.drawable.button_11_12_selector);
                } else {
                    tvComeIn.setEnabled(false);
                    tvComeIn.setClickable(false);
                    tvComeIn.setBackgroundResource(R.mipmap.btn_disable);
                    // Past the late bound, the button is replaced by the no-entry panel. Above the
                    // early bound, the button stays visible but disabled.
                    if (countdownSeconds < enterLateBound) {
                        downLayout.setVisibility(View.GONE);
                        appCompatTextView4.setText("考试开始\n禁止进入");
                        prohibitLayout.setVisibility(View.VISIBLE);
                        tvComeIn.setVisibility(View.GONE);
                    } else {
                        tvComeIn.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                downLayout.setVisibility(View.GONE);
                tvComeIn.setEnabled(false);
                tvComeIn.setClickable(false);
                tvComeIn.setBackgroundResource(R.mipmap.btn_disable);
            }
            LogUtility.d("------------------------------------->" + countdownSeconds);
            // The tick keeps reposting even after entry is closed. Only onDestroy, an enter click
            // or the status-18 redirect remove it.
            handler.postDelayed(this, 1000);

        }
    };
    /**
     * Entry window bounds in seconds, set in responeT1. The early bound is positive and the late
     * bound is negated, so both compare directly with countdownSeconds.
     */
    private int enterEarlyBound;
    private int enterLateBound;

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        requestExamInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (status == 18) {
            StatService.onPageStart(this, getString(R.string.end_not_enrolment));
        } else if (status == 19) {
            StatService.onPageStart(this, getString(R.string.end_already_registered));
        } else if (status == 21) {
            StatService.onPageStart(this, getString(R.string.testing_already_registered));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (status == 18) {
            StatService.onPageEnd(this, getString(R.string.end_not_enrolment));
        } else if (status == 19) {
            StatService.onPageEnd(this, getString(R.string.end_already_registered));
        } else if (status == 21) {
            StatService.onPageEnd(this, getString(R.string.testing_already_registered));
        }
    }

    @Override
    public void onNetChange(boolean isNet) {
        super.onNetChange(isNet);
        if (prepareResp != null) {
            showNoNetLayout(isNet);
        } else {
            if (isNet && animationLoading != null) {
                animationLoading.setVisibility(View.VISIBLE);
                requestExamInfo();
            }
            showNoNetLoading(NetUtil.isNetConnected(this));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before refreshState runs, because refreshState writes
        // to the bound views.
        setContentView(R.layout.activity_mock_exam_prepare);
        ButterKnife.bind(this);
        setTopBar(getString(R.string.mock_exam_test), true);
        examId = getIntent().getIntExtra("examId", -1);
        loadingDialog = DialogUtility.showProgressDialog(this, "正在加载中，请稍后");
        status = getIntent().getIntExtra("status", 19);
        refreshState();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countdownTask);
    }

    /**
     * For status 18 it shows the no-entry panel and hides the button before any data arrives;
     * other statuses start the gif. It then requests data only when a network is present.
     */
    private void refreshState() {
        if (status == 18) {
            appCompatTextView4.setText("您还未报名");
            downLayout.setVisibility(View.GONE);
            prohibitLayout.setVisibility(View.VISIBLE);
            tvComeIn.setVisibility(View.GONE);
        } else {
            gifDown.play();
        }
        showNoNetLoading(NetUtil.isNetConnected(this));
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            requestExamInfo();
        }
    }

    @OnClick({R.id.tvComeIn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvComeIn:
                long examDurationSeconds = CommonUtils.secondsBetween(prepareResp.getExamBeginTime().replace("T", " "), prepareResp.getExamEndTime().replace("T", " "));
                handler.removeCallbacks(countdownTask);
                // If the exam has started, the test screen gets the remaining seconds. For
                // example, a 3600 s exam entered at countdown -300 passes 3300.
                if (countdownSeconds <= 0) {
                    startActivity(new Intent(MockExamsPrepareActivity.this, MockExaminationTestActivity.class).putExtra("examId", examId).putExtra("time", (int) (examDurationSeconds + countdownSeconds)));
                } else {
                    startActivity(new Intent(MockExamsPrepareActivity.this, TestPreparationActivity.class).putExtra("examId", examId).putExtra("total_duration", examDurationSeconds));
                }
                finish();
            default:
                break;
        }
    }

    @Override
    public void responeT1(MockExamPrepareResp mockExamPrepareResp) {
        prepareState = -1;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Minutes to seconds. Early 30 gives 1800; late 15 gives -900, because the late bound lies
        // after the start.
        enterEarlyBound = mockExamPrepareResp.getEnterExamRoomEarlyTime() * 60;
        enterLateBound = -mockExamPrepareResp.getEnterExamRoomLastTime() * 60;
        prepareResp = mockExamPrepareResp;
        countdownSeconds = prepareResp.getExamCountDown();
        // An unregistered user whose exam has already begun is redirected at once, before any
        // ticking starts.
        if (countdownSeconds <= 0 && status == 18) {
            startActivity(new Intent(MockExamsPrepareActivity.this, MockStartNoSignUpActivity.class).putExtra("examId", examId));
            handler.removeCallbacks(countdownTask);
            finish();
            return;
        }

        if (countdownSeconds > 0 && countdownSeconds <= 60 && status != 18) {
            downLayout.setVisibility(View.VISIBLE);
            downTime.setText(countdownSeconds + "秒");
        } else {
            downLayout.setVisibility(View.GONE);
        }
        if (countdownSeconds >= enterLateBound && countdownSeconds <= enterEarlyBound && status != 18) {
            tvComeIn.setVisibility(View.VISIBLE);
            tvComeIn.setEnabled(true);
            tvComeIn.setClickable(true);
            tvComeIn.setBackgroundResource(R.drawable.button_11_12_selector);
        } else {
            tvComeIn.setEnabled(false);
            tvComeIn.setClickable(false);
            tvComeIn.setBackgroundResource(R.mipmap.btn_disable);
            if (countdownSeconds < enterLateBound) {
                downLayout.setVisibility(View.GONE);
                appCompatTextView4.setText("考试开始\n禁止进入");
                prohibitLayout.setVisibility(View.VISIBLE);
                tvComeIn.setVisibility(View.GONE);
            } else {
                if (status != 18) {
                    tvComeIn.setVisibility(View.VISIBLE);
                }
            }
        }
        // Starts the one-second ticks. Any pending tick is removed first, so only one chain runs.
        handler.removeCallbacks(countdownTask);
        handler.postDelayed(countdownTask, 1000);
        tvTitle.setText(mockExamPrepareResp.getExamTitle());
        // Times are split on "T" and index 1 is the time part. The text after the last colon is
        // dropped, so "09:00:00" shows as "09:00".
        String[] startTimes = mockExamPrepareResp.getExamBeginTime().split("T");
        String[] endTimes = mockExamPrepareResp.getExamEndTime().split("T");
        testTime.setText("开考时间：" + startTimes[1].substring(0, startTimes[1].lastIndexOf(":")) + "-" + endTimes[1].substring(0, endTimes[1].lastIndexOf(":")));

        Spannable sp = new SpannableString("报考人数：" + mockExamPrepareResp.getSignUpNumber());
        // Index 5 is the length of the five-character "报考人数：" prefix, so only the number is
        // coloured.
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.number_color)), 5, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExamsCount.setText(sp);
        String earlyTime = String.valueOf(mockExamPrepareResp.getEnterExamRoomEarlyTime());
        String lastTime = String.valueOf(mockExamPrepareResp.getEnterExamRoomLastTime());
        String explain1 = "1、" + mockExamPrepareResp.getExplain1st();
        String explain2 = "2、" + mockExamPrepareResp.getExplain2nd();
        // The text between the first "{" and "}" is replaced with the early minutes, and the text
        // between the last "{" and "}" with the late minutes. For example, "1、a{x}b{y}c" with 30
        // and 15 becomes "1、a30b15c".
        explain1 = explain1.substring(0, explain1.indexOf("{")) + earlyTime + explain1.substring(explain1.indexOf("}") + 1, explain1.lastIndexOf("{")) + lastTime + explain1.substring(explain1.lastIndexOf("}") + 1, explain1.length());
        sp = new SpannableString(explain1);
        // Each span starts at the first indexOf match of the value in the whole string.
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_text_color)), explain1.indexOf(earlyTime), explain1.indexOf(earlyTime) + earlyTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_text_color)), explain1.indexOf(lastTime), explain1.indexOf(lastTime) + lastTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.explain1.setText(sp);


        String[] serviceStartTimes = mockExamPrepareResp.getServiceBeginTime().split("T");
        String[] serviceEndTimes = mockExamPrepareResp.getServiceEndTime().split("T");
        String serviceStartTime = serviceStartTimes[1].substring(0, serviceStartTimes[1].lastIndexOf(":"));
        String serviceEndTime = serviceEndTimes[1].substring(0, serviceEndTimes[1].lastIndexOf(":"));
        // The same placeholder replacement as explain1, filled with the service start and end
        // times trimmed to hours and minutes.
        explain2 = explain2.substring(0, explain2.indexOf("{")) + serviceStartTime + explain2.substring(explain2.indexOf("}") + 1, explain2.lastIndexOf("{")) + serviceEndTime + explain2.substring(explain2.lastIndexOf("}") + 1, explain2.length());
        sp = new SpannableString(explain2);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_text_color)), explain2.indexOf(serviceStartTime), explain2.indexOf(serviceStartTime) + serviceStartTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_text_color)), explain2.indexOf(serviceEndTime), explain2.indexOf(serviceEndTime) + serviceEndTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.explain2.setText(sp);
        // The loading animation is swapped for the content only after every field has been filled.
        animationLoading.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);

    }

    @Override
    public void showError(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (animationLoading == null) return;
        animationLoading.setVisibility(View.GONE);
        if (prepareResp != null) {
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
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    /**
     * Message 0 opens login for a result under 1888, so onActivityResult can reload. Message 1
     * opens it without a result.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(MockExamsPrepareActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(MockExamsPrepareActivity.this, LoginActivity.class));
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888) {
            if (resultCode == RESULT_OK) {
                int savedLoginState = prefs.getInt("userLoginState", 0);
                if (savedLoginState == 100) {
                    animationLoading.setVisibility(View.VISIBLE);
                    requestExamInfo();
                }
            }

        }
    }

    private void showToast(String msg) {
        // Null and empty messages are dropped, because TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        ToastManager.show(this, "登录成功", 1, 2).fadeIn();
        animationLoading.setVisibility(View.VISIBLE);
        requestExamInfo();
    }

    /**
     * Does nothing offline. Statuses other than 18 need saved login state 100, or the login screen
     * is scheduled instead; status 18 is requested without login. The current time in milliseconds
     * goes to the presenter with the map.
     */
    private void requestExamInfo() {
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        if (status != 18 && prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("ExamId", examId);
        presenter.getMockExamPrepare(System.currentTimeMillis(), map);
    }

    @Override
    public void tokenInvalid() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }

    @Override
    public void responeT2(BaseResponse baseResponse) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
