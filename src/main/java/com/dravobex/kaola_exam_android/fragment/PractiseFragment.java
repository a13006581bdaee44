/*
 * Drives the practice tab: it fetches an exam index, shows its banner, exam choice and countdown,
 * folds the flat category list into a tree of up to three levels, and gives each top-level
 * category one pager page plus a tab header. Presenter callbacks feed bindExamIndex,
 * handleQuestionData, showError and tokenInvalid, while loading, loadState, categoryId and
 * position record the request in flight so onNetworkChanged can repeat it. MainActivity pushes
 * core data into bindCoreData, which drives the reminder bubbles and counters. Login-gated buttons
 * store pendingAction, open LoginActivity with request code 1001 and replay the action from
 * onActivityResult.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.LearningRecordActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.activity.MiniCoursesVideoListActivity;
import com.dravobex.kaola_exam_android.activity.MockExamSchoolReportActivity;
import com.dravobex.kaola_exam_android.activity.MockExaminationActivity;
import com.dravobex.kaola_exam_android.activity.MockExamsEndActivity;
import com.dravobex.kaola_exam_android.activity.MockExamsPrepareActivity;
import com.dravobex.kaola_exam_android.activity.MockStartNoSignUpActivity;
import com.dravobex.kaola_exam_android.activity.OpeningVIPInstructionsActivity;
import com.dravobex.kaola_exam_android.activity.PersonalReportFreeActivity;
import com.dravobex.kaola_exam_android.activity.PersonalVIPReportActivity;
import com.dravobex.kaola_exam_android.activity.PractiseExaminationChoiceActivity;
import com.dravobex.kaola_exam_android.activity.SearchPageTiMuActivity;
import com.dravobex.kaola_exam_android.activity.WrongQuestionSecondActivity;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter2;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.banner.BannerClickListener;
import com.dravobex.kaola_exam_android.bean.AppCoreDataResp;
import com.dravobex.kaola_exam_android.bean.BannerADList;
import com.dravobex.kaola_exam_android.bean.ExamQSIndexTest;
import com.dravobex.kaola_exam_android.bean.ExamQuestionBean;
import com.dravobex.kaola_exam_android.bean.MockExamInfoBean;
import com.dravobex.kaola_exam_android.bean.PractiseResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.ExamPresenter3;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.LogUtility;
import com.dravobex.kaola_exam_android.utils.PrefKeys;
import com.dravobex.kaola_exam_android.view.DataView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 练习
 */

public class PractiseFragment extends BaseTabFragment implements BannerClickListener, DataView, com.dravobex.kaola_exam_android.view.AnalysisCallback {

    /**
     * Message line of the load-error layout; showLoadError fills it with a retry text that is
     * partly clickable.
     */
    @BindView(R.id.text)
    AppCompatTextView text;
    /**
     * showError makes this visible only when nothing has been bound yet; tapping the retry link
     * hides it again.
     */
    @BindView(R.id.loading_error_layout)
    LinearLayout loadingErrorLayout;
    /**
     * Wrong-question reminder bubble; initViews aligns it under the wrong-book entry, and
     * hideTipRunnable hides it after the delay set in showRemindText.
     */
    @BindView(R.id.textError)
    AppCompatTextView textError;
    /**
     * Learning-report reminder bubble, positioned and hidden the same way as textError; each
     * core-data binding makes at most one of the two visible.
     */
    @BindView(R.id.textReport)
    AppCompatTextView textReport;
    @BindView(R.id.reportVip)
    AppCompatTextView reportVip;
    /**
     * Badge for the unseen wrong-question count set in bindCoreData; values above 99 show as 99+.
     */
    @BindView(R.id.wrongCount)
    AppCompatTextView wrongCount;
    @BindView(R.id.wrongBook)
    AppCompatTextView wrongBook;
    @BindView(R.id.reportFree)
    AppCompatTextView reportFree;
    /**
     * The five tab header layouts, in the order chang, yan, shu, tui, zi, map to pager indices 0
     * to 4 in onClick.
     */
    @BindView(R.id.changLayout)
    LinearLayout changLayout;
    @BindView(R.id.yanLayout)
    LinearLayout yanLayout;
    @BindView(R.id.shuLayout)
    LinearLayout shuLayout;
    @BindView(R.id.tuiLayout)
    LinearLayout tuiLayout;
    @BindView(R.id.ziLayout)
    LinearLayout ziLayout;
    /**
     * Tab titles; updateTabs writes each top-level category name into the title at the same index.
     */
    @BindView(R.id.changText)
    AppCompatTextView changText;
    @BindView(R.id.yanText)
    AppCompatTextView yanText;
    @BindView(R.id.shuText)
    AppCompatTextView shuText;
    @BindView(R.id.tuiText)
    AppCompatTextView tuiText;
    @BindView(R.id.ziText)
    AppCompatTextView ziText;
    /**
     * Tab counters showing done/total for the category at the same index; only the selected tab's
     * counter is visible.
     */
    @BindView(R.id.changNumber)
    AppCompatTextView changNumber;
    @BindView(R.id.yanNumber)
    AppCompatTextView yanNumber;
    @BindView(R.id.shuNumber)
    AppCompatTextView shuNumber;
    @BindView(R.id.tuiNumber)
    AppCompatTextView tuiNumber;
    @BindView(R.id.ziNumber)
    AppCompatTextView ziNumber;
    @BindView(R.id.ivSearch)
    AppCompatImageView ivSearch;
    /**
     * Banner of index ads; bindExamIndex sizes it and hides it when the index has no banner list.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Header block whose top offset is captured once after layout; that offset is the distance
     * hideHeader slides the content by.
     */
    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;
    /**
     * Container whose top padding showHeader and hideHeader animate between zero and minus
     * layoutTopOffset.
     */
    @BindView(R.id.coordLayout)
    RelativeLayout coordLayout;
    @BindView(R.id.relayout)
    RelativeLayout relayout;
    /**
     * Label paired with the testDay counter; both are hidden together when the exam date contains
     * the fixed date string checked in onResume and bindExamIndex.
     */
    @BindView(R.id.textDate)
    AppCompatTextView textDate;
    @BindView(R.id.testDay)
    AppCompatTextView testDay;
    @BindView(R.id.testDes)
    AppCompatTextView testDes;
    /**
     * Exam choice label; its text is cached in prefs under currentexamselect, so onResume can
     * restore it before the index loads.
     */
    @BindView(R.id.testSelect)
    AppCompatTextView testSelect;
    @BindView(R.id.tvSignUpNumber)
    AppCompatTextView tvSignUpNumber;
    @BindView(R.id.tvminiNumber)
    AppCompatTextView tvminiNumber;
    /**
     * Adapter that receives the page fragments once, on the first bindExamIndex.
     */
    private FragmentListPagerAdapter2 pagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private int[] selectedIcons = {R.mipmap.icon_changshipanduan_selecte, R.mipmap.icon_yanyulijie_selecte, R.mipmap.icon_shuliangguanxi_selecte, R.mipmap.icon_tuilipanduan_selecte, R.mipmap.icon_ziliaofenxi_selecte};
    private int[] normalIcons = {R.mipmap.icon_changshipanduan, R.mipmap.icon_yanyulijie, R.mipmap.icon_shuliangguanxi, R.mipmap.icon_tuilipanduan, R.mipmap.icon_ziliaofenxi};
    /**
     * Parallel to countViews and indexed by tab position; initViews fills both in header order, so
     * each holds five views after that.
     */
    private List<AppCompatTextView> titleViews = new ArrayList<>();
    private List<AppCompatTextView> countViews = new ArrayList<>();
    /**
     * Index of the highlighted tab; selectTab keeps it and updateTabs reapplies it when the header
     * is refreshed.
     */
    private int currentTab;

    private int pageIndex = 0;
    @BindView(R.id.no_net_loading_layout)
    LinearLayout noNetLoadingLayout;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    /**
     * Category to reload on reconnect. -100 means none, and handleQuestionData resets it to that
     * once the category data has arrived.
     */
    private int categoryId = -100;
    /**
     * Its question-list result reaches getSuccess; practisePresenter issues the index,
     * reminder-guide and chat-login requests.
     */
    private ExamPresenter3 categoryPresenter = new ExamPresenter3(this);
    private RequestPresenter practisePresenter = new RequestPresenter(this);
    /**
     * Guards loadData2 against overlapping index requests; bindExamIndex, showError and
     * tokenInvalid clear it.
     */
    private boolean loading;
    /**
     * Top-level categories built by bindExamIndex; index i matches tab i, pager page i and
     * fragments entry i.
     */
    List<PractiseResp> categoryList = new ArrayList<>();

    /**
     * Latest core data from bindCoreData; read for the reminder bubbles and the VIP report check.
     */
    private AppCoreDataResp coreData;
    /**
     * Set false while a header animation runs, so showHeader and hideHeader ignore calls until the
     * final frame sets it back.
     */
    private AtomicBoolean animationIdle = new AtomicBoolean(true);
    /**
     * headerShown and headerHidden are always set as opposites, and they switch when an animation
     * starts rather than when it ends.
     */
    private AtomicBoolean headerShown = new AtomicBoolean(true);
    private AtomicBoolean headerHidden = new AtomicBoolean(false);
    /**
     * Top of layoutTop within its parent; stays 0 until the first layout pass that gives it a
     * non-zero height.
     */
    private int layoutTopOffset;
    private int statusBarHeight;
    /**
     * Page fragments in category order; created once and updated in place afterwards.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Hides both reminder bubbles. showRemindText posts it with a delay; it is cancelled on pause,
     * when the tab is hidden and when the report bubble is tapped.
     */
    private Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            textReport.setVisibility(View.GONE);
            textError.setVisibility(View.GONE);
            handler.removeCallbacks(hideTipRunnable);
        }
    };

    private PrefsStore prefs = PrefsStore.getInstance();
    /**
     * Last index bound. Null means the index has never loaded, which onNetworkChanged and loadData
     * use to decide whether to fetch it.
     */
    private ExamQSIndexTest examIndex;
    /**
     * Action to replay after login: 1 learning record, 2 wrong book, 3 free report, 4 VIP report,
     * 5 exam choice; -1 means none. While it is set, the course ad is held back.
     */
    private int pendingAction = -1;
    /**
     * Blocks repeated taps on the chat entry while a login or launch is under way; reset in
     * onResume, in showError and after the chat screen starts.
     */
    private boolean imClicking;
    /**
     * 1 while the index request runs, 2 while a category request runs, -1 once data arrives;
     * onNetworkChanged repeats a category request only in state 2.
     */
    private int loadState;
    /**
     * Position argument of the last loadCategory call, kept for the reconnect retry.
     */
    private String position;
    /**
     * Progress dialog created in initViews; showError and tokenInvalid dismiss it if it is
     * showing.
     */
    private Dialog loadingDialog;

    @Override
    public void getSuccess(Object successBean) {//获取题目列表
        // The cast means this callback must only ever deliver an ExamQuestionBean; any other type
        // throws ClassCastException.
        ExamQuestionBean questionBean = (ExamQuestionBean) successBean;
        handleQuestionData(questionBean);
    }

    @Override
    public void responeSuc(Object suc) {//获取分类列表
        // Casts the result and binds it; bindExamIndex accepts a null index and ignores it.
        bindExamIndex((ExamQSIndexTest) suc);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practise, container, false);

        // Views must be bound before initViews, which reads layoutTop, textError and the tab
        // views.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Collects the tab views, schedules two one-shot layout measurements, and wires the pager so
     * that swiping updates the tab header.
     */
    private void initViews() {
        statusBarHeight = CommonUtils.getStatusBarHeight(getActivity());
        layoutTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits for a real layout. Removing the listener after the first non-zero height
                // keeps later layouts from moving the captured offset.
                if (layoutTop.getHeight() > 0) {
                    layoutTopOffset = layoutTop.getTop();
                    layoutTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // The order here defines the tab index used everywhere else, so it must match the header
        // layouts and the pager pages.
        titleViews.add(changText);
        titleViews.add(yanText);
        titleViews.add(shuText);
        titleViews.add(tuiText);
        titleViews.add(ziText);

        countViews.add(changNumber);
        countViews.add(yanNumber);
        countViews.add(shuNumber);
        countViews.add(tuiNumber);
        countViews.add(ziNumber);
        textError.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtility.d("------------left==" + textError.getLeft());
                // A left of 0 means the view is not laid out yet, so the listener stays until
                // textError has a position.
                if (textError.getLeft() > 0) {
                    int[] location = new int[2];
                    wrongBook.getLocationOnScreen(location);
                    LogUtility.d("------------location[0]==" + location[0]);
                    // Centres a 208dp-wide bubble under the wrong-book entry: its screen x plus
                    // half its width, minus half of 208dp. Example at density 3: x 700 and width
                    // 200 give 700 + 100 - 312 = 488 px, used as textReport's right margin and
                    // textError's left margin.
                    int distance = (int) (location[0] + wrongBook.getWidth() / 2 - CommonUtils.dipToPx(getResources(), 208) / 2f);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textReport.getLayoutParams();
                    layoutParams.rightMargin = distance;
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) textError.getLayoutParams();
                    layoutParams1.leftMargin = distance;
                    textError.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Created once here; showError and tokenInvalid dismiss it.
        loadingDialog = DialogUtility.showProgressLoading(getActivity());
        pagerAdapter = new FragmentListPagerAdapter2(getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step with swipes. Tab taps also call selectTab directly, and
                // the repeated call is harmless because selectTab only sets styles.
                selectTab(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the visible page fragment first, so pages also get results for
        // the request codes handled below.
        if (fragments == null || null == viewpager) {
            return;
        }
        // Skips forwarding when the pages are not created yet or the current item is beyond the
        // list.
        if (fragments.size() > viewpager.getCurrentItem()) {
            final Fragment fragment = fragments.get(viewpager.getCurrentItem());
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // 1001 returns from LoginActivity. If the user is now logged in, the stored pendingAction
        // is replayed; the free report then uses 1007, while the other actions use the same
        // request codes their direct clicks use.
        if (requestCode == 1001) {
            if (resultCode == getActivity().RESULT_OK) {
                if (prefs.getInt("userLoginState", 0) == 100) {
                    if (pendingAction == 1) {
                        startActivityForResult(new Intent(getActivity(), LearningRecordActivity.class), 1003);
                    } else if (pendingAction == 2) {
                        startActivityForResult(new Intent(getActivity(), WrongQuestionSecondActivity.class), 1003);
                    } else if (pendingAction == 3) {
                        startActivityForResult(new Intent(getActivity(), PersonalReportFreeActivity.class), 1007);
                    } else if (pendingAction == 4) {
                        // Same check as the layoutReportVip click: a getvIPReportIsEnable value of
                        // 100 opens the VIP report; otherwise the instructions screen opens
                        // without a result.
                        if (coreData != null && coreData.getvIPReportIsEnable() == 100) {
                            startActivityForResult(new Intent(getActivity(), PersonalVIPReportActivity.class), 1006);
                        } else {
                            startActivity(new Intent(getActivity(), OpeningVIPInstructionsActivity.class));
                        }
                    } else if (pendingAction == 5) {
                        startActivityForResult(new Intent(getActivity(), PractiseExaminationChoiceActivity.class), 1004);
                    }
                }
            }
        } else if (requestCode == 1003) {
            if (resultCode == getActivity().RESULT_OK) { //直接去做题
                // A selectPos of 1 in the returned intent switches MainActivity to content 1; any
                // other value, or no data, switches it to content 0.
                if (data != null && data.getIntExtra("selectPos", 0) == 1) { //错题本
                    ((MainActivity) getActivity()).switchContent(1);
                } else {
                    ((MainActivity) getActivity()).switchContent(0);
                }
            }
        } else if (requestCode == 1004) {
            // After a new exam choice, asks the second main page, cast to TestFragment, to reload.
            if (resultCode == getActivity().RESULT_OK) {
                ((TestFragment) ((MainActivity) getActivity()).pageAdapter.getItem(1)).loadData3();
            }
        } else if (requestCode == 1005) {
            // 1005 comes only from a status-10 mock exam opened in openMockExam. On success the
            // cached mock status becomes 1, which openMockExam then routes to
            // MockExamsEndActivity.
            if (resultCode == getActivity().RESULT_OK) {
                if (((MainActivity) getActivity()).testCoreData != null) {
                    ((MainActivity) getActivity()).testCoreData.getMockExamInfo().setMockExamStatus(1);
                }
            }
        } else if (requestCode == 1006) {
            // After the VIP report returns OK, MainActivity switches back to content 0.
            if (resultCode == getActivity().RESULT_OK) {
                ((MainActivity) getActivity()).switchContent(0);
            }
        }

        // These codes close a screen started from this tab, so the pending action is finished and
        // the course ad that was held back may now appear. 1001 is not listed, so a login return
        // keeps the action pending.
        if (requestCode == 1003 || requestCode == 1004 || requestCode == 1006 || requestCode == 1007) {
            pendingAction = -1;
            if (examIndex != null && examIndex.getCourseAD() != null && getUserVisibleHint() && prefs.getInt("userLoginState", 0) == 100) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("provice_data", Context.MODE_PRIVATE);
                String realVersion = sharedPreferences.getString(PrefKeys.COURSE_AD_DATE, "");
                String version = CommonUtils.formatDate(System.currentTimeMillis());
                // Shows the ad at most once per formatted day: the stored date is compared with
                // today's, and showCourseAd writes today's value when it actually displays.
                if (TextUtils.isEmpty(realVersion) || !realVersion.equals(version)) {
                    if (getActivity() == null) {
                        return;
                    }
                    ((MainActivity) getActivity()).isCanClick = false;
                    showCourseAd(sharedPreferences, version);
                }
            }
        }
    }

    /**
     * 重新加载对应的分类题目数据
     */
    public void loadCategory(int categoryId, String position) {
        // Stored before the network check so onNetworkChanged can repeat the request once
        // connectivity returns.
        this.categoryId = categoryId;
        this.position = position;
        if (!NetUtil.isNetConnected(getActivity())) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("CategoryId", categoryId);
        params.put("Position", position);
        // Marks a category request in flight; handleQuestionData sets loadState back to -1.
        loadState = 2;
        categoryPresenter.loadQuestions(System.currentTimeMillis(), params);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page statistic only if this tab was the visible one, matching the start call in
        // onResume.
        if (getUserVisibleHint()) {
            StatService.onPageEnd(getContext(), getString(R.string.practise));
        }
        // Hides the bubbles and cancels the pending hide, so the runnable does not run against a
        // paused fragment.
        textReport.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        handler.removeCallbacks(hideTipRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a chat tap lock that a failed chat login can leave set.
        imClicking = false;
        LogUtility.d("--------------------------------->>>pra===" + prefs.getString("currentexamselect", "考试选择"));
        // Restores the cached header text written by bindExamIndex, so the header is filled before
        // a new index arrives.
        testSelect.setText(prefs.getString("currentexamselect", "考试选择"));
        String writedate = prefs.getString("currenttesttime", "");
        String time = prefs.getString("currenttestdes", "");
        if (!TextUtils.isEmpty(time)) {
            if (prefs.getInt("userLoginState", 0) == 100) {
                testDes.setText(time);
            } else {
                // For logged-out users, colours the two-character login keyword blue; indexOf
                // finds only its first occurrence.
                if (time.contains("登录")) {
                    int i = time.indexOf("登录");
                    Spannable span = new SpannableString(time);
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue_text_color)), i, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    testDes.setText(span);
                } else {
                    testDes.setText(time);
                }
            }
        }
        if (!TextUtils.isEmpty(writedate)) {
            // A date containing this fixed string hides the countdown; any other date is turned
            // into the day count by daysUntil.
            if (writedate.contains("1900-01-01")) {
                textDate.setVisibility(View.GONE);
                testDay.setVisibility(View.GONE);
            } else {
                textDate.setVisibility(View.VISIBLE);
                testDay.setText(daysUntil(writedate) + "");
                testDay.setVisibility(View.VISIBLE);
            }
        } else {
            // With no cached date only testDay is hidden; textDate keeps its current visibility.
            testDay.setVisibility(View.GONE);
        }

        if (getUserVisibleHint()) {
            StatService.onPageStart(getContext(), getString(R.string.practise));
        }

    }

    /**
     * Tab visibility drives page statistics, the daily course ad and the reminder bubbles; the
     * getContext check skips this work before the fragment is attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getContext() != null) {
                StatService.onPageStart(getContext(), getString(R.string.practise));
                //弹出广告
                if (examIndex != null && examIndex.getCourseAD() != null && prefs.getInt("userLoginState", 0) == 100) {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("provice_data", Context.MODE_PRIVATE);
                    String realVersion = sharedPreferences.getString(PrefKeys.COURSE_AD_DATE, "");
                    String version = CommonUtils.formatDate(System.currentTimeMillis());
                    if (TextUtils.isEmpty(realVersion) || !realVersion.equals(version)) {
                        if (getActivity() == null) {
                            return;
                        }
                        // A pending login-gated action returns from the whole method, so the
                        // reminder bubbles below are also skipped on this pass.
                        if (pendingAction != -1) {
                            return;
                        }
                        ((MainActivity) getActivity()).isCanClick = false;
                        showCourseAd(sharedPreferences, version);
                    }
                }


                // Logged in with core data whose isNew is true, at most one bubble is shown, wrong
                // questions first; otherwise MainActivity.getNewAppCoreData is called.
                if (prefs.getInt("userLoginState", 0) == 100) {
                    if (coreData != null && coreData.isNew()) {
                        if (null != coreData.getStudentRemindInfo()) {
                            if (coreData.getStudentRemindInfo().getWrongQSRemNumber() > 0) {
                                textError.setVisibility(View.VISIBLE);
                                showRemindText(coreData.getStudentRemindInfo().getWrongQSRemContent(), coreData.getStudentRemindInfo().getWrongQSRemNumber(), 1);
                            } else if (coreData.getStudentRemindInfo().getLearningLogRemNumber() > 0) {
                                textReport.setVisibility(View.VISIBLE);
                                showRemindText(coreData.getStudentRemindInfo().getLearningLogRemContent(), coreData.getStudentRemindInfo().getLearningLogRemNumber(), 2);
                            }
                        }
                    } else {
                        ((MainActivity) getActivity()).getNewAppCoreData();
                    }
                }

            }
        } else {
            // textReport is null before views are bound, since setUserVisibleHint can run before
            // onCreateView.
            if (null != textReport) {
                textReport.setVisibility(View.GONE);
                textError.setVisibility(View.GONE);
                handler.removeCallbacks(hideTipRunnable);
            }
            if (getContext() != null) {
                StatService.onPageEnd(getContext(), getString(R.string.practise));
            }
        }
    }

    /**
     * Fills one bubble: type 1 writes textError and type 2 writes textReport. str must contain the
     * {0} marker, which is replaced by the number and coloured red.
     */
    private void showRemindText(String str, int number, int type) {
        // Zeroes both counts, so the same core data never shows a bubble twice, not even the other
        // type.
        coreData.getStudentRemindInfo().setLearningLogRemNumber(0);
        coreData.getStudentRemindInfo().setWrongQSRemNumber(0);
        // The index is taken from the template, which is also where the replacement text starts.
        int index = str.indexOf("{0}");

        // Counts above 99 collapse to 99+, three characters long. Example: 150 gives 99+, coloured
        // from index to index + 3.
        if (number > 99) {
            String s = str.replace("{0}", "99+");
            Spannable span = new SpannableString(s);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5454")), index, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (type == 1) {
                textError.setText(span);
            } else if (type == 2) {
                textReport.setText(span);
            }
        } else {
            String s = str.replace("{0}", number + "");
            Spannable span = new SpannableString(s);
            // The span length follows the digits: 7 covers one character, 42 covers two.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5454")), index, index + (number + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (type == 1) {
                textError.setText(span);
            } else if (type == 2) {
                textReport.setText(span);
            }
        }

        // Bubbles hide themselves after 20 seconds unless cancelled earlier.
        handler.postDelayed(hideTipRunnable, 20 * 1000);
    }

    /**
     * Requests the exam index. loadState is set to 1 even when offline, so it records the last
     * attempt.
     */
    public void loadData2() {
        loadState = 1;
        if (!NetUtil.isNetConnected(getActivity())) {
            animationLoading.setVisibility(View.GONE);
            return;
        }
        // Drops the call while a request is in flight; bindExamIndex, showError or tokenInvalid
        // clears the flag.
        if (loading) {
            return;
        }
        loading = true;
        HashMap<String, Object> params = new HashMap<>();
        practisePresenter.getExamQSIndex(System.currentTimeMillis(), params);
    }

    /**
     * Slides the content back down by animating coordLayout's top padding from minus
     * layoutTopOffset to 0 over 300 ms; ignored unless the header is hidden and no animation is
     * running.
     */
    public void showHeader() {
        if (isHeaderHidden() && animationIdle.get()) {
            headerShown.set(true);
            headerHidden.set(false);
            animationIdle.set(false);
            // Example: an offset of 240 animates the padding from -240 up to 0, and the frame that
            // reaches 0 marks the animator idle.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(-layoutTopOffset, 0).setDuration(300);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    coordLayout.setPadding(0, (int) value, 0, 0);
                    if (value >= 0) {
                        animationIdle.set(true);
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Mirror of showHeader: slides the padding from 0 to minus layoutTopOffset, with a status-bar
     * adjustment near the end.
     */
    public void hideHeader() {
        if (isHeaderShown() && animationIdle.get()) {
            headerShown.set(false);
            headerHidden.set(true);
            animationIdle.set(false);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -layoutTopOffset).setDuration(300);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {


                    float value = (float) animation.getAnimatedValue();
                    // Within statusBarHeight of the end, the padding is shifted down by
                    // statusBarHeight minus 5dp so the content stops below the status bar.
                    // Example: offset 300, status bar 60, 5dp = 15 px; a value of -250 gives -250,
                    // and -300 gives -300 + 60 - 15 = -255.
                    if (value <= -layoutTopOffset + statusBarHeight) {
                        coordLayout.setPadding(0, (int) ((int) value + statusBarHeight - CommonUtils.dipToPx(getResources(), 5)), 0, 0);
                    } else {
                        coordLayout.setPadding(0, (int) value, 0, 0);
                    }
                    // An exact float match with the end value, which the animator's last frame
                    // produces, unlocks further animations.
                    if (value == -layoutTopOffset) {
                        animationIdle.getAndSet(true);
                    }
                }
            });
            valueAnimator.start();
        }
    }

    public boolean isHeaderShown() {
        return headerShown.get();
    }

    public boolean isHeaderHidden() {
        return headerHidden.get();
    }

    /**
     * Rewrites every tab's name and done/total count, then re-highlights currentTab. categoryList
     * must hold at least as many entries as titleViews (five), or get throws.
     */
    private void updateTabs(int currentTab) {
        // changLayout is null when views are not bound.
        if (changLayout == null) {
            return;
        }
        for (int i = 0; i < titleViews.size(); i++) {
            PractiseResp resp = categoryList.get(i);
            titleViews.get(i).setText(resp.getCategoryName());
            countViews.get(i).setText(resp.getDoesQuestionAmount() + "/" + resp.getTotalAmount());
        }
        selectTab(currentTab, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns whole days from now to the given date plus one, dropping any time part after T.
     * Example: at 10:00, a date three days ahead is 2 days 14 hours away, 2 after integer
     * division, so 3 is returned; today's date is -10 hours away, which truncates to 0 and returns
     * 1.
     */
    private long daysUntil(String date) {
        if (date.contains("T")) {
            date = date.substring(0, date.indexOf("T"));
        }
        // The date is parsed as local midnight of that day.
        @SuppressLint("SimpleDateFormat") DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long days;
        try {
            Date now = new Date(System.currentTimeMillis());
            days = (sdf.parse(date).getTime() - now.getTime()) / 86400000;
        } catch (Exception e) {
            // An unparsable date yields 0 instead of an error.
            return 0;
        }
        return days + 1;

    }

    /**
     * Binds a fresh index: the ad check, banner, exam choice header and countdown, then the
     * category tree, pages and tabs.
     */
    public void bindExamIndex(final ExamQSIndexTest examIndex) {
        // Clears the flags before any early return, so a later loadData2 is not blocked.
        loading = false;
        loadState = -1;
        // A null view means this fragment has no bound views, so the index is not stored.
        if (animationLoading == null) {
            return;
        }
        this.examIndex = examIndex;
        if (this.examIndex == null) {
            return;
        }
        //弹出广告
        if (examIndex.getCourseAD() != null && prefs.getInt("userLoginState", 0) == 100 && getUserVisibleHint()) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("provice_data", Context.MODE_PRIVATE);
            String realVersion = sharedPreferences.getString(PrefKeys.COURSE_AD_DATE, "");
            String version = CommonUtils.formatDate(System.currentTimeMillis());
            if (TextUtils.isEmpty(realVersion) || !realVersion.equals(version)) {
                if (getActivity() == null) {
                    return;
                }
                // The ad waits while a login-gated action is pending; onActivityResult shows it
                // when that action's screen closes.
                if (pendingAction == -1) {
                    ((MainActivity) getActivity()).isCanClick = false;
                    showCourseAd(sharedPreferences, version);
                }
            }
        }

        if (examIndex.getBannerADList() != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) banner.getLayoutParams();
            // The banner spans the screen width minus 26dp at an aspect ratio of 2.58 to 1.
            // Example: a 1080 px screen at density 3 gives 1080 - 78 = 1002 px wide and 1002 /
            // 2.58 = 388 px high.
            lp.width = (int) (CommonUtils.getScreenWidth(getContext()) - CommonUtils.dipToPx(getResources(), 26));
            lp.height = (int) (lp.width / 2.58);
            banner.setVisibility(View.VISIBLE);
            banner.setImages(examIndex.getBannerADList())
                    .setBannerStyle(0)
                    .setOnBannerListener(this)
                    .start();
        } else {
            banner.setVisibility(View.GONE);
        }
        if (examIndex.getExamChoose() != null) {
            // Builds the label from the admin name, a separator and the exam type name, with a
            // prompt in place of a missing type; with no admin name the buffer stays empty and the
            // default label is used.
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(examIndex.getExamChoose().getAdminName())) {
                sb.append(examIndex.getExamChoose().getAdminName());
                if (!TextUtils.isEmpty(examIndex.getExamChoose().getExamTypeName())) {
                    sb.append(" 一 " + examIndex.getExamChoose().getExamTypeName());
                } else {
                    sb.append(" 一 " + "选择考试类型");
                }
            }
            // Whatever label results is also pushed to the TestFragment on the second main page
            // once this branch ends.
            if (!TextUtils.isEmpty(sb)) {
                // When the type name contains the marker tested here, the type name alone replaces
                // the combined label.
                if (examIndex.getExamChoose().getExamTypeName() != null && examIndex.getExamChoose().getExamTypeName().contains("国考")) {
                    prefs.putString("currentexamselect", examIndex.getExamChoose().getExamTypeName());
                    testSelect.setText(examIndex.getExamChoose().getExamTypeName());
                } else {
                    prefs.putString("currentexamselect", sb.toString());
                    testSelect.setText(sb);
                }

            } else {
                testSelect.setText("考试选择");
            }
            ((TestFragment) ((MainActivity) getActivity()).pageAdapter.getItem(1)).setTestSelectText(testSelect.getText().toString());
            if (examIndex.getExamChoose() != null) {
                if (!TextUtils.isEmpty(examIndex.getExamChoose().getCountDownDescription())) {
                    // The description and date are cached in prefs for onResume, which repeats the
                    // same display rules.
                    prefs.putString("currenttestdes", examIndex.getExamChoose().getCountDownDescription());
                    if (prefs.getInt("userLoginState", 0) == 100) {
                        testDes.setText(examIndex.getExamChoose().getCountDownDescription());
                    } else {
                        if (examIndex.getExamChoose().getCountDownDescription().contains("登录")) {
                            int i = examIndex.getExamChoose().getCountDownDescription().indexOf("登录");
                            Spannable span = new SpannableString(examIndex.getExamChoose().getCountDownDescription());
                            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue_text_color)), i, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            testDes.setText(span);
                        } else {
                            testDes.setText(examIndex.getExamChoose().getCountDownDescription());
                        }
                    }
                }
                if (!TextUtils.isEmpty(examIndex.getExamChoose().getWrittenExamDate())) {
                    prefs.putString("currenttesttime", examIndex.getExamChoose().getWrittenExamDate());

                    if (examIndex.getExamChoose().getWrittenExamDate().contains("1900-01-01")) {
                        textDate.setVisibility(View.GONE);
                        testDay.setVisibility(View.GONE);
                    } else {
                        textDate.setVisibility(View.VISIBLE);
                        testDay.setText(daysUntil(examIndex.getExamChoose().getWrittenExamDate()) + "");
                        testDay.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Data is ready, so the header appears and the loading animation is hidden.
        layoutTop.setVisibility(View.VISIBLE);
        animationLoading.setVisibility(View.GONE);
        // The tree is rebuilt from scratch on every bind; the entries removed below are taken out
        // of the index's own list.
        categoryList.clear();
        //切分2,3,4级类别
        List<PractiseResp> list = examIndex.getQuestionCategoryList();
        // Pass one: parent id 0 marks a top-level entry. It is moved to categoryList, and i steps
        // back so that the next element, now shifted into slot i, is not skipped.
        for (int i = 0; i < list.size(); i++) {
            PractiseResp resp = list.get(i);
            if (resp.getParentCategoryId() == 0) {
                categoryList.add(resp);
                list.remove(i);
                i--;
            }
        }
        // Pass two attaches each entry whose parent is a top-level category through setCategory
        // and removes it from the list.
        for (int i = 0; i < list.size(); i++) {
            PractiseResp resp = list.get(i);
            for (int j = 0; j < categoryList.size(); j++) {
                if (resp.getParentCategoryId().equals(categoryList.get(j).getCategoryId())) {
                    categoryList.get(j).setCategory(resp);
                    list.remove(i);
                    i--;
                }
            }
        }
        // Pass three handles what is left: a match on a top-level parent is attached and removed
        // as before; otherwise the entry is attached to a matching child in that category's
        // getCategoryList and stays in the list.
        for (int i = 0; i < list.size(); i++) {
            PractiseResp resp = list.get(i);
            for (int j = 0; j < categoryList.size(); j++) {
                if (resp.getParentCategoryId().equals(categoryList.get(j).getCategoryId())) {
                    categoryList.get(j).setCategory(resp);
                    list.remove(i);
                    i--;
                } else {
                    for (int k = 0; k < categoryList.get(j).getCategoryList().size(); k++) {
                        PractiseResp resp2 = categoryList.get(j).getCategoryList().get(k);
                        if (resp.getParentCategoryId().equals(resp2.getCategoryId())) {
                            resp2.setCategory(resp);
                        }
                    }
                }
            }
        }

        // Pages exist after the first bind, so later binds update them in place by index;
        // categoryList must have at least as many entries as fragments.
        if (null != fragments && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                ((PractisePagerFragment) fragments.get(i)).updateResp(categoryList.get(i));
            }
        } else {
            // First bind: one page per top-level category, given the entry as resp and its index
            // as firstPos.
            for (int i = 0; i < categoryList.size(); i++) {
                PractisePagerFragment fragment = new PractisePagerFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("resp", categoryList.get(i));
                bundle.putInt("firstPos", i);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            pagerAdapter.setFragments(fragments);
        }
        // Refreshes the tab labels and re-highlights the tab that was selected before the bind.
        updateTabs(currentTab);

    }

    /**
     * Builds the course ad dialog from examIndex's course ad. The dialog is shown, and today's
     * date stored, only when this tab is still visible; otherwise MainActivity's isCanClick is
     * restored at once.
     */
    private void showCourseAd(SharedPreferences sharedPreferences, String version) {
        final Dialog dialog = new Dialog(getActivity(), R.style.noAnimationStyle);
        View v = CommonUtils.getLayoutInflater(getActivity()).inflate(R.layout.course_ad_dialog, null);
        AppCompatImageView iv = (AppCompatImageView) v.findViewById(R.id.ivAD);
        String url = examIndex.getCourseAD().getFirstPageADURL();
        // GIF URLs load as animated images, and any other URL loads as a bitmap.
        if (url.endsWith(".gif")) {
            Glide.with(this).asGif().load(url).into(iv);
        } else {
            Glide.with(this).asBitmap().load(url).into(iv);
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(getActivity(), "practise_click_ad", "练习-点击广告图");
                // With no href, course id 0 switches MainActivity to content 2. Any other id opens
                // CourseDetailsActivity when logged in, or LoginActivity otherwise, which leaves
                // the dialog open behind the login screen.
                if (TextUtils.isEmpty(examIndex.getCourseAD().getHrefUrl())) {

                    if (examIndex.getCourseAD().getCourseId() == 0) {
                        dialog.dismiss();
                        ((MainActivity) getActivity()).switchContent(2);
                    } else {
                        if (prefs.getInt("userLoginState", 0) == 100) {
                            dialog.dismiss();
                            getActivity().startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("ComeFromAD", 11).putExtra("CourseId", examIndex.getCourseAD().getCourseId()));
                        } else {
                            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
                        }
                    }
                } else {
                    // With an href, the URL opens through an ACTION_VIEW intent.
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(examIndex.getCourseAD().getHrefUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back presses and outside touches do not close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v);
        if (getUserVisibleHint()) {
            // commit writes synchronously, so the day is recorded before the dialog appears.
            sharedPreferences.edit().putString(PrefKeys.COURSE_AD_DATE, version).commit();
            dialog.show();
        } else {
            ((MainActivity) getActivity()).isCanClick = true;
        }
        // Every dismissal gives clicks back to MainActivity through isCanClick.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((MainActivity) getActivity()).isCanClick = true;
                StatService.onEvent(getActivity(), "practise_close_ad", "练习-关闭广告图");
            }
        });
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The dialog is as wide as the screen minus 70dp. Example: 1080 px at density 3 gives 870
        // px.
        p.width = (int) (CommonUtils.getScreenWidth(getContext()) - CommonUtils.dipToPx(getResources(), 70));
        LogUtility.d("----------->p.width=" + p.width + "====="+(int) (CommonUtils.getScreenWidth(getContext()) - CommonUtils.dipToPx(getResources(), 70))+"height="+p.height+"iv.w="+iv.getWidth()+"iv.h="+iv.getHeight());
        dialog.getWindow().setAttributes(p);
    }

    /**
     * Highlights the chosen tab with a larger blue title and a visible counter. The other tabs get
     * smaller light-blue titles, and their counters are made INVISIBLE so the layout keeps its
     * size.
     */
    private void selectTab(int currentTab, boolean anim) {
        this.currentTab = currentTab;
        for (int i = 0; i < titleViews.size(); i++) {
            if (currentTab == i) {
                countViews.get(i).setVisibility(View.VISIBLE);
                titleViews.get(i).setTextColor(Color.parseColor("#2195de"));
                titleViews.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txsize16));
            } else {
                titleViews.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txsize12));
                titleViews.get(i).setTextColor(Color.parseColor("#8dcfed"));
                countViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Error path for both requests: clears the in-flight flags, marks the tab unloaded, and
     * chooses between a toast and the error layout.
     */
    @Override
    public void showError(String msg) {
        loading = false;
        imClicking = false;
        setLoaded(false);
        if (animationLoading == null) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        animationLoading.setVisibility(View.GONE);
        // With pages already on screen, the old data stays and only the message is toasted;
        // otherwise the full error layout with the retry link is shown.
        if (null != categoryList && categoryList.size() > 0 && null != fragments && fragments.size() > 0 && null != viewpager && viewpager.getChildCount() > 0) {
            if (!TextUtils.isEmpty(msg)) {
                ToastManager.show(getActivity(), msg, 1, 2).fadeIn();
            }
        } else {
            showLoadError(msg);
            loadingErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the retry text: the message, then a link over the four characters after it, with the
     * last two left plain.
     */
    private void showLoadError(String msg) {
        String str = "数据获取失败，点击";
        if (!TextUtils.isEmpty(msg)) {
            str = "数据获取失败(" + msg + ")，点击";
        }
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(str + " 刷新 试试");
        spanBuilder.setSpan(new ClickableSpan() {
            long[] tapTimes = new long[3];

            @Override
            public void onClick(View widget) {
                // Keeps the times of the last three taps; the array shifts left and the newest
                // time goes at the end.
                System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
                tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
                // Rejects a third tap that comes within 1.5 seconds of the first of the three.
                // Example: taps at 10000, 10500 and 11000 ms give 10000 >= 9500, so the busy toast
                // shows instead of a reload.
                if (tapTimes[0] >= SystemClock.uptimeMillis() - 1500) {
                    ToastManager.show(getActivity(), "服务器忙，稍后再试~", 0, 1).fadeIn();
                    return;
                }
                // Otherwise swaps the error layout for the loading animation and requests the
                // index again.
                loadingErrorLayout.setVisibility(View.GONE);
                animationLoading.setVisibility(View.VISIBLE);
                loadData2();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color));   //代表颜色
                ds.setUnderlineText(false);         //代表下划线
            }
        }, str.length(), spanBuilder.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(spanBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(spanBuilder);
    }

    /**
     * 处理章节
     */
    public void handleQuestionData(ExamQuestionBean examQuestionBean) {
        // Clears the pending category retry before counting, so onNetworkChanged will not repeat
        // it.
        categoryId = -100;
        loadState = -1;
        updateCategoryCount(examQuestionBean);
    }

    /**
     * 专门处理分类题目数量显示
     */
    private void updateCategoryCount(ExamQuestionBean examQuestionBean) {
        // Position is a comma-separated list of level-1, level-2 and level-3 indices into
        // categoryList; without it nothing is updated.
        if (examQuestionBean.getPosition() == null) {
            return;
        }
        String[] numbers = examQuestionBean.getPosition().split(",");
        int pos1 = Integer.valueOf(numbers[0]);//一级
        int pos2 = Integer.valueOf(numbers[1]);//二级
        int pos3 = Integer.valueOf(numbers[2]);//三级

        // Example: position 1,0,2 with a server count of 12 and a local level-3 count of 9 gives 3
        // new answers. The 3 is added to the level-1 and level-2 totals, while level 3 is set to
        // 12.
        int doneCount = examQuestionBean.getDoesQuestionAmount() - categoryList.get(pos1).getCategoryList().get(pos2).getCategoryList().get(pos3).getDoesQuestionAmount();//多刷了几道题
        // When there are no new answers, or the server count is lower than the stored one, all
        // counts stay untouched.
        if (doneCount <= 0) {
            return;
        }
        //更新一级分类数据
        categoryList.get(pos1).setDoesQuestionAmount(categoryList.get(pos1).getDoesQuestionAmount() + doneCount);

        PractisePagerFragment fragment = (PractisePagerFragment) fragments.get(pos1);

        // Level 2 takes the parent accuracy from the server; level 3 takes its own count and
        // accuracy directly.
        categoryList.get(pos1).getCategoryList().get(pos2).setAccuracy(examQuestionBean.getParentCategoryAccuracy());
        categoryList.get(pos1).getCategoryList().get(pos2).setDoesQuestionAmount(categoryList.get(pos1).getCategoryList().get(pos2).getDoesQuestionAmount() + doneCount);
        categoryList.get(pos1).getCategoryList().get(pos2).getCategoryList().get(pos3).setDoesQuestionAmount(examQuestionBean.getDoesQuestionAmount());
        categoryList.get(pos1).getCategoryList().get(pos2).getCategoryList().get(pos3).setAccuracy(examQuestionBean.getAccuracy());
        fragment.updateResp(categoryList.get(pos1));

        // Moves the header to the updated category so its new counts are visible.
        updateTabs(pos1);

    }

    /**
     * Only shows a toast; unlike showError, it leaves the loading state and layouts as they are.
     */
    @Override
    public void getError(String msg) {//获取章节报错
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(getActivity(), msg, 1, 2).fadeIn();
        }
    }

    /**
     * Stops the loading UI without showing an error.
     */
    @Override
    public void tokenInvalid() {
        loading = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for all header and entry views. Login-gated entries set pendingAction before
     * checking login, so the action can be replayed after login.
     */
    @OnClick({R.id.textError, R.id.textReport, R.id.layoutReportVip, R.id.testDes, R.id.mock, R.id.layoutWxMini, R.id.layoutWrongBook, R.id.reportFree, R.id.changLayout, R.id.testSelect, R.id.shuLayout, R.id.tuiLayout, R.id.yanLayout, R.id.ziLayout, R.id.ivSearch, R.id.learningRecord, R.id.miniCourse, R.id.buJiZhan})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.buJiZhan:
                StatService.onEvent(getActivity(), "practice_bujizhan", "练习-补给站");
                // Needs chat credentials stored in prefs; without them a maintenance toast is
                // shown.
                if (TextUtils.isEmpty(prefs.getString("im_userID", "")) || TextUtils.isEmpty(prefs.getString("im_userPsd", ""))) {
                    ToastManager.show(getActivity(), "客服系统维护中", 1, 2).fadeIn();
                    return;
                }
                if (imClicking) {
                    return;
                }
                imClicking = true;
                // Already logged in to chat: a welcome message is inserted at most once per day,
                // then the chat screen opens.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    //在线客服登录之后，一天只弹一次欢迎语
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("provice_data", Context.MODE_PRIVATE);
                    String realVersion = sharedPreferences.getString(PrefKeys.SERVICE_WELCOME_DATE, "");
                    String version = CommonUtils.formatDate(System.currentTimeMillis());
                    if (TextUtils.isEmpty(realVersion) || !realVersion.equals(version)) {

                        // The message is built as a received message with success status and saved
                        // locally, so it appears in the conversation without being sent.
                        Message message = Message.createReceiveMessage(Message.Type.TXT);//收到的消息
                        String robWelcome = PrefsStore.getInstance().getRobWelcome();
                        EMTextMessageBody body = null;
                        // When hasChoice accepts the stored welcome, the body is empty and the
                        // welcome is attached as JSON under msgtype; a JSON error leaves that
                        // attribute unset.
                        if (!CommonUtils.hasChoice(robWelcome)) {
                            body = new EMTextMessageBody(robWelcome);
                        } else {
                            try {
                                body = new EMTextMessageBody("");
                                message.setAttribute("msgtype", new JSONObject(robWelcome));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        message.setFrom("YOUR_IM_SERVICE_NUMBER");//消息发送方

                        message.addBody(body);//文字消息体
                        message.setMsgTime(System.currentTimeMillis());//消息发送时间
                        message.setStatus(Message.Status.SUCCESS);//设置消息状态为成功的状态
                        message.setMsgId(UUID.randomUUID().toString());//消息ID

                        ChatClient.getInstance().chatManager().saveMessage(message); //将消息加入到会话中
                        // The day is stored after the message is saved, so the welcome is added at
                        // most once per formatted day.
                        sharedPreferences.edit().putString(PrefKeys.SERVICE_WELCOME_DATE, version).commit();
                    }


                    Intent intent = new IntentBuilder(getActivity())
                            .setServiceIMNumber("YOUR_IM_SERVICE_NUMBER")
                            .setTitleName("示例客服")
                            .build();
                    startActivity(intent);
                    imClicking = false;
                } else {
                    // Not logged in: logs in with the stored credentials and opens chat on
                    // success. On error the presenter's fallback login is used, and imClicking
                    // stays set until onResume or showError.
                    ChatClient.getInstance().login(prefs.getString("im_userID", ""), prefs.getString("im_userPsd", ""), new Callback() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new IntentBuilder(getActivity())
                                    .setServiceIMNumber("YOUR_IM_SERVICE_NUMBER")
                                    .setTitleName("示例客服")
                                    .build();
                            startActivity(intent);
                            imClicking = false;
                        }

                        @Override
                        public void onError(int i, String s) {
                            practisePresenter.loginAndOpenChatSimple(getActivity(), System.currentTimeMillis(), new HashMap<String, Object>(), 1);
                        }

                        @Override
                        public void onProgress(int i, String s) {
                        }
                    });
                }
                break;
            // Tab headers switch the pager only when the tab actually changes.
            case R.id.changLayout:
                StatService.onEvent(getActivity(), "practice_level_1", "练习-点击一级分类");
                if (currentTab != 0) {
                    viewpager.setCurrentItem(0);
                    selectTab(0, true);
                }
                break;
            case R.id.yanLayout:
                StatService.onEvent(getActivity(), "practice_level_1", "练习-点击一级分类");
                if (currentTab != 1) {
                    viewpager.setCurrentItem(1);
                    selectTab(1, true);
                }
                break;
            case R.id.shuLayout:
                StatService.onEvent(getActivity(), "practice_level_1", "练习-点击一级分类");
                if (currentTab != 2) {
                    viewpager.setCurrentItem(2);
                    selectTab(2, true);
                }
                break;
            case R.id.tuiLayout:
                StatService.onEvent(getActivity(), "practice_level_1", "练习-点击一级分类");
                if (currentTab != 3) {
                    viewpager.setCurrentItem(3);
                    selectTab(3, true);
                }
                break;
            case R.id.ziLayout:
                StatService.onEvent(getActivity(), "practice_level_1", "练习-点击一级分类");
                if (currentTab != 4) {
                    viewpager.setCurrentItem(4);
                    selectTab(4, true);
                }
                break;
            case R.id.testSelect:
                // After login, the exam choice is replayed through code 1004, which reloads
                // TestFragment on OK.
                pendingAction = 5;
                StatService.onEvent(getActivity(), "practice_exam_select", "练习-考试选择");
                if (prefs.getInt("userLoginState", 0) != 100) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
                    return;
                }
                startActivityForResult(new Intent(getActivity(), PractiseExaminationChoiceActivity.class), 1004);
                break;
            case R.id.ivSearch:
                StatService.onEvent(getActivity(), "pra_index_search", "练习首页-搜索按钮");
                startActivity(new Intent(getActivity(), SearchPageTiMuActivity.class));
                break;
            case R.id.layoutWxMini:
                StatService.onEvent(getActivity(), "pra_index_wxmini", "练习首页-微信小程序");
                // Opens the release version of a mini program through the messaging SDK's launch
                // request.
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case R.id.mock:
                StatService.onEvent(getActivity(), "practice_mock", "练习-模拟考");
                openMockExam();
                break;
            // When logged in, the free report opens without a result, so pendingAction 3 is not
            // cleared here; only the post-login replay uses code 1007.
            case R.id.reportFree:
                pendingAction = 3;
                StatService.onEvent(getActivity(), "practice_report_free", "练习-个人报告");
                if (prefs.getInt("userLoginState", 0) != 100) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
                    return;
                }
                startActivity(new Intent(getActivity(), PersonalReportFreeActivity.class));
                break;
            case R.id.layoutReportVip:
                pendingAction = 4;
                StatService.onEvent(getActivity(), "practice_report_vip", "练习-VIP报告");
                if (prefs.getInt("userLoginState", 0) != 100) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
                    return;
                }

                // A getvIPReportIsEnable value of 100 opens the VIP report with code 1006; any
                // other value, or no core data, opens the VIP instructions.
                if (coreData != null && coreData.getvIPReportIsEnable() == 100) {
                    startActivityForResult(new Intent(getActivity(), PersonalVIPReportActivity.class), 1006);
                } else {
                    startActivity(new Intent(getActivity(), OpeningVIPInstructionsActivity.class));
                }
                break;
            case R.id.layoutWrongBook:
                pendingAction = 2;
                StatService.onEvent(getActivity(), "practice_wrongques", "练习-错题本");
                if (prefs.getInt("userLoginState", 0) != 100) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
                    return;
                }
                startActivityForResult(new Intent(getActivity(), WrongQuestionSecondActivity.class), 1003);
                break;
            case R.id.learningRecord:
                pendingAction = 1;
                StatService.onEvent(getActivity(), "practice_learningRecord", "练习-学习记录");
                if (prefs.getInt("userLoginState", 0) != 100) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
                    return;
                }
                startActivityForResult(new Intent(getActivity(), LearningRecordActivity.class), 1003);
                break;
            case R.id.miniCourse:
                StatService.onEvent(getActivity(), "practice_mini_course", "练习-微课");
                startActivity(new Intent(getActivity(), MiniCoursesVideoListActivity.class));
                break;
            // When logged out, the countdown description acts as a login link, matching its blue
            // keyword.
            case R.id.testDes:
                if (prefs.getInt("userLoginState", 0) != 100) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
                }
                break;
            // Bubble taps report the guide type, 2 for the report and 1 for wrong questions, then
            // open the matching screen and hide the bubble.
            case R.id.textReport:
                StatService.onEvent(getActivity(), "practice_report", "练习-报告气泡");
                HashMap<String, Object> params = new HashMap<>();
                params.put("GuideType", 2);
                practisePresenter.collectRemindGuide(System.currentTimeMillis(), params);
                if (coreData != null && coreData.getvIPReportIsEnable() == 100) {
                    startActivityForResult(new Intent(getActivity(), PersonalVIPReportActivity.class), 1006);
                } else {
                    startActivity(new Intent(getActivity(), PersonalReportFreeActivity.class));
                }
                handler.removeCallbacks(hideTipRunnable);
                textReport.setVisibility(View.GONE);
                break;
            case R.id.textError:
                StatService.onEvent(getActivity(), "practice_wrong", "练习-错题本气泡");
                HashMap<String, Object> map = new HashMap<>();
                map.put("GuideType", 1);
                practisePresenter.collectRemindGuide(System.currentTimeMillis(), map);
                startActivityForResult(new Intent(getActivity(), WrongQuestionSecondActivity.class), 1003);
                textError.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * EventBus event: the string mockStatus sets the cached mock status to 31, which openMockExam
     * routes to the school report.
     */
    @Subscribe
    public void onEventMainThread(String s) {
        if (s.equals("mockStatus")) {
            if (((MainActivity) getActivity()).testCoreData != null) {
                ((MainActivity) getActivity()).testCoreData.getMockExamInfo().setMockExamStatus(31);
            }
        }
    }

    /**
     * Routes by the cached mock exam status; nothing happens without testCoreData or for a status
     * not listed.
     */
    private void openMockExam() {
        if (((MainActivity) getActivity()).testCoreData != null) {
            MockExamInfoBean mockExamInfoBean = ((MainActivity) getActivity()).testCoreData.getMockExamInfo();
            // These four statuses all open MockExamsEndActivity.
            if (mockExamInfoBean.getMockExamStatus() == -1 || mockExamInfoBean.getMockExamStatus() == 1 || mockExamInfoBean.getMockExamStatus() == 30 || mockExamInfoBean.getMockExamStatus() == 32) {
                startActivity(new Intent(getActivity(), MockExamsEndActivity.class));
                return;
            } else if (mockExamInfoBean.getMockExamStatus() == 0) {//未登录
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
                return;
            } else {
                // Only status 10 waits for a result, with code 1005; status 11 opens the same
                // screen without one.
                if (mockExamInfoBean.getMockExamStatus() == 10) {
                    startActivityForResult(new Intent(getActivity(), MockExaminationActivity.class).putExtra("examId", mockExamInfoBean.getExamId()).putExtra("status", mockExamInfoBean.getMockExamStatus()), 1005);
                    return;
                } else if (mockExamInfoBean.getMockExamStatus() == 11) {
                    startActivity(new Intent(getActivity(), MockExaminationActivity.class).putExtra("examId", mockExamInfoBean.getExamId()).putExtra("status", mockExamInfoBean.getMockExamStatus()));
                    return;
                }
                else if (mockExamInfoBean.getMockExamStatus() == 18) {
                    // 18, 19 and 21 open the prepare screen with the status attached; 20 opens the
                    // no-sign-up start screen; 31 opens the school report.
                    startActivity(new Intent(getActivity(), MockExamsPrepareActivity.class).putExtra("examId", mockExamInfoBean.getExamId()).putExtra("status", mockExamInfoBean.getMockExamStatus()));
                } else if (mockExamInfoBean.getMockExamStatus() == 19) {
                    startActivity(new Intent(getActivity(), MockExamsPrepareActivity.class).putExtra("examId", mockExamInfoBean.getExamId()).putExtra("status", mockExamInfoBean.getMockExamStatus()));
                } else if (mockExamInfoBean.getMockExamStatus() == 20) {
                    startActivity(new Intent(getActivity(), MockStartNoSignUpActivity.class).putExtra("examId", mockExamInfoBean.getExamId()));
                } else if (mockExamInfoBean.getMockExamStatus() == 21) {
                    startActivity(new Intent(getActivity(), MockExamsPrepareActivity.class).putExtra("examId", mockExamInfoBean.getExamId()).putExtra("status", mockExamInfoBean.getMockExamStatus()));
                }
                else if (mockExamInfoBean.getMockExamStatus() == 31) {
                    startActivity(new Intent(getActivity(), MockExamSchoolReportActivity.class).putExtra("examId", mockExamInfoBean.getExamId()));
                }
            }
        }
    }

    /**
     * Connectivity hook. With categories already shown it only hides the offline layout; otherwise
     * a regained network repeats the missing load and a lost one shows the offline layout.
     */
    public void onNetworkChanged(boolean available) {
        if (noNetLoadingLayout == null) {
            return;
        }
        if (categoryList != null && categoryList.size() > 0) {
            if (available) {
                noNetLoadingLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (available) {
            noNetLoadingLayout.setVisibility(View.GONE);
            // With no index yet, the index is loaded; with an index and a pending category request
            // (state 2, id not -100), that request is repeated.
            if (examIndex == null) {
                loadData2();
            } else if (loadState == 2 && categoryId != -100) {
                loadCategory(categoryId, position);
            }
        } else {
            noNetLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Banner ads open CourseDetailsActivity with ComeFromAD 10 when the href is empty, or the URL
     * through ACTION_VIEW otherwise; the course ad dialog uses 11.
     */
    @Override
    public void OnBannerClick(int position) {
        StatService.onEvent(getActivity(), "practise_courseAD_banner", "练习首页-课程广告点击");
        String url = examIndex.getBannerADList().get(position).getHrefUrl();
        if (TextUtils.isEmpty(url)) {
            getActivity().startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("ComeFromAD", 10).putExtra("CourseId", examIndex.getBannerADList().get(position).getCourseId()));
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }
    }

    /**
     * Receives core data; a null value clears coreData and returns. Bubbles show only while this
     * tab is visible, while the counters are updated either way.
     */
    public void bindCoreData(AppCoreDataResp appCoreDataResp) {
        coreData = appCoreDataResp;
        if (coreData == null) {
            return;
        }
        if (getUserVisibleHint()) {
            if (null != coreData.getStudentRemindInfo()) {
                if (coreData.getStudentRemindInfo().getWrongQSRemNumber() > 0) {
                    textError.setVisibility(View.VISIBLE);
                    showRemindText(coreData.getStudentRemindInfo().getWrongQSRemContent(), coreData.getStudentRemindInfo().getWrongQSRemNumber(), 1);
                } else if (coreData.getStudentRemindInfo().getLearningLogRemNumber() > 0) {
                    textReport.setVisibility(View.VISIBLE);
                    showRemindText(coreData.getStudentRemindInfo().getLearningLogRemContent(), coreData.getStudentRemindInfo().getLearningLogRemNumber(), 2);
                }
            }
        }
        // getMockExamInfo must be non-null here; a count of zero or less hides each label.
        if (appCoreDataResp.getMockExamInfo().getSignUpNumber() > 0) {
            tvSignUpNumber.setVisibility(View.VISIBLE);
            tvSignUpNumber.setText(appCoreDataResp.getMockExamInfo().getSignUpNumber() + "人报名");
        } else {
            tvSignUpNumber.setVisibility(View.GONE);
        }
        if (appCoreDataResp.getMiniCourseLearnedPerson() > 0) {
            tvminiNumber.setVisibility(View.VISIBLE);
            tvminiNumber.setText(appCoreDataResp.getMiniCourseLearnedPerson() + "人学习");
        } else {
            tvminiNumber.setVisibility(View.GONE);
        }
        if (appCoreDataResp.getUnseenWrongQSNumber() > 0) {
            wrongCount.setVisibility(View.VISIBLE);
            // Over 99 shows 99+, with the plus (characters 2 to 3) in superscript.
            if (appCoreDataResp.getUnseenWrongQSNumber() > 99) {
                Spannable span = new SpannableString("99+");
                span.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wrongCount.setText(span);
            } else {
                wrongCount.setText(appCoreDataResp.getUnseenWrongQSNumber() + "");
            }
        } else {
            wrongCount.setVisibility(View.GONE);
        }
    }

    /**
     * Entry load: the loading animation is shown only when no index is bound, and offline with no
     * index shows the offline layout. setLoaded(true) runs in both cases, and showError resets it
     * to false.
     */
    @Override
    public void loadData() {
        if (NetUtil.isNetConnected(getActivity())) {
            if (examIndex == null) {
                animationLoading.setVisibility(View.VISIBLE);
            }
            loadData2();
        } else if (examIndex == null) {
            noNetLoadingLayout.setVisibility(View.VISIBLE);
        }
        setLoaded(true);
    }
}
