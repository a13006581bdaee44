/*
 * Drives the test tab: it requests the test index through RequestPresenter, merges it with core
 * data that arrives separately, and rebuilds up to four tab slots and their ViewPager pages from
 * the result. Responses come back through responeT1 and responeT2, which forward to
 * onTestIndexLoaded and onCoreDataLoaded; both paths end in setData, which groups questions by
 * exam type, updates the tabs through setTabs and picks a page through selectTab. The flags
 * isRequesting, hasSetData and hasReceivedCoreData are shared by these callbacks to keep one
 * request running at a time and to hold back setData until core data is present while MainActivity
 * is still fetching it. Choosing an exam goes through login (request 1003) and the choice screen
 * (request 1005), and onActivityResult reloads after a choice. Page statistics start and end with
 * visibility, pause, resume and hide changes.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.MainActivity;
import com.dravobex.kaola_exam_android.activity.NoviceBootPageActivity;
import com.dravobex.kaola_exam_android.activity.PractiseExaminationChoiceActivity;
import com.dravobex.kaola_exam_android.adapter.FragmentListAdapter;
import com.dravobex.kaola_exam_android.bean.ActualQSListBean;
import com.dravobex.kaola_exam_android.bean.AppCoreDataResp;
import com.dravobex.kaola_exam_android.bean.ExamTypeBean;
import com.dravobex.kaola_exam_android.bean.TestIndexResp;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.DialogUtility;
import com.dravobex.kaola_exam_android.utils.LogUtility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tab fragment that implements ReportCallback so RequestPresenter can hand its responses back
 * here; several methods cast getActivity() to MainActivity, so it must be hosted by one.
 */
public class TestFragment extends BaseTabFragment implements ReportCallback {

    /**
     * The four tab labels, red-dot markers and three dividers are gathered into lists in
     * initViews, so index i in each list refers to the same tab slot, and divider i-1 sits before
     * tab i.
     */
    @BindView(R.id.tv1)
    AppCompatTextView tv1;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.tv3)
    AppCompatTextView tv3;
    @BindView(R.id.tv4)
    AppCompatTextView tv4;
    @BindView(R.id.dot1)
    AppCompatImageView dot1;
    @BindView(R.id.dot2)
    AppCompatImageView dot2;
    @BindView(R.id.dot3)
    AppCompatImageView dot3;
    @BindView(R.id.dot4)
    AppCompatImageView dot4;
    /**
     * moveIndicator animates its translationX under the selected tab, and setData makes it visible
     * once data has arrived.
     */
    @BindView(R.id.view)
    View view;//选中tab的指示线
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.viewpager1)
    ViewPager viewpager;
    @BindView(R.id.no_net_loading_layout)
    LinearLayout noNetLoadingLayout;
    @BindView(R.id.loading_error_layout)
    LinearLayout loadingErrorLayout;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    /**
     * Shows the current exam choice; it is set from the test index in onTestIndexLoaded and from
     * the saved "currentexamselect" value in onResume, and tapping it starts the selection flow in
     * onClick.
     */
    @BindView(R.id.testSelect)
    AppCompatTextView testSelect;
    @BindView(R.id.text)
    AppCompatTextView text;//加载失败提示文案
    private List<AppCompatTextView> tabTextViews = new ArrayList<>();
    private List<View> tabDividerViews = new ArrayList<>();
    /**
     * Index of the selected page, kept in step by swipes, tab clicks and setData; onActivityResult
     * also uses it to pick the page that receives results.
     */
    private int currentPosition = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private List<AppCompatImageView> tabDotViews = new ArrayList<>();
    /**
     * Built with this fragment as the callback, so request results come back through responeT1 and
     * responeT2.
     */
    private RequestPresenter presenter = new RequestPresenter(this);
    /**
     * Maps each exam type ID, as a string, to that type's questions; cleared and refilled on each
     * setData.
     */
    private HashMap<String, List<ActualQSListBean>> examListMap = new HashMap<>();
    /**
     * Set to the number of exam types in setTabs; setData works from its own local count instead.
     */
    private int tabCount = 0;
    private ProgressDialog progressDialog;
    private TestIndexResp testIndexResp;
    AppCoreDataResp appCoreData;//核心数据，从核心接口获取
    private int indicatorWidth;//指示器参照tab的宽度
    private PrefsStore prefsHelper;
    /**
     * Cleared by onTestIndexLoaded, showError, tokenInvalid and hideLoading, which lets loadData3
     * send the next request.
     */
    private boolean isRequesting;//是否正在请求测试数据
    /**
     * Page positions, not tab positions, of the province, national and institution exam pages, or
     * -1 when the latest response has no such type; set in setData and read by
     * refreshGuoKaoFragments.
     */
    private int guoKaoIndex;
    private int provinceIndex;
    private int institutionIndex;
    /**
     * Set when the test index arrives; if it is still true when core data arrives,
     * updateAppCoreData runs the deferred setData.
     */
    private boolean hasSetData;//避免同时加载核心和测试  setData执行两次
    /**
     * Set by updateAppCoreData, so that onTestIndexLoaded can run setData at once when core data
     * came first.
     */
    private boolean hasReceivedCoreData;
    private FragmentListAdapter pagerAdapter;
    /**
     * A value of 1 means the exam choice screen should open after a successful login (request
     * 1003); -1 means nothing is pending.
     */
    private int pendingSelectAction = -1;//点击考试选择时记录动作，登录成功后自动续接，避免用户二次点击

    /**
     * Receives the test index response; the cast assumes the presenter passes a TestIndexResp for
     * this callback.
     */
    @Override
    public void responeT1(Object object) {//测试页面数据返回
        onTestIndexLoaded((TestIndexResp) object);
    }

    /**
     * Receives the core data response; the cast assumes an AppCoreDataResp.
     */
    @Override
    public void responeT2(Object object) {//核心数据返回
        onCoreDataLoaded((AppCoreDataResp) object);
    }

    /**
     * Reads the shared preferences store once; setTabs, onActivityResult and onClick read the
     * login state from it.
     */
    public TestFragment() {
        //必须空的构造方法，不要加参数
        prefsHelper = PrefsStore.getInstance();//单例对象
    }

    /**
     * ButterKnife binds the fields before initViews runs, because initViews puts those bound views
     * into the tab lists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        ButterKnife.bind(this, view);//绑定view
        initViews();
        return view;
    }

    /**
     * Registers for events, fills the tab lists in slot order, opens the loading dialog and
     * attaches an empty pager adapter that setData fills later.
     */
    private void initViews() {
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);//注册到EventBus
        tabTextViews.add(tv1);
        tabTextViews.add(tv2);
        tabTextViews.add(tv3);
        tabTextViews.add(tv4);
        tabDotViews.add(dot1);
        tabDotViews.add(dot2);
        tabDotViews.add(dot3);
        tabDotViews.add(dot4);
        tabDividerViews.add(view1);
        tabDividerViews.add(view2);
        tabDividerViews.add(view3);
        // The dialog stays up until onTestIndexLoaded, showError, tokenInvalid or hideLoading
        // dismisses it.
        progressDialog = DialogUtility.showProgressDialog(getActivity(), "正在加载数据中，请稍后");//加载白框提示
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps currentPosition and the tab colors in step when the user swipes; it does not
            // call selectTab, which would set the pager item again.
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                for (int i = 0; i < tabTextViews.size(); i++) {
                    if (currentPosition == i) {
                        moveIndicator(tabTextViews.get(i));//移动线条位置
                        tabTextViews.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.number_color));
                    } else {
                        tabTextViews.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_c4));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Starts a test index request unless the device is offline or a request is already running;
     * when offline it returns without showing any layout and without setting isRequesting.
     */
    public void loadData3() {
        //网络是否可用
        if (!NetUtil.isNetConnected(getActivity())) return;
        //避免用户多次点击刷新 导致加载多次
        if (isRequesting) return;
        isRequesting = true;
        presenter.getTestIndex(System.currentTimeMillis(), new HashMap<String, Object>());
    }

    /**
     * Rebuilds tabs and pages from testIndexResp: it copies red-dot flags from core data, groups
     * questions by exam type, builds one page per type except ID 4, then reselects a tab.
     */
    private void setData() {//数据添加
        LogUtility.d("-------------------->setData");
        // Both flags are cleared before the null check, so even a call that finds no test index
        // ends the pending wait between the two responses.
        hasSetData = false;
        hasReceivedCoreData = false;//重置标志，避免多次setData
        // Reset to 0 so moveIndicator measures a tab width again after the tabs are redrawn.
        indicatorWidth = 0;//指示器参照宽度
        if (testIndexResp == null) return;//如果空
        animationLoading.setVisibility(View.GONE);//测试界面数据获取成功，隐藏载入动画
        // Types are matched by ID: each test type takes the red-dot value of the core type with
        // the same ID, and a type with no match keeps its own value.
        if (appCoreData != null) {
            for (int k = 0; k < testIndexResp.getExamTypeList().size(); k++) {//原考试数据
                for (int i = 0; i < appCoreData.getExamTypeList().size(); i++) {//核心数据
                    if (testIndexResp.getExamTypeList().get(k).getExamTypeID() == appCoreData.getExamTypeList().get(i).getExamTypeID()) {//考试类型id相同
                        testIndexResp.getExamTypeList().get(k).setRemindLittleRedDot(appCoreData.getExamTypeList().get(i).getRemindLittleRedDot());//补充数据
                    }
                }
            }
        }
        if (animationLoading != null) animationLoading.setVisibility(View.GONE);
        int tabCount = testIndexResp.getExamTypeList().size();
        // Old pages, question groups and page indices are dropped only when the new response has
        // at least one exam type.
        if (tabCount > 0) {
            viewpager.removeAllViews();
            pagerAdapter.clearFragments();
            fragments.clear();
            examListMap.clear();
            guoKaoIndex = -1;
            provinceIndex = -1;
            institutionIndex = -1;
        }
        List<ActualQSListBean> remainingQSList = new ArrayList<>(testIndexResp.getActualQSList());//总列表的副本
        for (int i = 0; i < testIndexResp.getExamTypeList().size(); i++) {//遍历考试类型列表，是一个列表，因为不仅仅只有国考
            List<ActualQSListBean> actualQSListBeans = new ArrayList<>();//临时存储
            for (int j = 0; j < remainingQSList.size(); j++) {//遍历考试列表
                if (testIndexResp.getExamTypeList().get(i).getExamTypeID() == remainingQSList.get(j).getExamTypeID()) {
                    actualQSListBeans.add(remainingQSList.get(j));
                    // Each matched entry is removed from a local copy and j is stepped back so
                    // the next element, now shifted into slot j, is not skipped. The response's
                    // own getActualQSList() stays whole, so a second setData groups it again.
                    remainingQSList.remove(j);//已归类的考试从总列表中移除
                    j--;
                }
            }
            // This put runs once per exam type, after the inner loop, so every type gets a map
            // entry, which may be an empty list.
            examListMap.put("" + testIndexResp.getExamTypeList().get(i).getExamTypeID(), actualQSListBeans);//map存储对应的列表
        }
        view.setVisibility(View.VISIBLE);
        // Shows or hides each tab slot with its dot and divider for the new type list and sets the
        // click handlers.
        setTabs();
        // Removes each fragment the adapter still reports that is attached, one transaction per
        // fragment; any exception is printed and the rebuild goes on.
        if (pagerAdapter != null) {
            try {
                for (int i = 0; i < pagerAdapter.getCount(); i++) {//ViewPager适配器
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();//事务
                    Fragment frag = pagerAdapter.getFragment(i);//获取每一项
                    if (frag.isAdded()) {
                        ft.remove(frag).commit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Example: types with IDs 1, 4, 2, 3 give three pages; ID 4 keeps its tab label but gets
        // no page, so provinceIndex is 0, guoKaoIndex 1 and institutionIndex 2.
        for (int i = 0; i < tabCount; i++) {
            ExamTypeBean examTypeBean = testIndexResp.getExamTypeList().get(i);
            tabTextViews.get(i).setText(examTypeBean.getExamTypeName());
            //类型4不创建页面
            if (examTypeBean.getExamTypeID() != 4) {
                if (examTypeBean.getExamTypeID() == 0) {//广西类型
                    Fragment tmpFragment = new GuangxiASFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", examTypeBean.getExamTypeName());//名字
                    tmpFragment.setArguments(bundle);
                    fragments.add(tmpFragment);
                } else {
                    // These indices are page positions, taken from fragments.size() before the
                    // page is added, so refreshGuoKaoFragments can use them as page indices.
                    if (testIndexResp.getExamTypeList().get(i).getExamTypeID() == 1) {//省考
                        provinceIndex = fragments.size();
                    } else if (testIndexResp.getExamTypeList().get(i).getExamTypeID() == 2) {//国考
                        guoKaoIndex = fragments.size();
                    } else if (testIndexResp.getExamTypeList().get(i).getExamTypeID() == 3) {//事业单位考
                        institutionIndex = fragments.size();
                    }
                    Fragment tmpFragment = new TestGuoKaoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("examTypeID", examTypeBean.getExamTypeID());
                    // The stored list is the ArrayList built in the grouping loop, so the
                    // Serializable cast holds; each page receives only the questions of its own
                    // type ID.
                    bundle.putSerializable("list", (Serializable) examListMap.get("" + examTypeBean.getExamTypeID()));//序列化传递
                    tmpFragment.setArguments(bundle);
                    fragments.add(tmpFragment);//添加到列表
                }
            }
        }

        // setFragments is called only when at least one page was built.
        if (fragments != null && fragments.size() > 0) {
            pagerAdapter.setFragments(fragments);//替换
        }
        // Keeps the previous selection; if it now lies past the last tab it steps back one, so
        // position 3 with 3 tabs becomes 2, and selectTab then highlights and shows it.
        if (currentPosition != -1) {
            if (currentPosition >= tabCount) {
                currentPosition = currentPosition - 1;
            }
            selectTab(currentPosition);
        }
    }

    /**
     * Calls refresh on the institution and national exam pages when they exist, using the page
     * positions stored by setData; both pages are TestGuoKaoFragment instances.
     */
    public void refreshGuoKaoFragments() {//刷新事业单位和国考的
        if (fragments != null && fragments.size() > 0) {
            if (pagerAdapter != null) {
                // Both pages are cast to TestGuoKaoFragment. An index of -1 means that type has
                // no page in the latest response.
                if (institutionIndex >= 0) {
                    TestGuoKaoFragment testGuoKaoFragment = (TestGuoKaoFragment) pagerAdapter.getFragment(institutionIndex);
                    testGuoKaoFragment.refresh();
                }
                if (guoKaoIndex >= 0) {
                    TestGuoKaoFragment testGuoKaoFragment2 = (TestGuoKaoFragment) pagerAdapter.getFragment(guoKaoIndex);
                    testGuoKaoFragment2.refresh();
                }
            }
        }
    }

    /**
     * Walks the four tab slots: slots below the type count are shown with a divider before them,
     * except the first, and get a click handler; the rest are hidden with their dot and divider.
     */
    private void setTabs() {
        tabCount = testIndexResp.getExamTypeList().size();
        //设置tab的状态 选中、未选中、隐藏、显示
        for (int i = 0; i < tabTextViews.size(); i++) {
            if (testIndexResp.getExamTypeList().size() > i) {
                // The dot shows only when the stored login state is 100 and the type's red-dot
                // value is 100; any other pair hides it.
                if (prefsHelper.getInt("userLoginState", 0) == 100 && testIndexResp.getExamTypeList().get(i).getRemindLittleRedDot() == 100) {//判断是否需要增加小红点提示
                    tabDotViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    tabDotViews.get(i).setVisibility(View.GONE);
                }
                if (i != 0) tabDividerViews.get(i - 1).setVisibility(View.VISIBLE);//分割线
                tabTextViews.get(i).setVisibility(View.VISIBLE);
                // The index is copied to a final local so each click listener keeps its own slot
                // number.
                final int index = i;
                tabTextViews.get(i).setOnClickListener(new View.OnClickListener() {//监听
                    @Override
                    public void onClick(View v) {
                        //四个TAB的统计
                        if (testIndexResp.getExamTypeList().get(index).getExamTypeID() == 0) {//广西
                            StatService.onEvent(getActivity(), "test_guangxiquq", "测试-广西区情切换");
                        } else if (testIndexResp.getExamTypeList().get(index).getExamTypeID() == 1) {//省考
                            StatService.onEvent(getActivity(), "test_pro_exam", "测试-省考切换");
                        } else if (testIndexResp.getExamTypeList().get(index).getExamTypeID() == 2) {//国考
                            StatService.onEvent(getActivity(), "test_guokao", "测试-国考切换");
                        } else if (testIndexResp.getExamTypeList().get(index).getExamTypeID() == 3) {//事业单位
                            StatService.onEvent(getActivity(), "test_institution", "测试-事业单位切换");
                        }
                        currentPosition = index;//选择
                        selectTab(currentPosition);
                    }
                });
            } else {//隐藏
                if (i != 0) tabDividerViews.get(i - 1).setVisibility(View.GONE);
                tabDotViews.get(i).setVisibility(View.GONE);
                tabTextViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示无网络界面 true隐藏无网络布局 false显示无网络布局
     */
    public void showNoNetLayout(boolean b) {
        // The network state drives a reload only while no test data is held; once data is present,
        // a lost connection leaves the current pages on screen.
        if (testIndexResp == null && noNetLoadingLayout != null) {
            if (b) {//有网络加载数据
                loadData3();//重新请求
                noNetLoadingLayout.setVisibility(View.GONE);//隐藏无网络布局
            } else {//无网络显示无网络布局
                noNetLoadingLayout.setVisibility(View.VISIBLE);//显示无网络布局
            }
        } else {//有网络时隐藏无网络布局
            if (b) noNetLoadingLayout.setVisibility(View.GONE);
        }
    }

    //接收核心考试数据
    public void updateAppCoreData(AppCoreDataResp appCoreData) {
        // Stores the core data and marks it received; setData runs now if the test index already
        // arrived and was waiting, or if a test index is held but no pages have been built yet.
        this.appCoreData = appCoreData;
        hasReceivedCoreData = true;
        LogUtility.d("-------------------->updataAppCoreData");
        if (hasSetData) {
            setData();
            LogUtility.d("-------------------->updataAppCoreDatasetData");
        } else {
            LogUtility.d("-------------------->updataAppCoreDataNosetData");
            //这里在测试接口返回时setData比较好
            if (testIndexResp != null && fragments.size() <= 0) {
                setData();
            }
        }
    }

    //关闭加载进度框
    public void hideLoading() {
        // Ends the request state and hides the dialog and the loading animation without touching
        // any data.
        isRequesting = false;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);//隐藏载入动画
    }

    /**
     * Marks the tab as loaded, then either requests data when online, showing the loading
     * animation only when nothing has loaded yet, or shows the offline layout when there is no
     * data.
     */
    @Override
    public void loadData() {//测试界面
        setLoaded(true);
        if (NetUtil.isNetConnected(getActivity())) {
            // No request is sent while the host activity is finishing.
            if (!getActivity().isFinishing()) {
                if (testIndexResp == null) {
                    animationLoading.setVisibility(View.VISIBLE);//显示载入动画
                }
                loadData3();
            }
        } else if (testIndexResp == null) {
            noNetLoadingLayout.setVisibility(View.VISIBLE);//显示无网络布局
        }
    }

    //设置考试选择文字显示
    public void setTestSelectText(String text) {
        // The text must not be null, since equals is called on it; the view is updated only when
        // the text differs.
        if (!text.equals(testSelect.getText().toString()))
            testSelect.setText(text);
    }

    /**
     * Stores the response, may open the guide page, builds the exam selector text, then runs
     * setData now or leaves it for updateAppCoreData.
     */
    public void onTestIndexLoaded(TestIndexResp testIndexResp) {//在测试界面加载
        isRequesting = false;//请求结束
        hasSetData = true;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // When animationLoading is null the method returns before the response is stored, so
        // testIndexResp stays unchanged.
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);//测试界面数据获取成功，隐藏载入动画
        this.testIndexResp = testIndexResp;
        // The guide page opens only for a first-time user while this tab is visible, guide display
        // is allowed and the response has exactly four types; it receives the region name and the
        // fourth type's name.
        SharedPreferences preferences = getActivity().getSharedPreferences("provice_data", Context.MODE_PRIVATE);
        //广西区情引导页
        if (preferences.getBoolean("isFirstHasGuangXi", true) && getUserVisibleHint() && preferences.getBoolean("isCanShowGuangXi", true)) {
            if (this.testIndexResp.getExamTypeList().size() == 4) {//获取类型为4个，即省考、广西、国考、事业单位
                startActivity(new Intent(getActivity(), NoviceBootPageActivity.class).
                        putExtra("type", 3).
                        putExtra("local", this.testIndexResp.getExamChoose().getAdminName()).
                        putExtra("quqingName", this.testIndexResp.getExamTypeList().get(3).getExamTypeName()));
            }
        }
        // Example: region name A with type name B gives "A 一 B", and with no type name "A 一
        // 选择考试类型". An empty region name leaves the text empty, so the selector shows "考试选择". A
        // type name containing "国考" is shown alone.
        if (this.testIndexResp.getExamChoose() != null) {
            StringBuffer tmp = new StringBuffer();
            if (!TextUtils.isEmpty(this.testIndexResp.getExamChoose().getAdminName())) {
                tmp.append(this.testIndexResp.getExamChoose().getAdminName());//地址
                if (!TextUtils.isEmpty(this.testIndexResp.getExamChoose().getExamTypeName())) {
                    tmp.append(" 一 " + this.testIndexResp.getExamChoose().getExamTypeName());//类型名
                } else {
                    tmp.append(" 一 " + "选择考试类型");
                }
            }
            if (!TextUtils.isEmpty(tmp)) {
                if (!TextUtils.isEmpty(this.testIndexResp.getExamChoose().getExamTypeName())
                        && this.testIndexResp.getExamChoose().getExamTypeName().contains("国考")) {
                    testSelect.setText(this.testIndexResp.getExamChoose().getExamTypeName());
                } else {
                    testSelect.setText(tmp);
                }
            } else {
                testSelect.setText("考试选择");
            }
        }
        LogUtility.d("-------------------->responet1");
        // When core data is still awaited, hasSetData stays true so that updateAppCoreData runs
        // setData on its arrival.
        if (hasReceivedCoreData || !((MainActivity) getActivity()).hasGetCore) {//hasReceivedCoreData在接收到核心数据时候  或者  核心数据还没有获取成功时
            LogUtility.d("-------------------->responet1setData");
            setData();//不然两个都回来再setData
        }
    }

    /**
     * Ends the request state and marks the tab as not loaded; with no data or no pages on screen
     * it shows the error page with a retry link, otherwise it shows only a toast.
     */
    @Override
    public void showError(String msg) {//其它错误直接显示错误提示
        isRequesting = false;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        setLoaded(false);
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);//隐藏载入动画
        //当前没有数据, 显示错误提示页面
        if ((testIndexResp == null || fragments == null || fragments.size() <= 0 || viewpager == null || viewpager.getChildCount() <= 0)) {
            showLoadError(msg);
            loadingErrorLayout.setVisibility(View.VISIBLE);//显示加载错误提示页面
        } else {
            showToast(msg);
        }
    }

    /**
     * Builds the error text and puts a link on the refresh words that retries through loadData3.
     */
    private void showLoadError(String msg) {//加载错误显示
        String tip;
        if (!TextUtils.isEmpty(msg)) {
            tip = "数据获取失败(" + msg + ")，点击";//点击刷新 刷新试试
        } else {
            tip = "数据获取失败，点击";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(tip + " 刷新 试试");
        ssb.setSpan(new ClickableSpan() {
            // Holds the times of the last three clicks, oldest first.
            long[] hits = new long[3];

            @Override
            public void onClick(View widget) {
                // Shifts the times left and stores now at the end; a click is refused when the
                // oldest of the three is within 1500 ms. Example: clicks at 10000, 10400 and 10800
                // ms leave hits[0] at 10000, which is at least 10800 - 1500, so the third click
                // only shows the busy toast.
                System.arraycopy(hits, 1, hits, 0, hits.length - 1);
                hits[hits.length - 1] = SystemClock.uptimeMillis();//开机以来的时间，不含深度睡眠
                if (hits[0] >= (SystemClock.uptimeMillis() - 1500L)) {//快速点击
                    //服务器忙，稍后再试~
                    ToastManager.show(getActivity(), "服务器忙，稍后再试~", 0, 1).fadeIn();
                    return;
                }
                loadingErrorLayout.setVisibility(View.GONE);//隐藏加载错误提示页面
                animationLoading.setVisibility(View.VISIBLE);//显示载入动画
                loadData3();//重新加载
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color));
                ds.setUnderlineText(false);
            }
        }, tip.length(), ssb.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(ssb);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(ssb);
    }

    /**
     * An empty or null message shows nothing.
     */
    private void showToast(String msg) {//提示就轻提示
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(getActivity(), msg, 1, 2).fadeIn();
        }
    }

    /**
     * Clears the loading state and hands the invalid token to MainActivity.
     */
    @Override
    public void tokenInvalid() {//登录失效
        isRequesting = false;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (animationLoading != null)
            animationLoading.setVisibility(View.GONE);//隐藏载入动画
        ((MainActivity) getActivity()).tokenInvalid();
    }

    //核心数据返回后同步给练习页并刷新
    public void onCoreDataLoaded(AppCoreDataResp appCoreDataResp) {
        // Shares the core data with MainActivity and with the practice page at position 0 of
        // MainActivity's pager, then rebuilds unconditionally; the cast assumes that page is a
        // PractiseFragment.
        this.appCoreData = appCoreDataResp;
        ((MainActivity) getActivity()).testCoreData = this.appCoreData;
        PractiseFragment fragment = ((PractiseFragment) ((MainActivity) getActivity()).pageAdapter.getFragment(0));
        fragment.bindCoreData(appCoreData);//传递核心数据
        setData();//设置添加数据
    }

    /**
     * Starts or ends page statistics with visibility; when shown with no data it requests and
     * returns, otherwise it may open the guide page for a first-time user when there are four
     * types.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // getContext() is null before the fragment is attached, and then nothing is done.
            if (getContext() != null) {
                StatService.onPageStart(getContext(), getString(R.string.main_test));
                if (testIndexResp == null) {
                    loadData3();
                    return;
                }
                SharedPreferences preferences = getActivity().getSharedPreferences("provice_data", Context.MODE_PRIVATE);
                if (preferences.getBoolean("isFirstHasGuangXi", true) && testIndexResp.getExamTypeList().size() == 4)
                    startActivity(new Intent(getActivity(), NoviceBootPageActivity.class).
                            putExtra("type", 3).
                            putExtra("local", testIndexResp.getExamChoose().getAdminName()).
                            putExtra("quqingName", testIndexResp.getExamTypeList().get(3).getExamTypeName()));
            }
        } else {
            if (getContext() != null) {
                StatService.onPageEnd(getContext(), getString(R.string.main_test));
            }
        }
    }

    /**
     * Resets both arrival flags, so pairing of the test index and core data responses starts over
     * after a pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        //重置标识
        hasSetData = false;
        hasReceivedCoreData = false;
        // Page end is logged only if this tab was the one visible to the user.
        if (getUserVisibleHint())
            StatService.onPageEnd(getContext(), getString(R.string.main_test));
    }

    /**
     * The saved selection text replaces whatever onTestIndexLoaded put in the selector, with
     * "考试选择" as the default.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtility.d("--------------------------------->>>testfr===" + PrefsStore.getInstance().getString("currentexamselect", "考试选择"));
        testSelect.setText(PrefsStore.getInstance().getString("currentexamselect", "考试选择"));
        //页面对用户可见时开始统计
        if (getUserVisibleHint())
            StatService.onPageStart(getContext(), getString(R.string.main_test));
    }

    /**
     * Covers show and hide done through fragment transactions, which do not change the user
     * visible hint.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatService.onPageStart(getActivity(), getString(R.string.main_test));
        } else {
            StatService.onPageEnd(getActivity(), getString(R.string.main_test));
        }
    }

    //当启动的Activity关闭后返回到 TestFragment 时，这回调 onActivityResult()
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes first to the visible page, then the codes this fragment starts are
        // handled: 1003 for login, 1004, and 1005 for the exam choice.
        super.onActivityResult(requestCode, resultCode, data);
        //下发给当前显示的子fragement
        if (pagerAdapter != null) {
            // currentPosition is used here as the page index.
            Fragment fragment = pagerAdapter.getFragment(currentPosition);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // After login, the choice screen opens only if the user had tapped the selector; the
        // pending action is cleared only once the stored login state is 100.
        if (requestCode == 1003 && resultCode == getActivity().RESULT_OK) {
            if (prefsHelper.getInt("userLoginState", 0) == 100) {
                if (pendingSelectAction == 1) {
                    startActivityForResult(new Intent(getActivity(), PractiseExaminationChoiceActivity.class), 1005);
                }
                pendingSelectAction = -1;
            }
        } else if (requestCode == 1004 && resultCode == getActivity().RESULT_OK) {
            if (appCoreData != null) {
                // Sets the mock exam status in the held core data to 1.
                appCoreData.getMockExamInfo().setMockExamStatus(1);//修改为切换状态
            }
        } else if (requestCode == 1005 && resultCode == getActivity().RESULT_OK) {
            // A new exam choice goes back to the first tab and requests fresh data.
            currentPosition = 0;
            loadData3();
        }
    }

    //点击事件在butterknife中直接配置
    @OnClick({R.id.testSelect})
    public void onClick(View view) {
        // The pending action is recorded first, so a login started with request 1003 can continue
        // to the choice screen with request 1005 in onActivityResult.
        if (view.getId() == R.id.testSelect) {
            pendingSelectAction = 1;
            StatService.onEvent(getActivity(), "practice_exam_select", "练习-考试选择");
            if ((prefsHelper.getInt("userLoginState", 0)) != 100) {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1003);
            } else {
                startActivityForResult(new Intent(getActivity(), PractiseExaminationChoiceActivity.class), 1005);
            }
        }
    }

    /**
     * Highlights the tab at index, moves the indicator under it and shows the pager item with the
     * same index.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tabTextViews.size(); i++) {
            if (index == i) {
                moveIndicator(tabTextViews.get(i));
                tabTextViews.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.number_color));
            } else {
                tabTextViews.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_c4));
            }
        }
        viewpager.setCurrentItem(index);
    }

    /**
     * Centers a 40 dp span under the tab: x = left + (width - 40 dp) / 2. Example: left 200 px,
     * width 180 px and 40 dp = 120 px give 230 px. The move takes 100 ms.
     */
    private void moveIndicator(final AppCompatTextView tab) {
        // While indicatorWidth is 0 the tab may not be laid out yet, so the move waits for a
        // layout pass; each such call adds its own listener, which is removed once it sees a
        // non-zero width.
        if (indicatorWidth == 0) {
            //有时View还没有被绘制，获取不到宽度
            tab.getViewTreeObserver().addOnGlobalLayoutListener(//布局完成后再获取宽度
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            indicatorWidth = tab.getWidth();//宽度
                            if (indicatorWidth != 0) {
                                //动画效果 更改属性
                                ViewPropertyAnimator viewPropertyAnimator = view.animate();
                                viewPropertyAnimator.setDuration(100L);
                                float cx = tab.getLeft() + (tab.getWidth() - CommonUtils.dipToPx(getResources(), 40.0F)) / 2f;
                                viewPropertyAnimator.translationX(cx);//平移到指定位置
                                viewPropertyAnimator.start();
                                //拿到宽度之后 移除监听
                                tab.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            }
                        }
                    });
        } else {
            ViewPropertyAnimator viewPropertyAnimator = view.animate();
            viewPropertyAnimator.setDuration(100L);
            float cx = tab.getLeft() + (tab.getWidth() - CommonUtils.dipToPx(getResources(), 40.0F)) / 2f;
            viewPropertyAnimator.translationX(cx);
            viewPropertyAnimator.start();
        }
    }

    /**
     * Posted String events arrive here: "mockStatus" sets the mock exam status in the held core
     * data to 31, and "isNeedGuangXiVisible" opens the guide page under the same conditions as
     * onTestIndexLoaded.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(String string) {
        if (string.equals("mockStatus")) {//模拟考试
            appCoreData.getMockExamInfo().setMockExamStatus(31);
        } else if (string.equals("isNeedGuangXiVisible")) {//判断广西是否需要显示
            SharedPreferences preferences = getActivity().getSharedPreferences("provice_data", Context.MODE_PRIVATE);
            if (preferences.getBoolean("isFirstHasGuangXi", true) && getUserVisibleHint()
                    && preferences.getBoolean("isCanShowGuangXi", true)) {
                if (testIndexResp.getExamTypeList().size() == 4) {//广西区引导页
                    startActivity(new Intent(getActivity(), NoviceBootPageActivity.class).
                            putExtra("type", 3).
                            putExtra("local", testIndexResp.getExamChoose().getAdminName()).
                            putExtra("quqingName", testIndexResp.getExamTypeList().get(3).getExamTypeName()));
                }
            }
        }
    }
}
