package com.dravobex.kaola_exam_android.activity;

import android.app.AlertDialog;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.dravobex.kaola_exam_android.adapter.AnswerSheetCategoryAdapter;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter;
import com.dravobex.kaola_exam_android.adapter.ShareItemAdapter;
import com.dravobex.kaola_exam_android.bean.AnswerSheetResp;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.QSCategory1stListBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.SettingItem;
import com.dravobex.kaola_exam_android.bean.TitleCountItem;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;
import com.dravobex.kaola_exam_android.callback.ExamCallback;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.fragment.ZhenTiTestFragment;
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
 * 真题做题页. Hosts one ZhenTiTestFragment per question of a past paper ("ActualQueId"). A timed
 * test loads the paper (ActualQS/QSList) and counts down "time" minutes; the answer card and the
 * hand-in go through AnswerCardActivity (comfrom 2) to ZhenTiSchoolReportActivity. With a "bean"
 * extra (ZhenTiViewPagerResp from the report) it shows the analysis instead: no timer, no hand-in.
 */
public class ZhenTiViewPagerActivity extends BaseTopActivity implements ExamCallback<ZhenTiViewPagerResp, AnswerSheetResp, BaseResponse, AppShareDataGetResp> {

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
     * Set by a page once one of its answers was accepted by the server.
     */
    public boolean ifCommit;

    private ZhenTiViewPagerResp examResp;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private AnswerSheetCategoryAdapter titleAdapter;
    private HashMap<String, Integer> categoryIndexMap = new HashMap<>();
    private int currentCategoryIndex;
    private boolean isAnalysisMode;
    private int actualQueId;
    private int mockExamId;
    private int type;
    private String comFrom;
    private RequestPresenter requestPresenter = new RequestPresenter<>(this);
    private PrefsStore prefsStore = PrefsStore.getInstance();
    private PopupWindow moreMenuPopup;
    private QuestionResp currentQuestion;
    /**
     * The action to replay after login or reconnect: 0 load, 2 share, 3 favorite, -1 none.
     */
    private int pendingAction = -1;
    public int totalTime;
    private int remainingTime;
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
     * Counts down once a second. At 0 it stops and offers to hand in or to go on; going on runs it
     * again below 0, as overtime.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (remainingTime == 1) {
                removeRunnable();
                remainingTime--;
                showTopTime();
                showDialog();
                return;
            }
            remainingTime--;
            showTopTime();
            timerHandler.postDelayed(this, 1000);
        }
    };
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            startActivityForResult(new Intent(ZhenTiViewPagerActivity.this, LoginActivity.class), 1888);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_zhenti_viewpager);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        actualQueId = getIntent().getIntExtra("ActualQueId", -1);
        mockExamId = getIntent().getIntExtra("MockExamId", 0);
        type = getIntent().getIntExtra("type", 0);
        comFrom = getIntent().getStringExtra("comfrom");
        // "time" is the paper's limit in minutes.
        totalTime = getIntent().getIntExtra("time", 120) * 60;
        remainingTime = totalTime;
        initCategoryList();
        if (getIntent().hasExtra("bean")) {
            isAnalysisMode = true;
            examResp = (ZhenTiViewPagerResp) getIntent().getSerializableExtra("bean");
            if (examResp.getMockExamId() != null) {
                mockExamId = examResp.getMockExamId();
            }
            feeckBack.setVisibility(View.GONE);
            commitTest.setVisibility(View.GONE);
            size = getIntent().getIntExtra("totalCount", examResp.getActualQSList().size());
            setupFragments();
        } else if (savedInstanceState != null && savedInstanceState.getSerializable("bean") != null) {
            // Recreated after a font or night-mode change: the paper, the answers and the clock go on.
            map = (HashMap<String, Integer>) savedInstanceState.getSerializable("map");
            totalTime = savedInstanceState.getInt("totalTime", totalTime);
            remainingTime = savedInstanceState.getInt("time", totalTime);
            ifCommit = savedInstanceState.getBoolean("ifCommit");
            responeSuc((ZhenTiViewPagerResp) savedInstanceState.getSerializable("bean"));
        } else {
            showNoNetLoading(NetUtil.isNetConnected(this));
            if (NetUtil.isNetConnected(this)) {
                animationLoading.setVisibility(View.VISIBLE);
                loadExam();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(TitleCountItem item) {
        if (item.getSubtitle().equals(ZhenTiViewPagerActivity.this.getClass().getName())) {
            ToastManager.show(ZhenTiViewPagerActivity.this, item.getTitle(), 1, item.getCount()).fadeIn();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(ZhenTiViewPagerActivity.this, getString(R.string.zhenti_viewpager));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(ZhenTiViewPagerActivity.this, getString(R.string.zhenti_viewpager));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (!isAnalysisMode) {
            outState.putSerializable("bean", examResp);
            outState.putSerializable("map", map);
            outState.putInt("time", remainingTime);
            outState.putInt("totalTime", totalTime);
            outState.putBoolean("ifCommit", ifCommit);
        }
        super.onSaveInstanceState(outState);
    }

    private void initCategoryList() {
        titleAdapter = new AnswerSheetCategoryAdapter();
        titleAdapter.setListener(new AnswerSheetCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(QSCategory1stListBean item, int position) {
                currentCategoryIndex = position;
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
                if (examResp == null || position >= examResp.getActualQSList().size()) {
                    return;
                }
                if (position == examResp.getActualQSList().size() - 1) {
                    ToastManager.show(ZhenTiViewPagerActivity.this, "已是最后一题", 0, 2).fadeIn();
                }
                Integer categoryIndex = categoryIndexMap.get("" + examResp.getActualQSList().get(position).getCategory1stId());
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

    private void setupFragments() {
        List<QuestionResp> questions = examResp.getActualQSList();
        if (examResp.getqSCategory1stList() != null) {
            for (int i = 0; i < examResp.getqSCategory1stList().size(); i++) {
                categoryIndexMap.put("" + examResp.getqSCategory1stList().get(i).getCategoryId(), i);
            }
        }
        titleAdapter.setCategories(examResp.getqSCategory1stList());
        viewpager.setOffscreenPageLimit(1);
        for (int i = 0; i < questions.size(); i++) {
            Fragment fragment = new ZhenTiTestFragment();
            Bundle args = new Bundle();
            args.putSerializable("resp", questions.get(i));
            args.putInt("current", i);
            args.putBoolean("last", i == questions.size() - 1);
            args.putBoolean("ifDodo", isAnalysisMode);
            args.putInt("MockExamId", mockExamId);
            args.putInt("ActualQueId", actualQueId);
            args.putInt("AnalysisType", type);
            args.putString("comfrom", comFrom);
            args.putSerializable("videoADLists", getIntent().getSerializableExtra("videoADLists"));
            args.putSerializable("courseADLists", getIntent().getSerializableExtra("courseADLists"));
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        viewpager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
    }

    private void loadExam() {
        pendingAction = 0;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        if (prefsStore.getInt2("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ActualQueId", actualQueId);
        params.put("MockExamId", mockExamId);
        requestPresenter.getZhenTiViewPager(System.currentTimeMillis(), params);
    }

    @Override
    public void responeSuc(ZhenTiViewPagerResp resp) {
        pendingAction = -1;
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        if (resp == null || resp.getActualQSList() == null) {
            return;
        }
        examResp = resp;
        if (resp.getMockExamId() != null) {
            mockExamId = resp.getMockExamId();
        }
        size = resp.getActualQSList().size();
        errorBack.setVisibility(View.GONE);
        setupFragments();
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
        startActivityForResult(new Intent(this, AnswerCardActivity.class)
                .putExtra("comfrom", 2)
                .putExtra("ActualQueId", actualQueId)
                .putExtra("MockExamId", mockExamId)
                .putExtra("time", remainingTime)
                .putExtra("totalTime", totalTime)
                .putExtra("ifDo", isAnalysisMode)
                .putExtra("type", type)
                .putExtra("currentOrdinal", currentCategoryIndex)
                .putExtra("isComplete", map.size() == size), 1001);
    }

    private void goToReport() {
        removeRunnable();
        startActivity(new Intent(this, ZhenTiSchoolReportActivity.class)
                .putExtra("WithTime", getTime())
                .putExtra("ActualQueId", actualQueId)
                .putExtra("MockExamId", mockExamId)
                .putExtra("totalTime", totalTime)
                .putExtra("comfrom", comFrom));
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
                if (examResp == null || isShowLoginDialog) {
                    return;
                }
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
     * Leaving after answering asks first; the paper stays open and can be taken up again from the
     * learning record.
     */
    private void back() {
        if (ifCommit && !isAnalysisMode) {
            if (isShowLoginDialog) {
                return;
            }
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
        QuestionResp question = examResp.getActualQSList().get(viewpager.getCurrentItem());
        startActivity(new Intent(this, YourFeedBackActivity.class)
                .putExtra("paramsString", "QuestionId=" + question.getQuestionId() + "&CategoryId=" + question.getCategory1stId() + "&ObjectId=" + mockExamId)
                .putExtra("feedbackType", 10));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("isclose")) {
                removeRunnable();
                finish();
            } else if (data.hasExtra("pos")) {
                viewpager.setCurrentItem(data.getIntExtra("pos", 0));
            }
        } else if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (prefsStore.getInt2("userLoginState", 0) == 100) {
                replayPending();
            }
        }
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        replayPending();
    }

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

    public void postRunnable() {
        if (!isAnalysisMode) {
            removeRunnable();
            timerHandler.postDelayed(countdownRunnable, 1000);
            timerHandler.postDelayed(elapsedRunnable, 1000);
        }
    }

    /**
     * The time-up prompt, once the countdown stopped at 0: hand in, or go on in overtime.
     */
    public void showDialog() {
        if (examResp == null || remainingTime != 0 || isShowLoginDialog || isFinishing()) {
            return;
        }
        isShowLoginDialog = true;
        DialogUtility.comfirm(this, null, "考试时间已到，要交卷吗？", "交吧", "延时", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowLoginDialog = false;
                goToReport();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowLoginDialog = false;
                postRunnable();
            }
        });
    }

    /**
     * Seconds used, overtime included.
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
        final QuestionResp question = examResp.getActualQSList().get(viewpager.getCurrentItem());
        View contentView = CommonUtils.getLayoutInflater(this).inflate(R.layout.popup_more_1, null);
        moreMenuPopup = new PopupWindow(contentView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        moreMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final AppCompatTextView collectText = (AppCompatTextView) contentView.findViewById(R.id.collectText);
        final AppCompatImageView collectIcon = (AppCompatImageView) contentView.findViewById(R.id.collect);
        AppCompatImageView[] sizes = {(AppCompatImageView) contentView.findViewById(R.id.text_small),
                (AppCompatImageView) contentView.findViewById(R.id.text_middle), (AppCompatImageView) contentView.findViewById(R.id.text_big)};
        int[][] icons = {{R.mipmap.btn_text_s, R.mipmap.btn_text_s_3, R.mipmap.btn_text_s_2},
                {R.mipmap.btn_text_l, R.mipmap.btn_text_l_3, R.mipmap.btn_text_l_2},
                {R.mipmap.btn_text_xl, R.mipmap.btn_text_xl_3, R.mipmap.btn_text_xl_2}};
        for (int i = 0; i < sizes.length; i++) {
            final int level = i + 1;
            sizes[i].setImageResource(icons[i][ThemeUtils.fontSizeLevel == level ? 0 : ThemeUtils.isNightMode ? 2 : 1]);
            sizes[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        showCollect(collectIcon, collectText, question.getFavoriteID() > 0);
        contentView.findViewById(R.id.collectLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCollect(collectIcon, collectText, question.getFavoriteID() <= 0);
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
        moreMenuPopup.showAsDropDown(anchor, -(int) CommonUtils.dipToPx(getResources(), 55), -(int) CommonUtils.dipToPx(getResources(), 5));
    }

    private void showCollect(AppCompatImageView collectIcon, AppCompatTextView collectText, boolean collected) {
        if (collected) {
            collectIcon.setImageResource(R.mipmap.btn_collected);
            collectText.setText("已收藏");
        } else {
            collectIcon.setImageResource(ThemeUtils.isNightMode ? R.mipmap.btn_collect_2 : R.mipmap.btn_collect);
            collectText.setText("收藏");
        }
    }

    private void toggleFavorite(QuestionResp item) {
        pendingAction = 3;
        currentQuestion = item;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(false);
            return;
        }
        if (prefsStore.getInt2("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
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
        View contentView = CommonUtils.getLayoutInflater(this).inflate(R.layout.pop_share, null);
        GridView shareList = (GridView) contentView.findViewById(R.id.share_list);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(contentView).create();
        List<SettingItem> data = ShareAppUtils.getShareItems(this);
        shareList.setAdapter(new ShareItemAdapter(this, data));
        shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SettingItem item = (SettingItem) parent.getAdapter().getItem(position);
                if (item.isSelected()) {
                    prefsStore.setShareObjectId(2);
                    prefsStore.setActivityName(ZhenTiViewPagerActivity.this.getClass().getName());
                    if (item.getSubtitle().equals("com.tencent.mm")) {
                        prefsStore.setShareToWhere(item.getTitle().equals("朋友圈") ? 10 : 1);
                    } else if (item.getSubtitle().equals("com.tencent.mobileqq")) {
                        prefsStore.setShareToWhere(3);
                    } else if (item.getSubtitle().equals("com.sina.weibo")) {
                        prefsStore.setShareToWhere(2);
                    }
                    shareQuestion();
                } else {
                    ToastManager.show(ZhenTiViewPagerActivity.this, "您还没有安装" + item.getTitle() + "请先安装再分享", 1, 2).fadeIn();
                }
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.cancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = CommonUtils.getScreenWidth(this);
        dialog.getWindow().setAttributes(lp);
    }

    private void shareQuestion() {
        pendingAction = 2;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(false);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("QuestionId", examResp.getActualQSList().get(viewpager.getCurrentItem()).getQuestionId());
        params.put("ShareToWhere", prefsStore.getShareToWhere());
        requestPresenter.getAppShareDataOrFallback(System.currentTimeMillis(), params);
    }

    @Override
    public void responeT3(AppShareDataGetResp data) {
        pendingAction = -1;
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

    @Override
    public void showError(String msg) {
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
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
        animationLoading.setVisibility(View.VISIBLE);
        loadExam();
    }

    @Override
    public void onNetChange(boolean isConnected) {
        super.onNetChange(isConnected);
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
            if (isConnected && pendingAction != -1) {
                replayPending();
            }
        }
    }

    @Override
    protected void onDestroy() {
        removeRunnable();
        EventBus.getDefault().unregister(this);
        if (moreMenuPopup != null && moreMenuPopup.isShowing()) {
            moreMenuPopup.dismiss();
        }
        super.onDestroy();
    }
}
