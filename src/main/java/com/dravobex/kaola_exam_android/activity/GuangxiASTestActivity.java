/*
 * Runs a timed practice exam as a pager of question pages, or shows a finished exam read-only when
 * an exam bean arrives in the intent (analysis mode). A fresh exam is fetched through
 * requestPresenter, and its success callback builds one fragment per question and starts a
 * countdown of 60 seconds per question. The answer-sheet, favorite and share requests return
 * through the other callbacks of the same presenter. pendingAction records which request was last
 * started, so a login or a restored connection can send it again. Submitting, confirming an exit
 * or accepting the time-up prompt opens the report screen with the seconds used, the exercise id
 * and the total time.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.AnswerSheetAdapter;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter;
import com.dravobex.kaola_exam_android.adapter.ShareItemAdapter;
import com.dravobex.kaola_exam_android.bean.AnswerSheetBean;
import com.dravobex.kaola_exam_android.bean.AnswerSheetResp;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.GuangxiASTestResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.QSCategory1stListBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.SettingItem;
import com.dravobex.kaola_exam_android.bean.TitleCountItem;
import com.dravobex.kaola_exam_android.callback.ExamCallback;
import com.dravobex.kaola_exam_android.customview.AdvertiseLinearLayoutManager;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.fragment.GuangxiASTestFragment;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.ShareAppUtils;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;
import com.dravobex.kaola_exam_android.utils.WeChatShare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The four callback types are the exam, the answer sheet, the favorite reply and the share data,
 * received in that order by responeSuc, resAnwserSheet, responeT2 and responeT3.
 */
public class GuangxiASTestActivity extends BaseTopActivity implements ExamCallback<GuangxiASTestResp, AnswerSheetResp, BaseResponse, AppShareDataGetResp> {


    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.top_bar_back_button)
    AppCompatImageView topBarBackButton;
    @BindView(R.id.feeckBack)
    AppCompatTextView feeckBack;
    @BindView(R.id.title_list)
    RecyclerView titleList;
    @BindView(R.id.answerCard)
    AppCompatTextView answerCard;
    @BindView(R.id.draft)
    AppCompatTextView draft;
    @BindView(R.id.error_back)
    AppCompatTextView errorBack;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    /**
     * One page per question, in question order, so page index is ordinal minus 1; the category
     * click handler depends on that.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.popMenu)
    AppCompatImageView popMenu;
    private PopupWindow moreMenuPopup;
    private com.dravobex.kaola_exam_android.adapter.AnswerSheetCategoryAdapter titleAdapter;
    /**
     * Only its size is read here. A nonempty map makes leaving ask for confirmation and go to the
     * report, and a size different from size makes submitting ask first. It is saved and restored
     * with the instance state.
     */
    public HashMap<String, Integer> map = new HashMap<String, Integer>();
    private Switch switchMode;
    private GuangxiASTestResp examResp;
    /**
     * Question count: the question list length after a fresh load, or the totalCount extra in
     * analysis mode.
     */
    public int size;
    private Dialog loadingDialog;
    private QuestionResp currentQuestion;
    private AnswerSheetResp answerSheetResp;
    private PopupWindow answerSheetPopup;
    private AnswerSheetAdapter answerSheetAdapter;
    private RecyclerView answerSheetList;
    private AdvertiseLinearLayoutManager answerSheetLayoutManager;
    private com.dravobex.kaola_exam_android.adapter.AnswerSheetCategoryAdapter categoryAdapter;
    private LinearLayout collectLayout;
    private int pageSize = 4;
    private AnimationSet pushRightIn;
    private AnimationSet pushLeftOut;
    /**
     * Read from the launching intent, default 0. It is sent as the answer-sheet request type, and
     * when it is 1 the answer sheet numbers its items by position instead of by their own ordinal.
     */
    private int type;
    /**
     * Created with this activity as its callback target; each request passes the current time in
     * milliseconds along with its parameter map.
     */
    private RequestPresenter requestPresenter = new RequestPresenter<>(this);
    /**
     * -1 means nothing pending, 0 the exam load, 1 the answer sheet, 2 the share data and 3 the
     * favorite toggle. Each request method sets it before its network and login checks, and each
     * success callback puts it back to -1. The login and connectivity callbacks read it to resend
     * the interrupted request.
     */
    private int pendingAction = -1;
    private SharedPreferences prefs;
    /**
     * True when a finished exam comes in the intent. It hides the submit and feedback buttons,
     * keeps both timers from running and reaches each page as the ifDodo argument.
     */
    private boolean isAnalysisMode;
    private int fullScore=150;
    /**
     * Index of the highlighted category tab, shared by the top tab bar and the answer sheet, which
     * opens scrolled to it.
     */
    private int currentCategoryIndex;
    private HashMap<String, List<AnswerSheetBean>> categoryAnswerSheetMap;
    /**
     * Category id, as a string, to its tab index; filled by setupFragments and read on page
     * changes to move the tab highlight.
     */
    private HashMap<String, Integer> categoryIndexMap;
    private LinearLayout loadingErrorLayout, no_net_has_data_layout, no_net_loading_layout;
    private AppCompatTextView reConnectButton;
    /**
     * Message 0 opens login for a result with request code 1888, so onActivityResult can resend
     * the pending request. Message 1 opens it without a result. Callers send these one second
     * after the login toast.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(GuangxiASTestActivity.this, LoginActivity.class);
                    GuangxiASTestActivity.this.startActivityForResult(intent, 1888);
                    break;
                case 1:
                    Intent intent1 = new Intent(GuangxiASTestActivity.this, LoginActivity.class);
                    GuangxiASTestActivity.this.startActivity(intent1);
                    break;
            }
        }
    };
    /**
     * Exam length in seconds, size * 60, set in responeSuc; also shown as whole minutes after an
     * overtime clock.
     */
    public int totalTime;
    /**
     * Seconds left. It goes negative once the user extends past zero, and the clock then counts
     * the overtime upward.
     */
    private int remainingTime;
    private PrefsStore prefsStore = PrefsStore.getInstance();
    /**
     * Seconds spent on the current page, reset on each page change and read through getRecLen.
     */
    private int elapsedSeconds = 0;
    Handler timerHandler = new Handler();
    /**
     * Ticks once a second by reposting itself; only removeCallbacks stops it.
     */
    Runnable elapsedRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            timerHandler.postDelayed(this, 1000);
        }
    };
    private AppCompatImageView collectIcon, textSmallIcon, textMiddleIcon, textBigIcon;
    private AppCompatTextView collectText;
    private AppCompatTextView popupTimeText;
    /**
     * Runs once a second. It ticks the count down, redraws the top bar and the answer-sheet clock,
     * and stops reposting after the tick that reaches zero.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // At 1 both runnables are removed and the time-up dialog opens, and the tick below
            // still brings the count to 0. The first button goes to the report. The second reposts
            // both runnables, so the count continues into negative overtime.
            if (remainingTime == 1) {
                removeRunnable();
                // isShowLoginDialog keeps a second confirmation dialog from opening over one
                // already shown; the button handlers reset it.
                if (!isShowLoginDialog) {
                    if (!isFinishing()) {
                        isShowLoginDialog = true;
                        DialogUtility.comfirm(GuangxiASTestActivity.this, null, "考试时间已到，要交卷吗？", "交吧", "延时", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(GuangxiASTestActivity.this, GuangxiASTestSchoolReportActivity.class)
                                        .putExtra("WithTime",getTime())
                                        .putExtra("FeaExeId",examResp.getFeaExeId())
                                        .putExtra("totalTime",totalTime));
                                finish();
                                isShowLoginDialog = false;
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                postRunnable();
                                isShowLoginDialog = false;
                            }
                        });
                    }
                }
            }
            remainingTime--;
            // Overtime shows the minutes and seconds past zero followed by the full length in
            // minutes, and only the overtime part is colored. For example, remainingTime -75 with
            // totalTime 1200 gives 01:15(+20), with the first five characters colored.
            if (remainingTime < 0) {
                String time = new StringBuilder().append(-remainingTime / 60 < 10 ? "0" + -remainingTime / 60 : -remainingTime / 60).append(":").append(-remainingTime % 60 < 10 ? "0" + -remainingTime % 60 : -remainingTime % 60).toString();
                Spannable spannable =new SpannableString(time+"(+" + totalTime / 60 + ")");
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(GuangxiASTestActivity.this,R.color.text_color_c12)),0,time.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                topBarTitle.setText(spannable);
                if (popupTimeText != null && !isAnalysisMode) {
                    popupTimeText.setText(spannable);
                }
            } else {
                // Zero-padded mm:ss: 605 seconds gives 10:05 and 59 gives 00:59. Minutes are not
                // wrapped into hours, so 6000 gives 100:00.
                topBarTitle.setText(new StringBuilder().append(remainingTime / 60 < 10 ? "0" + remainingTime / 60 : remainingTime / 60).append(":").append(remainingTime % 60 < 10 ? "0" + remainingTime % 60 : remainingTime % 60).toString());
                if (popupTimeText != null && !isAnalysisMode) {
                    popupTimeText.setText(new StringBuilder().append(remainingTime / 60 < 10 ? "0" + remainingTime / 60 : remainingTime / 60).append(":").append(remainingTime % 60 < 10 ? "0" + remainingTime % 60 : remainingTime % 60).toString());
                }
            }
            // The count stops at exactly 0. A negative count only keeps going because the extend
            // button posted the runnable again.
            if (remainingTime != 0) {
                timerHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Set when the activity is rebuilt from saved state. The more menu, where font size and night
     * mode trigger a recreate, then reappears once the new window has focus.
     */
    private boolean pendingShowPopMenu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_guangxi_list);
        ButterKnife.bind(this);
        categoryAnswerSheetMap = new HashMap<>();
        categoryIndexMap = new HashMap<>();
        type=getIntent().getIntExtra("type",0);
        // Registration pairs with the unregister in onDestroy and delivers the TitleCountItem
        // events handled below.
        EventBus.getDefault().register(this);
        loadingDialog = DialogUtility.showProgressLoading(this);
        prefs = getSharedPreferences("provice_data", Context.MODE_PRIVATE);
        // An exam passed in as bean means review of a finished exam, so no request is made. The
        // guide page opens while isFirstAnalysis is still true.
        if (getIntent().hasExtra("bean")) {
            boolean isFirstAnalysis = prefs.getBoolean("isFirstAnalysis", true);
            if (isFirstAnalysis) {
                Intent intent = new Intent(GuangxiASTestActivity.this, NoviceBootPageActivity.class);
                startActivity(intent);
            }
            examResp = (GuangxiASTestResp) getIntent().getSerializableExtra("bean");
            isAnalysisMode = true;
            feeckBack.setVisibility(View.GONE);
        } else {
            feeckBack.setVisibility(View.VISIBLE);
            // On a fresh start the exam is fetched only when connected. Otherwise showNoNetLoading
            // shows the offline state, and onNetChange loads the exam once the connection returns.
            if (savedInstanceState == null) {
                showNoNetLoading(NetUtil.isNetConnected(this));

                if (NetUtil.isNetConnected(this)) {
                    errorBack.setVisibility(View.VISIBLE);
                    animationLoading.setVisibility(View.VISIBLE);
                    loadExam();
                }
            } else {
                // After recreation the exam, the answers and the clock come from the bundle
                // written by onSaveInstanceState, and initCategoryList rebuilds the pages from
                // them.
                examResp = (GuangxiASTestResp) savedInstanceState.getSerializable("bean");
                map = (HashMap<String, Integer>) savedInstanceState.getSerializable("map");
                remainingTime = savedInstanceState.getInt("time", totalTime);
            }
        }
        pushRightIn = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.push_right_in);
        pushLeftOut = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.push_left_out);

        // Runs after examResp and isAnalysisMode are settled, because for review and restored
        // exams it builds the pages right away.
        initCategoryList(savedInstanceState);
    }

    @Subscribe
    public void onEventMainThread(TitleCountItem item) {

        // Only events whose subtitle equals this class's name produce a toast.
        if (item.getSubtitle().equals(GuangxiASTestActivity.this.getClass().getName())) {
            ToastManager.show(GuangxiASTestActivity.this, item.getTitle(), 1, item.getCount()).fadeIn();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-time statistics start here and end in onPause.
        StatService.onPageStart(GuangxiASTestActivity.this, getString(R.string.guangxi_astest));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(GuangxiASTestActivity.this, getString(R.string.guangxi_astest));
    }

    private void initCategoryList(Bundle savedInstanceState) {

        answerCard.setVisibility(View.VISIBLE);

        titleAdapter = new com.dravobex.kaola_exam_android.adapter.AnswerSheetCategoryAdapter();
        // A category tab jumps to its first question. Ordinals are 1-based, so ordinal 5 opens
        // page 4, and the size check skips ordinals beyond the pages built.
        titleAdapter.setListener(new com.dravobex.kaola_exam_android.adapter.AnswerSheetCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(QSCategory1stListBean item, int position) {
                currentCategoryIndex = position;
                if (item != null && fragments.size() > item.getFirstOrdinal() - 1) {
                    viewpager.setCurrentItem(item.getFirstOrdinal() - 1);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleList.setLayoutManager(manager);
        titleList.setAdapter(titleAdapter);

        // Review mode builds the pages at once from the intent bean, taking the question count
        // from the totalCount extra when it is present.
        if (isAnalysisMode) {
            size = getIntent().getIntExtra("totalCount", examResp.getFeatureQSList().size());
            setupFragments();
        }
        if (!isAnalysisMode) {
            if (savedInstanceState != null) {
                if (examResp != null) {
                    // Calling responeSuc again rebuilds the pages and restarts the countdown from
                    // size * 60. The restored remainingTime is put back right after it.
                    int restoredTime = remainingTime;
                    responeSuc(examResp);
                    remainingTime = restoredTime;
                    // the more menu is reopened once the window regains focus
                    pendingShowPopMenu = true;
                }
            }
        }

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The listener can fire before any exam has loaded.
                if (examResp == null || examResp.getFeatureQSList() == null) {
                    return;
                }
                // The last-question toast comes before the bounds check; page size-1 is still
                // inside the list.
                if (position == examResp.getFeatureQSList().size() - 1) {
                    ToastManager.show(GuangxiASTestActivity.this, "已是最后一题", 0, 2).fadeIn();

                }
                if (position >= examResp.getFeatureQSList().size()) {
                    return;
                }
                // The tab highlight moves only when the new page belongs to another category. Ids
                // are looked up as strings, matching how setupFragments stores them.
                if (categoryIndexMap.size() > 0) {
                    int categoryIndex = categoryIndexMap.get("" + examResp.getFeatureQSList().get(position).getCategoryId());
                    if (categoryIndex != currentCategoryIndex) {
                        titleAdapter.setSelectedPosition(categoryIndex);
                        currentCategoryIndex = categoryIndex;
                    }
                }
                // The per-question stopwatch restarts at 0 on each page change, so getRecLen
                // reports the time on the page now shown.
                if (!isAnalysisMode) {
                    timerHandler.removeCallbacks(elapsedRunnable);
                    elapsedSeconds = 0;
                    timerHandler.postDelayed(elapsedRunnable, 1000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The exam bean, the answer map and the remaining seconds are saved. A theme or font
        // change, which calls recreate, then resumes the same exam with its clock.
        outState.putSerializable("bean", examResp);
        outState.putSerializable("map", map);
        outState.putInt("time", remainingTime);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared first, so later focus changes don't reopen the menu.
        if (pendingShowPopMenu) {
            pendingShowPopMenu = false;
            showMoreMenu(popMenu);
        }

    }


    private void loadExam() {
        // Marked before the checks, so a later login or reconnect can retry this load.
        pendingAction = 0;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }

        // Login state 100 counts as signed in; any other value shows a prompt and opens login for
        // a result.
        if (prefsStore.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // All three ids go out as 0 here, unlike getZhentiData, which sends the loaded exercise
        // id.
        params.put("FeaExeId", 0);
        params.put("CategoryId", 0);
        params.put("QSOrdinal", 0);
        requestPresenter.getGuangxiASTest(System.currentTimeMillis(), params);
    }

    @OnClick(
            {R.id.error_back, R.id.feeckBack, R.id.draft, R.id.answerCard, R.id.popMenu, R.id.top_bar_back_button, R.id.top_bar_title}
    )
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_button:
            case R.id.top_bar_title:
                // With any answer recorded, leaving asks for confirmation. The first button keeps
                // the exam and reopens the time-up prompt if the clock already sits at 0, and the
                // second goes to the report. With nothing answered the screen just closes.
                if (map.size() > 0) {
                    if (isShowLoginDialog) {
                        return;
                    }
                    isShowLoginDialog = true;
                    DialogUtility.comfirm(GuangxiASTestActivity.this, null, "您确定要退出吗？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isShowLoginDialog = false;
                            showDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isShowLoginDialog = false;
                            startActivity(new Intent(GuangxiASTestActivity.this, GuangxiASTestSchoolReportActivity.class)
                                    .putExtra("WithTime",getTime())
                                    .putExtra("FeaExeId",examResp.getFeaExeId())
                                    .putExtra("totalTime",totalTime));
                            finish();
                        }
                    });
                } else {
                    StatService.onEvent(GuangxiASTestActivity.this, "gx_notodo_back", "广西区情-未做题-返回");
                    finish();
                }
                break;
            case R.id.error_back:
                finish();
                break;
            case R.id.answerCard:
                StatService.onEvent(GuangxiASTestActivity.this, "guangxias_test_answercard", "广西区情-答题卡按钮");
                // The popup is not shown here; resAnwserSheet shows it once the sheet arrives.
                getZhentiData();
                break;
            case R.id.draft:
                StatService.onEvent(GuangxiASTestActivity.this, "guangxias_test_draft", "广西区情-草稿纸按钮");
                startActivity(new Intent(this, DraftPaperActivity.class));
                break;
            case R.id.feeckBack:
                if (isAnalysisMode) {
                    StatService.onEvent(GuangxiASTestActivity.this, "guanxias_feedback_ans", "广西区情-解析页-反馈");
                } else {
                    StatService.onEvent(GuangxiASTestActivity.this, "guanxias_feedback", "广西区情-反馈");
                }
                // Before the exam loads there is no current question to report on.
                if (examResp == null) {
                    break;
                }
                // The feedback screen gets a query string and feedback type 5. For example,
                // question 12 of category 3 in exercise 40 gives
                // QuestionId=12&CategoryId=3&ObjectId=40.
                QuestionResp questionResp1 = examResp.getFeatureQSList().get(viewpager.getCurrentItem());
                startActivity(new Intent(this, YourFeedBackActivity.class)
                        .putExtra("paramsString", "QuestionId=" + questionResp1.getQuestionId() + "&CategoryId=" + questionResp1.getCategoryId() + "&ObjectId=" + examResp.getFeaExeId())
                        .putExtra("feedbackType", 5)
                );
                break;

            case R.id.popMenu: {
                showMoreMenu(view);
                StatService.onEvent(GuangxiASTestActivity.this, "guangxias_test_more", "广西区情-更多按钮");
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1001 result may carry a page index to show and an isclose flag that closes the exam as
        // well.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.hasExtra("pos")) {
                    int pos = data.getIntExtra("pos", 1);
                    viewpager.setCurrentItem(pos);
                }
                if (data.hasExtra("isclose")) {
                    finish();
                }
            }
            return;
        }
        // After a successful login (request 1888), the request named by pendingAction is sent
        // again. showDialog then reopens the time-up prompt if the clock ran out meanwhile.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (prefsStore.getInt("userLoginState", 0) == 100) {
                if (pendingAction == 0) {
                    animationLoading.setVisibility(View.VISIBLE);
                    loadExam();
                } else if (pendingAction == 1) {
                    getZhentiData();
                } else if (pendingAction == 2) {
                    shareQuestion();
                } else if (pendingAction == 3) {
                    if (currentQuestion != null) {
                        toggleFavorite(currentQuestion);
                    }
                }
                showDialog();
            }
        }
        // The guide pages are chained. The scroll guide started in responeSuc returns here with
        // 1003, and the more-menu guide (type 6) follows while isFirstMore is still true.
        if (requestCode == 1003) {
            SharedPreferences prefs = getSharedPreferences("provice_data", Context.MODE_PRIVATE);
            boolean isFirst = prefs.getBoolean("isFirstMore", true);
            if (isFirst) {
                Intent intent = new Intent(GuangxiASTestActivity.this, NoviceBootPageActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
            }
        }
    }

    /**
     * Both timers stop together; review mode never starts them, so nothing is removed there.
     */
    public void removeRunnable() {
        if (!isAnalysisMode) {
            timerHandler.removeCallbacks(countdownRunnable);
            timerHandler.removeCallbacks(elapsedRunnable);

        }
    }

    /**
     * Starts the clock after loading and resumes it when the user extends past time; review mode
     * posts nothing.
     */
    public void postRunnable() {
        if (!isAnalysisMode) {
            timerHandler.postDelayed(countdownRunnable, 1000);
            timerHandler.postDelayed(elapsedRunnable, 1000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the top bar back button. Returning true consumes the key. When a
        // dialog is already up, the key goes to the default handling instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (map.size() > 0) {
                if (isShowLoginDialog) {
                    return super.onKeyDown(keyCode, event);
                }
                isShowLoginDialog = true;
                DialogUtility.comfirm(GuangxiASTestActivity.this, null, "您确定要退出吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isShowLoginDialog = false;
                        showDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isShowLoginDialog = false;
                        startActivity(new Intent(GuangxiASTestActivity.this, GuangxiASTestSchoolReportActivity.class)
                                .putExtra("WithTime",getTime())
                                .putExtra("FeaExeId",examResp.getFeaExeId())
                                .putExtra("totalTime",totalTime));
                        finish();
                    }
                });
            } else {
                StatService.onEvent(GuangxiASTestActivity.this, "gx_notodo_back", "广西区情-未做题-返回");
                finish();

            }
            return true;
        }
        // Other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    public void getZhentiData() {
        // Without a loaded exam there is no exercise id to ask for.
        if (examResp == null) {
            return;
        }
        // The pending mark is set and the old sheet dropped before the checks, so onNetChange
        // treats the sheet as not loaded and can fetch it when the connection returns.
        pendingAction = 1;
        answerSheetResp = null;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        if (prefsStore.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        loadingDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("FeaExeId", examResp.getFeaExeId());
        params.put("CategoryId", 0);
        // type chooses which answer sheet is requested; when it is 1, resAnwserSheet numbers the
        // items by position.
        params.put("AnswerSheetGetType", type);
        requestPresenter.getAnswerSheetOptional(System.currentTimeMillis(), params);
    }


    private void showMoreMenu(View view) {
        if (examResp == null) {
            return;
        }
        // The question on the current page is captured for the favorite toggle below. The listener
        // is set again on every show, so it follows the page shown when the menu opened.
        final QuestionResp questionResp = examResp.getFeatureQSList().get(viewpager.getCurrentItem());
        // The popup and its views are inflated once and reused; later calls only refresh icons,
        // the switch and the favorite listener.
        if (moreMenuPopup == null && collectIcon == null) {
            View contentView = CommonUtils.getLayoutInflater(GuangxiASTestActivity.this).inflate(R.layout.popup_more_1, null);
            moreMenuPopup = new PopupWindow(contentView,
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

// 设置好参数之后再show
            moreMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            collectText = (AppCompatTextView) contentView.findViewById(R.id.collectText);
            textSmallIcon = (AppCompatImageView) contentView.findViewById(R.id.text_small);
            textMiddleIcon = (AppCompatImageView) contentView.findViewById(R.id.text_middle);
            textBigIcon = (AppCompatImageView) contentView.findViewById(R.id.text_big);
            switchMode = (Switch) contentView.findViewById(R.id.switch_mode);

            textSmallIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each size button ignores a tap on the active level. Otherwise it stores the
                    // new level and recreates the activity, which saves the exam state and reopens
                    // this menu through pendingShowPopMenu.
                    if (ThemeUtils.fontSizeLevel == 1) {
                        return;
                    }
                    ThemeUtils.fontSizeLevel = 1;

                    recreate();
                }
            });
            textMiddleIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ThemeUtils.fontSizeLevel == 2) {
                        return;
                    }
                    ThemeUtils.fontSizeLevel = 2;

                    recreate();
                }
            });
            textBigIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ThemeUtils.fontSizeLevel == 3) {
                        return;
                    }
                    ThemeUtils.fontSizeLevel = 3;

                    recreate();
                }
            });
            contentView.findViewById(R.id.feedBackLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreMenuPopup.dismiss();
                    if (isAnalysisMode) {
                        StatService.onEvent(GuangxiASTestActivity.this, "guanxias_feedback_ans", "广西区情-解析页-反馈");
                    } else {
                        StatService.onEvent(GuangxiASTestActivity.this, "guanxias_feedback", "广西区情-反馈");
                    }

                    QuestionResp questionResp1 = examResp.getFeatureQSList().get(viewpager.getCurrentItem());

                    Intent intent = new Intent(GuangxiASTestActivity.this, YourFeedBackActivity.class)
                            .putExtra("paramsString", "QuestionId=" + questionResp1.getQuestionId() + "&CategoryId=" + questionResp1.getCategoryId() + "&ObjectId=" + examResp.getFeaExeId())
                            .putExtra("feedbackType", 5);
                    startActivity(intent);
                }
            });
            collectLayout = (LinearLayout) contentView.findViewById(R.id.collectLayout);
            collectIcon = (AppCompatImageView) contentView.findViewById(R.id.collect);
        }

        // The active size shows the plain icon. The other two use the _2 icons in night mode and
        // the _3 icons otherwise.
        if (ThemeUtils.fontSizeLevel == 1) {
            textSmallIcon.setImageResource(R.mipmap.btn_text_s);
            if (ThemeUtils.isNightMode) {
                textMiddleIcon.setImageResource(R.mipmap.btn_text_l_2);
                textBigIcon.setImageResource(R.mipmap.btn_text_xl_2);

            } else {
                textMiddleIcon.setImageResource(R.mipmap.btn_text_l_3);
                textBigIcon.setImageResource(R.mipmap.btn_text_xl_3);
            }
        } else if (ThemeUtils.fontSizeLevel == 2) {

            textMiddleIcon.setImageResource(R.mipmap.btn_text_l);
            if (ThemeUtils.isNightMode) {

                textSmallIcon.setImageResource(R.mipmap.btn_text_s_2);
                textBigIcon.setImageResource(R.mipmap.btn_text_xl_2);
            } else {
                textSmallIcon.setImageResource(R.mipmap.btn_text_s_3);
                textBigIcon.setImageResource(R.mipmap.btn_text_xl_3);
            }


        } else if (ThemeUtils.fontSizeLevel == 3) {

            textBigIcon.setImageResource(R.mipmap.btn_text_xl);
            if (ThemeUtils.isNightMode) {

                textSmallIcon.setImageResource(R.mipmap.btn_text_s_2);
                textMiddleIcon.setImageResource(R.mipmap.btn_text_l_2);
            } else {
                textSmallIcon.setImageResource(R.mipmap.btn_text_s_3);
                textMiddleIcon.setImageResource(R.mipmap.btn_text_l_3);
            }

        }
        // On the first show the switch is synced before any listener exists, so syncing does not
        // recreate. A real change flips ThemeUtils.isNightMode and recreates.
        if (ThemeUtils.isNightMode) {

            switchMode.setChecked(true);
        } else {

            switchMode.setChecked(false);
        }
        switchMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !ThemeUtils.isNightMode) {
                    ThemeUtils.isNightMode = true;
                    recreate();
                } else if (ThemeUtils.isNightMode) {
                    ThemeUtils.isNightMode = false;
                    recreate();
                }


            }
        });
        // The icon and text flip at once, before the request. If the request fails, showError or
        // oneShowError set them back from the question's stored favorite id, which only responeT2
        // changes.
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionResp.getFavoriteID() > 0) {
                    if (ThemeUtils.isNightMode) {
                        collectIcon.setImageResource(R.mipmap.btn_collect_2);
                    } else {
                        collectIcon.setImageResource(R.mipmap.btn_collect);
                    }
                    collectText.setText("收藏");

                } else {
                    collectIcon.setImageResource(R.mipmap.btn_collected);
                    collectText.setText("已收藏");
                }
                StatService.onEvent(GuangxiASTestActivity.this, "guangxas_collect", "广西区情-收藏");
                toggleFavorite(questionResp);
            }
        });
        if (collectIcon != null) {
            // A positive favorite id means the question is already saved.
            if (questionResp.getFavoriteID() > 0) {
                collectText.setText("已收藏");
                collectIcon.setImageResource(R.mipmap.btn_collected);
            } else {
                collectText.setText("收藏");
                if (ThemeUtils.isNightMode) {
                    collectIcon.setImageResource(R.mipmap.btn_collect_2);
                } else {
                    collectIcon.setImageResource(R.mipmap.btn_collect);

                }
            }
        }

        moreMenuPopup.setFocusable(true);
        moreMenuPopup.setOutsideTouchable(true);
        moreMenuPopup.setBackgroundDrawable(new BitmapDrawable());
        // The menu drops down from its button, shifted 55 dp left and 5 dp up.
        moreMenuPopup.showAsDropDown(view, -(int) CommonUtils.dipToPx(getResources(), 55), -(int) CommonUtils.dipToPx(getResources(), 5));
        moreMenuPopup.update();
//根据自己需求设置ontouch事件
        moreMenuPopup.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
//隐藏悬浮菜单
                moreMenuPopup.setFocusable(false);
                moreMenuPopup.dismiss();
                return false;
            }
        });
    }

    private void shareQuestion() {
        // Marked before the network check so onNetChange can resend it.
        pendingAction = 2;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));

            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("QuestionId", examResp.getFeatureQSList().get(viewpager.getCurrentItem()).getQuestionId());
        // ShareToWhere was stored by the share dialog just before this call, and responeT3 reads
        // the same value to choose the share method.
        params.put("ShareToWhere", prefsStore.getShareToWhere());
        requestPresenter.getQuestionShareData(System.currentTimeMillis(), params);
    }


    public void initSharePopupWindow() {

        View contentView = CommonUtils.getLayoutInflater(GuangxiASTestActivity.this).inflate(R.layout.pop_share, null);
        GridView share_list = (GridView) contentView.findViewById(R.id.share_list);
        final AlertDialog dialog = new AlertDialog.Builder(GuangxiASTestActivity.this, R.style.MyAlertDialog)
                .setView(contentView)
                .create();
        List<SettingItem> data = ShareAppUtils.getShareItems(this);
        ShareItemAdapter adapter = new ShareItemAdapter(this, data);
        share_list.setAdapter(adapter);
        share_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SettingItem item = (SettingItem) parent.getAdapter().getItem(position);

                // Unselected items get a prompt to install the app first. Only a selected item
                // stores the target and requests the share data.
                if (item.isSelected()) {
                    prefsStore.setShareObjectId(2);
                    prefsStore.setActivityName(GuangxiASTestActivity.this.getClass().getName());
                    // The target is chosen by the item's package name, and for one package also by
                    // its title. This gives codes 10, 1, 3 or 2, which responeT3 maps back to a
                    // share method.
                    if (item.getSubtitle().equals("com.tencent.mm")) {
                        if (item.getTitle().equals("朋友圈")) {
                            prefsStore.setShareToWhere(10);
                            StatService.onEvent(GuangxiASTestActivity.this, "guangxias_test_line", "广西区情-朋友圈分享");
                        } else {
                            prefsStore.setShareToWhere(1);
                            StatService.onEvent(GuangxiASTestActivity.this, "guangxias_test_wx", "广西区情-微信分享");
                        }
                    } else if (item.getSubtitle().equals("com.tencent.mobileqq")) {
                        prefsStore.setShareToWhere(3);
                        StatService.onEvent(GuangxiASTestActivity.this, "guangxias_test_qq", "广西区情-QQ分享");
                    } else if (item.getSubtitle().equals("com.sina.weibo")) {
                        prefsStore.setShareToWhere(2);
                        StatService.onEvent(GuangxiASTestActivity.this, "guangxias_test_weibo", "广西区情-微博分享");
                    }
                    shareQuestion();
                } else {
                    ToastManager.show(GuangxiASTestActivity.this, "您还没有安装" + item.getTitle() + "请先安装再分享", 1, 2).fadeIn();
                }
                dialog.dismiss();
            }
        });
        AppCompatTextView cancal = (AppCompatTextView) contentView.findViewById(R.id.cancal);
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // Gravity keeps the sheet at the bottom, and once it is shown its width is set to the full
        // screen width.
        Window window = dialog.getWindow();

// 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        WindowManager.LayoutParams wl2 = dialog.getWindow().getAttributes();
        wl2.width = CommonUtils.getScreenWidth(this);

        dialog.getWindow().setAttributes(wl2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both runnables are removed so the handler stops ticking into the views of a destroyed
        // activity.
        timerHandler.removeCallbacks(countdownRunnable);
        timerHandler.removeCallbacks(elapsedRunnable);
        EventBus.getDefault().unregister(this);
        if (moreMenuPopup != null) {
            if (moreMenuPopup.isShowing()) {
                moreMenuPopup.dismiss();
            }
        }
        if (answerSheetPopup != null) {
            if (answerSheetPopup.isShowing()) {
                answerSheetPopup.dismiss();
            }
        }
    }

    private void toggleFavorite(QuestionResp item) {
        pendingAction = 3;
        // Kept so a login or reconnect can retry the same question.
        currentQuestion = item;
        if (!NetUtil.isNetConnected(this)) {

            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        if (prefsStore.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            // Message 1 opens login without a result, so onActivityResult does not resend the
            // toggle from this path.
            loginHandler.sendEmptyMessageDelayed(1, 1000);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The current favorite id goes out as is: 0 for an unsaved question, positive for a saved
        // one. responeT2 stores the id the reply returns.
        params.put("FavoriteId", item.getFavoriteID());
        params.put("FavoriteType", "1");
        params.put("ObjectId", item.getQuestionId());
        params.put("ImmediatelyRemove", 1);
        requestPresenter.getFavoriteIdAlt(System.currentTimeMillis(), params);
    }

    public void showPopMenuCard(List<QSCategory1stListBean> list) {

        // The popup fills the screen (-1 is MATCH_PARENT on both sides). It and its adapters are
        // built on first use; later calls refresh the data and show it again.
        if (answerSheetPopup == null) {
            View view = LayoutInflater.from(GuangxiASTestActivity.this).inflate(R.layout.activity_answer_sheet, null);
            answerSheetPopup = new PopupWindow(view, -1, -1);
            AppCompatButton commit = (AppCompatButton) view.findViewById(R.id.commit);
            answerSheetList = (RecyclerView) view.findViewById(R.id.contentList);
            RecyclerView title_list = (RecyclerView) view.findViewById(R.id.title_list);
            loadingErrorLayout = (LinearLayout) view.findViewById(R.id.loading_error_layout);
            no_net_has_data_layout = (LinearLayout) view.findViewById(R.id.no_net_has_data_layout);
            no_net_loading_layout = (LinearLayout) view.findViewById(R.id.no_net_loading_layout);
            reConnectButton = (AppCompatTextView) view.findViewById(R.id.reConnection);

            // The view with the back button id both closes the popup and shows the clock, and
            // countdownRunnable writes to it while the exam runs.
            popupTimeText = (AppCompatTextView) view.findViewById(R.id.top_bar_back_button);
            TextView top_bar_title = (TextView) view.findViewById(R.id.top_bar_title);
            top_bar_title.getPaint().setFakeBoldText(true);
            if (ThemeUtils.isNightMode) {
                Drawable drawable = ContextCompat.getDrawable(GuangxiASTestActivity.this, R.drawable.icon_close_1_selector);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                popupTimeText.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(GuangxiASTestActivity.this, R.drawable.icon_close_2_selector);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                popupTimeText.setCompoundDrawables(drawable, null, null, null);
            }
            popupTimeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    answerSheetPopup.dismiss();
                }
            });

            // The clock is written at once, in the same format as countdownRunnable, so it is not
            // blank until the next tick.
            if (popupTimeText != null && !isAnalysisMode) {
                if (remainingTime < 0) {

                    String time = new StringBuilder().append(-remainingTime / 60 < 10 ? "0" + -remainingTime / 60 : -remainingTime / 60).append(":").append(-remainingTime % 60 < 10 ? "0" + -remainingTime % 60 : -remainingTime % 60).toString();
                    Spannable spannable =new SpannableString(time+"(+" + totalTime / 60 + ")");
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(GuangxiASTestActivity.this,R.color.text_color_c12)),0,time.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    popupTimeText.setText(spannable);
                } else {
                    popupTimeText.setText(new StringBuilder().append(remainingTime / 60 < 10 ? "0" + remainingTime / 60 : remainingTime / 60).append(":").append(remainingTime % 60 < 10 ? "0" + remainingTime % 60 : remainingTime % 60).toString());

                }
            }
            top_bar_title.setText("答题卡");

            title_list.setLayoutManager(new LinearLayoutManager(GuangxiASTestActivity.this, LinearLayoutManager.HORIZONTAL, false));

            categoryAdapter = new com.dravobex.kaola_exam_android.adapter.AnswerSheetCategoryAdapter();
            answerSheetLayoutManager = new AdvertiseLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            // A category tap scrolls the sheet list to that position. The list holds one item per
            // category, so tab index and list position match.
            categoryAdapter.setListener(new com.dravobex.kaola_exam_android.adapter.AnswerSheetCategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(QSCategory1stListBean item, int position) {
                    answerSheetLayoutManager.smoothScrollToPosition(answerSheetList, new RecyclerView.State(), position);
                }
            });
            title_list.setAdapter(categoryAdapter);


            answerSheetList.setLayoutManager(answerSheetLayoutManager);
            answerSheetAdapter = new AnswerSheetAdapter() {
                @Override
                public void onSheetClick(AnswerSheetBean item, int position) {
                    // Type 1 items carry the sequential position set in resAnwserSheet, and other
                    // types their own ordinal. Both are 1-based, hence the minus 1.
                    if (type==1) {
                        viewpager.setCurrentItem(item.getPosition() - 1);
                    }else {
                        viewpager.setCurrentItem(item.getqSOrdinal() - 1);

                    }
                    answerSheetPopup.dismiss();
                }

                @Override
                public void bindItem(QSCategory1stListBean item, int position) {
                }
            };


            if (isAnalysisMode) {
                commit.setVisibility(View.GONE);
            } else {
                commit.setVisibility(View.VISIBLE);
            }
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fewer map entries than questions means some are unanswered, so submitting
                    // asks first. The second button keeps the exam and reopens the time-up prompt
                    // if the clock is at 0.
                    if (map.size() != size) {
                        if (!isShowLoginDialog) {
                            isShowLoginDialog = true;
                            DialogUtility.comfirm(GuangxiASTestActivity.this, null, "题目还没做完哦，要交卷吗？", "交吧", "不交", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StatService.onEvent(GuangxiASTestActivity.this, "gx_test_commit", "广西区情-交吧");
                                    isShowLoginDialog = false;
                                    startActivity(new Intent(GuangxiASTestActivity.this, GuangxiASTestSchoolReportActivity.class)
                                            .putExtra("WithTime",getTime())
                                            .putExtra("FeaExeId",examResp.getFeaExeId())
                                            .putExtra("totalTime",totalTime));
                                    finish();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StatService.onEvent(GuangxiASTestActivity.this, "gx_test_cannalcommit", "广西区情-不交");
                                    isShowLoginDialog = false;
                                    showDialog();
                                }
                            });
                        }
                    } else {
                        startActivity(new Intent(GuangxiASTestActivity.this, GuangxiASTestSchoolReportActivity.class)
                                .putExtra("WithTime",getTime())
                                .putExtra("FeaExeId",examResp.getFeaExeId())
                                .putExtra("totalTime",totalTime));
                        finish();
                    }
                }
            });

        }
        // The offline notice is refreshed each time the sheet opens.
        if (no_net_loading_layout != null) {
            if (!NetUtil.isNetConnected(this)) {
                no_net_loading_layout.setVisibility(View.VISIBLE);
            } else {
                no_net_loading_layout.setVisibility(View.GONE);
            }
        }
        answerSheetList.setAdapter(answerSheetAdapter);
        // The sheet opens on the category currently highlighted in the top bar.
        categoryAdapter.setCategoriesAndSelect(list, currentCategoryIndex);
        answerSheetAdapter.setItems(list);
        answerSheetLayoutManager.smoothScrollToPosition(answerSheetList, new RecyclerView.State(), currentCategoryIndex);

        answerSheetPopup.setAnimationStyle(R.style.AnimationRightFade);
        answerSheetPopup.setFocusable(true);
        answerSheetPopup.setOutsideTouchable(true);
        answerSheetPopup.setBackgroundDrawable(new BitmapDrawable());
        answerSheetPopup.showAtLocation(answerCard, Gravity.TOP, 0, 0);
        answerSheetPopup.update();

    }


    public int getTime() {
        // Seconds used: totalTime 1200 with 300 left returns 900. In overtime remainingTime is
        // negative, so 30 seconds over returns 1230.
        return totalTime - remainingTime;
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        ToastManager.show(this, "登录成功", 1, 2).fadeIn();
        // Same replay of the pending request as after the login screen's result.
        if (pendingAction == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            loadExam();
        } else if (pendingAction == 1) {
            getZhentiData();
        } else if (pendingAction == 2) {
            shareQuestion();
        } else if (pendingAction == 3) {
            if (currentQuestion != null) {
                toggleFavorite(currentQuestion);
            }
        }
        showDialog();
    }

    public void showDialog() {
        // Only a clock stopped at exactly 0 counts, which is where countdownRunnable stops when
        // time runs out. In overtime the count is negative and nothing opens. The extend button
        // resumes both timers.
        if (examResp != null && remainingTime == 0) {
            if (isShowLoginDialog) {
                return;
            }
            isShowLoginDialog = true;
            removeRunnable();
                DialogUtility.comfirm(GuangxiASTestActivity.this, null, "考试时间已到，要交卷吗？", "交吧", "延时", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(GuangxiASTestActivity.this, GuangxiASTestSchoolReportActivity.class)
                                .putExtra("WithTime",getTime())
                                .putExtra("FeaExeId",examResp.getFeaExeId())
                                .putExtra("totalTime",totalTime));
                        finish();
                        isShowLoginDialog = false;
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postRunnable();
                        isShowLoginDialog = false;
                    }
                });
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        loadExam();
    }


    @Override
    public void onNetChange(boolean isConnected) {
        super.onNetChange(isConnected);
        // Inside an open answer sheet, a lost connection with data already loaded shows a notice
        // for 2 seconds. Without data, the loading notice stays until the connection returns, and
        // then the sheet is fetched.
        if (answerSheetPopup != null && answerSheetPopup.isShowing()) {
            if (answerSheetResp != null) {
                if (no_net_has_data_layout != null) {
                    if (!isConnected) {
                        no_net_has_data_layout.setVisibility(View.VISIBLE);
                        // The delay runs on a plain thread and hides the notice back on the UI
                        // thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(2000);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            no_net_has_data_layout.setVisibility(View.GONE);
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                            }
                        }).start();

                    } else {
                        no_net_has_data_layout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (no_net_loading_layout != null) {
                    if (!isConnected) {
                        no_net_loading_layout.setVisibility(View.VISIBLE);
                    } else {
                        no_net_loading_layout.setVisibility(View.GONE);
                        getZhentiData();
                    }
                }
            }
        }
        // On reconnect with an exam loaded, the pending request is sent again, and -1 sends
        // nothing. When no exam is loaded, or the exam load itself was pending, the exam is
        // fetched.
        if (isConnected) {
            if (animationLoading != null) {
                if (pendingAction != 0 && examResp != null) {
                    if (pendingAction == 1) {
                        getZhentiData();
                    } else if (pendingAction == 2) {
                        shareQuestion();
                    } else if (pendingAction == 3) {
                        if (currentQuestion != null) {
                            toggleFavorite(currentQuestion);
                        }
                    }
                } else {
                    animationLoading.setVisibility(View.VISIBLE);
                    loadExam();
                }
            }
        }
        // Without an exam the full offline state is shown; with one, showNoNetLayout is used.
        if (examResp == null) {
            showNoNetLoading(NetUtil.isNetConnected(this));

        } else {
            showNoNetLayout(isConnected);
        }
    }

    @Override
    public void responeSuc(GuangxiASTestResp resp) {
        // The scroll guide is started for a result, so the more-menu guide can follow in
        // onActivityResult. Once the scroll guide has been seen, the more-menu guide opens
        // directly while isFirstMore is still true.
        SharedPreferences prefs = getSharedPreferences("provice_data", Context.MODE_PRIVATE);
        boolean isFirst = prefs.getBoolean("isFirstScroll", true);

        if (isFirst) {
            Intent intent = new Intent(GuangxiASTestActivity.this, NoviceBootPageActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 1003);
        } else {
            boolean isFirstMore = prefs.getBoolean("isFirstMore", true);
            if (isFirstMore) {
                Intent intent = new Intent(GuangxiASTestActivity.this, NoviceBootPageActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);

            }
        }
        errorBack.setVisibility(View.GONE);
        // Cleared before the null check, so a reply without a question list is not retried on
        // reconnect.
        pendingAction = -1;
        if (resp.getFeatureQSList() == null) {
            return;
        }
        size = resp.getFeatureQSList().size();
        examResp = resp;
        if (examResp != null) {
            setupFragments();
        }
        // One minute per question: 20 questions give 1200 seconds, shown as 20:00.
        remainingTime = size * 60;
        totalTime = remainingTime;


        // Review mode shows no clock and starts no timers.
        if (!isAnalysisMode) {
            topBarTitle.setText(new StringBuilder().append(remainingTime / 60 < 10 ? "0" + remainingTime / 60 : remainingTime / 60).append(":").append(remainingTime % 60 < 10 ? "0" + remainingTime % 60 : remainingTime % 60).toString());
            postRunnable();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (animationLoading.getVisibility() == View.VISIBLE) {
            animationLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String scode) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);

        // A failed favorite toggle sets the menu icon and text back to what the stored favorite id
        // says.
        if (pendingAction == 3) {
            if (collectText != null) {
                if (examResp != null && examResp.getFeatureQSList().get(viewpager.getCurrentItem()).getFavoriteID() <= 0) {
                    if (ThemeUtils.isNightMode) {
                        collectIcon.setImageResource(R.mipmap.btn_collect_2);
                    } else {
                        collectIcon.setImageResource(R.mipmap.btn_collect);
                    }
                    collectText.setText("收藏");
                } else {
                    collectIcon.setImageResource(R.mipmap.btn_collected);
                    collectText.setText("已收藏");
                }
            }
        }
        // With an exam on screen the error is only shown as a toast. Otherwise a failed
        // answer-sheet fetch in the open popup gets a retry layout, and anything else gets the
        // full loading error.
        if (examResp != null) {
            showToast(scode);
        } else {
            if (pendingAction == 1) {
                if (answerSheetPopup != null && answerSheetPopup.isShowing()) {
                    loadingErrorLayout.setVisibility(View.VISIBLE);
                    loadingErrorLayout.setOnClickListener(new View.OnClickListener() {
                        long[] clickTimes = new long[3];

                        @Override
                        public void onClick(View v) {
                            // three taps within 1.5 seconds are throttled
                            System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                            // clickTimes holds the last three tap times, oldest first. Taps at
                            // 10000, 10600 and 11200 ms leave 10000 at the front, within 1500 ms
                            // of 11200, so the third tap is refused. A third tap at 12000 would
                            // retry.
                            clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                            if (clickTimes[0] >= SystemClock.uptimeMillis() - 1500) {
                                ToastManager.show(GuangxiASTestActivity.this, "服务器忙，稍后再试~", 0, 1).fadeIn();
                                return;
                            }
                            loadingErrorLayout.setVisibility(View.GONE);
                            getZhentiData();
                        }
                    });
                    return;
                }
            }
            showLoadingError(true, scode);

        }

    }

    @Override
    public void oneShowError(String error) {
        super.oneShowError(error);

        // isNowLogin, when set, turns this error into a login prompt; it is reset so the prompt
        // shows once.
        if (isNowLogin) {

            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        animationLoading.setVisibility(View.GONE);

        // Same favorite icon rollback as in showError.
        if (pendingAction == 3) {
            if (collectText != null) {
                if (examResp != null && examResp.getFeatureQSList().get(viewpager.getCurrentItem()).getFavoriteID() <= 0) {
                    if (ThemeUtils.isNightMode) {
                        collectIcon.setImageResource(R.mipmap.btn_collect_2);
                    } else {
                        collectIcon.setImageResource(R.mipmap.btn_collect);
                    }
                    collectText.setText("收藏");
                } else {
                    collectIcon.setImageResource(R.mipmap.btn_collected);
                    collectText.setText("已收藏");
                }
            }
        }
    }

    private void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastManager.show(this, text, 1, 2).fadeIn();
        }
    }

    public int getRecLen() {
        // Seconds on the current question only, not on the whole exam.
        return elapsedSeconds;
    }

    @Override
    public void tokenInvalid() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (animationLoading != null) {
            // Loading indicators are cleared and the dialog guard reset before the base class
            // handles the invalid token.
            errorBack.setVisibility(View.GONE);
            animationLoading.setVisibility(View.GONE);
        }
        isShowLoginDialog = false;
        super.tokenInvalid();
    }


    @Override
    public void resAnwserSheet(AnswerSheetResp response) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        answerSheetResp = response;
        List<AnswerSheetBean> answerSheetList = response.getAnswerSheet();
        // When type is 1, items are numbered 1, 2, 3 and so on in the order received, and
        // onSheetClick uses that number as the page.
        if (type==1) {
            for (int i = 0; i < answerSheetList.size(); i++) {
                AnswerSheetBean answerSheetBean = answerSheetList.get(i);
                answerSheetBean.setPosition(i + 1);
            }
        }
        List<QSCategory1stListBean> listBeen = response.getqSCategoryList();
        // Groups the sheet items under their categories. For example, [A in c1, B in c2, C in c1]
        // with categories c1 and c2 gives c1 A and C, leaving [B], which c2 then takes.
        for (int i = 0; i < listBeen.size(); i++) {
            List<AnswerSheetBean> beanList = new ArrayList<>();
            QSCategory1stListBean listBean = listBeen.get(i);
            for (int j = 0; j < answerSheetList.size(); j++) {
                if (answerSheetList.get(j).getCategoryId().equals(listBean.getCategoryId())) {
                    beanList.add(answerSheetList.get(j));
                    // Removing a match and stepping j back keeps the scan on the item that slid
                    // into its slot. Each item joins only the first matching category, and later
                    // categories scan a shorter list.
                    answerSheetList.remove(j);
                    j--;
                }
            }
            listBean.setSheetBeanList(beanList);
        }
        showPopMenuCard(listBeen);
        pendingAction = -1;
    }

    @Override
    public void responeT2(BaseResponse res) {
        pendingAction = -1;
        ToastManager.show(this, res.getMsg(), 1, 2).fadeIn();
        if (res.getData() != null) {
            // The favorite id is written to the question on the page now shown: the returned id
            // when the reply has data, otherwise 0.
            examResp.getFeatureQSList().get(viewpager.getCurrentItem()).setFavoriteID(((GetFavoriteIdBean) res.getData()).getFavoriteId());
        } else {
            examResp.getFeatureQSList().get(viewpager.getCurrentItem()).setFavoriteID(0);
        }

    }

    @Override
    public void responeT3(AppShareDataGetResp data) {
        pendingAction = -1;
        // The parameter string is stored first, and then the share code set in the share dialog
        // picks the method. Codes 1 and 10 share a web page with the flag false and true, and 2
        // and 3 call doSinaShare and share.
        prefsStore.setParameterString(data.getParameterString());
        int shareToWhere = prefsStore.getShareToWhere();
        if (shareToWhere == 1) {
            WeChatShare.shareWebPage(this, false, data);

        } else if (shareToWhere == 2) {

            doSinaShare(data);
        } else if (shareToWhere == 3) {
            share(data);

        } else if (shareToWhere == 10) {
            WeChatShare.shareWebPage(this, true, data);

        }
    }

    /**
     * Builds one page per question and the category index. The page list is cleared first, so
     * calling it again does not duplicate the pages.
     */
    private void setupFragments() {
        // Category id, as a string, maps to its tab index. These ids must match the ones the
        // questions carry, because page changes look them up.
        if (examResp.getqSCategoryList() != null) {
            for (int i = 0; i < examResp.getqSCategoryList().size(); i++) {
                categoryIndexMap.put("" + examResp.getqSCategoryList().get(i).getCategoryId(), i);
            }
        }
        titleAdapter.setCategories(examResp.getqSCategoryList());
        viewpager.setOffscreenPageLimit(1);

        fragments.clear();
        for (int i = 0; i < examResp.getFeatureQSList().size(); i++) {
            Fragment fragment = new GuangxiASTestFragment();
            Bundle args = new Bundle();
            // Each page gets its question, its 0-based index, the review flag under ifDodo and the
            // exercise id.
            args.putSerializable("resp", (Serializable) examResp.getFeatureQSList().get(i));
            args.putInt("current", i);
            args.putBoolean("ifDodo", isAnalysisMode);
            args.putInt("FeaExeId", examResp.getFeaExeId());
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),
                fragments);
        viewpager.setAdapter(pagerAdapter);


        // A qSOrdinal extra opens a given question: ordinal 7 shows page 6 and highlights that
        // question's category tab.
        int qSOrdinal = getIntent().getIntExtra("qSOrdinal", -1);
        if (qSOrdinal > 0) {
            viewpager.setCurrentItem(qSOrdinal - 1);
            if (categoryIndexMap.size() > 0) {
                int categoryIndex = categoryIndexMap.get("" + examResp.getFeatureQSList().get(qSOrdinal - 1).getCategoryId());
                if (categoryIndex != currentCategoryIndex) {
                    titleAdapter.setSelectedPosition(categoryIndex);
                    currentCategoryIndex = categoryIndex;
                }
            }
        }

    }

    public void setNoNetHasDataLayout(boolean isConnected) {
        // Public entry point that forwards to showNoNetLayout.
        showNoNetLayout(isConnected);
    }

}
