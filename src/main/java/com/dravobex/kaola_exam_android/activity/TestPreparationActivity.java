/*
 * Runs the exam-preparation screen for the exam whose `examId` and `total_duration` arrive in the
 * launching intent. `requestExamData` asks `RequestPresenter` for the room division, but only when
 * online and when `userLoginState` is 100; otherwise it opens login and retries later. `responeT1`
 * fills the room labels and student grid and starts a once-a-second blackboard countdown. When the
 * countdown reaches zero, the screen opens `MockExaminationTestActivity` with the remaining exam
 * time and finishes. `requestState` stays 1 while a request is outstanding, so network-return,
 * login-success and login-result callbacks know to retry.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.cunoraz.gifview.library.GifView;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.TestPreparationAdapter;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamRoomDivisionResp;
import com.dravobex.kaola_exam_android.bean.StudentResult;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.LogUtility;

import java.util.HashMap;

/**
 * 考试准备
 */

public class TestPreparationActivity extends BaseTopActivity implements ReportCallback<ExamRoomDivisionResp, BaseResponse> {

    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.gifView)
    GifView gifView;
    @BindView(R.id.tvRoom)
    AppCompatTextView tvRoom;
    @BindView(R.id.recyleView)
    CustomRecyleView recyleView;
    @BindView(R.id.loading)
    AppCompatImageView loading;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layoutDown)
    LinearLayout layoutDown;
    @BindView(R.id.tvBlackBoard)
    AppCompatTextView tvBlackBoard;
    @BindView(R.id.tvExamRoom)
    AppCompatTextView tvExamRoom;
    @BindView(R.id.hongQi)
    AppCompatImageView hongQi;

    /**
     * Steps for the first-visit intro in `loadingRunnable`: posted at 200 ms, 3→2 starts the spin
     * and shows `layoutDown`, 2→1 waits 2 s, 1→0 hides the panel and shows the grid, so the panel
     * stays up about 3 s.
     */
    private int loadingStep = 3;


    private int examId;
    private TestPreparationAdapter adapter;
    private RequestPresenter examPresenter = new RequestPresenter<>(this);//获取考试数据
    /**
     * Set to 1 at every request attempt, even one blocked by no network or no login; reset to -1
     * only by a successful response.
     */
    private int requestState = -1;// 1 代表考试房间号
    private ProgressDialog progressDialog;
    private Handler delayHandler = new Handler();//结束动画
    /**
     * Exam length from the intent, 0 if absent; added to a non-positive `countDown` to give the
     * time passed on to the exam screen.
     */
    private long totalDuration;

    private Runnable loadingRunnable = new Runnable() {
        @Override
        public void run() {
            loadingStep--;
            if (loadingStep == 2) {
                // `rotateAnimation` is assigned in `initView` just after this runnable is posted,
                // but the runnable runs 200 ms later on the main thread, so it is set by then.
                loading.startAnimation(rotateAnimation);
                layoutDown.setVisibility(View.VISIBLE);
                delayHandler.postDelayed(this, 1000);
            } else if (loadingStep == 0) {
                delayHandler.removeCallbacks(loadingRunnable);
                layoutDown.setVisibility(View.GONE);
                recyleView.setVisibility(View.VISIBLE);

            } else {
                delayHandler.postDelayed(this, 2000);
            }

        }
    };
    private Handler countDownHandler = new Handler();//黑板的延时器
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Seconds until the exam starts; one is taken off per tick.
            countDown--;
            if (countDown <= 0) {
                LogUtility.d("-----------------------<=0===" + countDown);
                countDownHandler.removeCallbacks(countDownRunnable);
                // `countDown` is 0 or below here, so any overrun is taken off the exam time, e.g.
                // 3600 + (-5) = 3595, then narrowed to int.
                int surplus = (int) (totalDuration + countDown);
                startActivity(new Intent(TestPreparationActivity.this, MockExaminationTestActivity.class).putExtra("examId", examId).putExtra("time", surplus));
                finish();
            } else {
                LogUtility.d("----------------------->0===" + countDown);
                // Formats as zero-padded mm:ss, e.g. 125 gives "02:05"; 6000 or more seconds give
                // three-digit minutes.
                tvBlackBoard.setText((countDown / 60 < 10 ? "0" + countDown / 60 : countDown / 60) + ":" + (countDown % 60 < 10 ? "0" + countDown % 60 : countDown % 60));
                countDownHandler.postDelayed(this, 1000);
            }
        }
    };
    private int countDown;
    private ExamRoomDivisionResp examRoomDivision;
    Animation rotateAnimation;

    /**
     * Message 0 opens login for result code 1888, which `onActivityResult` handles; message 1
     * opens login without a result.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(TestPreparationActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(TestPreparationActivity.this, LoginActivity.class));
                    break;
                default:
                    break;
            }
        }
    };
    private PrefsStore preferences = PrefsStore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_preparation);
        ButterKnife.bind(this);
        setTopBar(getString(R.string.test_preparation), true);
        // -1 when missing; also forms the preference key of the first-visit flag and the `ExamId`
        // request parameter.
        examId = getIntent().getIntExtra("examId", -1);
        totalDuration = getIntent().getLongExtra("total_duration", 0);
        // The dialog made here is dismissed by `responeT1`, `showError`, `oneShowError` or
        // `tokenInvalid`, and shown again before each retry.
        progressDialog = DialogUtility.showProgressDialog(this, "正在加载数据中，请稍后");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.test_preparation));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.test_preparation));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtility.d("-----------------------<=0===ondestroy===" + countDown);
        // Stops further ticks, so a pending tick cannot start the exam screen after this one is
        // destroyed.
        countDownHandler.removeCallbacks(countDownRunnable);//退出黑板定时器
    }

    private void initView() {
        showNoNetLoading(NetUtil.isNetConnected(this));
        requestExamData();
        // The intro plays only on the first open of each exam; later opens hide the panel at once.
        if (preferences.getBoolean("examId" + examId, false)) {
            layoutDown.setVisibility(View.GONE);
        } else {
            // The flag is saved before the intro runs, so leaving mid-intro does not replay it.
            preferences.putBoolean("examId" + examId, true);
            delayHandler.postDelayed(loadingRunnable, 200);
            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.version_image_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            rotateAnimation.setInterpolator(lin);
        }

        // Five students per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recyleView.setLayoutManager(manager);
        // `bindItem` is left empty here; rows come from `addItems` in `responeT1`.
        adapter = new TestPreparationAdapter() {
            @Override
            public void bindItem(StudentResult bean, int sex) {
            }
        };
        recyleView.setAdapter(adapter);
        recyleView.setHasFixedSize(true);
        recyleView.setNestedScrollingEnabled(false);
    }

    private void requestExamData() {
        // Marked before the checks so the network and login callbacks can retry a request that was
        // blocked.
        requestState = 1;
        if (!NetUtil.isNetConnected(TestPreparationActivity.this)) return;
        if (preferences.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            // Login opens after a 1 s delay so the toast is seen first; its result returns to
            // `onActivityResult`.
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ExamId", examId);
        // The result arrives in `responeT1`, or in `showError`/`oneShowError` on failure.
        examPresenter.getExamRoomDivision(System.currentTimeMillis(), params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Restarts the spin after a configuration change, but only if it had already begun.
        if (rotateAnimation != null && loading != null && rotateAnimation.hasStarted()) {
            loading.clearAnimation();
            loading.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void responeT1(ExamRoomDivisionResp response) {
        // Clears the pending mark so later network or login events do not fetch again.
        requestState = -1;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        recyleView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        examRoomDivision = response;
        countDown = response.getExamCountDown();
        // A zero or negative value means the exam has already begun, so the exam opens at once
        // with shortened time, e.g. 3600 + (-120) = 3480 seconds.
        if (countDown <= 0) {
            LogUtility.d("-----------------------<=0===respone===" + countDown);
            countDownHandler.removeCallbacks(countDownRunnable);
            int surplus = (int) (totalDuration + countDown);
            startActivity(new Intent(TestPreparationActivity.this, MockExaminationTestActivity.class).putExtra("examId", examId).putExtra("time", surplus));
            finish();
            return;
        } else {
            tvBlackBoard.setText((countDown / 60 < 10 ? "0" + countDown / 60 : countDown / 60) + ":" + (countDown % 60 < 10 ? "0" + countDown % 60 : countDown % 60));
            // The first value is drawn now and the first tick comes 1 s later.
            countDownHandler.postDelayed(countDownRunnable, 1000);
        }

        Spannable ss = new SpannableString("您分配到了 " + response.getExamRoom());
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(ContextCompat.getColor(TestPreparationActivity.this, R.color.number_color));
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        // Offset 6 is the length of the five-character prefix plus its space, so only the room
        // name is coloured and bold.
        ss.setSpan(yellowSpan, 6, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(boldSpan, 6, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRoom.setText(ss);

        Spannable room = new SpannableString(response.getExamRoom());
        ForegroundColorSpan yellowRoomSpan = new ForegroundColorSpan(ContextCompat.getColor(TestPreparationActivity.this, R.color.number_color));
        // Colours and bolds the room text from its third character on; `setSpan` rejects a start
        // past the end, so the room string needs at least two characters.
        room.setSpan(yellowRoomSpan, 2, room.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        room.setSpan(boldSpan, 2, room.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExamRoom.setText(room);

        adapter.addItems(response.getExamStudentList());
    }

    @Override
    public void responeT2(BaseResponse response) {

    }


    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Shows the dialog again before retrying, because a failed request dismissed it.
        progressDialog.show();
        requestExamData();
    }

    @Override
    public void onNetChange(boolean netState) {
        super.onNetChange(netState);
        if (netState) {
            // Re-fetches when the network returns if a request is pending or no data has arrived
            // yet.
            if (progressDialog != null && (requestState == 1 || examRoomDivision == null)) {
                progressDialog.show();
                requestExamData();
            }
        }
        if (examRoomDivision != null) {
            showNoNetLayout(netState);//假如已经有了数据,就只弹土司
        } else {
            showNoNetLoading(NetUtil.isNetConnected(this));//假如还没有数据,就显示"网络连接失败"
        }
    }

    @Override
    public void showError(String msg) {
        //假如有任何没成功的请求
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        // Once data is shown, a failure only toasts rather than replacing the screen with the
        // error view.
        if (examRoomDivision != null) {//说明已经有了数据,只显示土司
            showToast(msg);
        } else {
            showLoadingError(true, msg);//显示"服务器连接失败"
        }
    }


    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // `isNowLogin` comes from the base class; it is cleared after use so the login prompt
        // appears only once per flag.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is `Activity.RESULT_OK`; the request is retried only if login now holds and a request
        // was still pending.
        if (requestCode == 1888 && resultCode == -1) {
            if (preferences.getInt("userLoginState", 0) == 100 && requestState == 1) {//登录成功,重新请求其他的成分
                progressDialog.show();
                requestExamData();
            }
        }
    }

    private void showToast(String msg) {
        // Empty or null messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        ToastManager.show(this, "登录成功", 1, 2).fadeIn();
        // Retries the blocked request after login; it skips this when data was already loaded.
        if (requestState == 1) {////登录成功,重新请求其他的成分
            progressDialog.show();
            requestExamData();
        }
    }

    @Override
    public void tokenInvalid() {
        // The dialog is closed before the base class handles the invalid token.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.tokenInvalid();
    }
}
