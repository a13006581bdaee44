/*
 * Runs one timed paper. Normally it requests the paper, and responeSuc builds a fragment per
 * question and starts the timers. With a "bean" extra it builds the pages straight from the intent
 * in analysis mode. The pages write answers into map and read size. Two Handler runnables share
 * timerHandler: the countdown of remainingTime and a per-page seconds counter that onPageSelected
 * resets. The answer card (request 1001) returns a page to jump to or a close, and login (request
 * 1888) replays pendingAction. Font-size and night-mode changes call recreate, and
 * onSaveInstanceState carries the paper, answers and clock through it.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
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
import com.dravobex.kaola_exam_android.adapter.AnswerSheetCategoryAdapter;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter;
import com.dravobex.kaola_exam_android.bean.AnswerSheetResp;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.QSCategory1stListBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.TitleCountItem;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;
import com.dravobex.kaola_exam_android.callback.ExamCallback;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The timed paper screens (ZhenTiViewPagerActivity, MockExaminationTestActivity): one page per
 * question, the category tabs above, a countdown in the title, the answer card and the hand-in
 * through AnswerCardActivity to the report. With a "bean" extra (ZhenTiViewPagerResp from the
 * report) the questions are shown as analysis instead: no timer, no hand-in. The subclasses give
 * the paper's request, pages, answer card and report extras, feedback and time-up prompt.
 */
public abstract class BaseTimedPaperActivity extends BaseTopActivity implements ExamCallback<ZhenTiViewPagerResp, AnswerSheetResp, BaseResponse, AppShareDataGetResp> {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.top_bar_back_button)
    AppCompatImageView topBarBackButton;
    @BindView(R.id.answerCard)
    AppCompatTextView answerCard;
    @BindView(R.id.draft)
    AppCompatTextView draft;
    @BindView(R.id.title_list)
    RecyclerView titleList;
    @BindView(R.id.error_back)
    AppCompatTextView errorBack;
    @BindView(R.id.feeckBack)
    AppCompatTextView feeckBack;
    @BindView(R.id.commitTest)
    AppCompatTextView commitTest;
    @BindView(R.id.popMenu)
    AppCompatImageView popMenu;
    /**
     * Loading panel; every callback checks it for null before touching it, because it is null once
     * the activity is unbound.
     */
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;

    /**
     * Chosen option per page, keyed by "" + page index; written by the pages.
     */
    public HashMap<String, Integer> map = new HashMap<String, Integer>();
    /**
     * Number of questions of the paper, shown as the page total.
     */
    public int size;

    /**
     * Null until the paper arrives; most click handlers return early while it is null, and
     * showError uses it to choose between the error panel and a toast.
     */
    protected ZhenTiViewPagerResp examResp;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private AnswerSheetCategoryAdapter titleAdapter;
    /**
     * Maps a first-level category id, as a string, to its tab position, e.g. categories with ids 7
     * and 9 give {"7":0,"9":1}; setupFragments fills it and onPageSelected reads it.
     */
    private HashMap<String, Integer> categoryIndexMap = new HashMap<>();
    /**
     * Tab position of the page shown, sent to the answer card as "currentOrdinal".
     */
    private int currentCategoryIndex;
    protected boolean isAnalysisMode;
    protected int type;
    /**
     * Calls back into this activity through ExamCallback: responeSuc for the paper, responeT2 for
     * favorites, responeT3 for share data.
     */
    protected RequestPresenter requestPresenter = new RequestPresenter<>(this);
    private PrefsStore prefsStore = PrefsStore.getInstance();
    private PopupWindow moreMenuPopup;
    /**
     * The question a favorite toggle was last started for; responeT2 writes the new FavoriteID
     * into it, and replayPending uses it to retry action 3.
     */
    private QuestionResp currentQuestion;
    /**
     * The action to replay after login or reconnect: 0 load, 2 share, 3 favorite, -1 none.
     */
    private int pendingAction = -1;
    /**
     * Test length in seconds; remainingTime starts equal to it, and getTime returns their
     * difference, e.g. 3600 - 3000 = 600 seconds used.
     */
    public int totalTime;
    protected int remainingTime;
    /**
     * Reset to 0 on every page change in onPageSelected, so getRecLen gives the seconds spent on
     * the page shown, not on the paper.
     */
    private int elapsedSeconds = 0;
    Handler timerHandler = new Handler();
    Runnable elapsedRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            timerHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Counts down once a second. When isTimeUp it stops at 0 and shows the time-up prompt.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // isTimeUp is checked before the decrement, so the subclass decides whether this tick
            // ends the clock; remainingTime is forced to 0 for the display.
            if (isTimeUp()) {
                // Stops both runnables, so the per-page counter also freezes once time is up.
                removeRunnable();
                remainingTime = 0;
                showTopTime();
                showDialog();
                return;
            }
            remainingTime--;
            showTopTime();
            timerHandler.postDelayed(this, 1000);
        }
    };
    /**
     * dispatchMessage is overridden, so any message, whatever its code, opens LoginActivity;
     * callers post it with a 1000 ms delay so the login toast shows first.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            startActivityForResult(new Intent(BaseTimedPaperActivity.this, LoginActivity.class), 1888);
        }
    };

    protected abstract int getLayoutId();

    /**
     * The page name for the statistics.
     */
    protected abstract String getPageName();

    /**
     * Reads the paper's ids from the intent.
     */
    protected abstract void readExtras();

    /**
     * The time of the test in seconds, from the "time" extra.
     */
    protected abstract int initialTime();

    /**
     * The questions of the paper, one per page.
     */
    protected abstract List<QuestionResp> questions(ZhenTiViewPagerResp resp);

    /**
     * Takes the ids the loaded paper carries.
     */
    protected void readPaperIds(ZhenTiViewPagerResp resp) {
    }

    protected abstract Fragment newPage();

    /**
     * Puts the paper's ids into the arguments of a page.
     */
    protected abstract void putPaperArgs(Bundle args);

    /**
     * Sends the paper's request; responeSuc gets the answer.
     */
    protected abstract void requestPaper();

    /**
     * The answer card intent with its comfrom and the paper's ids.
     */
    protected abstract Intent answerCardIntent();

    protected abstract Intent reportIntent();

    protected abstract int feedbackType();

    protected abstract int feedbackObjectId();

    /**
     * Whether this second of the countdown is its last.
     */
    protected abstract boolean isTimeUp();

    /**
     * Whether leaving has to ask first.
     */
    protected abstract boolean hasAnswered();

    /**
     * The time-up prompt, once the countdown stopped at 0.
     */
    public abstract void showDialog();

    protected void saveState(Bundle outState) {
    }

    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in a fixed order: the theme before setContentView, binding before any view
        // use, and the intent extras and initialTime before the restore branch overrides the
        // clock.
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; onEventMainThread receives TitleCountItem
        // events in between.
        EventBus.getDefault().register(this);
        readExtras();
        type = getIntent().getIntExtra("type", 0);
        totalTime = initialTime();
        remainingTime = totalTime;
        // Must run before setupFragments, which fills titleAdapter, and before any page is
        // selected, so the page listener is in place.
        initCategoryList();
        if (getIntent().hasExtra("bean")) {
            isAnalysisMode = true;
            examResp = (ZhenTiViewPagerResp) getIntent().getSerializableExtra("bean");
            readPaperIds(examResp);
            feeckBack.setVisibility(View.GONE);
            commitTest.setVisibility(View.GONE);
            // The "totalCount" extra wins over the question count; without it, size is the number
            // of questions in the bean.
            size = getIntent().getIntExtra("totalCount", questions(examResp).size());
            setupFragments();
        } else if (savedInstanceState != null && savedInstanceState.getSerializable("bean") != null) {
            // Recreated after a font or night-mode change: the paper, the answers and the clock go on.
            map = (HashMap<String, Integer>) savedInstanceState.getSerializable("map");
            // The saved clock replaces the initialTime values set above, and responeSuc then
            // rebuilds the pages and restarts the timers from the restored remainingTime.
            totalTime = savedInstanceState.getInt("totalTime", totalTime);
            remainingTime = savedInstanceState.getInt("time", totalTime);
            restoreState(savedInstanceState);
            responeSuc((ZhenTiViewPagerResp) savedInstanceState.getSerializable("bean"));
        } else {
            // When offline, only the offline panel shows and no request goes out; onNetChange
            // loads the paper once the network returns.
            showNoNetLoading(NetUtil.isNetConnected(this));
            if (NetUtil.isNetConnected(this)) {
                animationLoading.setVisibility(View.VISIBLE);
                loadExam();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(TitleCountItem item) {
        // Toasts only events whose subtitle equals this activity's runtime class name, e.g. a
        // ZhenTiViewPagerActivity ignores events aimed at MockExaminationTestActivity.
        if (item.getSubtitle().equals(BaseTimedPaperActivity.this.getClass().getName())) {
            ToastManager.show(BaseTimedPaperActivity.this, item.getTitle(), 1, item.getCount()).fadeIn();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(BaseTimedPaperActivity.this, getPageName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(BaseTimedPaperActivity.this, getPageName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Analysis mode saves nothing here; its paper comes back from the "bean" intent extra on
        // recreate.
        if (!isAnalysisMode) {
            outState.putSerializable("bean", examResp);
            outState.putSerializable("map", map);
            outState.putInt("time", remainingTime);
            outState.putInt("totalTime", totalTime);
            saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    private void initCategoryList() {
        titleAdapter = new AnswerSheetCategoryAdapter();
        titleAdapter.setListener(new AnswerSheetCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(QSCategory1stListBean item, int position) {
                currentCategoryIndex = position;
                // getFirstOrdinal is 1-based, so ordinal 5 selects page index 4, and the jump
                // happens only when at least 5 fragments exist.
                if (item != null && fragments.size() > item.getFirstOrdinal() - 1) {
                    viewpager.setCurrentItem(item.getFirstOrdinal() - 1);
                }
            }
        });
        titleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        titleList.setAdapter(titleAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages can be selected before the paper exists or past the question list; both
                // cases are skipped.
                if (examResp == null || position >= questions(examResp).size()) {
                    return;
                }
                if (position == questions(examResp).size() - 1) {
                    ToastManager.show(BaseTimedPaperActivity.this, "已是最后一题", 0, 2).fadeIn();
                }
                Integer categoryIndex = categoryIndexMap.get("" + questions(examResp).get(position).getCategory1stId());
                // The tab highlight changes only when the page crosses into another category.
                if (categoryIndex != null && categoryIndex != currentCategoryIndex) {
                    titleAdapter.setSelectedPosition(categoryIndex);
                    currentCategoryIndex = categoryIndex;
                }
                if (!isAnalysisMode) {
                    // getRecLen() measures the time spent on the page shown.
                    timerHandler.removeCallbacks(elapsedRunnable);
                    elapsedSeconds = 0;
                    timerHandler.postDelayed(elapsedRunnable, 1000);
                }
            }
        });
    }

    /**
     * Rebuilds every page from examResp; it is called both for the analysis bean and for each
     * loaded paper, so the old fragment list is cleared first.
     */
    private void setupFragments() {
        List<QuestionResp> questions = questions(examResp);
        if (examResp.getqSCategory1stList() != null) {
            for (int i = 0; i < examResp.getqSCategory1stList().size(); i++) {
                categoryIndexMap.put("" + examResp.getqSCategory1stList().get(i).getCategoryId(), i);
            }
        }
        titleAdapter.setCategories(examResp.getqSCategory1stList());
        // Keeps one page on each side alive; answers are kept in map, not in the page fragments.
        viewpager.setOffscreenPageLimit(1);
        fragments.clear();
        for (int i = 0; i < questions.size(); i++) {
            Fragment fragment = newPage();
            Bundle args = new Bundle();
            args.putSerializable("resp", questions.get(i));
            args.putInt("current", i);
            // "ifDodo" tells the page it is in analysis mode, and "last" marks the final question.
            args.putBoolean("last", i == questions.size() - 1);
            args.putBoolean("ifDodo", isAnalysisMode);
            putPaperArgs(args);
            args.putSerializable("videoADLists", getIntent().getSerializableExtra("videoADLists"));
            args.putSerializable("courseADLists", getIntent().getSerializableExtra("courseADLists"));
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        viewpager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
    }

    private void loadExam() {
        // Set before any check, so when the load stops for no network or no login, a reconnect or
        // login replays the load.
        pendingAction = 0;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        // Any login state other than 100 counts as logged out: a toast shows, and loginHandler
        // opens login a second later.
        if (prefsStore.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        requestPaper();
    }

    @Override
    public void responeSuc(ZhenTiViewPagerResp resp) {
        // Cleared even for an empty response, so a null paper does not trigger a replay; the
        // loading panel hides in both cases.
        pendingAction = -1;
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        if (resp == null || questions(resp) == null) {
            return;
        }
        examResp = resp;
        readPaperIds(resp);
        size = questions(resp).size();
        errorBack.setVisibility(View.GONE);
        setupFragments();
        // The clock text shows before the first tick, which comes a second later through
        // postRunnable.
        showTopTime();
        postRunnable();
    }

    @Override
    public void resAnwserSheet(AnswerSheetResp obj) {
        // The answer sheet is AnswerCardActivity's.
    }

    /**
     * Opens the answer card; it returns a page to jump to, or "isclose" once the paper was handed in.
     */
    public void getZhentiData() {
        if (examResp == null) {
            return;
        }
        // Requests 1001 so onActivityResult can take a "pos" page jump or an "isclose" hand-in;
        // "isComplete" is true only when every page has an answer, e.g. 20 entries in map for 20
        // questions.
        startActivityForResult(answerCardIntent()
                .putExtra("time", remainingTime)
                .putExtra("totalTime", totalTime)
                .putExtra("ifDo", isAnalysisMode)
                .putExtra("type", type)
                .putExtra("currentOrdinal", currentCategoryIndex)
                .putExtra("isComplete", map.size() == size), 1001);
    }

    protected void goToReport() {
        // Both timers stop before finish, so no runnable keeps posting after the activity has
        // gone.
        removeRunnable();
        startActivity(reportIntent());
        finish();
    }

    @OnClick({R.id.top_bar_title, R.id.top_bar_back_button, R.id.answerCard, R.id.draft, R.id.error_back, R.id.feeckBack, R.id.commitTest, R.id.popMenu})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_title:
            case R.id.top_bar_back_button:
                back();
                break;
            case R.id.error_back:
                finish();
                break;
            case R.id.answerCard:
                getZhentiData();
                break;
            case R.id.draft:
                startActivity(new Intent(this, DraftPaperActivity.class));
                break;
            case R.id.feeckBack:
                openFeedback();
                break;
            case R.id.commitTest:
                // isShowLoginDialog also blocks a second confirm dialog while one is showing; its
                // listeners clear the flag.
                if (examResp == null || isShowLoginDialog) {
                    return;
                }
                // An incomplete paper asks first; a fully answered paper goes straight to the
                // report.
                if (map.size() != size) {
                    isShowLoginDialog = true;
                    DialogUtility.comfirm(this, null, "题目还没做完哦，要交卷吗？", "交吧", "不交", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isShowLoginDialog = false;
                            goToReport();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isShowLoginDialog = false;
                        }
                    });
                } else {
                    goToReport();
                }
                break;
            case R.id.popMenu:
                showMoreMenu(v);
                break;
        }
    }

    /**
     * Leaving after answering asks first; the paper stays open and can be taken up again.
     */
    private void back() {
        // The dialog shows only when the subclass reports answers and the screen is not in
        // analysis mode; otherwise back finishes at once.
        if (hasAnswered() && !isAnalysisMode) {
            if (isShowLoginDialog) {
                return;
            }
            // Set before the dialog shows, so a second back press returns early instead of
            // stacking another dialog; each button clears it.
            isShowLoginDialog = true;
            DialogUtility.comfirm(this, null, "您确定要退出吗？", "取消", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShowLoginDialog = false;
                    showDialog();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShowLoginDialog = false;
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same confirm step as the top-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void openFeedback() {
        if (examResp == null) {
            return;
        }
        // Feedback is about the question on the current page; the query string joins its question
        // id, category id and the subclass's object id.
        QuestionResp question = questions(examResp).get(viewpager.getCurrentItem());
        startActivity(new Intent(this, YourFeedBackActivity.class)
                .putExtra("paramsString", "QuestionId=" + question.getQuestionId() + "&CategoryId=" + question.getCategory1stId() + "&ObjectId=" + feedbackObjectId())
                .putExtra("feedbackType", feedbackType()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            // "isclose" means the answer card already handed the paper in, so this screen stops
            // its timers and closes without going to the report.
            if (data.hasExtra("isclose")) {
                removeRunnable();
                finish();
            } else if (data.hasExtra("pos")) {
                viewpager.setCurrentItem(data.getIntExtra("pos", 0));
            }
        } else if (requestCode == 1888 && resultCode == RESULT_OK) {
            // Login returning RESULT_OK is not enough: the stored state must also read 100 before
            // the pending action is replayed.
            if (prefsStore.getInt("userLoginState", 0) == 100) {
                replayPending();
            }
        }
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        replayPending();
    }

    /**
     * Replays only the last action that did not finish: 0 reloads the paper, 2 fetches share data
     * again, and 3 toggles the favorite of currentQuestion, if one is set.
     */
    private void replayPending() {
        if (pendingAction == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            loadExam();
        } else if (pendingAction == 2) {
            shareQuestion();
        } else if (pendingAction == 3 && currentQuestion != null) {
            toggleFavorite(currentQuestion);
        }
    }

    /**
     * Formats the absolute value as mm:ss, e.g. 125 gives "02:05"; a negative remainingTime of -30
     * with totalTime 3600 gives "00:30(+60)".
     */
    private void showTopTime() {
        if (isAnalysisMode || topBarTitle == null) {
            return;
        }
        int t = Math.abs(remainingTime);
        String time = (t / 60 < 10 ? "0" + t / 60 : "" + t / 60) + ":" + (t % 60 < 10 ? "0" + t % 60 : "" + t % 60);
        topBarTitle.setText(remainingTime < 0 ? time + "(+" + totalTime / 60 + ")" : time);
    }

    public void removeRunnable() {
        timerHandler.removeCallbacks(countdownRunnable);
        timerHandler.removeCallbacks(elapsedRunnable);
    }

    /**
     * Removing first keeps a second call, such as a reload or a restore, from posting a runnable
     * twice, which would make the clock run two seconds per second.
     */
    public void postRunnable() {
        if (!isAnalysisMode) {
            removeRunnable();
            timerHandler.postDelayed(countdownRunnable, 1000);
            timerHandler.postDelayed(elapsedRunnable, 1000);
        }
    }

    /**
     * Seconds used.
     */
    public int getTime() {
        return totalTime - remainingTime;
    }

    public int getRecLen() {
        return elapsedSeconds;
    }

    private void showMoreMenu(View anchor) {
        if (examResp == null) {
            return;
        }
        final QuestionResp question = questions(examResp).get(viewpager.getCurrentItem());
        View contentView = CommonUtils.getLayoutInflater(this).inflate(R.layout.popup_more_1, null);
        moreMenuPopup = new PopupWindow(contentView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        moreMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final AppCompatTextView collectText = (AppCompatTextView) contentView.findViewById(R.id.collectText);
        final AppCompatImageView collectIcon = (AppCompatImageView) contentView.findViewById(R.id.collect);
        AppCompatImageView[] sizes = {(AppCompatImageView) contentView.findViewById(R.id.text_small),
                (AppCompatImageView) contentView.findViewById(R.id.text_middle), (AppCompatImageView) contentView.findViewById(R.id.text_big)};
        // Each row holds one size's icons: index 0 when that size is active, 2 for night mode, 1
        // otherwise.
        int[][] icons = {{R.mipmap.btn_text_s, R.mipmap.btn_text_s_3, R.mipmap.btn_text_s_2},
                {R.mipmap.btn_text_l, R.mipmap.btn_text_l_3, R.mipmap.btn_text_l_2},
                {R.mipmap.btn_text_xl, R.mipmap.btn_text_xl_3, R.mipmap.btn_text_xl_2}};
        for (int i = 0; i < sizes.length; i++) {
            final int level = i + 1;
            sizes[i].setImageResource(icons[i][ThemeUtils.fontSizeLevel == level ? 0 : ThemeUtils.isNightMode ? 2 : 1]);
            sizes[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking the current size does nothing; any other size sets ThemeUtils and
                    // recreates, and the state saved in onSaveInstanceState keeps the paper and
                    // clock.
                    if (ThemeUtils.fontSizeLevel != level) {
                        ThemeUtils.fontSizeLevel = level;
                        recreate();
                    }
                }
            });
        }
        Switch switchMode = (Switch) contentView.findViewById(R.id.switch_mode);
        switchMode.setChecked(ThemeUtils.isNightMode);
        switchMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ThemeUtils.isNightMode = isChecked;
                recreate();
            }
        });
        // The star reflects FavoriteID > 0; the tap below flips it at once, before the server
        // answers.
        QuestionShareSheet.showCollect(collectIcon, collectText, question.getFavoriteID() > 0);
        contentView.findViewById(R.id.collectLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionShareSheet.showCollect(collectIcon, collectText, question.getFavoriteID() <= 0);
                toggleFavorite(question);
            }
        });
        contentView.findViewById(R.id.feedBackLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreMenuPopup.dismiss();
                openFeedback();
            }
        });
        moreMenuPopup.setFocusable(true);
        moreMenuPopup.setOutsideTouchable(true);
        // Drops the menu below the anchor, shifted 55 dp left and 5 dp up.
        moreMenuPopup.showAsDropDown(anchor, -(int) CommonUtils.dipToPx(getResources(), 55), -(int) CommonUtils.dipToPx(getResources(), 5));
    }

    private void toggleFavorite(QuestionResp item) {
        // Recorded before the network and login checks, so a reconnect or a login retries this
        // toggle on the same question.
        pendingAction = 3;
        currentQuestion = item;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(false);
            return;
        }
        if (prefsStore.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The current FavoriteId goes with the request; responeT2 then stores the returned id, or
        // 0 when the response carries no data.
        params.put("FavoriteId", item.getFavoriteID());
        params.put("FavoriteType", "1");
        params.put("ObjectId", item.getQuestionId());
        params.put("ImmediatelyRemove", 1);
        requestPresenter.getFavoriteIdAlt(System.currentTimeMillis(), params);
    }

    /**
     * Favorite result: the new FavoriteID, or none when it was removed.
     */
    @Override
    public void responeT2(BaseResponse res) {
        // Clears the pending action, then stores the outcome on currentQuestion, so the menu's
        // star is correct the next time it opens.
        pendingAction = -1;
        showToast(res.getMsg());
        if (currentQuestion != null) {
            currentQuestion.setFavoriteID(res.getData() != null ? ((GetFavoriteIdBean) res.getData()).getFavoriteId() : 0);
        }
    }

    /**
     * The share sheet of the help button: the chosen target is stored, then the share data fetched.
     */
    public void initSharePopupWindow() {
        QuestionShareSheet.show(this, new Runnable() {
            @Override
            public void run() {
                shareQuestion();
            }
        });
    }

    private void shareQuestion() {
        // Marked pending before the network check, so onNetChange can resend the share request
        // once the network returns.
        pendingAction = 2;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(false);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Shares the question on the page shown, with the target that QuestionShareSheet stored in
        // PrefsStore.
        params.put("QuestionId", questions(examResp).get(viewpager.getCurrentItem()).getQuestionId());
        params.put("ShareToWhere", prefsStore.getShareToWhere());
        requestPresenter.getQuestionShareData(System.currentTimeMillis(), params);
    }

    @Override
    public void responeT3(AppShareDataGetResp data) {
        pendingAction = -1;
        QuestionShareSheet.shareTo(this, data);
    }

    @Override
    public void showError(String msg) {
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // Before the paper has loaded, the error panel with its retry word shows; after that, a
        // toast keeps the pages in view.
        if (examResp != null) {
            showToast(msg);
        } else {
            showLoadingError(true, msg);
        }
    }

    @Override
    public void oneShowError(String error) {
        super.oneShowError(error);
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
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
        // Clears the dialog guard so the token-expiry dialog from the base class is not held back
        // by an open leave or hand-in dialog.
        isShowLoginDialog = false;
        super.tokenInvalid();
    }

    private void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastManager.show(this, text, 1, 2).fadeIn();
        }
    }

    public void setNoNetHasDataLayout(boolean isConnected) {
        showNoNetLayout(isConnected);
    }

    @Override
    protected void onRetryLoad() {
        // The retry word always reloads the paper, whatever pendingAction holds.
        animationLoading.setVisibility(View.VISIBLE);
        loadExam();
    }

    @Override
    public void onNetChange(boolean isConnected) {
        super.onNetChange(isConnected);
        // Analysis mode has no requests to repeat, so network changes leave it alone.
        if (animationLoading == null || isAnalysisMode) {
            return;
        }
        if (examResp == null) {
            showNoNetLoading(isConnected);
            if (isConnected) {
                animationLoading.setVisibility(View.VISIBLE);
                loadExam();
            }
        } else {
            showNoNetLayout(isConnected);
            // With the paper shown, only an unfinished share or favorite is retried after
            // reconnecting, and the offline bar follows the connection.
            if (isConnected && pendingAction != -1) {
                replayPending();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops both timers and unregisters from EventBus before the activity goes, so no tick or
        // event reaches a destroyed screen.
        removeRunnable();
        EventBus.getDefault().unregister(this);
        if (moreMenuPopup != null && moreMenuPopup.isShowing()) {
            moreMenuPopup.dismiss();
        }
        super.onDestroy();
    }
}
