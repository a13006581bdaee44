/*
 * Grades a three-question quiz from the answers passed in the launching Intent, colours each
 * result button, and, when online and logged in, requests a server report with level, gained
 * ability, time taken and an optional video banner. Grading runs once from onCreate through
 * showResult. The report arrives in responeSuc, which stores it in result and calls renderResult,
 * whose animated ability bar is driven by abilityProgressTask on progressHandler. Leaving the
 * screen posts EventBus string events before finishing so the screens behind can refresh. A failed
 * login check sends message 0 to navigationHandler, which opens login for request code 1888, and
 * the report is requested again on success.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.banner.BannerClickListener;
import com.dravobex.kaola_exam_android.bean.AnswerBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.SettingItem;
import com.dravobex.kaola_exam_android.bean.TestResultResp;
import com.dravobex.kaola_exam_android.bean.VideoADList;
import com.dravobex.kaola_exam_android.view.DataView;
import com.dravobex.kaola_exam_android.adapter.ShareItemAdapter;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.fireworks.MoveBoom;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.ShareAppUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description 刷题之小测试成绩单首页
 */

public class SchoolReportActivity extends BaseTopActivity implements BannerClickListener,DataView<TestResultResp> {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.top_bar_back_button)
    AppCompatTextView topBarBackButton;
    @BindView(R.id.top_bar_share)
    AppCompatTextView topBarShare;
    @BindView(R.id.tv_number)
    AppCompatTextView tvNumber;
    @BindView(R.id.result1)
    AppCompatTextView result1;
    @BindView(R.id.result2)
    AppCompatTextView result2;
    @BindView(R.id.result3)
    AppCompatTextView result3;
    @BindView(R.id.reChallenge)
    AppCompatTextView reChallenge;
    @BindView(R.id.next)
    AppCompatTextView next;
    @BindView(R.id.relayoutTop)
    RelativeLayout relayoutTop;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.tvLevel)
    AppCompatTextView tvLevel;
    @BindView(R.id.tvGrade)
    AppCompatTextView tvGrade;
    @BindView(R.id.tv_times)
    AppCompatTextView tvTimes;
    @BindView(R.id.cuurent)
    View cuurent;
    @BindView(R.id.currentText)
    AppCompatTextView currentText;
    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layoutMsg)
    LinearLayout layoutMsg;

    private int gainedAbility = 0;
    /**
     * Maps the question index as a string ("0", "1", "2") to the index of the chosen option in
     * that question's getAnswerOptionList.
     */
    private HashMap<String, Integer> selectedAnswers;
    private List<QuestionResp> questions;
    /**
     * Rises by one for each correct answer in showResult, so it ends between 0 and 3; 2 or more
     * counts as a pass.
     */
    private int correctCount = 0;
    /**
     * Filled together with wrongIndexes in showResult, holding each missed question and its
     * position 0 to 2.
     */
    private List<QuestionResp> wrongQuestions = new ArrayList<>();
    private ArrayList<Integer> wrongIndexes = new ArrayList<>();
    private MoveBoom fireworks;

    /**
     * Any message makes the fireworks view fire once; responeSuc sends one 500 ms after the view
     * first has a height.
     */
    private Handler fireworksHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (fireworks != null) {
                fireworks.fireAt(1);
            }
        }
    };
    /**
     * The presenter reports back to this activity as a DataView, so replies arrive in responeSuc
     * or showError.
     */
    private RequestPresenter requestPresenter = new RequestPresenter(this);
    private TestResultResp result;
    /**
     * Ability points still to animate; renderResult sets it, and abilityProgressTask counts it
     * down to zero.
     */
    private int remainingAbility;

    /**
     * Each run moves the bar one point and redraws it as a share of 75 dp, using (ability -
     * remaining) / nextLevelRequestAbility, or full width when ability exceeds the requirement.
     * Example at density 1 with ability 30, requirement 60 and 10 points gained: renderResult
     * first shows 20/60 at 25 px, and after ten runs the bar shows 30/60 at 37 px (75*30/60 =
     * 37.5, truncated).
     */
    Runnable abilityProgressTask = new Runnable() {
        @Override
        public void run() {
            // Decrementing first means the first run already shows one point more than the frame
            // drawn by renderResult.
            remainingAbility--;
            int totalProgress = (int) CommonUtils.dipToPx(getResources(), 75);
            int progress;
            if (result.getAbility() > result.getNextLevelRequestAbility()) {
                progress = totalProgress;
            } else {
                progress = (int) (CommonUtils.dipToPx(getResources(), 75) * (result.getAbility() - remainingAbility) /
                        result.getNextLevelRequestAbility());
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cuurent.getLayoutParams();
            layoutParams.width = progress;
            cuurent.setLayoutParams(layoutParams);
            currentText.setText((result.getAbility() - remainingAbility) + "/" + (result.getNextLevelRequestAbility()));
            // renderResult only posts this task when remainingAbility is above zero, so the
            // countdown stops exactly at zero.
            if (remainingAbility == 0) {
                progressHandler.removeCallbacks(abilityProgressTask);
            } else {
                // Reposts itself after 1 ms, so the bar rises about one point per frame until the
                // count runs out.
                progressHandler.postDelayed(abilityProgressTask, 1);
            }
        }
    };
    private Handler progressHandler = new Handler();
    private ProgressDialog loadingDialog;
    private Integer categoryId;
    /**
     * Defaults to 300 when the extra is missing; the next button turns it into checkPoint / 100 +
     * 1.
     */
    private int checkPoint;
    /**
     * Formats the report's time in seconds after multiplying it to milliseconds, so a 125-second
     * attempt is formatted from 125000 ms as minutes and seconds.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    /**
     * what 0 opens login for result code 1888, which onActivityResult handles by requesting the
     * report again; what 1 opens login without waiting for a result.
     */
    private Handler navigationHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(SchoolReportActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(SchoolReportActivity.this, LoginActivity.class));
                    break;
            }
        }
    };
    private String categoryName;
    private PrefsStore prefStore = PrefsStore.getInstance();
    /**
     * Set from the Intent; it decides whether the next and back actions post checkpoint events or
     * an exercise refresh event.
     */
    private boolean isUpdateCheckPointList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_report);
        ButterKnife.bind(this);
        // categoryId falls back to 1 when the extra is absent.
        categoryId = getIntent().getIntExtra("categoryId", 1);
        this.checkPoint = getIntent().getIntExtra("checkPoint", 300);
        isUpdateCheckPointList = getIntent().getBooleanExtra("isUpdateCheckPointList", false);
        // showResult reads questions 0 to 2 and keys "0" to "2", so both extras must be present
        // with at least three questions, or grading throws.
        selectedAnswers = (HashMap<String, Integer>) getIntent().getSerializableExtra("map");
        questions = (List<QuestionResp>) getIntent().getSerializableExtra("list");
        categoryName = getIntent().getStringExtra("categoryName");
        showNoNetLoading(NetUtil.isNetConnected(this));
        // The share button starts hidden.
        topBarShare.setVisibility(View.GONE);
        showResult();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics are paired: started here under the same string resource that onPause uses
        // to end them.
        StatService.onPageStart(this, getString(R.string.test_school_report));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.test_school_report));
    }

    private void showResult() {
        // The dialog is dismissed by responeSuc, showError, oneShowError or tokenInvalid.
        loadingDialog = DialogUtility.showProgressDialog(this, "正在加载中，请稍后");
        // The report is requested only when connected. The grading below uses only Intent data, so
        // it runs either way.
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            requestReport();
        }
        // Looks up the chosen option by its index and checks getIsRight. A value of 0 marks the
        // answer wrong and turns the button orange; any other value counts as correct and turns it
        // green.
        if (((AnswerBean) questions.get(0).getAnswerOptionList().get(selectedAnswers.get("0"))).getIsRight() == 0) {
            result1.setBackgroundResource(R.mipmap.btn_datika_orange);
            wrongQuestions.add(questions.get(0));
            wrongIndexes.add(0);
        } else {
            correctCount++;
            result1.setBackgroundResource(R.mipmap.btn_datika_green);
        }
        if (((AnswerBean) questions.get(1).getAnswerOptionList().get(selectedAnswers.get("1"))).getIsRight() == 0) {
            result2.setBackgroundResource(R.mipmap.btn_datika_orange);
            wrongQuestions.add(questions.get(1));
            wrongIndexes.add(1);
        } else {
            correctCount++;
            result2.setBackgroundResource(R.mipmap.btn_datika_green);
        }
        if (((AnswerBean) questions.get(2).getAnswerOptionList().get(selectedAnswers.get("2"))).getIsRight() == 0) {
            wrongQuestions.add(questions.get(2));
            wrongIndexes.add(2);
            result3.setBackgroundResource(R.mipmap.btn_datika_orange);
        } else {
            correctCount++;
            result3.setBackgroundResource(R.mipmap.btn_datika_green);
        }

        // Two of three passes. For example, right, wrong, right gives correctCount 2, so the
        // success image and the next button appear.
        if (correctCount >= 2) {
            tvNumber.setBackgroundResource(R.mipmap.img_stage_success);
            reChallenge.setBackgroundResource(R.drawable.button_ffaa00_e5a015_selector);
            next.setVisibility(View.VISIBLE);
            next.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatService.onEvent(SchoolReportActivity.this, "school_report_next", "小测试-成绩单页-下一关");

                    // Advances the stored checkPointPos by one; with no stored value it starts
                    // from 1 and stores 2.
                    prefStore.putInt("checkPointPos", prefStore.getInt("checkPointPos", 1) + 1);
                    // When opened from the checkpoint list, it only posts an event and returns
                    // there. Otherwise it starts the next quiz directly, with checkPoint
                    // reassigned in place, so 300 becomes 4.
                    if (isUpdateCheckPointList) {
                        EventBus.getDefault().post("updteCheckpoint0");
                        finish();
                    } else {
                        startActivity(new Intent(SchoolReportActivity.this, AnswerInterfaceActivity.class)
                                .putExtra("isUpdateCheckPointList", true)
                                .putExtra("checkPoint", (checkPoint = checkPoint / 100 + 1))
                                .putExtra("categoryName", categoryName)
                                .putExtra("categoryId", categoryId));
                        finish();
                    }
                }
            });
        } else {
            tvNumber.setBackgroundResource(R.mipmap.img_stage_defeat);
            // The flag defaults to true in the "provice_data" preferences, so the guide page opens
            // unless false has been stored there.
            boolean isFirstFailure = getSharedPreferences("provice_data", MODE_PRIVATE).
                    getBoolean("isFirstFailure", true);
            if (isFirstFailure) {
                startActivity(new Intent(this, NoviceBootPageActivity.class).putExtra("type", 4));
            }
            reChallenge.setBackgroundResource(R.drawable.button_11_12_selector);
            next.setVisibility(View.GONE);
        }
        updateCorrectCount();
        // Mirrors onKeyDown: posts one of two refresh events, then always
        // "isUpdateCheckPointList", then finishes.
        topBarBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUpdateCheckPointList) {
                    EventBus.getDefault().post("updteCheckpoint1");
                } else {
                    EventBus.getDefault().post("isRefreshExercise");
                }
                EventBus.getDefault().post("isUpdateCheckPointList");
                finish();
            }
        });
        topBarShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                StatService.onEvent(SchoolReportActivity.this, "school_report_share", "小测试-成绩单页-分享按钮");

                showShareDialog();
            }
        });

        // Retrying reads checkPoint and categoryId from the original Intent with -1 defaults, not
        // from the fields, and replaces this screen with a fresh test.
        reChallenge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(SchoolReportActivity.this, "school_report_rechallenge", "小测试-成绩单页-重新挑战");

                startActivity(new Intent(SchoolReportActivity.this, ExerciseTestActivity.class)
                        .putExtra("isUpdateCheckPointList", isUpdateCheckPointList)
                        .putExtra("checkPoint", getIntent().getIntExtra("checkPoint", -1))
                        .putExtra("categoryId", getIntent().getIntExtra("categoryId", -1))
                        .putExtra("categoryName", categoryName));
                finish();
            }
        });
    }

    /**
     * Back posts the same events as the top bar back button and finishes, then still passes the
     * key to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isUpdateCheckPointList) {
                EventBus.getDefault().post("updteCheckpoint1");
            } else {
                EventBus.getDefault().post("isRefreshExercise");
            }
            EventBus.getDefault().post("isUpdateCheckPointList");
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a bottom sheet with a grid of share targets from ShareAppUtils and sizes it to the
     * full screen width.
     */
    private void showShareDialog() {
        LayoutInflater factory = CommonUtils.getLayoutInflater(this);
        View textEntryView = factory.inflate(R.layout.pop_share, null);
        GridView gridView = (GridView) textEntryView.findViewById(R.id.share_list);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(textEntryView).create();
        ShareItemAdapter shareItemAdapter = new ShareItemAdapter(this, ShareAppUtils.getShareItems(this));
        gridView.setAdapter(shareItemAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SettingItem item = (SettingItem) parent.getAdapter().getItem(position);
                // A selected item sends plain text to the package named in its subtitle. Otherwise
                // a toast names the item's title. The dialog closes in both cases.
                if (item.isSelected()) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setPackage(item.getSubtitle());
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TITLE, "题海公考");
                    intent.putExtra(Intent.EXTRA_TEXT, "题海分享测试");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    ToastManager.show(SchoolReportActivity.this, "您还没有安装" + item.getTitle() + "请先安装再分享", 1, 2).fadeIn();
                }
                dialog.dismiss();
            }
        });
        textEntryView.findViewById(R.id.cancal).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        // The width is set through the window attributes after show(), so the sheet spans the
        // screen width.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = CommonUtils.getScreenWidth(this);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Does nothing offline. Without login state 100 it shows a toast and opens login after one
     * second instead of calling the server.
     */
    private void requestReport() {
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        if (prefStore.getInt("userLoginState",0) != 100) {
            showToast(getString(R.string.login_first));
            navigationHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // CheckPointId comes straight from the Intent and is -1 when absent. The current time is
        // passed with the request.
        params.put("CheckPointId", getIntent().getIntExtra("CheckPointId", -1));
        requestPresenter.getTestResult(System.currentTimeMillis(), params);
    }

    /**
     * Reads the result field, so it runs only after responeSuc has stored the report.
     */
    private void renderResult() {
        tvLevel.setText("Lv" + result.getLevelNumber() + result.getLevelName());
        tvGrade.setText("能力值+" + result.getGetAbility());
        gainedAbility = result.getGetAbility();
        remainingAbility = result.getGetAbility();
        // Caps the animated gain at the total ability. For example, a gain of 15 with ability 10
        // animates 10 points, so the starting fill of ability - remaining never drops below zero.
        if (result.getGetAbility() > result.getAbility()) {
            remainingAbility = result.getAbility();
        }
        // Levels below 10 show the progress bar. Level 10 and above show MAX with an empty bar.
        if (result.getLevelNumber() < 10) {
            int totalProgress = (int) CommonUtils.dipToPx(getResources(), 75);
            currentText.setText((result.getAbility() - remainingAbility) + "/" +
                    (result.getNextLevelRequestAbility()));
            int progress;
            if (result.getAbility() > result.getNextLevelRequestAbility()) {
                progress = totalProgress;
            } else {
                progress = (int) (CommonUtils.dipToPx(getResources(), 75) * (result.getAbility() - remainingAbility) /
                        result.getNextLevelRequestAbility());
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cuurent.getLayoutParams();
            layoutParams.width = progress;
            cuurent.setLayoutParams(layoutParams);
            // Starts the count-up one second after the first frame, and only when there are points
            // to animate.
            if (remainingAbility > 0) {
                progressHandler.postDelayed(abilityProgressTask, 1000);
            }
        } else {
            currentText.setText("MAX");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cuurent.getLayoutParams();
            layoutParams.width = 0;
            cuurent.setLayoutParams(layoutParams);
        }
        tvTimes.setText(timeFormat.format(result.getWithTime() * 1000).toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateCorrectCount() {
        tvNumber.setText("" + correctCount);
    }

    /**
     * Opens the exercise screen on the tapped question (index 0 to 2) with all questions and the
     * chosen answers, for review.
     */
    @OnClick({R.id.result1, R.id.result2, R.id.result3})
    void onClick(View view) {
        final Intent intent = new Intent(this, ExerciseTestActivity.class);
        switch (view.getId()) {
            case R.id.result1:
                StatService.onEvent(this, "school_report_no1", "小测试-成绩单页-第一题");

                intent.putExtra("current", 0);
                intent.putExtra("list", (Serializable) questions);
                break;
            case R.id.result2:
                StatService.onEvent(this, "school_report_no2", "小测试-成绩单页-第二题");
                intent.putExtra("current", 1);
                intent.putExtra("list", (Serializable) questions);
                break;
            case R.id.result3:
                StatService.onEvent(this, "school_report_no3", "小测试-成绩单页-第三题");
                intent.putExtra("current", 2);
                intent.putExtra("list", (Serializable) questions);
                break;
        }
        // Before the report arrives, for example while offline, no video list is passed.
        intent.putExtra("videoADLists", result != null ? (Serializable) result.getVideoADList() : null);
        // The same answer map that was graded is passed on, so the review screen sees the same
        // choices.
        intent.putExtra("map", selectedAnswers);
        intent.putExtra("categoryName", categoryName);
        startActivity(intent);
    }

    /**
     * On a pass, it sets up fireworks before storing the report. The layout listener waits until
     * the view has a height, then fires once after 500 ms and removes itself so later layouts do
     * not fire again.
     */
    @Override
    public void responeSuc(TestResultResp obj) {
        if (correctCount >= 2) {
            fireworks = MoveBoom.create(this, textView, relayoutTop);
            fireworks.setMode(3).enableTouch(1);
            fireworks.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (fireworks.getHeight() > 0) {
                        fireworksHandler.sendEmptyMessageDelayed(1, 500);
                        fireworks.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
        // The field must be set before renderResult, which reads it rather than the argument.
        result = obj;
        renderResult();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        animationLoading.setVisibility(View.GONE);
        // The message block sits 15 dp above the banner when videos exist, and 32 dp from the
        // bottom when the banner is hidden.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layoutMsg.getLayoutParams();
        if (obj.getVideoADList() != null && obj.getVideoADList().size() > 0) {
            layoutParams1.bottomMargin = (int) CommonUtils.dipToPx(getResources(), 15);
            banner.setVisibility(View.VISIBLE);
            banner.setImages(obj.getVideoADList())
                    .setBannerStyle(0)
                    .setOnBannerClickListener(SchoolReportActivity.this)
                    .start();
        } else {
            banner.setVisibility(View.GONE);
            layoutParams1.bottomMargin = (int) CommonUtils.dipToPx(getResources(), 32);
        }
        // A promptedUpgrade of 1 opens the upgrade screen with the new and old level numbers and
        // names.
        if(obj.getPromptedUpgrade() ==1){
            startActivity(new Intent(this, PromptedUpgradeActivity.class)
                    .putExtra("levelNumber", obj.getLevelNumber())
                    .putExtra("LevelName", obj.getLevelName())
                    .putExtra("OldLevelName", obj.getOldLevelName())
                    .putExtra("OldLevel", obj.getOldLevel()));
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        requestReport();
    }

    @Override
    public void onNetChange(boolean netMobile) {
        super.onNetChange(netMobile);
        if (questions != null) {
            showNoNetLayout(netMobile);
            return;
        } else {
            if (netMobile && animationLoading != null) {
                animationLoading.setVisibility(View.VISIBLE);
                requestReport();
            }
        }
        showNoNetLoading(NetUtil.isNetConnected(this));
    }

    @Override
    public void showError(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (animationLoading == null) return;
        animationLoading.setVisibility(View.GONE);
        if (result != null) {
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
            navigationHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (prefStore.getInt("userLoginState",0) == 100) {
                animationLoading.setVisibility(View.VISIBLE);
                requestReport();
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK && data != null && data.hasExtra("resp")) {
            questions = (List<QuestionResp>) data.getSerializableExtra("resp");
        }
    }

    /**
     * Null or empty messages are skipped, so callers can pass a server message directly.
     */
    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }


    @Override
    public void loginSuc(LoginResp obj) {
        super.loginSuc(obj);ToastManager.show(this, "登录成功", 1, 2).fadeIn();
        animationLoading.setVisibility(View.VISIBLE);
        requestReport();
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
    public void OnBannerClick(int position) {
        StatService.onEvent(this, "test_report_video_banner", "刷题之小测试成绩单-点击小视频图");

        startActivity(new Intent(this, VideoDetailsActivity.class).putExtra("VideoId",((VideoADList) result.getVideoADList().get(position)).getVideoId()));
    }
}
