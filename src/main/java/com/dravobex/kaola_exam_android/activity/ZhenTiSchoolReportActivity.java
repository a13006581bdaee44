/*
 * Shows the score report for a finished past-paper exam and starts the follow-up actions from it.
 * On creation it reads the exam ids and timing from the intent and asks the report presenter for
 * the report card. responeT1 fills the score, the correct-answer count, the rate, the time taken,
 * a category breakdown and an ad banner. The share button and the two analysis buttons each send a
 * second request; the loadState field records which request is pending so that it can be re-sent
 * after the network returns or the user logs in. Results come back through the ReportCallback and
 * AnalysisCallback methods and open the share flow or the analysis pager.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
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
import com.dravobex.kaola_exam_android.adapter.MyExpandableListViewAdapter;
import com.dravobex.kaola_exam_android.adapter.ShareItemAdapter;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.banner.BannerClickListener;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.CourseADList;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.MockResultAnalysis1stBean;
import com.dravobex.kaola_exam_android.bean.SettingItem;
import com.dravobex.kaola_exam_android.bean.TitleCountItem;
import com.dravobex.kaola_exam_android.bean.VideoADList;
import com.dravobex.kaola_exam_android.bean.ZhenTiReportCardResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;
import com.dravobex.kaola_exam_android.callback.AnalysisCallback;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
import com.dravobex.kaola_exam_android.customview.DrawableCenterTextView;
import com.dravobex.kaola_exam_android.customview.MyScrollView;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.ExamPresenter3;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.ShareAppUtils;
import com.dravobex.kaola_exam_android.utils.WeChatShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Acts as the banner click listener, the analysis callback (getSuccess/getError) and the report
 * callback (responeT1 for the report card, responeT2 for the share data).
 */
public class ZhenTiSchoolReportActivity extends BaseTopActivity implements BannerClickListener, AnalysisCallback<ZhenTiViewPagerResp>, ReportCallback<ZhenTiReportCardResp, AppShareDataGetResp> {


    @BindView(R.id.expandListView)
    ExpandableListView expandListView;

    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.score)
    AppCompatTextView score;
    @BindView(R.id.answerRight)
    AppCompatTextView answerRight;
    @BindView(R.id.rightPercent)
    AppCompatTextView rightPercent;
    @BindView(R.id.checkScore)
    AppCompatTextView checkScore;
    @BindView(R.id.viewBg)
    View viewBg;


    @BindView(R.id.top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.errorAnalysis)
    DrawableCenterTextView errorAnalysis;


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    @BindView(R.id.headlayout)
    RelativeLayout headLayout;

    @BindView(R.id.totalTime)
    AppCompatTextView tvWithTime;
    @BindView(R.id.getCredit)
    AppCompatTextView getCredit;

    /**
     * Sends the report-card and share-data requests; answers arrive in responeT1 and responeT2.
     */
    private RequestPresenter reportPresenter = new RequestPresenter<>(this);
    /**
     * Loads the question pages for the analysis screen; answers arrive in getSuccess and getError.
     */
    private ExamPresenter3 analysisPresenter = new ExamPresenter3<>(this);
    private int actualQueId;
    private int mockExamId;
    /**
     * 0 asks for wrong-answer analysis and 1 for all-answer analysis; responeT1 resets it to -1,
     * and getSuccess passes it on plus one.
     */
    private int analysisType;

    /**
     * Holds the running analysis request so that pressing back on the loading dialog can
     * unsubscribe it.
     */
    private Subscription subscription;
    /**
     * Marks the request still pending: 0 report card, 1 share data, 2 analysis, -1 none. Network
     * recovery, login success and the login screen's result read it to re-send that request.
     */
    private int loadState = -1;
    private ZhenTiReportCardResp reportCard;
    private MyExpandableListViewAdapter expandAdapter;

    private int fullScore = 150;
    private Dialog loadingDialog;
    /**
     * Number shown in the credit label; it counts up by one per tick until it reaches the earned
     * credit.
     */
    private int creditCount;

    /**
     * Animates the earned credit from +0 up to the report's value, adding one per post. For an
     * earned credit of 5 it shows +1 through +5 and then stops reposting itself. responeT1 starts
     * it only when the credit is above zero.
     */
    Runnable creditRunnable = new Runnable() {

        @Override
        public void run() {
            if (creditCount == reportCard.getGetCredit()) {
                handler.removeCallbacks(creditRunnable);
            } else {
                creditCount++;
                getCredit.setText("+" + creditCount);

                handler.postDelayed(creditRunnable, 1);
            }
        }

    };
    /**
     * Runs on the thread that creates the activity, so the credit ticks can update the label
     * directly.
     */
    private Handler handler = new Handler();

    private PrefsStore shareStore = PrefsStore.getInstance();
    private int totalTime;
    private int withTime;
    private String comFrom;
    private IWXAPI wxApi;


    /**
     * A manual retry shows the loading animation again and reloads only the report card.
     */
    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        animationLoading.setVisibility(View.VISIBLE);
        loadReportData();
    }

    /**
     * When a connection comes back and the views are bound, the pending request is re-sent. A
     * missing report is always reloaded first, even if loadState points elsewhere. Afterwards the
     * no-network layout is used only once a report exists; before that, the full-page loading
     * placeholder reflects the connection.
     */
    @Override
    public void onNetChange(boolean netMobile) {
        super.onNetChange(netMobile);
        if (netMobile) {
            if (animationLoading != null) {
                if (loadState == 0 || reportCard == null) {
                    animationLoading.setVisibility(View.VISIBLE);
                    loadReportData();
                } else if (loadState == 1) {
                    requestShareRecord();
                } else if (loadState == 2) {
                    requestAnalysis();
                }
            }

        }
        if (reportCard != null) {
            showNoNetLayout(netMobile);
        } else {
            showNoNetLoading(NetUtil.isNetConnected(this));
        }

    }

    /**
     * Opens the login screen after the delayed message that the login-required paths send. Message
     * 0 waits for a result with request code 1888, which onActivityResult handles, and message 1
     * just opens the screen.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(ZhenTiSchoolReportActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:

                    startActivity(new Intent(ZhenTiSchoolReportActivity.this, LoginActivity.class));
                    break;
            }
        }
    };

    /**
     * Starts page-time statistics under the report page's name; onPause ends them under the same
     * name, so the two must stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.zhenti_school_report));

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.zhenti_school_report));
    }

    /**
     * Reads the intent extras before the first request is built, because loadReportData copies
     * them into its parameters. -1 marks an id or WithTime as absent, and totalTime keeps its
     * default of 0 when the extra is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhenti_school_report);
        ButterKnife.bind(this);
        withTime = getIntent().getIntExtra("WithTime", -1);
        actualQueId = getIntent().getIntExtra("ActualQueId", -1);
        mockExamId = getIntent().getIntExtra("MockExamId", -1);
        totalTime = getIntent().getIntExtra("totalTime", totalTime);
        comFrom = getIntent().getStringExtra("comfrom");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The loading animation appears only when online; offline, showNoNetLoading shows the
        // no-network state instead.
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
        }
        showNoNetLoading(NetUtil.isNetConnected(this));
        // The progress dialog is created here but is shown only while an analysis request runs.
        loadingDialog = DialogUtility.showProgressLoading(ZhenTiSchoolReportActivity.this);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Back closes the dialog and cancels the running analysis request. Returning false
                // still lets the dialog handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if (subscription != null) {
                        subscription.unsubscribe();
                    }
                }
                return false;
            }
        });
        score.setIncludeFontPadding(false);
        // Also sends the first report-card request, so it must run after the intent extras are
        // read.
        setupScrollListener();
        // Registers for TitleCountItem events; onDestroy unregisters, and the two must stay
        // paired.
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the event's toast only when the event's subtitle names this activity's class, so
     * toasts meant for other screens are ignored.
     */
    @Subscribe
    public void onEventMainThread(TitleCountItem titleCountItem) {
        if (titleCountItem.getSubtitle().equals(getClass().getName())) {
            ToastManager.show(this, titleCountItem.getTitle(), Toast.LENGTH_LONG, titleCountItem.getCount()).fadeIn();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calls loadReportData first and then installs the scroll listener for the title bar.
     */
    private void setupScrollListener() {
        loadReportData();
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Once the page scrolls past the score view's top, the title bar gets its
                // background and the title "成绩单". The check that getTop() is positive keeps the
                // title hidden before the score view has been laid out.
                if (score.getTop() > 0 && scrollY > score.getTop()) {
                    viewBg.setVisibility(View.VISIBLE);
                    topBarTitle.setText("成绩单");
                } else {
                    topBarTitle.setText("");
                    viewBg.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Sets loadState to 1 before the connection check, so an offline attempt is re-sent by
     * onNetChange later. The ShareToWhere code comes from prefs, where the share dialog's click
     * handler stored it.
     */
    private void requestShareRecord() {
        loadState = 1;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ActualQueId", actualQueId);
        params.put("MockExamId", mockExamId);
        params.put("ShareToWhere", shareStore.getShareToWhere());
        reportPresenter.getActualQsReportCardShareData(System.currentTimeMillis(), params);
    }

    /**
     * Builds the bottom share sheet from ShareAppUtils' item list and sizes it to the screen
     * width.
     */
    private void showShareDialog() {
        View shareView = CommonUtils.getLayoutInflater(this).inflate(R.layout.pop_share, null);
        GridView gridView = (GridView) shareView.findViewById(R.id.share_list);
        final AlertDialog shareDialog = new AlertDialog.Builder(this, R.style.MyAlertDialog)
                .setView(shareView).create();
        gridView.setAdapter(new ShareItemAdapter(this, ShareAppUtils.getShareItems(this)));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SettingItem item = (SettingItem) adapterView.getAdapter().getItem(i);
                // A selected item is treated as an installed app and is shared; any other item
                // only shows a toast asking the user to install that app.
                if (item.isSelected()) {
                    // Object type 3 and this class name are saved with the target code, so
                    // whatever reads the share result later can tell where it came from.
                    shareStore.setShareObjectId(3);
                    shareStore.setActivityName(ZhenTiSchoolReportActivity.this.getClass().getName());
                    // The package name in the subtitle picks the target code: 10 for WeChat
                    // Moments (title "朋友圈"), 1 for a WeChat chat, 3 for QQ, 2 for Weibo. responeT2
                    // reads these same codes, so the two sets must match. Any other package leaves
                    // the earlier stored code in place.
                    if (item.getSubtitle().equals("com.tencent.mm")) {
                        if (item.getTitle().equals("朋友圈")) {
                            shareStore.setShareToWhere(10);
                            StatService.onEvent(ZhenTiSchoolReportActivity.this, "zt_schoolreport_line", getString(R.string.zhenti_school_report) + "-朋友圈分享");
                        } else {
                            shareStore.setShareToWhere(1);
                            StatService.onEvent(ZhenTiSchoolReportActivity.this, "zt_schoolreport_wx", getString(R.string.zhenti_school_report) + "-微信分享");
                        }
                    } else if (item.getSubtitle().equals("com.tencent.mobileqq")) {
                        shareStore.setShareToWhere(3);
                        StatService.onEvent(ZhenTiSchoolReportActivity.this, "zt_schoolreport_qq", getString(R.string.zhenti_school_report) + "-QQ分享");
                    } else if (item.getSubtitle().equals("com.sina.weibo")) {
                        shareStore.setShareToWhere(2);
                        StatService.onEvent(ZhenTiSchoolReportActivity.this, "zt_schoolreport_weibo", getString(R.string.zhenti_school_report) + "-微博分享");
                    }
                    requestShareRecord();
                } else {
                    ToastManager.show(ZhenTiSchoolReportActivity.this, "您还没有安装" + item.getTitle() + "请先安装再分享", Toast.LENGTH_LONG, 2).fadeIn();
                }
                shareDialog.dismiss();
            }
        });
        AppCompatTextView cancal = (AppCompatTextView) shareView.findViewById(R.id.cancal);
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
        shareDialog.setCanceledOnTouchOutside(true);
        // Gravity and animation are set before the second show(). The width is set afterwards
        // through the window attributes so that the sheet spans the whole screen.
        Window window = shareDialog.getWindow();
        // 设置显示位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        shareDialog.show();
        WindowManager.LayoutParams params = shareDialog.getWindow().getAttributes();
        //宽度铺满屏幕
        params.width = CommonUtils.getScreenWidth(this);
        shareDialog.getWindow().setAttributes(params);
    }

    /**
     * Formats seconds as zero-padded mm:ss, for example 125 gives "02:05". Minutes are not wrapped
     * into hours, so 3725 gives "62:05".
     */
    private String formatDuration(int timeInSecond) {
        StringBuilder stringBuilder = new StringBuilder();
        int minute = timeInSecond / 60;
        stringBuilder.append((minute < 10) ? ("0" + minute) : minute).append(":");
        int second = timeInSecond % 60;
        stringBuilder.append((second < 10) ? ("0" + second) : second);
        return stringBuilder.toString();
    }

    /**
     * Sets loadState to 0 before the connection check, so an offline call leaves the report marked
     * as pending for onNetChange.
     */
    private void loadReportData() {
        loadState = 0;
        if (!NetUtil.isNetConnected(this)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ActualQueId", actualQueId);
        params.put("MockExamId", mockExamId);
        // WithTime goes into the request only when the intent supplied it.
        if (withTime != -1) {
            params.put("WithTime", withTime);
        }

        reportPresenter.getZhenTiReportCard(System.currentTimeMillis(), params);
    }


    /**
     * Receives the report card, so nothing is pending any more; analysisType is reset until a
     * button chooses it. A WithTime report also broadcasts "learning_test_update" on the event
     * bus.
     */
    @Override
    public void responeT1(ZhenTiReportCardResp zhenTiReportCardResp) {
        if (withTime != -1) {
            EventBus.getDefault().post("learning_test_update");
        }
        analysisType = -1;
        loadState = -1;
        this.reportCard = zhenTiReportCardResp;

        // The banner is hidden only when both ad lists are null. Course ads win over video ads; if
        // both lists exist but are empty, the banner keeps its current visibility. OnBannerClick
        // uses the same priority.
        if (zhenTiReportCardResp.getVideoADList() == null && zhenTiReportCardResp.getCourseADList() == null) {
            banner.setVisibility(View.GONE);
        } else {

            if (zhenTiReportCardResp.getCourseADList() != null && zhenTiReportCardResp.getCourseADList().size() > 0) {
                banner.setVisibility(View.VISIBLE);
                banner.setImages(zhenTiReportCardResp.getCourseADList()).setBannerStyle(0).
                        setOnBannerClickListener(this).start();
            } else if (zhenTiReportCardResp.getVideoADList() != null && zhenTiReportCardResp.getVideoADList().size() > 0) {
                banner.setVisibility(View.VISIBLE);
                banner.setImages(zhenTiReportCardResp.getVideoADList()).setBannerStyle(0).
                        setOnBannerClickListener(this).start();
            }
        }
        // Builds the expandable list data. Each first-level category becomes a group under
        // "groupDatas". Every second-level entry whose parent id matches becomes one of its
        // children under "childDatas". The groups and child lists share indices.
        List<Map<String, Object>> list = new ArrayList<>();
        List<List<Map<String, Object>>> childs = new ArrayList<>();
        if (zhenTiReportCardResp.getMockResultAnalysis1st() != null) {
            for (int i = 0; i < zhenTiReportCardResp.getMockResultAnalysis1st().size(); i++) {
                Map<String, Object> group = new HashMap<>();
                group.put("groupDatas", zhenTiReportCardResp.getMockResultAnalysis1st().get(i));
                list.add(group);
                List<Map<String, Object>> secondData = new ArrayList<>();
                List<MockResultAnalysis1stBean> list1 = zhenTiReportCardResp.getMockResultAnalysis2nd();
                for (int j = 0; j < list1.size(); j++) {
                    if (zhenTiReportCardResp.getMockResultAnalysis2nd().get(j).getParentCategoryId() ==
                            zhenTiReportCardResp.getMockResultAnalysis1st().get(i).getCategoryId()) {
                        Map<String, Object> child = new HashMap<>();
                        child.put("childDatas", zhenTiReportCardResp.getMockResultAnalysis2nd().get(j));
                        secondData.add(child);
                        // Removes a matched entry from the response's second-level list and steps
                        // j back one, so the next entry is not skipped. Later groups scan fewer
                        // entries, and afterwards the list holds only entries that matched no
                        // group.
                        list1.remove(j);
                        j--;
                    }
                }
                childs.add(secondData);
            }
        }
        // The pass-score button appears only when there is at least one pass-score entry, because
        // checkScore opens a screen built from that list.
        if (reportCard.getPassScoreList() != null && reportCard.getPassScoreList().size() > 0) {
            checkScore.setVisibility(View.VISIBLE);
        } else {
            checkScore.setVisibility(View.GONE);
        }
        tvWithTime.setText(formatDuration(this.reportCard.getWithTime()));
        // onLastClick from the adapter collapses the given group.
        expandAdapter = new MyExpandableListViewAdapter(list, childs) {
            @Override
            public void onLastClick(int index) {
                expandListView.collapseGroup(index);
            }
        };
        expandListView.setAdapter(expandAdapter);
        scrollView.smoothScrollTo(0, 0);
        expandListView.setGroupIndicator(null);
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });
        // Returning true consumes child clicks, so a child row click does nothing more.
        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                return true;
            }
        });

        // Waits one second before the credit count-up starts.
        if (zhenTiReportCardResp.getGetCredit() > 0) {
            handler.postDelayed(creditRunnable, 1000);
        }


        // Drops a trailing ".0" or ".00" from the score text, so "96.0" shows as "96" and "96.5"
        // is kept.
        String scoreStr = zhenTiReportCardResp.getMockScore() + "";
        if (scoreStr.endsWith(".0")) {
            scoreStr = scoreStr.substring(0, scoreStr.lastIndexOf(".0"));
        }
        if (scoreStr.endsWith(".00")) {
            scoreStr = scoreStr.substring(0, scoreStr.lastIndexOf(".00"));
        }
        // Picks the cup: below 45 gives copper with red text, 45 up to but not including 70 gives
        // silver, and 70 or more gives gold. For example, 62.5 gets the silver cup.
        if (zhenTiReportCardResp.getMockScore().compareTo(45d) < 0) {//铜杯
            score.setTextColor(Color.parseColor("#FF1111"));
            score.setBackgroundResource(R.mipmap.img_coppercup);
        } else if (zhenTiReportCardResp.getMockScore().compareTo(45d) >= 0 &&
                zhenTiReportCardResp.getMockScore().compareTo(70d) < 0) {//银杯
            score.setTextColor(Color.WHITE);
            score.setBackgroundResource(R.mipmap.img_silvercup);
        } else {//金杯
            score.setTextColor(Color.WHITE);
            score.setBackgroundResource(R.mipmap.img_goldcup);
        }

        score.setText(scoreStr);
        // Shows right/total, such as "18/25", and enlarges only the digits of the right count
        // (here the first two characters).
        Spannable spannable = new SpannableString(zhenTiReportCardResp.getAnswerRightAmount() + "/" + zhenTiReportCardResp.getqSSumAmout());

        spannable.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.txsize20)), 0, (zhenTiReportCardResp.getAnswerRightAmount() + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerRight.setText(spannable);
        // Uses integer arithmetic: 18 right of 25 gives 1800 / 25 = 72, shown as "72%". Fractions
        // are cut off, so 17 of 26 shows "65%".
        rightPercent.setText(zhenTiReportCardResp.getAnswerRightAmount() * 100 / zhenTiReportCardResp.getqSSumAmout() + "%");
        // When every answered question is right, the wrong-answer button is greyed out and
        // disabled. The click handler checks the same condition again.
        if (this.reportCard.getAnswerRightAmount() == this.reportCard.getAnswerAmount()) {
            errorAnalysis.setBackgroundResource(R.drawable.color_d8d8d8_conner_30_shape);
            errorAnalysis.setClickable(false);
            errorAnalysis.setEnabled(false);
        } else {
            errorAnalysis.setClickable(true);
            errorAnalysis.setEnabled(true);
        }
        animationLoading.setVisibility(View.GONE);
    }

    /**
     * After a login, the request that was pending is re-sent; the report card again comes with the
     * loading animation.
     */
    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        ToastManager.show(ZhenTiSchoolReportActivity.this, "登录成功", Toast.LENGTH_LONG, 2).fadeIn();
        if (loadState == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            loadReportData();
        } else if (loadState == 1) {
            requestShareRecord();
        } else if (loadState == 2) {
            requestAnalysis();
        }


    }

    /**
     * Sets loadState to 2 first, so the request can be re-sent after the network returns or after
     * a login. A stored userLoginState other than 100 counts as logged out: a toast appears and
     * the login screen opens one second later.
     */
    private void requestAnalysis() {
        loadState = 2;
        if (!NetUtil.isNetConnected(this)) {
            showNoNetLayout(NetUtil.isNetConnected(this));
            return;
        }
        if (shareStore.getInt("userLoginState", 0) != 100) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ActualQueId", actualQueId);
        params.put("MockExamId", mockExamId);

        // Sends 0 for wrong answers or 1 for all answers, as chosen by the button. Page 1 with
        // size 300 asks for the questions in one page, starting from ordinal 0.
        params.put("AnalysisType", analysisType);

        params.put("PageIndex", 1);
        params.put("PageSize", 300);
        params.put("QSOrdinal", 0);

        // The subscription is kept so that pressing back on the loading dialog can cancel this
        // request.
        subscription = analysisPresenter.loadViewPager(System.currentTimeMillis(), params);
    }


    /**
     * Stops the loading animation. With a report already on screen, the error is only toasted;
     * without one, the full-page error state is shown with the message.
     */
    @Override
    public void showError(String msg) {


        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);

        if (reportCard != null) {
            showToast(msg);
        } else {
            showLoadingError(true, msg);
        }
    }

    @Override
    public void oneShowError(String msg) {

        super.oneShowError(msg);
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }

        // When the base class has flagged that a login is needed, the user is prompted and sent to
        // login after one second. The flag is then cleared so this happens once per flag.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            loginHandler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }

    }

    /**
     * Handles the return from the login screen opened with request code 1888. It re-sends the
     * pending request only when the result is OK and the stored login state is 100.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888) {
            if (resultCode == RESULT_OK) {
                if (shareStore.getInt("userLoginState", 0) == 100) {
                    if (loadState == 0) {
                        animationLoading.setVisibility(View.VISIBLE);
                        loadReportData();
                    } else if (loadState == 1) {
                        requestShareRecord();
                    } else if (loadState == 2) {
                        requestAnalysis();
                    }
                }
            }
        }
    }

    /**
     * Empty or null messages produce no toast.
     */
    private void showToast(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastManager.show(ZhenTiSchoolReportActivity.this, error, Toast.LENGTH_LONG, 2).fadeIn();
        }
    }


    /**
     * Opens the analysis pager with the loaded questions. The mock exam id is written into the
     * response, and the ad lists and the question total are passed when a report card exists. The
     * pager gets the chosen analysisType plus one, so wrong answers are 1 and all answers are 2.
     */
    @Override
    public void getSuccess(ZhenTiViewPagerResp reportCardResp) {
        loadState = -1;
        reportCardResp.setMockExamId(mockExamId);

        Intent intent = new Intent(this, ZhenTiViewPagerActivity.class);
        if (reportCard != null) {
            intent.putExtra("videoADLists", (Serializable) reportCard.getVideoADList()).
                    putExtra("courseADLists", (Serializable) reportCard.getCourseADList()).putExtra("totalCount", reportCard.getqSSumAmout());
        }
        startActivity(intent.
                putExtra("bean", reportCardResp).putExtra("ActualQueId", actualQueId).
                putExtra("type", analysisType + 1).putExtra("comfrom", comFrom));
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    /**
     * Closes the progress dialog, toasts any non-empty message and hides the loading animation.
     */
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

    /**
     * Hides the loading animation before handing the expired-token case to the base class.
     */
    @Override
    public void tokenInvalid() {
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
        super.tokenInvalid();
    }

    /**
     * Stores the server's parameter string, then shares to the target that the share dialog saved.
     * Codes 1 and 10 go to WeChat as a chat or Moments share, 2 to Weibo and 3 to QQ; any other
     * code does nothing.
     */
    @Override
    public void responeT2(AppShareDataGetResp getResp) {
        loadState = -1;
        shareStore.setParameterString(getResp.getParameterString());

        int shareTo = shareStore.getShareToWhere();
        if (shareTo == 1) {
            WeChatShare.shareWebPage(this, false, getResp);
        } else if (shareTo == 2) {
            doSinaShare(getResp);
        } else if (shareTo == 3) {
            share(getResp);
        } else if (shareTo == 10) {
            WeChatShare.shareWebPage(this, true, getResp);
        }

    }

    @OnClick({R.id.top_bar_back_button, R.id.tryAgain, R.id.checkScore, R.id.top_bar_share, R.id.errorAnalysis, R.id.allAnalysis})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_button:
                finish();
                break;
            case R.id.allAnalysis:
                StatService.onEvent(ZhenTiSchoolReportActivity.this, "zt_report_all_analysis", getString(R.string.zhenti_school_report) + "-全部解析");
                analysisType = 1;
                requestAnalysis();
                break;
            case R.id.errorAnalysis:
                StatService.onEvent(ZhenTiSchoolReportActivity.this, "zt_report_error_analysis", getString(R.string.zhenti_school_report) + "-错题解析");
                analysisType = 0;
                // Checks again that there are wrong answers, since analysisType is already set to
                // 0 before this check.
                if (reportCard.getAnswerRightAmount() == reportCard.getAnswerAmount()) {
                    ToastManager.show(ZhenTiSchoolReportActivity.this, "您暂时没有错题", Toast.LENGTH_LONG, 2).fadeIn();
                } else {
                    requestAnalysis();
                }
                break;
            case R.id.checkScore:
                StatService.onEvent(ZhenTiSchoolReportActivity.this, "zt_report_check_score", getString(R.string.zhenti_school_report) + "-各省分数线");
                // Turns off the transition animation before the provincial pass-score screen opens
                // with the pass-score list and its title.
                overridePendingTransition(0, 0);
                startActivity(new Intent(this, ProvincialFractionalLineActivity.class).
                        putExtra("bean", (Serializable) reportCard.getPassScoreList()).
                        putExtra("title", reportCard.getPassScoreTitle()));
                break;
            case R.id.top_bar_share:
                StatService.onEvent(ZhenTiSchoolReportActivity.this, "zhenti_test_schorep_share", getString(R.string.zhenti_school_report) + "-分享按钮");
                showShareDialog();
                break;
            // Restarts the same past paper and closes this report. The time limit is passed as
            // totalTime / 60 using integer division, so 5400 becomes 90.
            case R.id.tryAgain:
                StatService.onEvent(ZhenTiSchoolReportActivity.this, "test_schr_rechallenge", getString(R.string.zhenti_school_report) + "-重新挑战");
                startActivity(new Intent(this, ZhenTiViewPagerActivity.class).
                        putExtra("ActualQueId", actualQueId).putExtra("time", totalTime / 60).putExtra("comfrom", comFrom));
                finish();
                break;
        }
    }

    /**
     * Course ads are checked first, matching the banner's choice in responeT1. The bounds check on
     * position means a position past both lists is ignored.
     */
    @Override
    public void OnBannerClick(int position) {

        if (reportCard.getCourseADList() != null && reportCard.getCourseADList().size() > position) {
            StatService.onEvent(ZhenTiSchoolReportActivity.this, "zhenti_report_course_banner",
                    "真题成绩单-点击推荐课程图");
            startActivity(new Intent(this, CourseDetailsActivity.class).
                    putExtra("ComeFromAD", 40).
                    putExtra("CourseId", ((CourseADList) reportCard.getCourseADList().get(position)).getCourseId()));
        } else if (reportCard.getVideoADList() != null && reportCard.getVideoADList().size() > position) {
            StatService.onEvent(ZhenTiSchoolReportActivity.this, "zhenti_report_video_banner", "真题成绩单-点击小视频图");
            startActivity(new Intent(this, VideoDetailsActivity.class).
                    putExtra("VideoId", ((VideoADList) reportCard.getVideoADList().get(position)).getVideoId()));
        }

    }
}
