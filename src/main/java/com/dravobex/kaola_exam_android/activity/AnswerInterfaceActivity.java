/*
 * Runs the single-question answering screen in two modes: checkpoint practice (pageType 0) and
 * review of a favorited question (pageType 1). Requests go out through ExamPresenter. Results
 * arrive in the overridden callbacks responeSuc, commitSuccess, responeT2 and responeT3 and in the
 * error hooks, while showQuestion builds the option rows and updateOptionState, showAnswerResult
 * and showAnswerAnalysis recolor them. requestType records the request in flight, so onNetChange,
 * loginSuc and onActivityResult can repeat it once the network or the login comes back. A
 * one-second handler timer counts answer time, and saved instance state lets a recreate from the
 * font or night-mode menu restore the question, the time and the selections.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cunoraz.gifview.library.GifView;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.ImageListAdapter;
import com.dravobex.kaola_exam_android.adapter.ShareItemAdapter;
import com.dravobex.kaola_exam_android.callback.ApiCallback;
import com.dravobex.kaola_exam_android.bean.AnswerBean;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.QuestionImageListBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.SettingItem;
import com.dravobex.kaola_exam_android.bean.TitleCountItem;
import com.dravobex.kaola_exam_android.customview.AnimationButton;
import com.dravobex.kaola_exam_android.customview.CustomRatingBar;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;
import com.dravobex.kaola_exam_android.customview.CustomScrollView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.htmltextview.HtmlImageGetter;
import com.dravobex.kaola_exam_android.htmltextview.HtmlTextView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.ExamPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.ShareAppUtils;
import com.dravobex.kaola_exam_android.utils.ThemeUtils;
import com.dravobex.kaola_exam_android.utils.WeChatShare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 做题界面
 */
public class AnswerInterfaceActivity extends BaseTopActivity implements ApiCallback<BaseResponse<GetFavoriteIdBean>, AppShareDataGetResp> {

    private String tag = "AnswerInterfaceActivity";

    @BindView(R.id.popMenu)
    AppCompatImageView popMenu;
    @BindView(R.id.queType)
    AppCompatTextView queType;
    @BindView(R.id.queTitle)
    HtmlTextView queTitle;
    @BindView(R.id.come_from)
    AppCompatTextView comeFrom;
    @BindView(R.id.materialContent)
    HtmlTextView materialContent;
    @BindView(R.id.draft)
    AppCompatTextView draft;
    @BindView(R.id.materialContent1)
    HtmlTextView materialContent1;
    @BindView(R.id.feeckBack)
    AppCompatTextView feeckBack;
    @BindView(R.id.feekBackLayout)
    LinearLayout feekBackLayout;
    @BindView(R.id.layout_options)
    LinearLayout layoutOptions;
    @BindView(R.id.sure)
    AppCompatButton sure;
    @BindView(R.id.come_from_text)
    AppCompatTextView comeFromText;
    @BindView(R.id.tvExplain)
    AppCompatTextView tvExplain;
    @BindView(R.id.testExplainLayout)
    LinearLayout testExplainLayout;
    @BindView(R.id.testAnalysisContent)
    HtmlTextView testAnalysisContent;
    @BindView(R.id.correct_rate)
    AppCompatTextView correctRate;
    @BindView(R.id.error_rate)
    AppCompatTextView errorRate;
    @BindView(R.id.star)
    CustomRatingBar star;
    @BindView(R.id.imageRecList)
    CustomRecyleView imageRecList;
    @BindView(R.id.imageRecList1)
    CustomRecyleView imageRecList1;
    @BindView(R.id.scrollView1)
    CustomScrollView scrollView1;
    @BindView(R.id.scrollView2)
    CustomScrollView scrollView2;
    @BindView(R.id.layout_material)
    LinearLayout layout_material;
    @BindView(R.id.noContentLayout)
    LinearLayout noContentLayout;
    @BindView(R.id.top_bar_back_button)
    AppCompatImageView topBarBackButton;
    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.passNumLayout)
    LinearLayout passNumLayout;

    /**
     * Current question, null until the first load or the restore path sets it; showQuestion,
     * updateOptionState, commitAnswer and the popup menu all read it, so they run only after
     * responeSuc or initView's restore has filled it.
     */
    QuestionResp question;

    /**
     * Set from the intent and forced true after a correct answer or an updteCheckpoint event; on
     * leaving, it decides that the string event isUpdateCheckPointList is posted instead of
     * isRefreshExercise.
     */
    private boolean isUpdateCheckPointList;
    /**
     * Checkpoint number sent as CheckPoint; nextCheckPoint steps it by one, multiplies it by 100
     * after every third checkpoint and maps values of 300 or more back down, so it is not a plain
     * counter.
     */
    private int checkPoint; //关卡值
    private Integer categoryId; //大类id
    private String categoryName;//大类名字
    /**
     * Chooses between the checkpoint flow (0: timer, submissions, next-checkpoint button) and the
     * favorite review flow (1: analysis shown at once, options locked); initView sets up only
     * these two values.
     */
    private int pageType;//type 0每日一练 1收藏列表
    private int favoriteType;//收藏类型
    private int favoriteId; //收藏id
    private int questionId;//试题ID
    /**
     * Row index in the favorites list, returned with RESULT_OK by responeT2 when the question is
     * no longer a favorite; -1 when the intent carries none.
     */
    private int listPosition; //position

    /**
     * Two adapters over the same image list, one for each image list view; showQuestion fills both
     * with the same data.
     */
    private ImageListAdapter imageAdapter;
    private ImageListAdapter imageAdapter1;
    AnimationButton animationButton;

    /**
     * Formats elapsed time as minutes and seconds; seconds is multiplied by 1000 before formatting
     * because the argument is read as milliseconds, so 75 seconds is passed as 75000.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    /**
     * Seconds spent on the current question; reset to 0 in responeSuc, restored from the time key
     * on recreate, and sent to the server as WithTime.
     */
    private int seconds = 0; // 统计累计多少秒

    private AnimationSet pushOutAnimation;

    Handler timerHandler = new Handler();
    /**
     * Each tick raises seconds by one and rewrites the title bar; responeSuc removes any pending
     * tick before posting a new one, so a single chain runs and seconds grows by one per real
     * second.
     */
    Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            // 时间累加
            seconds++;
            topBarTitle.setText(timeFormat.format(seconds * 1000).toString());
            // The runnable schedules itself again every second. It stops only when removeCallbacks
            // is called in showSavedAnalysis, responeSuc, commitSuccess or onDestroy.
            timerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Any message, whatever its what value, hides the checkpoint banner and plays the alpha
     * animation on it; responeSuc sends one 300 ms after the AnimationButton reports that its
     * animation finished.
     */
    private Handler passNumHandler = new Handler()
    {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            passNumLayout.setVisibility(View.GONE);
            passNumLayout.startAnimation(alphaAnimation);
        }
    };

    /**
     * Set at the start of each request method, before the network and login checks, so a request
     * that could not go out is still the one repeated by onNetChange, loginSuc and
     * onActivityResult; each success callback sets it back to -1.
     */
    private int requestType = -1; //请求类型  0获取试题  1提交试题  2分享  3收藏
    /**
     * Set by nextCheckPoint when it moves forward below 300 and consumed once by responeSuc, which
     * then shows the new checkpoint number in passNumLayout.
     */
    private boolean showPassAnim;// 标记显示过关动画
    private AnimationSet pushInAnimation;
    /**
     * Checked only when showQuestion builds rows: while true, new rows get no click listener. Rows
     * that already exist are blocked separately by disabling them, as commitAnswer and
     * showSavedAnalysis do.
     */
    private boolean optionsLocked; // 标记选项不可点击
    /**
     * Cleared by commitAnswer just before the request is handed to the presenter.
     */
    private boolean notCommitted = true; //标记是否提交试题 true 不提交

    /**
     * Popup menu and its views are built once by showPopupMenu and reused; popupWindow and
     * collectImage both being null is the test for the first build.
     */
    private PopupWindow popupWindow;
    private AppCompatImageView collectImage;
    private AppCompatImageView textSmall;
    private AppCompatImageView textMiddle;
    private AppCompatImageView textBig;
    private AppCompatTextView collectText; // 提示 收藏/已收藏

    private LinearLayout collectLayout;
    private Switch switchMode;

    private int animDuration = 150;
    /**
     * Becomes true the first time updateOptionState runs; on leaving, it makes the screen post
     * isRefreshExercise when isUpdateCheckPointList is false.
     */
    private boolean hasSelected;
    /**
     * Runs delayed UI work by what code: 0 opens login expecting result 1888, so onActivityResult
     * can repeat the pending request, 1 opens login without waiting for a result, and 2 slides the
     * submit button back in.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    // Request code 1888 is matched in onActivityResult, which repeats the pending
                    // request when login returns RESULT_OK and the stored state shows a login.
                    startActivityForResult(new Intent(AnswerInterfaceActivity.this, LoginActivity.class), 1888);
                    break;

                case 1:
                    startActivity(new Intent(AnswerInterfaceActivity.this, LoginActivity.class));
                    break;

                case 2: //开始动画
                    // The slide-in runs only if the button is still hidden at the moment the
                    // message is handled; if it is already visible, the message changes nothing.
                    if (sure.getVisibility() == View.GONE) {
                        sure.setClickable(true);
                        sure.setEnabled(true);

                        pushInAnimation = (AnimationSet) AnimationUtils.loadAnimation(AnswerInterfaceActivity.this, R.anim.push_bottom_in);

                        pushInAnimation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                            }
                        });
                        // The feedback link is hidden while the button slides into its place.
                        feeckBack.setVisibility(View.GONE);
                        sure.startAnimation(pushInAnimation);

                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Login is checked as userLoginState equal to 100 before each load, commit and collect
     * request, and before the share sheet calls requestShareData.
     */
    private PrefsStore prefs = PrefsStore.getInstance();

    /**
     * On a connectivity change, unblocks the submit button and, when the network is back, repeats
     * the request named by requestType.
     */
    @Override
    public void onNetChange(boolean isNetConnect) {
        super.onNetChange(isNetConnect);
        // Views are bound by ButterKnife in onCreate, so a null button means binding has not
        // happened yet and there is nothing to update.
        if (sure == null) {
            return;
        } else {
            sure.setClickable(true);
            sure.setEnabled(true);
        }

        /**
         * 清空正在提交的选项的标记
         */
        selectPos.remove(selectedPos + "");

        if (isNetConnect) { // 网络可用时 处理本界面网络功能
            animationLoading.setVisibility(View.VISIBLE);

            // A missing question always triggers a fresh load, whatever requestType says; a share
            // request (2) is not repeated on this path.
            if (requestType == 0 || question == null) {
                animationLoading.setVisibility(View.VISIBLE);
                if (pageType == 0) { // 是每日一练
                    loadCheckPointQuestion(0);
                } else {
                    loadFavoriteQuestion();
                }
            } else if (requestType == 1) {
                commitAnswer();
            } else if (requestType == 3) {
                collectQuestion();
            }
        }

        // showNoNetLayout is used once a question is on screen, showNoNetLoading while nothing has
        // loaded yet.
        if (question != null) {
            showNoNetLayout(isNetConnect);
        } else {
            showNoNetLoading(NetUtil.isNetConnected(this));
        }

    }

    /**
     * Set when the correct answer is confirmed or restored; the next-checkpoint button and the
     * dialog's close button move on only while it is true, and nothing in this class sets it back
     * to false.
     */
    private boolean canGoNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // applyTheme runs before setContentView so whatever it applies is in place when the layout
        // inflates; the font-size and night-mode menu items change ThemeUtils state and call
        // recreate to pass through here again.
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_answer_interface);

        isUpdateCheckPointList = getIntent().getBooleanExtra("isUpdateCheckPointList", false);

        categoryName = getIntent().getStringExtra("categoryName");

        // Binding must come before the draft and menu buttons are hidden, since those fields are
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        draft.setVisibility(View.GONE);
        popMenu.setVisibility(View.GONE);

        // Intent defaults: checkpoint 1, category 1, checkpoint mode (type 0), no favorite type or
        // id, question id 0 and position -1.
        checkPoint = getIntent().getIntExtra("checkPoint", 1);
        categoryId = getIntent().getIntExtra("categoryId", 1);
        pageType = getIntent().getIntExtra("type", 0);
        favoriteType = getIntent().getIntExtra("favoriteType", 0);
        favoriteId = getIntent().getIntExtra("favoriteId", 0);
        questionId = getIntent().getIntExtra("QuestionId", 0);
        listPosition = getIntent().getIntExtra("position", -1);
        // Registered here and unregistered in onDestroy; the two onEventMainThread subscribers
        // receive toast items and checkpoint update strings.
        EventBus.getDefault().register(AnswerInterfaceActivity.this);
        // initView needs the bundle to tell a first start from a recreate.
        initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面统计
        StatService.onPageStart(this, getString(R.string.answer_interface));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 页面统计
        StatService.onPageEnd(this, getString(R.string.answer_interface));
    }

    /**
     * Only items whose subtitle equals this class's name produce a toast; showShareDialog stores
     * the same class name with setActivityName before a share.
     */
    @Subscribe
    public void onEventMainThread(TitleCountItem item) {
        if (item.getSubtitle().equals(getClass().getName())) {
            ToastManager.make(AnswerInterfaceActivity.this, item.getTitle(), 1, item.getCount()).show();
        }
    }

    private boolean showPopupOnFocus;

    /**
     * After a recreate in checkpoint mode, the menu is reopened on the first focus gain, when the
     * window can host a popup; the flag is cleared first so later focus changes do not reopen it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (showPopupOnFocus) // 还原数据后重新显示菜单
        {
            showPopupOnFocus = false;
            showPopupMenu(popMenu);
        }
    }

    /**
     * Presenter built with this activity as its callback target; each request passes
     * System.currentTimeMillis() as its first argument.
     */
    private ExamPresenter presenter = new ExamPresenter(this);
    /**
     * Label and content views of the option rows, index-aligned with getAnswerOptionList(): entry
     * i belongs to letter (char)(i + 65), so 0 is A and 2 is C.
     */
    private List<AppCompatTextView> optionLabels = new ArrayList<>();
    private List<HtmlTextView> optionContents = new ArrayList<>();
    /**
     * Options whose submission the server confirmed, keyed by the index as a string, for example
     * "2" to 2; it feeds buildAnswerSpannable and is saved across recreation.
     */
    private HashMap<String, Integer> posMap = new HashMap<>();
    private List<LinearLayout> optionLayouts = new ArrayList<>(); //动画选项集合
    private AlphaAnimation alphaAnimation;

    /**
     * 初始化view，以及还原已经记录的数据
     */
    private void initView(Bundle savedInstanceState) {
        // The alpha animation is loaded once and reused by passNumHandler; its end listener
        // detaches the finished animation from the banner.
        alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alpha);
        alphaAnimation.setAnimationListener(new AlphaAnimation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                passNumLayout.clearAnimation();
            }
       });

        // Shows the loading or no-network state at once, before any question exists.
        showNoNetLoading(NetUtil.isNetConnected(this));
        // Tapping an image opens ImageViewActivity with that image's URL under the key images.
        imageAdapter = new ImageListAdapter()
        {
            @Override
            public void onItemClick(QuestionImageListBean item, int position) {
                startActivity(new Intent(AnswerInterfaceActivity.this, ImageViewActivity.class).putExtra("images", item.getImageUrl()));
            }
        };

        // recycleView数据填充
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AnswerInterfaceActivity.this, LinearLayoutManager.VERTICAL, false);
        imageRecList.setLayoutManager(linearLayoutManager);
        imageRecList.setAdapter(imageAdapter);

        imageAdapter1 = new ImageListAdapter()
        {
            @Override
            public void onItemClick(QuestionImageListBean item, int position) {
                startActivity(new Intent(AnswerInterfaceActivity.this, ImageViewActivity.class).putExtra("images", item.getImageUrl()));
            }
        };

        // recycleView数据填充
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(AnswerInterfaceActivity.this, LinearLayoutManager.VERTICAL, false);
        imageRecList1.setLayoutManager(linearLayoutManager1);
        imageRecList1.setAdapter(imageAdapter1);
        // The progress dialog is created here but shown only by requestShareData; the callbacks
        // dismiss it when it is showing.
        loadingDialog = DialogUtility.showProgressLoading(AnswerInterfaceActivity.this);

        // Checkpoint mode starts with the feedback link visible and both the explanation and the
        // submit button hidden; the button appears only after a correct answer.
        if (pageType == 0) {
            feeckBack.setVisibility(View.VISIBLE);
            tvExplain.setVisibility(View.GONE);
            sure.setVisibility(View.GONE);

            // With no network nothing is requested here, and the first load is left to
            // onNetChange.
            if (savedInstanceState == null) {
                if (NetUtil.isNetConnected(this)) {
                    animationLoading.setVisibility(View.VISIBLE);
                    loadCheckPointQuestion(0);
                }
            } else {
                // Restore path for a recreate, reading the keys written by onSaveInstanceState. If
                // the analysis was visible, it is rebuilt by showSavedAnalysis; otherwise the
                // question is redrawn through responeSuc with errorCode 0, which restarts the
                // timer at zero and resets the selection state. In both cases showPopupOnFocus
                // reopens the menu once the window gains focus.
                question = (QuestionResp) savedInstanceState.getSerializable("bean");
                seconds = savedInstanceState.getInt("time", 0);
                boolean isShow = savedInstanceState.getBoolean("isShow", false);
                posMap = (HashMap<String, Integer>) savedInstanceState.getSerializable("posMap");
                selectedPos = savedInstanceState.getInt("pos", 0);
                selectPos = (HashMap<String, Integer>) savedInstanceState.getSerializable("selectPos");

                if (isShow) {
                    showSavedAnalysis(); // 恢复解析界面
                } else {
                    responeSuc(question, 0);
                }
                showPopupOnFocus = true;
            }
        } else if (pageType == 1) {
            feeckBack.setVisibility(View.GONE);
            passNumLayout.setVisibility(View.GONE);
            tvExplain.setVisibility(View.VISIBLE);
            optionsLocked = true; // 查看解析时不可点击
            sure.setVisibility(View.GONE);
            if (NetUtil.isNetConnected(this)) {
                animationLoading.setVisibility(View.VISIBLE);
                loadFavoriteQuestion();
            }
        }
    }

    /**
     * Rebuilds the analysis state after a recreate, mirroring the correct-answer branch of
     * commitSuccess but without its network check and without the analysis dialog; the timer stays
     * stopped and shows the restored time.
     */
    private void showSavedAnalysis() {
        requestType = -1;
        timerHandler.removeCallbacks(timerRunnable);
        if (question == null) {
            return;
        }
        topBarTitle.setText(timeFormat.format(seconds * 1000).toString());
        draft.setVisibility(View.VISIBLE);
        popMenu.setVisibility(View.VISIBLE);
        topBarTitle.setVisibility(View.VISIBLE);
        showQuestion(0);
        // Rows are disabled after showQuestion rebuilt them, because on this path showQuestion
        // attached listeners while optionsLocked was still false.
        for (int i = 0; i < layoutOptions.getChildCount(); i++) {
            layoutOptions.getChildAt(i).setClickable(false);
            layoutOptions.getChildAt(i).setEnabled(false);
        }
        canGoNext = true;

        if (!TextUtils.isEmpty(question.getDataContent())) {
            layout_material.setVisibility(View.VISIBLE);
            materialContent1.setHtml(question.getDataContent().replace("\n", "<br>"), new HtmlImageGetter(materialContent1, true));
        } else {
            layout_material.setVisibility(View.GONE);
        }
        view.setVisibility(View.GONE);
        scrollView1.setVisibility(View.GONE);
        feeckBack.setVisibility(View.GONE);
        showAnswerResult();

        testExplainLayout.setVisibility(View.VISIBLE);
        optionsLocked = true; // 查看解析时不可点击

        sure.setClickable(true);
        sure.setEnabled(true);
        // Marks the restored selection with the right-answer style (type 3) on top of the colors
        // showAnswerResult set.
        updateOptionState(selectedPos, 3);
        uiHandler.sendEmptyMessageDelayed(2, 300);

        sure.setVisibility(View.VISIBLE);
        sure.setText("下一关");
        tvExplain.setVisibility(View.VISIBLE);
        tvExplain.setText(CommonUtils.buildAnswerSpannable(posMap, selectedPos));
        // Opens the first-analysis guide while the isFirstAnalysis flag in the provice_data
        // preferences is still true; the flag is not changed here.
        boolean b = getSharedPreferences("provice_data", MODE_PRIVATE).getBoolean
          ("isFirstAnalysis", true);
        if (b) {
            startActivity(new Intent(AnswerInterfaceActivity.this, NoviceBootPageActivity.class));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("bean", question);
        outState.putInt("time", seconds);
        // isShow is written only when the analysis layout is visible, and a missing key reads back
        // as false in initView. The question and both maps go in as Serializable values, which
        // putSerializable requires of their types.
        boolean isShow = false;
        if (testExplainLayout.getVisibility() == View.VISIBLE) {
            isShow = true;
            outState.putBoolean("isShow", isShow);
        }
        outState.putSerializable("posMap", posMap);
        outState.putInt("pos", selectedPos);
        outState.putSerializable("selectPos", selectPos);
        super.onSaveInstanceState(outState);
    }

    /**
     * 从服务器获取收藏的试题   参数（试题id）
     */
    private void loadFavoriteQuestion() {
        requestType = 0;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        // Not logged in: after a toast, login opens one second later through uiHandler message 0,
        // whose result code 1888 brings control back to onActivityResult for the retry.
        if (prefs.getInt("userLoginState", 0) != 100) // 未登录
        {
            toastMessage(getString(R.string.login_first));
            uiHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The favorite is fetched by the QuestionId taken from the intent.
        map.put("QuestionId", questionId);
        presenter.getFavoriteQuestion(System.currentTimeMillis(), map);
    }

    /**
     * 从服务器端获取关卡试题数据
     *
     */
    private void loadCheckPointQuestion(int type) {
        requestType = 0;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        if (prefs.getInt("userLoginState", 0) != 100) // 未登录
        {
            toastMessage(getString(R.string.login_first));
            uiHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }

        // Sends CategoryId and CheckPoint; type goes to the presenter unchanged: 0 for the first
        // load and for retries, 1 when moving on or redoing a checkpoint.
        HashMap<String, Object> map = new HashMap<>();
        map.put("CategoryId", categoryId);

        map.put("CheckPoint", checkPoint);
        presenter.getQuestion(type, System.currentTimeMillis(), map);
    }


    /**
     * Renders the current question: type label, material, title, option rows and the analysis
     * block. type is the errorCode handed on by responeSuc; 3 builds rows without listeners and
     * colors them as the finished analysis.
     */
    private void showQuestion(int type) {
        layout_material.setVisibility(View.GONE);

        if(pageType == 1) {
            testExplainLayout.setVisibility(View.VISIBLE);
        } else{
            testExplainLayout.setVisibility(View.GONE);
        }

        String str = "";

        // queType 1 and 3 get the same single-choice label and 2 the multiple-choice label; any
        // other value leaves the label empty.
        if(question.getQueType() == 1) {
            str ="单选题";
        } else if(question.getQueType() == 2){
            str ="多选题";
        } else if(question.getQueType() == 3){
            str ="单选题";
        }

        if(!TextUtils.isEmpty(categoryName)) {
            // The color span starts at categoryName.length(), so only the bracketed type is
            // tinted; for a four-character name the span covers index 4 to the end.
            Spannable spanText = new SpannableString(categoryName + "(" + str + ")");
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AnswerInterfaceActivity.this, R.color.text_color_c3)), categoryName.length(), spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            queType.setText(spanText);
        } else{
            queType.setText(str);
        }

        // Material goes in the upper scroll area in checkpoint mode but inline in layout_material
        // for favorites; materialContent is filled in both cases.
        if (TextUtils.isEmpty(question.getDataContent())) { // 无材料
            view.setVisibility(View.GONE);
            scrollView1.setVisibility(View.GONE);
        } else {
            // The first image list gets 40 dp of bottom padding, converted to pixels, only when
            // material exists.
            imageRecList.setPadding(0, 0, 0, (int) CommonUtils.dipToPx(getResources(), 40.0f));
            if(pageType == 1) {
                view.setVisibility(View.GONE);
                scrollView1.setVisibility(View.GONE);
                layout_material.setVisibility(View.VISIBLE);
                materialContent1.setHtml(question.getDataContent().replace("\n", "<br>"), new HtmlImageGetter(materialContent1, true));
            } else {
                view.setVisibility(View.VISIBLE);
                scrollView1.setVisibility(View.VISIBLE);
            }
            materialContent.setHtml(question.getDataContent().replace("\n", "<br>"), new HtmlImageGetter(materialContent, true));
            // A null image list hides both lists; an empty non-null list leaves them visible with
            // no rows.
            if (question.getQuestionImageList() != null) {
                imageRecList.setVisibility(View.VISIBLE);
                imageRecList1.setVisibility(View.VISIBLE);
                imageAdapter.setData(question.getQuestionImageList());
                imageAdapter1.setData(question.getQuestionImageList());
            } else {
                imageRecList.setVisibility(View.GONE);
                imageRecList1.setVisibility(View.GONE);
            }
        }

        // Every text field turns newlines into <br> because setHtml renders HTML, where a plain
        // newline would collapse into a space.
        queTitle.setHtml(question.getQueContent().replace("\n", "<br>"), new HtmlImageGetter(queTitle, true));

        // Old rows and both view lists are cleared first, so index i in optionLabels and
        // optionContents matches option i of the new question.
        layoutOptions.removeAllViews();
        optionContents.clear();
        optionLabels.clear();
        if (question.getAnswerOptionList() != null) {
            LayoutInflater layoutInflater = CommonUtils.getLayoutInflater(this);
            for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
                // This local view is the inflated option row; inside the loop it shadows the field
                // named view.
                View view = layoutInflater.inflate(R.layout.options_item_layout, null, false);
                AppCompatTextView optionLabel = view.findViewById(R.id.option);
                HtmlTextView optionContent = view.findViewById(R.id.anwer);
                if (!optionsLocked && type != 3) {
                    final int index = i;
                    view.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!NetUtil.isNetConnected(AnswerInterfaceActivity.this)) {
                                showNoNetLayout(false);
                                return;
                            }

                            // Tapping the option already selected does nothing. A new option
                            // already in selectPos was submitted before, so it is shown as wrong
                            // again and reset after 800 ms without a second request; otherwise it
                            // is recorded in selectPos and submitted.
                            if (selectedPos != index) {
                                selectedPos = index;

                                if (selectPos.containsKey(selectedPos + "")) {
                                    updateOptionState(selectedPos, 2);
                                    resetOptionsDelayed(); // 开启一个线程
                                } else {
                                    selectPos.put(selectedPos + "", selectedPos);

                                    commitAnswer();// 提交数据
                                }

                            }
                        }
                    });
                }
                // Letters come from the index: 65 is the character code of A, so i = 3 gives D.
                optionLabel.setText((char) (i + 65) + "");
                optionContent.setHtml(question.getAnswerOptionList().get(i).getAnswerContent().replace("\n", "<br>"), new HtmlImageGetter(optionContent, false));

                optionLabels.add(optionLabel);
                optionContents.add(optionContent);
                layoutOptions.addView(view);
            }

            if (type == 3) { // 需要显示答案界面效果
                showAnswerAnalysis();
            }

            // Analysis, accuracy and stars are filled even in checkpoint mode, where
            // testExplainLayout stays hidden until the answer is right.
            testAnalysisContent.setHtml(question.getAnalysis().replace("\n", "<br>"), new HtmlImageGetter(testAnalysisContent, true));
            // Lower accuracy gives more stars, in half-star steps: 10 gives 5, 25 gives 4.5, 50
            // gives 3 and 90 gives 1. A value below 0 or above 100 matches no branch and leaves
            // the bar unchanged.
            int accuracy = question.getAccuracy();
            correctRate.setText(accuracy + "%");

            // 根据正确率设置星
            if (accuracy >= 0 && accuracy < 16) {
                star.setStar(5.0f);
            } else if (accuracy >= 16 && accuracy < 26) {
                star.setStar(4.5f);
            } else if (accuracy >= 26 && accuracy < 35) {
                star.setStar(4f);
            } else if (accuracy >= 35 && accuracy < 45) {
                star.setStar(3.5f);
            } else if (accuracy >= 45 && accuracy < 55) {
                star.setStar(3f);
            } else if (accuracy >= 55 && accuracy < 65) {
                star.setStar(2.5f);
            } else if (accuracy >= 65 && accuracy < 75) {
                star.setStar(2f);
            } else if (accuracy >= 75 && accuracy < 85) {
                star.setStar(1.5f);
            } else if (accuracy >= 85 && accuracy <= 100) {
                star.setStar(1.0f);
            }

            // Picks the error-prone option to display, skipping the option the user selected; if
            // several options match, the last index wins, and 无 (none) is shown when nothing
            // matches.
            String wrongString = "无";
            for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
                if (selectedPos != i && question.getAnswerOptionList().get(i).getAnswerId() == question.getErrorProneAnswerId()) {
                    wrongString = "" + (char) (i + 65);
                }
            }
            if (wrongString.equals("无")) {
                errorRate.setText(wrongString);
            } else {
                // The size span starts at index 1, so for "B / 37%" the letter keeps its size and
                // " / 37%" is set to txsize18.
                SpannableStringBuilder builder = new SpannableStringBuilder(wrongString + " / " + question.getErrorRate() + "%");
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize18));
                builder.setSpan(absoluteSizeSpan, 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                errorRate.setText(builder);
            }
            comeFromText.setText(question.getComeFromDescription());
        }
    }


    /**
     * ButterKnife routes clicks from every listed id here; the back button and the title both
     * leave the screen, and ids without a case fall to default and do nothing.
     */
    @OnClick({R.id.top_bar_back_button, R.id.top_bar_title, R.id.feekBackLayout, R.id.feeckBack, R.id.sure, R.id.draft, R.id.popMenu, R.id.ivHelp, 2131231415, 2131231447})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_button:
            case R.id.top_bar_title:
                StatService.onEvent(this, "practice_back", "关卡-做题页-返回键");
                // Leaving posts one string event: isUpdateCheckPointList when the checkpoint list
                // needs refreshing, otherwise isRefreshExercise if an option was ever tapped,
                // otherwise nothing; onKeyDown repeats this.
                if (isUpdateCheckPointList)
                {
                    EventBus.getDefault().post("isUpdateCheckPointList");
                } else if (hasSelected)
                {
                    EventBus.getDefault().post("isRefreshExercise");
                }
                finish();
                break;

            case R.id.draft: // 草稿
                StatService.onEvent(this, "answer_interface_draft", "关卡-做题页-草稿纸按钮");
                startActivity(new Intent(this, DraftPaperActivity.class));
                break;

            case R.id.feeckBack: // 反馈
                case R.id.feekBackLayout: // 反馈
                    if (testExplainLayout.getVisibility() == View.VISIBLE) {
                        StatService.onEvent(this, "checkpoint_feedback_ans", "关卡-解析页-反馈");
                    } else {
                        StatService.onEvent(this, "checkpoint_feedback", "关卡-做题页-反馈按钮");
                    }

                    // Feedback parameters depend on the mode: favorites send feedbackType 40 with
                    // only the intent's QuestionId, while checkpoints send type 2 and a string
                    // such as QuestionId=12&CategoryId=3&CheckPointId=7 built from the loaded
                    // question.
                    String paramsString = null;
                    int feedbackType = 2;
                    if (pageType == 1) {
                        feedbackType = 40;
                        paramsString = "QuestionId="+questionId;
                    } else {
                       paramsString = "QuestionId=" + question.getQuestionId() + "&CategoryId=" + categoryId + "&CheckPointId=" + question.getCheckPointId();
                    }
                    startActivity(new Intent(this, YourFeedBackActivity.class).putExtra("paramsString",paramsString).putExtra("feedbackType", feedbackType));
                break;

                case R.id.ivHelp: // 解题求助
                    if (testExplainLayout.getVisibility() == View.VISIBLE) {
                        StatService.onEvent(this, "checkpoint_help_ans", "关卡-解析页-解题求助按钮");
                    } else {
                        StatService.onEvent(this, "checkpoint_help", "关卡-做题页-解题求助按钮");
                    }

                    // Help opens the share sheet; the share request itself is made only after a
                    // target is picked there.
                    showShareDialog();
                    break;

                case R.id.popMenu: // 更多菜单
                    showPopupMenu(view);
                    break;

                case R.id.sure: // 下一关
                    // The button acts only while it reads 下一关 (next checkpoint) and canGoNext is
                    // true; while it reads 提交 (submit), a tap does nothing here.
                    if (sure.getText().toString().equals("下一关")) {
                        StatService.onEvent(this, "checkpoint_next_ans", "关卡-解析页-下一关");
                        if (canGoNext) {
                            nextCheckPoint(0);
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        /**
         * 关卡管理类型 type为0，下一关 ，type为1，再做一题
         *
         * @param type
         */
    private void nextCheckPoint(int type) {
        // The feedback link is shown again before the network check, so it returns even when the
        // move is refused for lack of network.
        feeckBack.setVisibility(View.VISIBLE);
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(false);
            return;
        }
        // Forward move: from 300 up, the value becomes checkPoint / 100 + 1, so 600 becomes 7;
        // below 300, every multiple of 3 is multiplied by 100 and handed to
        // ExerciseTestLoadingActivity (6 becomes 600), and any other value steps by one (5 becomes
        // 6).
        if (type == 0) {
            if (checkPoint >= 300) { // 发生进阶
                checkPoint = (checkPoint / 100) + 1;
                loadCheckPointQuestion(1);
            } else {
                if ((checkPoint % 3) == 0) {
                    checkPoint = checkPoint * 100;

                    // Request code 1001 is answered in onActivityResult, which passes RESULT_OK
                    // back to this screen's caller and closes it.
                    startActivityForResult(new Intent(AnswerInterfaceActivity.this, ExerciseTestLoadingActivity.class).putExtra("checkPoint", checkPoint).putExtra("categoryId", categoryId).putExtra("categoryName", categoryName).putExtra("isUpdateCheckPointList", true), 1001);
                } else {
                    checkPoint = checkPoint + 1;
                    loadCheckPointQuestion(1);
                }
                // showPassAnim is set only below 300; responeSuc still skips the banner when
                // checkPoint % 300 == 0, which holds for every multiplied value, since that step
                // runs only for multiples of 3.
                showPassAnim = true;
            }
        } else if (type == 1) {
            // type 1 reloads the same checkpoint number with presenter type 1.
            loadCheckPointQuestion(1);
        }

    }

    /**
     * updteCheckpoint0 marks the list for refresh and moves forward as the next-checkpoint button
     * would, without checking canGoNext; updteCheckpoint1 marks it and closes the screen.
     */
    @Override
    @Subscribe
    public void onEventMainThread(String action) {
        if (action.equals("updteCheckpoint0")) {
            isUpdateCheckPointList = true;
            nextCheckPoint(0);
        } else if (action.equals("updteCheckpoint1")) {
            isUpdateCheckPointList = true;
            AnswerInterfaceActivity.this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the test-loading screen started by nextCheckPoint; its RESULT_OK is forwarded to
        // this screen's caller before finishing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            AnswerInterfaceActivity.this.finish();
        } else if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (prefs.getInt("userLoginState", 0) == 100) {

                if (requestType == 0) {

                    animationLoading.setVisibility(View.VISIBLE);
                    if (pageType == 0) { // 是每日一练
                        loadCheckPointQuestion(0); // 从头开是，获取新的答案
                    } else {
                        loadFavoriteQuestion();
                    }
                } else if (requestType == 1) {
                    commitAnswer();
                } else if (requestType == 3) {
                    collectQuestion();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts the same event as the top-bar back button and finishes, then still passes the
        // key on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isUpdateCheckPointList) {
                EventBus.getDefault().post("isUpdateCheckPointList");
            } else if (hasSelected) {
                EventBus.getDefault().post("isRefreshExercise");
            }
            AnswerInterfaceActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Waits 800 ms on a new thread so the wrong-answer color stays on screen, then hands the reset
     * to the UI thread through resetOptions; optionsLocked is cleared on the background thread
     * after that hand-off.
     */
    private void resetOptionsDelayed() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(800);
                    resetOptions();
                    optionsLocked = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 选项选择恢复到初始状态
     */
    private void resetOptions() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a wrong or absent selection is reset: selectedPos goes back to -1, rows are
                // enabled again, and updateOptionState(-1, 1) paints every row in the default
                // style and slides out the next button if it is shown. The -1 test comes first, so
                // get(-1) is never called, and a correct selection is left untouched.
                if (selectedPos == -1 || question.getAnswerOptionList().get(selectedPos).getIsRight() != 1) { // 不是正确选项，恢复为未选择任何选项
                    selectedPos = -1;
                    if (!NetUtil.isNetConnected(AnswerInterfaceActivity.this)) {
                        showNoNetLayout(false);
                    }
                    for (int i = 0; i < layoutOptions.getChildCount(); i++) {
                        layoutOptions.getChildAt(i).setClickable(true);
                        layoutOptions.getChildAt(i).setEnabled(true);
                    }
                    updateOptionState(selectedPos, 1);
                }
            }
        });
    }

    /**
     * 用户选择答案之后提交给服务器进行判定
     */
    private void commitAnswer() {
        // Submits the option at selectedPos, so callers set selectedPos first; onNetChange,
        // loginSuc and onActivityResult call it again with the same index.
        requestType = 1;
        if (!NetUtil.isNetConnected(this)) {
            // showNoNetLayout gets the connectivity result again, which is false on this path.
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        // Rows are disabled before the login check, so no second option can be tapped while this
        // one is pending; resetOptions or the error callbacks enable them again.
        for (int j = 0; j < layoutOptions.getChildCount(); j++) {// 选项不可以操作
            layoutOptions.getChildAt(j).setClickable(false);
            layoutOptions.getChildAt(j).setEnabled(false);
        }
        optionsLocked = true; // 选项选择按钮不可点击
        if (prefs.getInt("userLoginState", 0) != 100) // 未登录
        {
            toastMessage(getString(R.string.login_first));
            uiHandler.sendEmptyMessageDelayed(1, 1000); // 打开登录界面
            return;
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("QuestionId", question.getQuestionId());
            // Besides the chosen answer id, IsRight is sent as read from the local option list.
            map.put("ChooseAnswerId", question.getAnswerOptionList().get(selectedPos).getAnswerId());
            map.put("IsRight", question.getAnswerOptionList().get(selectedPos).getIsRight());
            // WithTime is at least 1: an answer given before the first tick, when seconds is still
            // 0, is sent as 1.
            if(seconds <= 0) {
                seconds =1;
            }
            map.put("WithTime", seconds);
            map.put("CheckPointId", question.getCheckPointId());
            notCommitted = false;
            presenter.commitAnswer(System.currentTimeMillis(), map);
        }
    }


    /**
     * 此方法用来显示popupWindow
     */
    private void showPopupMenu(View parent) {
        // Needs a loaded question, since the collect state and the feedback parameters are read
        // from it.
        if (question == null) {
            return;
        }
        // The font and feedback listeners are attached once, when the popup is first built; the
        // switch and collect listeners below are replaced on every call, so each showing uses the
        // current question.
        if (popupWindow == null && collectImage == null) {

            View view = CommonUtils.getLayoutInflater(this).inflate(R.layout.popup_more_1, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent background drawable is set so that touches outside the popup can
            // dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

            collectText = view.findViewById(R.id.collectText);
            textSmall = view.findViewById(R.id.text_small);
            textMiddle = view.findViewById(R.id.text_middle);
            textBig = view.findViewById(R.id.text_big);
            switchMode = view.findViewById(R.id.switch_mode);

            textSmall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatService.onEvent(AnswerInterfaceActivity.this, "button_small", "字体-小");
                    if(ThemeUtils.fontSizeLevel == 1) {
                        return;
                    }
                    // fontSizeLevel is static state in ThemeUtils; recreate runs onCreate again,
                    // where applyTheme is called before the layout is set. Picking the current
                    // size returns without recreating.
                    ThemeUtils.fontSizeLevel = 1;
                    AnswerInterfaceActivity.this.recreate();
                }
            });

            textMiddle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatService.onEvent(AnswerInterfaceActivity.this, "button_middle", "字体-中");
                    if(ThemeUtils.fontSizeLevel == 2) {
                        return;
                    }
                    ThemeUtils.fontSizeLevel = 2;
                    AnswerInterfaceActivity.this.recreate();
                }
            });

            textBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatService.onEvent(AnswerInterfaceActivity.this, "button_big", "字体-大");
                    if(ThemeUtils.fontSizeLevel == 3) {
                        return;
                    }
                    ThemeUtils.fontSizeLevel = 3;
                    AnswerInterfaceActivity.this.recreate();
                }
            });

            view.findViewById(R.id.feedBackLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the popup first, then builds the same feedback parameters as the
                    // feedback case in onClick.
                    popupWindow.dismiss();

                    if (testExplainLayout.getVisibility() == View.VISIBLE) {
                        StatService.onEvent(AnswerInterfaceActivity.this, "checkpoint_feedback_ans", "关卡-解析页-反馈");
                    } else {
                        StatService.onEvent(AnswerInterfaceActivity.this, "checkpoint_feedback", "关卡-做题页-反馈按钮");
                    }

                    String paramsString = null;
                    int feedbackType = 2;
                    if (pageType == 1) {
                        feedbackType = 40;
                        paramsString = "QuestionId="+questionId;
                    } else {
                        paramsString = "QuestionId=" + question.getQuestionId() + "&CategoryId=" + categoryId + "&CheckPointId=" + question.getCheckPointId();
                    }
                    startActivity(new Intent(AnswerInterfaceActivity.this, YourFeedBackActivity.class).putExtra("paramsString", paramsString).putExtra("feedbackType", feedbackType));
                }
            });

            collectImage = view.findViewById(R.id.collect);
            collectLayout = view.findViewById(R.id.collectLayout);
        }

        // Highlights the icon of the current font level and uses dimmed icons for the other two,
        // with a separate set for night mode; a level other than 1 to 3 leaves the icons as they
        // are.
        if(ThemeUtils.fontSizeLevel == 1) {
            textSmall.setImageResource(R.mipmap.btn_text_s);
            if (ThemeUtils.isNightMode) {
                textMiddle.setImageResource(R.mipmap.btn_text_l_2);
                textBig.setImageResource(R.mipmap.btn_text_xl_2);
            } else {
                textMiddle.setImageResource(R.mipmap.btn_text_l_3);
                textBig.setImageResource(R.mipmap.btn_text_xl_3);
            }
        } else if(ThemeUtils.fontSizeLevel == 2) {
            textMiddle.setImageResource(R.mipmap.btn_text_l);
            if (ThemeUtils.isNightMode) {
                textSmall.setImageResource(R.mipmap.btn_text_s_2);
                textBig.setImageResource(R.mipmap.btn_text_xl_2);
            } else {
                textSmall.setImageResource(R.mipmap.btn_text_s_3);
                textBig.setImageResource(R.mipmap.btn_text_xl_3);
            }

        } else if(ThemeUtils.fontSizeLevel == 3) {
            textBig.setImageResource(R.mipmap.btn_text_xl);
            if (ThemeUtils.isNightMode) {
                textSmall.setImageResource(R.mipmap.btn_text_s_2);
                textMiddle.setImageResource(R.mipmap.btn_text_l_2);
            } else {
                textSmall.setImageResource(R.mipmap.btn_text_s_3);
                textMiddle.setImageResource(R.mipmap.btn_text_l_3);
            }
        }

        // The switch is set to match the current mode before its listener is replaced.
        if (ThemeUtils.isNightMode) {
            switchMode.setChecked(true);
        } else {
            switchMode.setChecked(false);
        }

        switchMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked while night mode is off turns it on; otherwise, whenever night mode is
                // on, it turns off; unchecked while already off does nothing. Both changes
                // recreate the activity so the new mode is applied through onCreate.
                if (isChecked && !ThemeUtils.isNightMode) {
                    StatService.onEvent(AnswerInterfaceActivity.this, "button_night", "黑夜模式");
                    ThemeUtils.isNightMode = true;
                    AnswerInterfaceActivity.this.recreate();
                } else if(ThemeUtils.isNightMode) {
                    StatService.onEvent(AnswerInterfaceActivity.this, "button_day", "白天模式");
                    ThemeUtils.isNightMode = false;
                    AnswerInterfaceActivity.this.recreate();
                }
            }
        });

        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label flips at once, before the request: a current favorite shows the
                // uncollected icon, anything else shows the collected one. showError and
                // oneShowError restore it from getFavoriteID if the request fails.
                if (question.getFavoriteID() > 0) {
                    collectText.setText("收藏");
                    if (ThemeUtils.isNightMode) {
                        collectImage.setImageResource(R.mipmap.btn_collect_2);
                    } else {
                        collectImage.setImageResource(R.mipmap.btn_collect);
                    }
                } else {
                    collectText.setText("已收藏");
                    collectImage.setImageResource(R.mipmap.btn_collected);
                }

                StatService.onEvent(AnswerInterfaceActivity.this, "checkpoint_collect", "关卡-做题页-收藏");
                // Logged out: toast, then login opens after one second without a result code.
                if (prefs.getInt("userLoginState", 0) == 100) {
                    collectQuestion();
                } else {
                    toastMessage(getString(R.string.login_first));
                    uiHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        });
        // State for this showing: a favorite id above 0 means the question is collected.
        if (collectImage != null) {
            if (question.getFavoriteID() > 0) {
                collectText.setText("已收藏");
                collectImage.setImageResource(R.mipmap.btn_collected);
            } else {
                collectText.setText("收藏");
                if (ThemeUtils.isNightMode) {
                    collectImage.setImageResource(R.mipmap.btn_collect_2);
                } else {
                    collectImage.setImageResource(R.mipmap.btn_collect);
                }
            }
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Drops the popup 55 dp to the left of the anchor and 5 dp above the anchor's bottom edge,
        // both converted to pixels.
        popupWindow.showAsDropDown(parent,-(int)CommonUtils.dipToPx(getResources(), 55.0f),-(int)CommonUtils.dipToPx(getResources(), 5.0f));
        popupWindow.update();

        // A touch that reaches the content view itself dismisses the popup; returning false leaves
        // the event unconsumed.
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.setFocusable(false);
                popupWindow.dismiss();
                return false;
            }
        });
    }

    /**
     * 解题求助分享
     */
    private void requestShareData() {
        requestType = 2;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        // The progress dialog stays up until responeT3 or an error callback dismisses it.
        loadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("QuestionId", question.getQuestionId());
        // ShareToWhere is the code the share sheet stored just before this call.
        map.put("ShareToWhere", prefs.getShareToWhere());
        presenter.getShareData(System.currentTimeMillis(), map);
    }

    /**
     * 显示分享弹框
     */
    private void showShareDialog() {
        View view = CommonUtils.getLayoutInflater(this).inflate(R.layout.pop_share, null);
        GridView gridView = view.findViewById(R.id.share_list);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(view).create();
        gridView.setAdapter(new ShareItemAdapter(this, ShareAppUtils.getShareItems(this)));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A selected item leads to a share request; an unselected one only shows a toast
                // asking the user to install that app first. The dialog is dismissed in both
                // cases.
                SettingItem item = (SettingItem) parent.getAdapter().getItem(position);
                if (item.isSelected()) {
                    // Share object id 2 and this class's name are stored before the request;
                    // responeT3 reads the target back later with getShareToWhere.
                    prefs.setShareObjectId(2);
                    prefs.setActivityName(AnswerInterfaceActivity.this.getClass().getName());
                    // The target code comes from the item's package-name subtitle and, for the
                    // first package, also from its title: 10 or 1 for that package's two entries,
                    // 3 and 2 for the other two packages. responeT3 dispatches on these same
                    // codes.
                    if (item.getSubtitle().equals("com.tencent.mm")) {
                        if (item.getTitle().equals("朋友圈")) {
                            prefs.setShareToWhere(10);
                            StatService.onEvent(AnswerInterfaceActivity.this, "answer_interface_line", "关卡-做题页-朋友圈分享");
                        } else {
                            prefs.setShareToWhere(1);
                            StatService.onEvent(AnswerInterfaceActivity.this, "answer_interface_wx", "关卡-做题页-微信分享");
                        }
                    } else if (item.getSubtitle().equals("com.tencent.mobileqq")) {
                        prefs.setShareToWhere(3);
                        StatService.onEvent(AnswerInterfaceActivity.this, "answer_interface_qq", "关卡-做题页-QQ分享");
                    } else if (item.getSubtitle().equals("com.sina.weibo")) {
                        prefs.setShareToWhere(2);
                        StatService.onEvent(AnswerInterfaceActivity.this, "answer_interface_weibo", "关卡-做题页-微博分享");
                    }

                    if (prefs.getInt("userLoginState", 0) == 100) {
                        requestShareData();
                    } else {
                        toastMessage(getString(R.string.login_first));
                        uiHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                } else {
                    ToastManager.make(AnswerInterfaceActivity.this, "您还没有安装" + item.getTitle() + "请先安装再分享", 1, 2).show();
                }
                dialog.dismiss();
            }
        });
        AppCompatTextView textView = view.findViewById(R.id.cancal);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);

        dialog.show();
        // After show(), the window width is set to the full screen width.
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        attr.width = CommonUtils.getScreenWidth(AnswerInterfaceActivity.this);
        dialog.getWindow().setAttributes(attr);
    }

    @Override
    protected void onDestroy() {

        // The pending tick is removed first so the runnable cannot update the title after the
        // screen is gone; the subscriber is then unregistered to match onCreate's register, and a
        // showing popup is dismissed.
        timerHandler.removeCallbacks(timerRunnable);
        super.onDestroy();
        EventBus.getDefault().unregister(AnswerInterfaceActivity.this);
        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
    }

    /**
     * 收藏或取消收藏试题
     */
    private void collectQuestion() {
        requestType = 3;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }

        if (prefs.getInt("userLoginState", 0) != 100) {// 未登录
            toastMessage(getString(R.string.login_first));
            uiHandler.sendEmptyMessageDelayed(1, 1000);
            return;
        }

        // One request both adds and removes: FavoriteId carries the current id (above 0 when
        // collected), FavoriteType is the intent's type for favorites and the string "1"
        // otherwise, and ImmediatelyRemove is always 1. responeT2 stores the id that comes back.
        HashMap<String, Object> map = new HashMap<>();
        map.put("FavoriteId", question.getFavoriteID());
        if (pageType == 1) {// 收藏页面过来
            map.put("FavoriteType", favoriteType);
        } else {
            map.put("FavoriteType", "1"); // 做题页面收藏类型为 1
        }
        map.put("ObjectId", question.getQuestionId());
        map.put("ImmediatelyRemove", 1);
        presenter.loadFavoriteId(System.currentTimeMillis(), map);
    }

    /**
     * Index of the option being submitted or shown; -1 means none. A correct answer keeps its
     * index, and commitSuccess, the analysis dialog and saved state rely on that.
     */
    private int selectedPos = -1;// 选项选中作标，默认没有选项被选中
    /**
     * Options already sent for this question, keyed like posMap; a repeat tap on one is answered
     * locally, and onNetChange removes the in-flight index so it can be sent again.
     */
    private HashMap<String, Integer> selectPos = new HashMap<String, Integer>();

    /**
     * 改变选项的状态为选中状态，根据提供position和type
     *
     * @param position
     * @param type     1：选中状态 2：错误选中状态 3：正确答案（提交状态）
     */
    private void updateOptionState(int position, int type) {
        hasSelected = true; // 设置选择过 或 重新选择了选项
        // Position -1 means a reset: a visible next button slides out and the feedback link
        // returns.
        if (position == -1 && sure.getVisibility() == View.VISIBLE) {
            feeckBack.setVisibility(View.VISIBLE);
            pushOutAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);

            sure.startAnimation(pushOutAnimation);

            sure.setVisibility(View.GONE);
        }

        // For queType 3 the chosen option's content is placed into the title HTML through
        // highlightFillAnswers, and the title is redrawn with it.
        if (question.getQueType() == 3 && position != -1) {

            String correctString = question.getAnswerOptionList().get(position).getAnswerContent();

            String replace = CommonUtils.highlightFillAnswers(question.getQueContent().replace("\n", "<br>"), correctString);

            queTitle.setHtml(replace, new HtmlImageGetter(queTitle, true, correctString));
        }

        // Rebuilds the view lists from layoutOptions when they are empty, taking one child row per
        // option in the same order.
        if (optionContents.size() <= 0 || optionLabels.size() <= 0) {
            for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
                View childAt = layoutOptions.getChildAt(i);
                AppCompatTextView optionLabel = childAt.findViewById(R.id.option);
                HtmlTextView optionContent = childAt.findViewById(R.id.anwer);

                optionLabels.add(optionLabel);
                optionContents.add(optionContent);
            }
        }

        // Only the row at position gets the type style; every other row returns to the default
        // style, with its letter restored if a type 2 or 3 call had blanked it to show an icon.
        for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
            if (i == position) {
                if (type == 1) {
                    if (TextUtils.isEmpty(optionLabels.get(i).getText())) {
                        optionLabels.get(i).setText((char) (i + 65) + "");
                    }
                    optionLabels.get(i).setBackgroundResource(R.drawable.option_select_shape);
                    optionContents.get(i).setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
                } else if (type == 2) {
                    optionLabels.get(i).setBackgroundResource(R.mipmap.icon_fautl4);
                    optionLabels.get(i).setText("");
                    optionContents.get(i).setTextColor(Color.parseColor("#FF8417"));
                } else if (type == 3) {
                    optionLabels.get(i).setText("");
                    optionLabels.get(i).setBackgroundResource(R.mipmap.icon_right4);
                    optionContents.get(i).setTextColor(Color.parseColor("#60D501"));
                }
                optionLabels.get(i).setTextColor(Color.WHITE);
                optionContents.get(i).getPaint().setFakeBoldText(true);// 加粗
                optionLabels.get(i).getPaint().setFakeBoldText(true);
            } else {
                if (TextUtils.isEmpty(optionLabels.get(i).getText())) {
                    optionLabels.get(i).setText((char) (i + 65) + "");
                }
                optionLabels.get(i).setBackgroundResource(R.drawable.option_default_shape);
                if (ThemeUtils.isNightMode) {
                    optionContents.get(i).setTextColor(Color.WHITE);
                    optionLabels.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_f1));
                } else {
                    optionContents.get(i).setTextColor(ContextCompat.getColor(this, R.color.text_color_c7));
                    optionLabels.get(i).setTextColor(ContextCompat.getColor(this, R.color.text_color_c7));
                }
                optionContents.get(i).getPaint().setFakeBoldText(false);// 正常
                optionLabels.get(i).getPaint().setFakeBoldText(false);
            }
        }
    }


    @Override
    public void responeSuc(QuestionResp item, int errorCode) {
        // Per-question state is reset before anything else, so even a null item or errorCode -53
        // leaves no selection from the previous question.
        requestType = -1;
        sure.setVisibility(View.GONE);
        posMap.clear();
        tvExplain.setVisibility(View.GONE);
        selectPos.clear();
        optionsLocked = false; // 选项选择按钮可点击
        selectedPos = -1;
        // 第一次使用时显示新手引导
        boolean b = getSharedPreferences("provice_data", MODE_PRIVATE)
                .getBoolean("isFirstMore", true);
        // First-use guide: opened with type 6 while isFirstMore is still true.
        if (b) {
            startActivity(new Intent(AnswerInterfaceActivity.this, NoviceBootPageActivity.class).putExtra("type", 6));
        }
        // Removing pending ticks before any new post keeps a single timer chain; without it each
        // load would add another, and seconds would climb faster than real time.
        timerHandler.removeCallbacks(timerRunnable);
        if (animationLoading.getVisibility() == View.VISIBLE)
        {
            animationLoading.setVisibility(View.GONE);
        }
        if (item == null) {
            return;
        }
        // errorCode -53 hides the timer, draft and menu and shows the no-content layout instead of
        // a question.
        if (errorCode == -53) {
            topBarTitle.setVisibility(View.GONE);
            draft.setVisibility(View.GONE);
            popMenu.setVisibility(View.GONE);
            noContentLayout.setVisibility(View.VISIBLE);
            return;
        }
        seconds = 0; // 初始化累计秒数
        topBarTitle.setText(timeFormat.format(seconds * 1000).toString());
        sure.setClickable(false);
        sure.setEnabled(false);
        draft.setVisibility(View.VISIBLE);
        popMenu.setVisibility(View.VISIBLE);
        topBarTitle.setVisibility(View.VISIBLE);
        // Only checkpoint mode starts the timer; favorites keep the title at the zero time.
        if (pageType == 0) {
            topBarTitle.setText("00:00");
            timerHandler.postDelayed(timerRunnable, 1000);
        }
        question = item;

        if (showPassAnim) {
            showPassAnim = false;
            // The banner shows the new checkpoint number, e.g. 7, in an AnimationButton of 200 by
            // 60 dp; it is skipped when checkPoint is a multiple of 300.
            if(checkPoint % 300 != 0) {

                passNumLayout.setVisibility(View.VISIBLE);
                passNumLayout.removeAllViews();
                animationButton = new AnimationButton(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) CommonUtils.dipToPx(getResources(), 200.0f), (int) CommonUtils.dipToPx(getResources(), 60.0f));

                animationButton.setLayoutParams(params);
                animationButton.setAnimationButtonListener(new AnimationButton.AnimationButtonListener()
                {
                    @Override
                    public void onAnimationFinish() {
                        passNumHandler.sendEmptyMessageDelayed(0, 300);
                    }

                });
                animationButton.setButtonString(checkPoint + "");
                passNumLayout.addView(animationButton);
            }

        }
        // errorCode 3 overrides the ids with the intent's QuestionId and favoriteId, and
        // showQuestion(3) then draws the finished analysis.
        if (errorCode == 3) {
            question.setQuestionId(questionId);
            question.setFavoriteID(favoriteId);
        }
        // The button reads 提交 (submit) and stays disabled and hidden until a correct answer turns
        // it into the next-checkpoint button.
        sure.setText("提交");
        sure.setClickable(false);
        sure.setEnabled(false);
        showQuestion(errorCode);
    }

    @Override
    public void loginSuc(LoginResp item) {
        // After a login, repeats whichever request requestType names, including a share (2), which
        // onNetChange does not repeat.
        super.loginSuc(item);
        sure.setClickable(true);
        sure.setEnabled(true);
        ToastManager.make(AnswerInterfaceActivity.this, "登录成功", 1, 2).show();
        if (requestType == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            if (pageType == 0) { // 是每日一练
                loadCheckPointQuestion(0); // 从头开是，获取新的答案
            } else { // 收藏页面进入
                loadFavoriteQuestion(); // 收藏更新
            }
        } else if (requestType == 1) {
            commitAnswer();
        } else if (requestType == 2) {
            requestShareData();
        } else if (requestType == 3) {
            collectQuestion();
        }
    }

    @Override
    public void showError(String msg) {
        // animationLoading is a bound view, so null means binding has not happened and no view is
        // touched.
        if(animationLoading == null) {
            return;
        }
        // Re-enables every option row so the user can tap again after a failed submission.
        for (int i = 0; i < layoutOptions.getChildCount(); i++) {
            layoutOptions.getChildAt(i).setClickable(true);
            layoutOptions.getChildAt(i).setEnabled(true);
        }

        // A failed collect request puts back the label and icon that match the unchanged favorite
        // id, undoing the flip made when the menu item was tapped.
        if (requestType == 3 && collectText != null) {
            if (question != null && question.getFavoriteID() <= 0) {
                if (ThemeUtils.isNightMode) {
                    collectImage.setImageResource(R.mipmap.btn_collect_2);
                } else {
                    collectImage.setImageResource(R.mipmap.btn_collect);
                }

                collectText.setText("收藏");
            } else {
                collectImage.setImageResource(R.mipmap.btn_collected);
                collectText.setText("已收藏");
            }
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (animationLoading.getVisibility() == View.VISIBLE) {
            animationLoading.setVisibility(View.GONE);
        }

        // With a question on screen the message is toasted; with none, the loading error layout is
        // shown instead.
        if (question != null) {
            toastMessage(msg);
        } else { // 无试题时显示错误界面
            showLoadingError(true, msg);
        }
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // When isNowLogin is set, it is cleared and login opens after one second with result code
        // 1888, so onActivityResult can repeat the request.
        if (isNowLogin) {
            isNowLogin = false;
            toastMessage(getString(R.string.login_first));
            uiHandler.sendEmptyMessageDelayed(0, 1000);
        }

        if(animationLoading == null) {
            return;
        }

        for (int i = 0; i < layoutOptions.getChildCount(); i++) {
            layoutOptions.getChildAt(i).setClickable(true);
            layoutOptions.getChildAt(i).setEnabled(true);
        }

        if (requestType == 3 && collectText != null) {
            if (question != null && question.getFavoriteID() <= 0) {
                if (ThemeUtils.isNightMode) {
                    collectImage.setImageResource(R.mipmap.btn_collect_2);
                } else {
                    collectImage.setImageResource(R.mipmap.btn_collect);
                }
                collectText.setText("收藏");
            } else {
                collectImage.setImageResource(R.mipmap.btn_collected);
                collectText.setText("已收藏");
            }
        }

        if (animationLoading != null && animationLoading.getVisibility() == View.VISIBLE) {
            animationLoading.setVisibility(View.GONE);
        }
    }

    private Dialog loadingDialog;

    /**
     * 显示错误信息
     */
    private void toastMessage(String responseString) {

        // Null and empty messages are dropped, since TextUtils.isEmpty treats both as empty.
        if (TextUtils.isEmpty(responseString)) {
            return;
        }
        ToastManager.make(this, responseString, 1, 2).show();

    }

    /**
     * 重新加载试题数据
     */
    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Reloads by mode, whatever requestType holds.
        animationLoading.setVisibility(View.VISIBLE);
        if (pageType == 0) { // 是每日一练
            loadCheckPointQuestion(0); // 从头开是，获取新的答案
        } else {
            loadFavoriteQuestion(); // 收藏更新
        }
    }

    @Override
    public void tokenInvalid() {
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }

        for (int i = 0; i < layoutOptions.getChildCount(); i++) {
            layoutOptions.getChildAt(i).setClickable(true);
            layoutOptions.getChildAt(i).setEnabled(true);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // If a submission was pending, the rows are reset after 800 ms as for a wrong answer;
        // resetOptions keeps a selection that is already correct.
        if (requestType == 1) { // 提交试题，恢复到未选择状态
            resetOptionsDelayed();
        }
        super.tokenInvalid();
    }

    /**
     * 恢复到查看答案界面
     */
    private void showAnswerResult() {
        // Colors rows by the server flags: right answers green with the right-answer shape,
        // options whose selected flag is exactly 1 orange, the rest default. A row that is both
        // right and selected is drawn as right.
        if (optionContents.size() <= 0 || optionLabels.size() <= 0) {
            for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
                View childAt = layoutOptions.getChildAt(i);
                AppCompatTextView optionLabel = childAt.findViewById(R.id.option);
                HtmlTextView optionContent = childAt.findViewById(R.id.anwer);

                optionLabels.add(optionLabel);
                optionContents.add(optionContent);
            }
        }

        for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
            AnswerBean answerBean = question.getAnswerOptionList().get(i);
            if (answerBean.getIsRight() == 1) {// 正确选项
                optionLabels.get(i).setBackgroundResource(R.drawable.option_right_shape);
                optionContents.get(i).setTextColor(Color.parseColor("#60D501"));
                optionLabels.get(i).setTextColor(Color.WHITE);
                optionContents.get(i).getPaint().setFakeBoldText(true);// 加粗
                optionLabels.get(i).getPaint().setFakeBoldText(true);
            } else if (answerBean.getIsSelected() == 1) { // 错误选项
                optionLabels.get(i).setBackgroundResource(R.drawable.option_wrong_shape);
                optionContents.get(i).setTextColor(Color.parseColor("#FF8417"));
                optionLabels.get(i).setTextColor(Color.WHITE);
                optionContents.get(i).getPaint().setFakeBoldText(true);// 加粗
                optionLabels.get(i).getPaint().setFakeBoldText(true);
            } else {
                optionLabels.get(i).setBackgroundResource(R.drawable.option_default_shape);
                if (ThemeUtils.isNightMode) {
                    optionContents.get(i).setTextColor(Color.WHITE);
                    optionLabels.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_f1));
                } else {
                    optionContents.get(i).setTextColor(ContextCompat.getColor(this, R.color.text_color_c7));
                    optionLabels.get(i).setTextColor(ContextCompat.getColor(this, R.color.text_color_c7));
                }
                optionContents.get(i).getPaint().setFakeBoldText(false);// 正常
                optionLabels.get(i).getPaint().setFakeBoldText(false);
            }

        }
    }

    /**
     * 恢复到查看答案界面
     */
    private void showAnswerAnalysis() {
        // Like showAnswerResult, but any selected flag of 1 or more counts as wrong, and the
        // title, analysis and buildAnswerSummary text are filled afterwards. If several options
        // are right, the last one's content goes into the title; if none is, an empty string is
        // used.
        if (optionContents.size() <= 0 || optionLabels.size() <= 0) {
            for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
                View childAt = layoutOptions.getChildAt(i);
                AppCompatTextView optionLabel = childAt.findViewById(R.id.option);
                HtmlTextView optionContent = childAt.findViewById(R.id.anwer);

                optionLabels.add(optionLabel);
                optionContents.add(optionContent);
            }
        }
        String correctString = "";
        for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
            AnswerBean answerBean = question.getAnswerOptionList().get(i);
            if (answerBean.getIsRight() == 1) {// 正确选项
                correctString = answerBean.getAnswerContent();
                optionLabels.get(i).setBackgroundResource(R.drawable.option_right_shape);
                optionContents.get(i).setTextColor(Color.parseColor("#60D501"));
                optionLabels.get(i).setTextColor(Color.WHITE);
                optionContents.get(i).getPaint().setFakeBoldText(true);// 加粗
                optionLabels.get(i).getPaint().setFakeBoldText(true);
            } else if (answerBean.getIsSelected() >= 1) { // 错误选项
                optionLabels.get(i).setBackgroundResource(R.drawable.option_wrong_shape);
                optionContents.get(i).setTextColor(Color.parseColor("#FF8417"));
                optionLabels.get(i).setTextColor(Color.WHITE);
                optionContents.get(i).getPaint().setFakeBoldText(true);// 加粗
                optionLabels.get(i).getPaint().setFakeBoldText(true);
            } else {
                optionLabels.get(i).setBackgroundResource(R.drawable.option_default_shape);
                if (ThemeUtils.isNightMode) {
                    optionContents.get(i).setTextColor(Color.WHITE);
                    optionLabels.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_f1));
                } else {
                    optionContents.get(i).setTextColor(ContextCompat.getColor(this, R.color.text_color_c7));
                    optionLabels.get(i).setTextColor(ContextCompat.getColor(this, R.color.text_color_c7));
                }
                optionContents.get(i).getPaint().setFakeBoldText(false);// 正常
                optionLabels.get(i).getPaint().setFakeBoldText(false);
            }
        }

        String replace = CommonUtils.highlightFillAnswers(question.getQueContent().replace("\n", "<br>"), correctString);
        queTitle.setHtml(replace, new HtmlImageGetter(queTitle, true, correctString));
        testAnalysisContent.setHtml(question.getAnalysis().replace("\n", "<br>"), new HtmlImageGetter(testAnalysisContent, true));
        tvExplain.setText(CommonUtils.buildAnswerSummary(question.getAnswerOptionList()));
    }


    @Override
    public void commitSuccess() {
        requestType = -1; // 重置状态
        // A reply that arrives with no selection is ignored after requestType is reset.
        if (selectedPos == -1) {
            return;
        }
        // Every confirmed submission, right or wrong, is recorded in posMap for the explanation
        // text.
        posMap.put(selectedPos + "", selectedPos);
        // Wrong: the row turns orange and is reset after 800 ms, while the timer keeps running and
        // the question stays open.
        if (question.getAnswerOptionList().get(selectedPos).getIsRight() != 1) {
            if (!NetUtil.isNetConnected(this)) {
                showNoNetLayout(false);
            }
            updateOptionState(selectedPos, 2); // 标记为错误选项
            resetOptionsDelayed(); // 开启一个线程
            return;
        }
        // Right: the list is marked for refresh, the timer stops, and the screen switches to the
        // analysis view with the material moved into layout_material.
        isUpdateCheckPointList = true;
        timerHandler.removeCallbacks(timerRunnable);
        canGoNext = true;
        if (!TextUtils.isEmpty(question.getDataContent())) {
            layout_material.setVisibility(View.VISIBLE);
            materialContent1.setHtml(question.getDataContent().replace("\n", "<br>"), new HtmlImageGetter(materialContent1, true));
        } else {
            layout_material.setVisibility(View.GONE);
        }
        view.setVisibility(View.GONE);
        scrollView1.setVisibility(View.GONE);
        feeckBack.setVisibility(View.GONE);
        showAnswerResult();

        testExplainLayout.setVisibility(View.VISIBLE);
        optionsLocked = true; // 查看解析时不可点击

        // Offline at this point, the analysis stays shown, but the next button, the explanation
        // text and the dialog are skipped.
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(false);
            return;
        }
        sure.setClickable(true);
        sure.setEnabled(true);
        updateOptionState(selectedPos, 3);
        uiHandler.sendEmptyMessageDelayed(2, 300);

        sure.setVisibility(View.VISIBLE);
        sure.setText("下一关");
        tvExplain.setVisibility(View.VISIBLE);
        tvExplain.setText(CommonUtils.buildAnswerSpannable(posMap, selectedPos));
        showAnalysisDialog();
        boolean b = getSharedPreferences("provice_data", MODE_PRIVATE).getBoolean("isFirstAnalysis", true);
        if (b) {
            startActivity(new Intent(AnswerInterfaceActivity.this, NoviceBootPageActivity.class));
        }

    }

/**
 * Bottom dialog shown after a correct answer, repeating the statistics and analysis with buttons
 * to move on or to redo; it reads selectedPos, which commitSuccess has confirmed as a right option
 * before calling it.
 */
private void showAnalysisDialog() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);

    View view = CommonUtils.getLayoutInflater(this).inflate(R.layout.activity_answer_analysis, null);
    AppCompatTextView correct_rate = view.findViewById(R.id.correct_rate);
    AppCompatTextView error_rate = view.findViewById(R.id.error_rate);
    CustomRatingBar star = view.findViewById(R.id.star);
    HtmlTextView testAnalysisContent = view.findViewById(R.id.testAnalysisContent);
    AppCompatTextView come_from_text = view.findViewById(R.id.come_from_text);
    LinearLayout testExplainLayout =
            view.findViewById(R.id.testExplainLayout);
    view.findViewById(R.id.feekBackLayout).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatService.onEvent(AnswerInterfaceActivity.this, "checkpoint_feedback_ans", "关卡-解析页-反馈");
                    startActivity(new Intent(AnswerInterfaceActivity.this, YourFeedBackActivity.class).putExtra("paramsString", "QuestionId=" + question.getQuestionId() + "&CategoryId=" + categoryId + "&CheckPointId=" + question.getCheckPointId()).putExtra("feedbackType", 2));
                }
            });

    testExplainLayout.setVisibility(View.VISIBLE);
    AppCompatTextView correct_answer =
            view.findViewById(R.id.correct_answer);

    AppCompatTextView youAnswer = view.findViewById(R.id.youAnswer);
    AppCompatButton close = view.findViewById(R.id.close);
    AppCompatButton and_one_more = view.findViewById(R.id.next);
    GifView gifKaola = view.findViewById(R.id.gif_kaola);
    gifKaola.setVisibility(View.VISIBLE);
    final AlertDialog dialog = builder.setView(view).create();
    // The selected letter also serves as the correct answer, since this dialog is reached only
    // after the selected option was confirmed right.
    String option = "" + (char) (selectedPos + 65);
    // "您的答案为 " is six characters including the space, so the color span from 6 to 6 + 1 covers
    // exactly the letter; for option C the text ends in C.
    Spannable spanText = new SpannableString("您的答案为 " + option);
    // 第一个参数为前景颜色
    spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AnswerInterfaceActivity.this, R.color
            .text_color_c13)), 6, option.length() + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    youAnswer.setText(spanText);

    Spannable spanText1 = new SpannableString(option + "\n" + "正确答案");
    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) getResources().getDimension
            (R.dimen
                    .txsize24));
    // Only the first character, the letter, is enlarged to txsize24; the line break and the label
    // keep the default size.
    spanText1.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    correct_answer.setText(spanText1);

    // Unlike showQuestion, an empty analysis hides the view instead of setting empty HTML.
    if (TextUtils.isEmpty(question.getAnalysis())) {
        testAnalysisContent.setVisibility(View.GONE);
    } else {
        testAnalysisContent.setVisibility(View.VISIBLE);
        testAnalysisContent.setHtml(question.getAnalysis().replace("\n", "<br>"), new HtmlImageGetter
                (testAnalysisContent, true));
    }

    // Same accuracy-to-stars table as showQuestion; for example, 40 gives 3.5 stars.
    int accuracy = question.getAccuracy();
    correct_rate.setText(accuracy + "%");
    // 根据正确率设置星
    if (accuracy >= 0 && accuracy < 16) {
        star.setStar(5.0f);
    } else if (accuracy >= 16 && accuracy < 26) {
        star.setStar(4.5f);
    } else if (accuracy >= 26 && accuracy < 35) {
        star.setStar(4f);
    } else if (accuracy >= 35 && accuracy < 45) {
        star.setStar(3.5f);
    } else if (accuracy >= 45 && accuracy < 55) {
        star.setStar(3f);
    } else if (accuracy >= 55 && accuracy < 65) {
        star.setStar(2.5f);
    } else if (accuracy >= 65 && accuracy < 75) {
        star.setStar(2f);
    } else if (accuracy >= 75 && accuracy < 85) {
        star.setStar(1.5f);
    } else if (accuracy >= 85 && accuracy <= 100) {
        star.setStar(1.0f);
    }

    // Same error-prone lookup as showQuestion: the last matching option other than the selected
    // one, or 无 when none matches.
    String wrongString = "无";
    for (int i = 0; i < question.getAnswerOptionList().size(); i++) {
        if (selectedPos != i && question.getAnswerOptionList().get(i).getAnswerId() == question.getErrorProneAnswerId
                ()) {
            wrongString = "" + (char) (i + 65);
        }
    }
    if (wrongString.equals("无")) {
        error_rate.setText(wrongString);
    } else {
        SpannableStringBuilder builder1 = new SpannableStringBuilder(wrongString + " / " + question
                .getErrorRate() + "%");
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan((int) getResources()
                .getDimension(R
                        .dimen.txsize18));
        builder1.setSpan(absoluteSizeSpan1, 1, builder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        error_rate.setText(builder1);
    }

    come_from_text.setText(question.getComeFromDescription());

    // Close counts as moving forward: checkPointPos in preferences goes up by one (1 becomes 2 on
    // first use, since 1 is the default), then nextCheckPoint(0) runs if canGoNext.
    close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StatService.onEvent(AnswerInterfaceActivity.this, "checkpoint_analysis_next", "关卡-弹出解析-下一关");
            prefs.putInt("checkPointPos", prefs.getInt("checkPointPos", 1) + 1);
            dialog.dismiss();
            if (canGoNext) {
                nextCheckPoint(0);
            }
        }
    });

    // Do-one-more loads another question for the same checkpoint through nextCheckPoint(1) and
    // leaves checkPointPos unchanged.
    and_one_more.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StatService.onEvent(AnswerInterfaceActivity.this, "do_one_more", "关卡-弹出解析-再做一题");
            dialog.dismiss();
            nextCheckPoint(1);
        }

    });

    dialog.setCanceledOnTouchOutside(true);
    Window dialogWindow = dialog.getWindow();
    dialogWindow.setGravity(Gravity.BOTTOM);
    dialogWindow.setWindowAnimations(R.style.AnimBottom);

    // Showing is skipped while finishing, since a dialog cannot be shown for a closing activity;
    // the width and 80% height (2000 px gives 1600) are written to the window either way.
    if (!isFinishing()) dialog.show();
    WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
    attr.width = CommonUtils.getScreenWidth(AnswerInterfaceActivity.this);
    attr.height = (int) (CommonUtils.getScreenHeight(AnswerInterfaceActivity.this) * 0.8);
    dialog.getWindow().setAttributes(attr);
}

    @Override
    public void responeT2(BaseResponse<GetFavoriteIdBean> item) {
        // Reply to collectQuestion: the toast shows the server message, and data present means the
        // question is now collected under the returned id.
        requestType = -1; // 重置状态
        ToastManager.make(this, item.getMsg(), 1, 2).show();

        if (item.getData() != null) {
            question.setFavoriteID(item.getData().getFavoriteId());
        } else {
            // No data means the question is not collected: favoriteID becomes 0, and on the
            // favorites page the row's position is returned with RESULT_OK before closing.
            question.setFavoriteID(0);
            if (pageType == 1) { // 是从收藏进入做题界面的
                Intent data = new Intent();
                data.putExtra("position", listPosition);
                AnswerInterfaceActivity.this.setResult(RESULT_OK, data);
                AnswerInterfaceActivity.this.finish();
            }
        }
    }


    @Override
    public void responeT3(AppShareDataGetResp item) {
        requestType = -1; // 重置状态
        // The share parameters are stored first, then the code chosen in the share sheet picks the
        // call: 1 and 10 use shareWebPage with false and true, 2 doSinaShare and 3 share; any
        // other value shares nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        prefs.setParameterString(item.getParameterString());
        int shareToWhere = prefs.getShareToWhere();
        if (shareToWhere == 1) {
            WeChatShare.shareWebPage(this, false, item);
        } else if (shareToWhere == 2) {
            doSinaShare(item);
        } else if (shareToWhere == 3) {
            share(item);
        } else if (shareToWhere == 10) {
            WeChatShare.shareWebPage(this, true, item);
        }

    }
}
