/*
 * Shows the score report for one finished practice round, which the FeaExeId intent extra
 * identifies, and lets the user open answer analyses from it. onCreate binds the views, reads the
 * extras and prepares the loading dialog, and initViews asks reportPresenter for the report.
 * responeT1 then fills in the cup, the percentage, the time, the level bar and the category list.
 * The analysis buttons and list picks go through requestAnalysis to analysisPresenter, and its
 * getSuccess opens GuangxiASTestActivity. loadState records which request is pending, so returning
 * from login, loginSuc and network recovery can repeat that request.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.adapter.MyGuangXiExpandableListViewAdapter;
import com.dravobex.kaola_exam_android.bean.AnswerSheetBean;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.FeatureQSReportCardResp;
import com.dravobex.kaola_exam_android.bean.GuangxiASTestResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.TitleCountItem;
import com.dravobex.kaola_exam_android.callback.AnalysisCallback;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
import com.dravobex.kaola_exam_android.customview.CustomExpandableListView;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.MyScrollView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.ExamPresenter3;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.WeChatShare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import rx.Subscription;

/**
 * @ Description: 成绩单页面
 */

public class GuangxiASTestSchoolReportActivity extends BaseTopActivity implements AnalysisCallback<GuangxiASTestResp>, ReportCallback<FeatureQSReportCardResp, AppShareDataGetResp> {
    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.top_bar_share)
    AppCompatTextView topBarShare;
    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_number)
    AppCompatTextView tvNumber;
    @BindView(R.id.tv_times)
    AppCompatTextView tvTimes;
    @BindView(R.id.rightPercent)
    AppCompatTextView rightPercent;
    @BindView(R.id.expandListView)
    CustomExpandableListView expandListView;
    @BindView(R.id.errorAnalysis)
    DrawableCenterTextView errorAnalysis;
    @BindView(R.id.allAnalysis)
    DrawableCenterTextView allAnalysis;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;

    /**
     * Sends analysis requests; its results come back through getSuccess and getError.
     */
    private ExamPresenter3 analysisPresenter = new ExamPresenter3<>(this);
    /**
     * Stays -1 when the intent carries no FeaExeId extra; it is sent with both the report request
     * and the analysis request.
     */
    private int feaExeId;
    private int withTime, totalTime;
    private Dialog loadingDialog;
    private MyGuangXiExpandableListViewAdapter adapter;
    /**
     * The analysis request in flight; the back-key handler on the loading dialog unsubscribes it.
     */
    private Subscription subscription;
    /**
     * Sends report and share requests; its responses arrive in responeT1 and responeT2.
     */
    private RequestPresenter reportPresenter = new RequestPresenter<>(this);
    private FeatureQSReportCardResp reportCard;
    /**
     * 0 asks for wrong answers only and 1 for all answers; the next screen receives it plus one as
     * "type".
     */
    private int analysisType;
    /**
     * -1 means the whole list was chosen; a pick in the category list stores that question's
     * ordinal and passes it on as "qSOrdinal".
     */
    private int qsOrdinal = -1;
    @BindView(R.id.tvGrade)
    AppCompatTextView tvGrade;
    @BindView(R.id.tvLevel)
    AppCompatTextView tvLevel;
    @BindView(R.id.cuurent)
    View currentBar;
    @BindView(R.id.currentText)
    AppCompatTextView currentText;

    /**
     * Ability points not yet animated into the level bar; it counts down to 0 in progressRunnable.
     */
    private int remainingAbility;

    /**
     * Animates the level bar one ability point per tick, removing one point from remainingAbility
     * and redrawing the bar and its "gained/needed" text.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            remainingAbility--;
            int currentBarWidthInt = (int) CommonUtils.dipToPx(getResources(), 75);
            // Once ability exceeds what the next level needs, the bar keeps its full 75dp width
            // instead of being scaled.
            if (reportCard.getAbility() <= reportCard.getNextLevelRequestAbility()) {
                // The width is 75dp scaled by progress; for example ability 40, next level 100 and
                // 10 points remaining draw 75 × 30 / 100, which is 22.5dp before conversion to px.
                currentBarWidthInt = (int) (CommonUtils.dipToPx(getResources(), 75) * (reportCard.getAbility() - remainingAbility) / reportCard.getNextLevelRequestAbility());
            }
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) currentBar.getLayoutParams();
            linearParams.width = currentBarWidthInt;
            currentBar.setLayoutParams(linearParams);
            currentText.setText(reportCard.getAbility() - remainingAbility + ("/" + reportCard.getNextLevelRequestAbility()));
            // It stops at 0; otherwise it reposts itself after 1 ms, so one point is drawn per
            // tick.
            if (remainingAbility == 0) {
                handler.removeCallbacks(progressRunnable);
            } else {
                handler.postDelayed(progressRunnable, 1);
            }
        }
    };
    private Handler handler = new Handler();

    /**
     * Formats the total time in seconds, turned into milliseconds, as minutes and seconds; 125
     * seconds shows as 02:05.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    private int maxBarWidth = 150;
    private PrefsStore prefs = PrefsStore.getInstance();
    /**
     * -1 means nothing is pending, 0 means the report is loading and 2 means an analysis request
     * is pending; login and network callbacks use it to repeat the pending request.
     */
    private int loadState = -1;

    /**
     * It ignores the message contents, so any message sent to it opens the login screen with
     * request code 1888, which onActivityResult checks.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            startActivityForResult(new Intent(GuangxiASTestSchoolReportActivity.this, LoginActivity.class), 1888);
        }
    };
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guangxi_astest_school_report);
        ButterKnife.bind(this);
        // Each extra falls back to a default when it is missing: -1 for the id and 0 for both
        // times.
        feaExeId = getIntent().getIntExtra("FeaExeId", -1);
        withTime = getIntent().getIntExtra("WithTime", 0);
        totalTime = getIntent().getIntExtra("totalTime", 0);
        loadingDialog = DialogUtility.showProgressLoading(this);
        // Pressing back while the dialog shows closes it and cancels the analysis request.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if (subscription != null) {
                        subscription.unsubscribe();
                    }
                }
                // Returning false leaves the key event to its normal handling after the dismissal.
                return false;
            }
        });
        initViews();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.guangxi_astest_school));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.guangxi_astest_school));
    }

    @Subscribe
    public void onEventMainThread(TitleCountItem item) {
        // Only events whose subtitle equals this class's name show a toast; events for other
        // screens are ignored.
        if (!item.getSubtitle().equals(GuangxiASTestSchoolReportActivity.this.getClass().getName())) {
            return;
        }
        ToastManager.show(GuangxiASTestSchoolReportActivity.this, item.getTitle(), Toast.LENGTH_LONG, item.getCount())
                .fadeIn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        expandListView.setGroupIndicator(null);
        topBarShare.setVisibility(View.GONE);
        // Without a network only the no-network state shows, and the report loads later from
        // onNetChange or onRetryLoad.
        showNoNetLoading(NetUtil.isNetConnected(this));
        if (NetUtil.isNetConnected(GuangxiASTestSchoolReportActivity.this)) {
            //显示进度框
            animationLoading.setVisibility(View.VISIBLE);
            //加载成绩单
            loadReport();
        }
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // getTop() is 0 until layout has run, so the title bar background appears only
                // after a real scroll past the score number.
                if (tvNumber.getTop() > 0 && scrollY > tvNumber.getTop()) {
                    viewBg.setVisibility(View.VISIBLE);
                    topBarTitle.setText("成绩单");
                } else {
                    topBarTitle.setText("");
                    viewBg.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void loadReport() {
        loadState = 0;
        // A userLoginState of 100 counts as logged in; otherwise a toast shows and the login
        // screen opens one second later.
        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // loadState is set to 0 before the login check, so a successful login calls loadReport
        // again.
        map.put("FeaExeId", feaExeId);
        map.put("WithTime", withTime);

        reportPresenter.getFeatureQSReportCard(System.currentTimeMillis(), map);
    }

    @OnClick({R.id.top_bar_back_button, R.id.top_bar_share, R.id.allAnalysis, R.id.errorAnalysis, R.id.tryAgain})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_button:
                finish();
                break;
            case R.id.top_bar_share:
                StatService.onEvent(this, "guangxias_test_school_report_share", "广西区情-成绩单-分享按钮");
                break;
            case R.id.errorAnalysis:
                StatService.onEvent(this, "gx_school_report_errorAnalysis", "广西区情-成绩单-错题解析");
                // Both analysis buttons reset qsOrdinal to -1, so a question picked earlier from
                // the list does not carry over.
                qsOrdinal = -1;
                analysisType = 0;
                // When every answer is right, there is nothing to show, so a toast appears and no
                // request is sent.
                if (reportCard.getAnswerAmount() == reportCard.getAnswerRightAmount()) {
                    ToastManager.show(GuangxiASTestSchoolReportActivity.this, "您暂时没有错题", Toast.LENGTH_LONG, 2).fadeIn();
                    break;
                }
                requestAnalysis();
                break;
            case R.id.allAnalysis:
                StatService.onEvent(this, "gx_school_report_allAnalysis", "广西区情-成绩单-全部解析");
                qsOrdinal = -1;
                analysisType = 1;
                requestAnalysis();
                break;
            case R.id.tryAgain:
                StatService.onEvent(this, "gx_school_report_tryAgain", "广西区情-成绩单-继续刷题");
                Intent intent = new Intent(this, GuangxiASTestActivity.class);
                startActivity(intent);
                // The screen closes after opening a new practice round, so back does not return to
                // this report.
                finish();
                break;
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        loadReport();
    }

    @Override
    public void onNetChange(boolean s) {
        super.onNetChange(s);
        if (s && animationLoading != null) {
            // When the connection returns, the report is fetched again if it was loading or never
            // arrived; a pending analysis request is sent again instead.
            if (loadState == 0 || reportCard == null) {
                animationLoading.setVisibility(View.VISIBLE);
                loadReport();
            } else if (loadState == 2) {
                requestAnalysis();
            }
        }
        // Once a report exists, the no-network layout is toggled; before that, the no-network
        // loading view is used.
        if (reportCard != null) {
            showNoNetLayout(s);
        } else {
            showNoNetLoading(NetUtil.isNetConnected(this));
        }
    }

    @Override
    public void responeT1(FeatureQSReportCardResp model) {
        loadState = -1;
        firstLoad = false;
        reportCard = model;
        // The percentage uses integer math on the total question count; 7 right out of 15 gives
        // 700 / 15 = 46, shown as "46%".
        if (model.getAnswerAmount() > 0) {
            rightPercent.setText(model.getAnswerRightAmount() * 100 / model.getFeaQSSumAmout() + "%");
        } else {
            rightPercent.setText("0%");
        }
        // remainingAbility is capped at the total ability, so the starting value ability −
        // remaining never falls below 0; with 50 gained and 30 total the bar starts empty.
        remainingAbility = model.getGetAbility();
        if (model.getGetAbility() > model.getAbility()) {
            remainingAbility = model.getAbility();
        }
        // Below level 10 the bar starts at the ability held before this round and animates up to
        // the current value after one second; from level 10 on it shows an empty bar and "MAX".
        if (model.getLevelNumber() < 10) {
            int currentBarWidthInt = (int) CommonUtils.dipToPx(getResources(), 75);
            currentText.setText((model.getAbility() - remainingAbility) + ("/" + model.getNextLevelRequestAbility()));
            if (model.getAbility() <= model.getNextLevelRequestAbility()) {
                currentBarWidthInt = (int) (CommonUtils.dipToPx(getResources(), 75) * (model.getAbility() - remainingAbility) / model.getNextLevelRequestAbility());
            }
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) currentBar.getLayoutParams();
            linearParams.width = currentBarWidthInt;
            currentBar.setLayoutParams(linearParams);
            if (remainingAbility > 0)
                handler.postDelayed(progressRunnable, 1000);
        } else {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) currentBar.getLayoutParams();
            linearParams.width = 0;
            currentBar.setLayoutParams(linearParams);
            currentText.setText("MAX");
        }
        tvGrade.setText("能力值+" + model.getGetAbility());
        tvLevel.setText("Lv." + model.getLevelNumber() + model.getLevelName());
        // A perfect round greys out the wrong-answer button and disables it.
        if (reportCard.getAnswerAmount() == reportCard.getAnswerRightAmount()) {
            errorAnalysis.setBackgroundResource(R.drawable.color_d8d8d8_conner_30_shape);
            errorAnalysis.setClickable(false);
            errorAnalysis.setEnabled(false);
        } else {
            errorAnalysis.setClickable(true);
            errorAnalysis.setEnabled(true);
        }
        animationLoading.setVisibility(View.GONE);
        // The number of right answers picks the cup: 0–5 gives copper with red text, 6–10 silver,
        // and any other value gold.
        int correctPercent = model.getAnswerRightAmount();
        if (correctPercent >= 0 && correctPercent < 6) {
            tvNumber.setTextColor(Color.parseColor("#FF1111"));
            tvNumber.setBackgroundResource(R.mipmap.img_coppercup);
        } else if (correctPercent >= 6 && correctPercent < 11) {
            tvNumber.setTextColor(Color.WHITE);
            tvNumber.setBackgroundResource(R.mipmap.img_silvercup);
        } else {
            tvNumber.setTextColor(Color.WHITE);
            tvNumber.setBackgroundResource(R.mipmap.img_goldcup);
        }
        tvNumber.setText(correctPercent + "");
        tvTimes.setText(timeFormat.format(model.getSumWithTime() * 1000).toString());

        // Picking a question in the answer sheet asks for the full analysis starting at that
        // question's ordinal.
        adapter = new MyGuangXiExpandableListViewAdapter(model.getResultAnalysisByCategory()) {
            @Override
            public void onAnswerSheetSelected(AnswerSheetBean sheetBean) {
                analysisType = 1;
                qsOrdinal = sheetBean.getqSOrdinal();
                requestAnalysis();
            }
        };
        expandListView.setAdapter(adapter);
        scrollView.smoothScrollTo(0, 0);
        // A flag of 1 in the response opens the level-up screen with the old and new level names
        // and numbers.
        if (model.getPromptedUpgrade() == 1) {
            startActivity(new Intent(GuangxiASTestSchoolReportActivity.this, PromptedUpgradeActivity.class).putExtra("levelNumber", model.getLevelNumber()).putExtra("LevelName", model.getLevelName())
                    .putExtra("OldLevelName", model.getOldLevelName()).putExtra("OldLevel", model.getOldLevel()));
        }
    }

    @Override
    public void loginSuc(LoginResp model) {
        super.loginSuc(model);
        ToastManager.show(this, "登录成功", Toast.LENGTH_LONG, 2).fadeIn();
        // Repeats whichever request was interrupted by the login prompt.
        switch (loadState) {
            case 0:
                animationLoading.setVisibility(View.VISIBLE);
                loadReport();
                break;
            case 2:
                requestAnalysis();
                break;
        }
    }


    /**
     * 获取解析数据
     */
    private void requestAnalysis() {
        // Set before the checks, so network recovery or a later login can repeat the request.
        loadState = 2;
        // The network check comes before the login check, so an offline user sees the no-network
        // layout and no login prompt.
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(GuangxiASTestSchoolReportActivity.this));
            return;
        }
        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        // The dialog is shown only if it is not already showing; getSuccess and getError close it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("FeaExeId", feaExeId);
        map.put("AnalysisType", analysisType);
        map.put("QSOrdinal", 0);
        map.put("CategoryId", 0);

        // The subscription is kept so the dialog's back-key handler can cancel this request.
        subscription = analysisPresenter.loadGuangxiAsTest(System.currentTimeMillis(), map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login result that returns RESULT_OK and a logged-in state resumes the pending
        // request.
        if (requestCode == 1888 && resultCode == RESULT_OK && (prefs.getInt("userLoginState", 0) == 100)) {
            switch (loadState) {
                case 0:
                    animationLoading.setVisibility(View.VISIBLE);
                    loadReport();
                    break;
                case 2:
                    requestAnalysis();
                    break;
            }
        }
    }

    @Override
    public void showError(String msg) {
        // animationLoading is null until ButterKnife has bound the views, so nothing is updated
        // before that.
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // A failure before any report arrived shows the full error view; after that, only a toast.
        if (reportCard == null) showLoadingError(true, msg);
        else showToast(msg);
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        // isNowLogin comes from the base class; the login prompt appears once and the flag is
        // cleared.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
    }

    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, Toast.LENGTH_LONG, 2).fadeIn();
        }
    }

    @Override
    public void getSuccess(GuangxiASTestResp response) {
        loadState = -1;
        // The exercise id is attached to the response before it goes to the next screen as "bean",
        // together with the total question count.
        response.setFeaExeId(feaExeId);
        startActivity(new Intent(GuangxiASTestSchoolReportActivity.this, GuangxiASTestActivity.class)
                .putExtra("totalCount", reportCard.getFeaQSSumAmout()).putExtra("bean", response).putExtra("type", analysisType + 1).putExtra("qSOrdinal", qsOrdinal));
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getError(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, Toast.LENGTH_LONG, 2).fadeIn();
        }
        animationLoading.setVisibility(View.GONE);
    }


    @Override
    public void tokenInvalid() {
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }

    @Override
    public void responeT2(AppShareDataGetResp model) {
        loadState = -1;
        prefs.setParameterString(model.getParameterString());
        // The stored share target picks the channel: 1 and 10 both call WeChatShare.shareWebPage
        // with false and true, 2 calls doSinaShare and 3 calls share; other values do nothing.
        int shareWhere = prefs.getShareToWhere();
        if (shareWhere == 1) {
            WeChatShare.shareWebPage(this, false, model);
        } else if (shareWhere == 2) {
            doSinaShare(model);
        } else if (shareWhere == 3) {
            share(model);
        } else if (shareWhere == 10) {
            WeChatShare.shareWebPage(this, true, model);
        }
    }
}
