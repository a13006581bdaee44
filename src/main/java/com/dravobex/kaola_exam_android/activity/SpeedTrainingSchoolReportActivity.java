/*
 * Fetches one speed-training report card by its run id and fills the score, time, rate, level bar,
 * answer sheet and video banner from the response in responeT1. Opening an analysis goes through
 * requestAnalysis, which posts the id and an analysis type to the question API. It then hands the
 * result, with the qsOrdinal chosen on this screen, to SpeedTrainingActivity. The inherited
 * requestType records which request last waited, so replay() can rerun loadReport or
 * requestAnalysis after a reconnect or login, and each success sets it back to -1. reportCard
 * stays null until the card arrives, and the click and banner paths read it afterwards.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.SpeedTrainingAnswerSheetAdapter;
import com.dravobex.kaola_exam_android.api.QuestionApi2;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.banner.BannerClickListener;
import com.dravobex.kaola_exam_android.bean.AnswerSheetBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.QuickExeQSListResp;
import com.dravobex.kaola_exam_android.bean.QuickExeReportCardResp;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.MyScrollView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.network.ExamQuestionApi;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.view.ReportCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 速练成绩单: the report card of one speed-training run ("QuickExeId"), QuickExe/ReportCard20181109:
 * right answers, time, rate, the level bar and the answer sheet. The wrong-question analysis and a
 * tap on the sheet load QuickExe/QSAnalysis and show it in SpeedTrainingActivity; "try again"
 * starts a new run of the same category.
 */
public class SpeedTrainingSchoolReportActivity extends BaseReplayActivity implements ReportCallback<QuickExeReportCardResp, Object>, BannerClickListener {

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
    @BindView(R.id.tvGrade)
    AppCompatTextView tvGrade;
    @BindView(R.id.tvLevel)
    AppCompatTextView tvLevel;
    @BindView(R.id.cuurent)
    View cuurent;
    @BindView(R.id.currentText)
    AppCompatTextView currentText;
    @BindView(R.id.recyleView)
    CustomRecyleView recyleView;
    @BindView(R.id.errorAnalysis)
    DrawableCenterTextView errorAnalysis;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Run id from the intent, -1 when the extra is absent; both requests send it as QuickExeId.
     */
    private int quickExeId;
    /**
     * Passed on unchanged to SpeedTrainingActivity, both for an analysis and for a new run; 0 when
     * the extra is absent.
     */
    private int categoryNoteId;
    /**
     * Set in responeT1; the error-analysis click returns early while it is null, and showAnalysis
     * and OnBannerClick read its video list.
     */
    private QuickExeReportCardResp reportCard;
    private RequestPresenter reportPresenter = new RequestPresenter(this);
    private QuestionApi2 analysisApi = new ExamQuestionApi();
    /**
     * Created in onCreate, shown only while the analysis request is in flight, and dismissed on
     * both the success and the error path.
     */
    private Dialog loadingDialog;
    /**
     * 0 wrong questions only, 1 all; qsOrdinal is the 1-based question to open, -1 for the first.
     */
    private int analysisType;
    private int qsOrdinal = -1;
    /**
     * Applied in responeT1 to the run's duration after it is multiplied from seconds to
     * milliseconds.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    /**
     * Points of this run's gain not yet drawn on the level bar; counts down to 0 while the bar
     * grows.
     */
    private int remainingAbility;
    /**
     * Created with the activity on the main thread, so the runnable's view updates run on that
     * thread too.
     */
    private Handler handler = new Handler();
    /**
     * Grows the level bar one ability point per tick, as on the other report cards.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrementing before drawing means each tick draws one more point, and the last tick
            // draws with 0 remaining, that is the full ability.
            remainingAbility--;
            showAbility();
            if (remainingAbility > 0) {
                // Re-posts itself 1 ms later until nothing remains, so a gain of 10 takes ten
                // quick ticks after the first 1 s pause set in responeT1.
                handler.postDelayed(progressRunnable, 1);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_training_school_report);
        ButterKnife.bind(this);
        quickExeId = getIntent().getIntExtra("QuickExeId", -1);
        categoryNoteId = getIntent().getIntExtra("CategoryNoteId", 0);
        loadingDialog = DialogUtility.showProgressLoading(this);
        // The share button is hidden, and its click case does nothing.
        topBarShare.setVisibility(View.GONE);
        // The answer sheet is laid out five items per row.
        recyleView.setLayoutManager(new GridLayoutManager(this, 5));
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The title and backdrop appear only once the scroll passes the top of the
                // right-answer count; the getTop() > 0 check keeps them hidden before layout,
                // while that top is still 0.
                boolean past = tvNumber.getTop() > 0 && scrollY > tvNumber.getTop();
                viewBg.setVisibility(past ? View.VISIBLE : View.INVISIBLE);
                topBarTitle.setText(past ? "成绩单" : "");
            }
        });
        showNoNetLoading(NetUtil.isNetConnected(this));
        loadReport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.speed_training_school_report));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.speed_training_school_report));
    }

    private void loadReport() {
        // Set before the checks, so if the request cannot go out now, replay() still knows to call
        // this method again.
        requestType = 0;
        if (!NetUtil.isNetConnected(this) || !loggedIn()) {
            return;
        }
        animationLoading.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("QuickExeId", quickExeId);
        // The answer comes back through responeT1 with the report model.
        reportPresenter.getQuickExeReportCard(System.currentTimeMillis(), map);
    }

    private void requestAnalysis() {
        // Marks the analysis as the pending request for replay(), again before the early returns.
        requestType = 2;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(false);
            return;
        }
        if (!loggedIn()) {
            return;
        }
        loadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("QuickExeId", quickExeId);
        map.put("AnalysisType", analysisType);
        // State 1 opens the analysis, -1 goes to the token-invalid handling, and any other state
        // shows the server message; the dialog is dismissed first on every path, onError included.
        analysisApi.getQuickExeQsAnalysis(System.currentTimeMillis(), map, new ErrorSubscriber<BaseResponse<QuickExeQSListResp>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
                showToast(errorMessage);
            }

            @Override
            public void onNext(BaseResponse<QuickExeQSListResp> response) {
                loadingDialog.dismiss();
                if (response.getState() == 1) {
                    showAnalysis(response.getData());
                } else if (response.getState() == -1) {
                    tokenInvalid();
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    private void showAnalysis(QuickExeQSListResp analysis) {
        // Clears the pending request, so a later replay() does nothing.
        requestType = -1;
        // reportCard is non-null here, because both callers need the card first: the
        // error-analysis click passes its null check, and the answer-sheet adapter is built in
        // responeT1 after reportCard is set.
        Intent intent = new Intent(this, SpeedTrainingActivity.class)
                .putExtra("bean", analysis)
                .putExtra("AnalysisType", analysisType)
                .putExtra("CategoryNoteId", categoryNoteId)
                .putExtra("videoADLists", (Serializable) reportCard.getVideoADList())
                .putExtra("qSOrdinal", qsOrdinal);
        startActivity(intent);
    }

    @OnClick({R.id.top_bar_back_button, R.id.top_bar_share, R.id.errorAnalysis, R.id.tryAgain})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_button:
                finish();
                break;
            case R.id.top_bar_share:
                break;
            case R.id.errorAnalysis:
                StatService.onEvent(this, "speed_training_report_errorAnalysis", "速练-成绩单-错题解析");
                // Before the card arrives, the click is ignored.
                if (reportCard == null) {
                    return;
                }
                // If every answered question is right there is nothing to analyse (for example 8
                // answered and 8 right); responeT1 also disables the button in that case.
                if (reportCard.getAnswerAmount() == reportCard.getAnswerRightAmount()) {
                    showToast("您暂时没有错题");
                    return;
                }
                // Wrong questions only, starting at the first.
                analysisType = 0;
                qsOrdinal = -1;
                requestAnalysis();
                break;
            case R.id.tryAgain:
                StatService.onEvent(this, "speed_training_report_tryAgain", "速练-成绩单-再练一次");
                // Starts a fresh run of the same category; finishing here keeps the old card out
                // of the back stack.
                startActivity(new Intent(this, SpeedTrainingActivity.class).putExtra("CategoryNoteId", categoryNoteId));
                finish();
                break;
        }
    }

    private void showAbility() {
        // Full bar width is used when the total ability is above the next-level requirement.
        int width = (int) CommonUtils.dipToPx(getResources(), 75);
        if (reportCard.getAbility() <= reportCard.getNextLevelRequestAbility()) {
            // Otherwise the width scales with the points drawn so far: with ability 40, a
            // requirement of 100 and 10 still remaining, 30/100 of the 75 dp width is used and the
            // label reads 30/100.
            width = (int) (CommonUtils.dipToPx(getResources(), 75) * (reportCard.getAbility() - remainingAbility) / reportCard.getNextLevelRequestAbility());
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cuurent.getLayoutParams();
        params.width = width;
        cuurent.setLayoutParams(params);
        currentText.setText((reportCard.getAbility() - remainingAbility) + "/" + reportCard.getNextLevelRequestAbility());
    }

    @Override
    public void responeT1(QuickExeReportCardResp model) {
        requestType = -1;
        reportCard = model;
        animationLoading.setVisibility(View.GONE);
        tvNumber.setText(model.getAnswerRightAmount() + "");
        tvTimes.setText(timeFormat.format(model.getSumWithTime() * 1000L));
        // Integer percentage of right answers over the question total, so 7 of 10 gives 70% and 2
        // of 3 gives 66%; a total of 0 shows 0% instead of dividing by zero.
        rightPercent.setText(model.getqSSumAmout() > 0 ? model.getAnswerRightAmount() * 100 / model.getqSSumAmout() + "%" : "0%");
        tvGrade.setText("能力值+" + model.getGetAbility());
        tvLevel.setText("Lv." + model.getLevelNumber() + model.getLevelName());
        // Capping the gain at the total ability keeps the first drawn value, ability minus
        // remaining, from going below 0.
        remainingAbility = Math.min(model.getGetAbility(), model.getAbility());
        // Below level 10 the bar starts at ability minus gain and, after a 1 s pause, counts up to
        // the full ability; from level 10 up it is emptied and labelled MAX with no animation.
        if (model.getLevelNumber() < 10) {
            showAbility();
            if (remainingAbility > 0) {
                handler.postDelayed(progressRunnable, 1000);
            }
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cuurent.getLayoutParams();
            params.width = 0;
            cuurent.setLayoutParams(params);
            currentText.setText("MAX");
        }
        // Compares answered count with right count, not the question total; with no wrong answers
        // the analysis button is disabled and given the grey background.
        boolean hasWrong = model.getAnswerAmount() != model.getAnswerRightAmount();
        errorAnalysis.setEnabled(hasWrong);
        if (!hasWrong) {
            errorAnalysis.setBackgroundResource(R.drawable.color_d8d8d8_conner_30_shape);
        }
        // For a sheet item, bindItem asks for the analysis of all questions (type 1), opened at
        // that item's ordinal.
        SpeedTrainingAnswerSheetAdapter adapter = new SpeedTrainingAnswerSheetAdapter(2) {
            @Override
            public void bindItem(AnswerSheetBean item, int position) {
                analysisType = 1;
                qsOrdinal = item.getqSOrdinal();
                requestAnalysis();
            }
        };
        recyleView.setAdapter(adapter);
        adapter.setItems(model.getResultAnalysisByCategory());
        // The banner shows only with a non-empty video list; OnBannerClick indexes into the same
        // list.
        if (model.getVideoADList() != null && model.getVideoADList().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setImages(model.getVideoADList()).setBannerStyle(0).setOnBannerClickListener(this).start();
        } else {
            banner.setVisibility(View.GONE);
        }
        // Brings the freshly filled card back to the top.
        scrollView.smoothScrollTo(0, 0);
        // A flag of 1 opens the level-up screen over this one, passing the new and old level
        // numbers and names.
        if (model.getPromptedUpgrade() == 1) {
            startActivity(new Intent(this, PromptedUpgradeActivity.class).putExtra("levelNumber", model.getLevelNumber())
                    .putExtra("LevelName", model.getLevelName()).putExtra("OldLevelName", model.getOldLevelName())
                    .putExtra("OldLevel", model.getOldLevel()));
        }
    }

    @Override
    public void responeT2(Object obj) {
    }

    @Override
    public void OnBannerClick(int position) {
        StatService.onEvent(this, "sptrain_report_video_banner", "速练成绩单-点击小视频图");
        // position indexes reportCard's video list, the same list the banner was given in
        // responeT1.
        startActivity(new Intent(this, VideoDetailsActivity.class).putExtra("VideoId", reportCard.getVideoADList().get(position).getVideoId()));
    }

    /**
     * The request to replay after login or reconnect: 0 report, 2 analysis.
     */
    @Override
    protected void replay() {
        if (requestType == 0) {
            loadReport();
        } else if (requestType == 2) {
            requestAnalysis();
        }
    }

    @Override
    protected boolean hasContent() {
        // Content counts as present once the report card has arrived.
        return reportCard != null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the level-bar ticks so they don't touch views after the activity is gone.
        handler.removeCallbacks(progressRunnable);
    }
}
