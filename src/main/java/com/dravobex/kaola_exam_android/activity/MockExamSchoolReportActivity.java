/*
 * Shows the score report for one finished mock exam. When the network is up, onCreate asks the
 * report presenter for the report card, and responeT1 fills in the score, time taken, counting-up
 * credit total, ad banner and the per-category statistics list. The analysis buttons ask a second
 * presenter for question pages, and getSuccess opens the question screen with them. The share
 * dialog stores the chosen channel and then asks for share data, which responeT2 sends to that
 * channel. Each request records itself in pendingAction first, so that after a login or a
 * reconnect the same request can be sent again.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.MyMockExpandableListViewAdapter;
import com.dravobex.kaola_exam_android.adapter.ShareItemAdapter;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.banner.BannerClickListener;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.Category2ndStatisticsList;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.MockExamReportCardResp;
import com.dravobex.kaola_exam_android.bean.SettingItem;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;
import com.dravobex.kaola_exam_android.callback.AnalysisCallback;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
import com.dravobex.kaola_exam_android.customview.CustomExpandableListView;
import com.dravobex.kaola_exam_android.customview.MyScrollView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.ExamPresenter3;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.ShareAppUtils;
import com.dravobex.kaola_exam_android.utils.WeChatShare;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the report card through responeT1 and the share data through responeT2
 * (ReportCallback), analysis pages through getSuccess and getError (AnalysisCallback), and ad
 * banner taps through OnBannerClick.
 */
public class MockExamSchoolReportActivity extends BaseTopActivity implements BannerClickListener,
        AnalysisCallback<ZhenTiViewPagerResp>, ReportCallback<MockExamReportCardResp, AppShareDataGetResp>{

    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.top_bar_share)
    AppCompatTextView share;
    @BindView(R.id.headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.expandListView)
    CustomExpandableListView expandListView;
    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.score)
    AppCompatTextView score;
    @BindView(R.id.allAnalysis)
    AppCompatTextView allAnalysis;
    @BindView(R.id.errorAnalysis)
    AppCompatTextView errorAnalysis;
    @BindView(R.id.layout3)
    AppCompatTextView layout3;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_times)
    AppCompatTextView tvTimes;
    @BindView(R.id.totalCredit)
    AppCompatTextView totalCredit;
    @BindView(R.id.getCredit)
    AppCompatTextView getCredit;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.light)
    AppCompatImageView light;

    /**
     * Sends the report-card and share-data requests, and their results come back to this activity
     * through responeT1 and responeT2.
     */
    private RequestPresenter reportPresenter = new RequestPresenter<>(this);
    private int examId;//试卷id
    private int withTime;//用时
    /**
     * Stays null until the first report arrives; share, analysis, network changes and error
     * display all branch on whether it has been set.
     */
    private MockExamReportCardResp reportCard;
    /**
     * Number of gained credits not yet added to the shown total; creditTicker counts it down to
     * zero.
     */
    private int creditCountdown;

    /**
     * Example: with a credit of 50 and 3 gained, responeT1 shows 47 and posts this runnable after
     * 1000 ms, and each run then shows 48, 49 and finally 50, with 1 ms between runs.
     */
    Runnable creditTicker = new Runnable() {
        @Override
        public void run() {
            // Counts the shown total up by one per tick until the gained credit is fully added
            creditCountdown--;
            // The shown value is always credit minus what is left, so it reaches the full credit
            // exactly when the countdown hits zero and no further run is posted.
            totalCredit.setText(""+(reportCard.getCredit() - creditCountdown));
            if (creditCountdown == 0){
                mainHandler.removeCallbacks(creditTicker);
            } else {
                mainHandler.postDelayed(creditTicker, 1);
            }
        }
    };
    /**
     * Declared after creditTicker, but the runnable reads this field only when it runs, by which
     * time construction has set it.
     */
    private Handler mainHandler = new Handler();

    private int refreshInterval = 150;
    private Animation rotateAnimation;
    private PrefsStore prefs = PrefsStore.getInstance();
    private Dialog loadingDialog;
    /**
     * Each load method sets this at its start, before the login check, and only a success callback
     * resets it to -1, so a request cut off by login or lost network can be sent again.
     */
    private int pendingAction = -1;//0:pull 1:share 2:analysis
    /**
     * Loads the analysis question pages; loadAnalysis keeps the returned subscription so that
     * pressing back on the loading dialog can cancel it.
     */
    private ExamPresenter3 analysisPresenter = new ExamPresenter3<>(this);
    /**
     * Opens the login screen after a delay; message 0 waits for a result, while message 1 starts
     * it without waiting for one.
     */
    private Handler loginHandler = new Handler(){

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what){
                case 0:
                    // onActivityResult resumes the pending request only for request code 1888, so
                    // a login opened with message 1 does not resume anything.
                    startActivityForResult(new Intent(MockExamSchoolReportActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(MockExamSchoolReportActivity.this, LoginActivity.class));
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Set by the two analysis buttons, 0 for wrong answers only and 1 for all questions, and read
     * by loadAnalysis and getSuccess.
     */
    private int analysisType;
    private rx.Subscription subscription;
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_exam_school_report);
        ButterKnife.bind(this);
        // A missing examId extra arrives as -1 and is sent to the server as it is.
        examId = getIntent().getIntExtra("examId", -1);
        withTime = getIntent().getIntExtra("WithTime", 0);
        initViews();
        // Spins the light image continuously while the page is open; with the linear interpolator
        // each 3.5 s turn runs at an even speed.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.version_image_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(3500);//设置动画持续周期
        light.startAnimation(rotateAnimation);
        // The dialog is created here but shown only by loadAnalysis while analysis pages load.
        loadingDialog = DialogUtility.showProgressLoading(this);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Back both hides the dialog and unsubscribes the analysis request, so getSuccess
                // will not open the question screen after the user has backed out.
                if (i == KeyEvent.KEYCODE_BACK){
                    dialogInterface.dismiss();
                    if (subscription !=null)
                        subscription.unsubscribe();
                }
                // Returning false lets the key event continue to the default handling as well.
                return false;
            }
        });
        // Posts a plain string event on the default EventBus, so any subscriber for String events
        // is told that a mock report has opened.
        org.greenrobot.eventbus.EventBus.getDefault().post("mockStatus");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the statistics SDK can
        // measure each visit to this page.
        StatService.onPageStart(this, getString(R.string.mock_exam_school));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.mock_exam_school));
    }

    private void initViews() {
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The top bar gets its title and background once the scroll comes within 20 dp of
                // layout3's top; the check for a positive top skips the case where layout3 has not
                // been laid out yet.
                if ( layout3.getTop()> 0 && scrollY > layout3.getTop() - CommonUtils.dipToPx(getResources(), 20)) {
                    viewBg.setVisibility(View.VISIBLE);
                    topBarTitle.setText("成绩单");
                } else {
                    topBarTitle.setText("");
                    viewBg.setVisibility(View.INVISIBLE);
                }
            }
        });
        tvTimes.getPaint().setFakeBoldText(true);

        // Without a connection only the offline state is shown, and onNetChange loads the report
        // once the network returns.
        showNoNetLoading(NetUtil.isNetConnected(this));
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            loadReport();
        }
    }

    private void loadReport() {
        // Set before the login check so that loginSuc or onActivityResult can send the report
        // request again after the user logs in.
        pendingAction = 0;
        // The request is sent only when the stored login state equals 100; otherwise a toast
        // appears and the login screen opens one second later.
        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        HashMap<String,Object> params = new HashMap<>();
        params.put("ExamId", examId);
        params.put("WithTime", withTime);
        // The presenter receives the current time along with the parameters.
        reportPresenter.getMockExamReportCard(System.currentTimeMillis(), params);
    }

    @OnClick({R.id.allAnalysis, R.id.errorAnalysis, R.id.top_bar_back_button, R.id.top_bar_share})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back_button:
                finish();
                break;
            case R.id.top_bar_share:
                showShareDialog();
                StatService.onEvent(MockExamSchoolReportActivity.this, "mock_exam_school_report_share", "模拟考-成绩单-分享按钮");
                break;
            case R.id.errorAnalysis:
                StatService.onEvent(MockExamSchoolReportActivity.this, "mock_school_report_errAnalysis", "模拟考-成绩单-错题解析");
                analysisType = 0;
                // With no report yet, or no wrong answers, only a toast is shown and no request is
                // sent; responeT1 also disables this button when the wrong count is zero.
                if (reportCard == null || reportCard.getWrongQSCount() == 0){
                    ToastManager.show(this, "您暂时没有错题", 1, 2).fadeIn();
                }else{
                    loadAnalysis();
                }
                break;
            case R.id.allAnalysis:
                StatService.onEvent(MockExamSchoolReportActivity.this, "mock_school_report_allAnalysis", "模拟考-成绩单-全部解析");
                analysisType = 1;
                loadAnalysis();
                break;
        }
    }

    private void loadShare() {
        pendingAction = 1;
        HashMap<String,Object> params = new HashMap<>();
        params.put("ExamId", examId);
        // The sign id is added only once a report exists, so a share sent before that carries just
        // the exam id and the channel.
        if (reportCard !=null)
            params.put("ExamSignId", reportCard.getExamSignId());
        // The channel was stored in prefs by the share dialog just before this call, and responeT2
        // reads it back from there to pick the share path.
        params.put("ShareToWhere", prefs.getShareToWhere());

        reportPresenter.getExamReportCardShareData(System.currentTimeMillis(), params);
    }

    @Override
    protected void onRetryLoad() {
        // Retry from the base error screen always sends the report request, whatever pendingAction
        // holds.
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        loadReport();
    }

    @Override
    public void onNetChange(boolean netType) {
        super.onNetChange(netType);
        if (netType && animationLoading !=null){
            // The report reload comes first: while no report exists it is sent again even if a
            // share or analysis request was pending.
            if (pendingAction ==0 ||reportCard == null){
                animationLoading.setVisibility(View.VISIBLE);
                loadReport();
            }else if (pendingAction==1){
                loadShare();
            }else if (pendingAction==2){
                loadAnalysis();
            }
        }
        // Once a report has been shown, only the no-network bar is toggled; before that, the full
        // offline loading state follows the current connection.
        if (reportCard !=null){
            showNoNetLayout(netType);
        } else
            showNoNetLoading(NetUtil.isNetConnected(this));
    }

    @Override
    public void responeT1(MockExamReportCardResp mockExamReportCardResp) {
        // Clears the pending request so that later reconnects or logins do not load the report
        // again.
        pendingAction = -1;
        firstLoad = false;
        reportCard = mockExamReportCardResp;
        // The course ads win over the video ads when both lists are present; if one list is empty
        // and the other is null, no branch runs and the banner keeps its earlier visibility.
        if (mockExamReportCardResp.getVideoADList() ==null &&mockExamReportCardResp.getCourseADList() ==null ){
            banner.setVisibility(View.GONE);
        }else if (mockExamReportCardResp.getCourseADList() !=null && mockExamReportCardResp.getCourseADList().size()>0){
            banner.setVisibility(View.VISIBLE);
            banner.setImages(mockExamReportCardResp.getCourseADList())
                    .setBannerStyle(0).setOnBannerClickListener(this).start();
        }else if (mockExamReportCardResp.getVideoADList() !=null && mockExamReportCardResp.getVideoADList().size()>0){
            banner.setVisibility(View.VISIBLE);
            banner.setImages(mockExamReportCardResp.getVideoADList())
                    .setBannerStyle(0).setOnBannerClickListener(this).start();
        }

        List<Map<String, Object>> groupData = new ArrayList<>();
        List<List<Map<String, Object>>> childData = new ArrayList<>();
        // Each first-level category becomes a group, and its children are the second-level entries
        // whose root id equals its category id. Example: roots A and B with children rooted A, B,
        // A give groups A [1st, 3rd] and B [2nd]. A non-null first-level list requires a non-null
        // second-level list.
        if (mockExamReportCardResp.getCategory1stStatisticsList() !=null) {
            //分组列表数据
            for (int i = 0; i < mockExamReportCardResp.getCategory1stStatisticsList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("groupDatas", mockExamReportCardResp.getCategory1stStatisticsList().get(i));
                groupData.add(map);
                //遍历二级科目
                List<Map<String, Object>> data = new ArrayList<>();
                List<Category2ndStatisticsList> list = mockExamReportCardResp.getCategory2ndStatisticsList();
                for (int j = 0; j < list.size(); j++) {
                    if (mockExamReportCardResp.getCategory2ndStatisticsList().get(j).getCategoryRootId() == mockExamReportCardResp.getCategory1stStatisticsList().get(i).getCategoryId()) {
                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("childDatas", mockExamReportCardResp.getCategory2ndStatisticsList().get(j));
                        data.add(map2);
                        // Removing a match shrinks the response's own list, so later groups scan
                        // fewer entries, and j-- keeps the loop from skipping the entry that moves
                        // into slot j. Afterwards reportCard's second-level list holds only
                        // entries that matched no group.
                        list.remove(j);//一定切记删除
                        j--;
                    }
                }
                childData.add(data);
            }
        }
        // formatTime turns the seconds the server reports into mm:ss.
        tvTimes.setText(formatTime(mockExamReportCardResp.getWithTime()));
        // With gained credit, the total starts at credit minus the gain and creditTicker counts it
        // up one second later; with none, the final total is shown at once.
        if (mockExamReportCardResp.getGetCredit() > 0){
            creditCountdown = mockExamReportCardResp.getGetCredit();
            totalCredit.setText(""+(mockExamReportCardResp.getCredit() - creditCountdown));
            mainHandler.postDelayed(creditTicker, 1000);
        }else {
            totalCredit.setText("" +mockExamReportCardResp.getCredit());
        }

        // Tapping a group row in the adapter collapses that group.
        MyMockExpandableListViewAdapter adapter = new MyMockExpandableListViewAdapter(groupData,childData) {
            @Override
            public void onGroupItemClick(int groupPosition) {
                expandListView.collapseGroup(groupPosition);
            }
        };
        expandListView.setAdapter(adapter);
        // Rebuilding the list can move the scroll position, so the page is put back at the top.
        scrollView.smoothScrollTo(0, 0);
        expandListView.setGroupIndicator(null);
        //分组点击交给默认处理
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;//false表示可以点击
            }
        });
        //子项点击直接消费掉
        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                return true;//true表示不可以被点击
            }
        });

        // The score is turned into text and a trailing ".0" or ".00" is removed. Example: 85.0
        // gives "85" and then "85分", while 85.5 stays "85.5".
        String lastText = ""+mockExamReportCardResp.getExamResult().getScore();
        if (lastText.endsWith(".0")){
            lastText =  lastText.substring(0, lastText.lastIndexOf( ".0" ));
        }
        if (lastText.endsWith(".00")){
            lastText =  lastText.substring(0, lastText.lastIndexOf( ".00" ));
        }
        // Only the number, from index 0 to lastText.length(), gets the large text size; the
        // appended unit keeps the view's normal size.
        Spannable WordtoSpan = new SpannableString(lastText+"分");
        WordtoSpan.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize66)), 0, lastText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        score.setText(WordtoSpan);
        // Refreshes the wrong-answer button on every report, greying it out and disabling it when
        // there are no wrong answers.
        if (reportCard.getWrongQSCount() == 0){
            errorAnalysis.setClickable(false);
            errorAnalysis.setEnabled(false);
            errorAnalysis.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.text_color_c2));
        }else {
            errorAnalysis.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white));
            errorAnalysis.setClickable(true);
            errorAnalysis.setEnabled(true);
        }
        // The loading overlay is hidden only after all views are filled in.
        animationLoading.setVisibility(View.GONE);
    }

    /**
     * Minutes are not reduced to hours: 125 gives "02:05" and 3725 gives "62:05".
     */
    private String formatTime(int second) {
        StringBuilder timeBuilder = new StringBuilder();
        int minute = second / 60;
        timeBuilder.append(minute < 10 ? "0" + minute : minute);
        timeBuilder.append(":");
        int miao = (second % 60);
        timeBuilder.append(miao < 10 ? "0" + miao : miao);
        return timeBuilder.toString();
    }

    
    /**
     * Builds a share sheet from ShareAppUtils items at the bottom of the screen, the full screen
     * width wide; picking an installed app stores the channel in prefs and calls loadShare.
     */
    private void showShareDialog() {
        View view = CommonUtils.getLayoutInflater(this).inflate(R.layout.pop_share, null);
        GridView gv = (GridView) view.findViewById(R.id.share_list);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).setView(view).create();
        gv.setAdapter(new ShareItemAdapter(this, ShareAppUtils.getShareItems(this)));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SettingItem mSettingItem = (SettingItem) parent.getAdapter().getItem(position);
                // An item that is not selected is treated as an app that is not installed: only a
                // toast is shown and no share data is requested.
                if (mSettingItem.isSelected()){
                    // Stores the object id 4 and this activity's class name in prefs next to the
                    // channel, before the request goes out.
                    prefs.setShareObjectId(4);
                    prefs.setActivityName(MockExamSchoolReportActivity.this.getClass().getName());
                    // Within the same package subtitle, the item's title chooses between channel
                    // 10 and channel 1.
                    if (mSettingItem.getSubtitle().equals("com.tencent.mm")){
                        if (mSettingItem.getTitle().equals("朋友圈")){
                            prefs.setShareToWhere(10);
                            StatService.onEvent(MockExamSchoolReportActivity.this, "mock_schoolreport_line", "模拟考-成绩单-朋友圈分享");
                        }else {
                            prefs.setShareToWhere(1);
                            StatService.onEvent(MockExamSchoolReportActivity.this, "mock_schoolreport_wx", "模拟考-成绩单-微信分享");
                        }
                    }else if (mSettingItem.getSubtitle().equals("com.tencent.mobileqq")){
                        prefs.setShareToWhere(3);
                        StatService.onEvent(MockExamSchoolReportActivity.this, "mock_schoolreport_qq", "模拟考-成绩单-QQ分享");
                    }else if (mSettingItem.getSubtitle().equals("com.sina.weibo")){
                        prefs.setShareToWhere(2);
                        StatService.onEvent(MockExamSchoolReportActivity.this, "mock_schoolreport_weibo", "模拟考-成绩单-微博分享");
                    }
                    // Runs for every selected item, even when its package matches none of the
                    // three branches; in that case the channel stored earlier in prefs is used.
                    loadShare();
                }else {
                    ToastManager.show(MockExamSchoolReportActivity.this, "您还没有安装" +mSettingItem.getTitle() +"请先安装再分享", 1, 2).fadeIn();

                }
                // The sheet closes after every pick, whether or not a share was started.
                dialog.dismiss();
            }
        });

        AppCompatTextView pImage = (AppCompatTextView) view.findViewById(R.id.cancal);
        pImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The dialog is shown once before its window gravity and animation are set and again
        // afterwards.
        dialog.show();

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //      设置弹窗位于屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //      设置弹窗动画
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        //      宽度设为屏幕宽度
        WindowManager.LayoutParams layParams = dialog.getWindow().getAttributes();
        // The width is set after show, once the window exists, so the sheet spans the screen.
        layParams.width = CommonUtils.getScreenWidth(this);
        dialog.getWindow().setAttributes(layParams);
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        ToastManager.show(this, "登录成功", 1, 2).fadeIn();
        if (pendingAction ==0){
            animationLoading.setVisibility(View.VISIBLE);
            loadReport();
        }else if (pendingAction==1){
            loadShare();
        }else if (pendingAction==2){
            loadAnalysis();
        }
    }

    private void loadAnalysis() {
        pendingAction = 2;
        // Same login rule as loadReport: the state must equal 100, or the login screen opens one
        // second after the toast.
        if (prefs.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        // The loading dialog is shown only if it is not already visible, so repeated taps do not
        // stack it.
        if (loadingDialog !=null && !loadingDialog.isShowing()){

            loadingDialog.show();
        }
        HashMap<String,Object> params = new HashMap<>();
        params.put("ExamId", examId);
        if (reportCard !=null)
            params.put("ExamSignId",reportCard.getExamSignId());
        params.put("AnalysisType", analysisType);
        // The first page is asked for with a page size of 300, so one response is meant to hold
        // every question of the exam.
        params.put("PageIndex", 1);
        params.put("PageSize", 300);
        params.put("QSOrdinal", 0);
        // Kept so the dialog's back key can unsubscribe it.
        subscription =analysisPresenter.loadZhenTiPage(System.currentTimeMillis(), params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pending request resumes only when the login screen returned RESULT_OK for code 1888
        // and the stored state now equals 100; the banner's login with code 1001 resumes nothing
        // here.
        if (requestCode ==1888 && resultCode == RESULT_OK &&  prefs.getInt("userLoginState", 0) == 100){
            if (pendingAction ==0){
                animationLoading.setVisibility(View.VISIBLE);
                loadReport();
            }else if (pendingAction==1){
                loadShare();
            }else if (pendingAction==2){
                loadAnalysis();
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Returns early when the overlay view is null.
        if (animationLoading ==null){
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // Before any report exists, the full error screen with the message is shown; after that,
        // only a toast appears.
        if (reportCard ==null){
            showLoadingError(true, errorMsg);

        }else
            showToast(errorMsg);
    }

    @Override
    public void oneShowError(String error) {
        super.oneShowError(error);
        if (animationLoading !=null){

            animationLoading.setVisibility(View.GONE);
        }
        // isNowLogin is inherited; it is cleared after one prompt so the same error does not open
        // the login screen twice.
        if (isNowLogin){
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    private void showToast(String msg){
        // Empty or null messages produce no toast.
        if (!TextUtils.isEmpty(msg)){
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }

    /**
     * Before the report arrives no ad lists or total are passed; the analysis screen then counts
     * the questions itself. The type extra is analysisType + 1, so wrong-only sends 1 and all sends 2.
     */
    @Override
    public void getSuccess(ZhenTiViewPagerResp zhenTiViewPagerResp) {
        pendingAction = -1;
        Intent intent = new Intent(this, MockExaminationTestActivity.class);
        if (reportCard != null) {
            intent.putExtra("videoADLists", (Serializable) reportCard.getVideoADList())
                    .putExtra("courseADLists", (Serializable) reportCard.getCourseADList())
                    .putExtra("totalCount", reportCard.getTotalAmount());
        }
        startActivity(intent.putExtra("bean", zhenTiViewPagerResp)
                .putExtra("examId", examId)
                .putExtra("type", analysisType +1));
        // The dialog is dismissed only after the question screen has been started.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getError(String error) {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(error)){
            ToastManager.show(this, error, 1, 2).fadeIn();
        }
        animationLoading.setVisibility(View.GONE);

    }

    @Override
    public void tokenInvalid() {
        // The overlay is hidden before the base class handles the expired token.
        if (animationLoading !=null)
            animationLoading.setVisibility(View.GONE);
        super.tokenInvalid();
    }

    @Override
    public void responeT2(AppShareDataGetResp appShareDataGetResp) {
        pendingAction = -1;
        // The server's parameter string is saved in prefs before any share path runs.
        prefs.setParameterString(appShareDataGetResp.getParameterString());
        int shareTo = prefs.getShareToWhere();
        // Channels 1 and 10 both go through WeChatShare, differing only by the boolean (false for
        // 1, true for 10); 2 and 3 use the inherited share paths, and any other value does
        // nothing.
        if (shareTo == 1){
            WeChatShare.shareWebPage(this, false, appShareDataGetResp);
        }else if (shareTo ==2){
            doSinaShare(appShareDataGetResp);
        }else if (shareTo == 3){
            share(appShareDataGetResp);
        }else if (shareTo == 10){
            WeChatShare.shareWebPage(this, true, appShareDataGetResp);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        if (prefs.getInt("userLoginState", 0) == 100) {
            // The course list is checked before the video list, the same order responeT1 uses to
            // fill the banner, so position indexes the list that is on screen; a position outside
            // both lists does nothing.
            if (reportCard.getCourseADList() != null && reportCard.getCourseADList().size()>position){
                StatService.onEvent(this, "mock_report_course_banner", "模拟考成绩单-点击推荐课程图");
                startActivity(new Intent(this, CourseDetailsActivity.class).putExtra("ComeFromAD", 40)
                        .putExtra("CourseId", reportCard.getCourseADList().get(position).getCourseId()));
            }else if (reportCard.getVideoADList() !=null && reportCard.getVideoADList().size() > position){
                StatService.onEvent(this, "mock_report_video_banner", "模拟考成绩单-点击小视频图");
                startActivity(new Intent(this, VideoDetailsActivity.class).putExtra("VideoId",
                        reportCard.getVideoADList().get(position).getVideoId()));
            }
        }else {
            // A user who is not logged in gets the login screen and nothing else.
            startActivityForResult(new Intent(this, LoginActivity.class), 1001);
        }
    }
}
