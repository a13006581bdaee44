/*
 * Hosts three pages in a ViewPager (a video list at index 0, a course list at 1 and a downloaded
 * list at 2) with a row of tab labels and a sliding view that are kept in step with the current
 * page. One presenter request fetches the user's course data. The result is stored in courseData
 * and pushed into the first two pages. Whether courseData is set decides how network changes,
 * errors and login callbacks behave. Before a result they reload or show a full-page error; after
 * it they toast or toggle the no-network layout. When the stored login state is not the logged-in
 * value, LoginActivity is opened and the load is retried on return.
 */
package com.dravobex.kaola_exam_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.FragmentListPagerAdapter2;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.MineCourseResp;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.fragment.AlreadyDownLoadFragment;
import com.dravobex.kaola_exam_android.fragment.MyCourseListFragment;
import com.dravobex.kaola_exam_android.fragment.MyVideoListFragment;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.view.DataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe 我的课程列表 页面
 */
public class MyCourseListActivity extends BaseTopActivity implements DataView<MineCourseResp> {

    @BindView(R.id.tvVideo)
    AppCompatTextView tvVideo;
    @BindView(R.id.tvCourse)
    AppCompatTextView tvCourse;
    @BindView(R.id.tvAlreadyDownLoad)
    AppCompatTextView tvAlreadyDownLoad;

    /**
     * Width of a tab measured after layout. Zero means no layout has given a width yet, so
     * moveIndicator must wait for one; once set it serves only as that flag.
     */
    private int indicatorWidth;
    private FragmentListPagerAdapter2 pagerAdapter;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    /**
     * Page fragments in tab order. Index 0 is later cast to MyVideoListFragment and index 1 to
     * MyCourseListFragment, so the add order in initView must match those casts.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private PrefsStore appSettings;
    /**
     * Index of the page now shown, 0 to 2. It starts from the "pos" intent extra and is afterwards
     * changed only by onPageSelected.
     */
    private int selectedTab;
    private RequestPresenter presenter = new RequestPresenter<>(this);
    /**
     * Last successful course response, null until the first result arrives. Its null check
     * switches onNetChange, showError and loginSuc between reload behaviour and loaded behaviour.
     */
    private MineCourseResp courseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_list);
        ButterKnife.bind(this);
        appSettings = PrefsStore.getInstance();
        // A missing "pos" extra opens page 0, the video page.
        selectedTab = getIntent().getIntExtra("pos", 0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "课程-我的课程");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "课程-我的课程");
    }

    /**
     * Each tab label moves the pager to its page, and tapping the tab already shown does nothing.
     * selectedTab and the label colours are not set here; they are set in onPageSelected.
     */
    @OnClick({R.id.tvCourse, R.id.tvVideo, R.id.tvAlreadyDownLoad})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvVideo:
                if (selectedTab == 0) {
                    return;
                } else {
                    viewpager.setCurrentItem(0);
                }
                break;
            case R.id.tvCourse:
                if (selectedTab == 1) {
                    return;
                } else {
                    viewpager.setCurrentItem(1);
                }
                break;
            case R.id.tvAlreadyDownLoad:
                if (selectedTab == 2) {
                    return;
                } else {
                    viewpager.setCurrentItem(2);
                }
                break;
        }
    }

    private void initView() {
        setTopBar("我的课程", true);
        pagerAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // A limit of 3 is more than the two neighbours any of three pages can have, so every page
        // stays alive while the user swipes.
        viewpager.setOffscreenPageLimit(3);
        // The request can start before the fragments are added below. responeSuc copes with this
        // by checking the page count and posting its work.
        if (NetUtil.isNetConnected(this)) {
            loadData();
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is where selectedTab, the label colours and the sliding view are brought in
                // line after both swipes and tab clicks.
                selectedTab = position;
                updateTabColors(selectedTab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The add order defines the page indices (0 videos, 1 courses, 2 downloads), which must
        // match the tab ids in OnClick and updateTabColors.
        MyVideoListFragment myVideoListFragment = new MyVideoListFragment();
        fragments.add(myVideoListFragment);
        MyCourseListFragment myCourseListFragment = new MyCourseListFragment();
        fragments.add(myCourseListFragment);
        AlreadyDownLoadFragment alreadyDownLoadFragment = new AlreadyDownLoadFragment();
        fragments.add(alreadyDownLoadFragment);
        pagerAdapter.setFragments(fragments);

        viewpager.setCurrentItem(selectedTab);
        // The starting tab is highlighted directly rather than relying on the page listener.
        updateTabColors(selectedTab);
    }

    /**
     * Gives the label for index number_color, greys the other two with text_color_c5, and slides
     * the view under the chosen label. An index outside 0 to 2 changes nothing.
     */
    private void updateTabColors(int index) {
        if (index == 1) {
            tvCourse.setTextColor(ContextCompat.getColor(this, R.color.number_color));
            tvVideo.setTextColor(ContextCompat.getColor(this, R.color.text_color_c5));
            tvAlreadyDownLoad.setTextColor(ContextCompat.getColor(this, R.color.text_color_c5));
            moveIndicator(tvCourse);
        } else if (index == 0) {
            tvCourse.setTextColor(ContextCompat.getColor(this, R.color.text_color_c5));
            tvVideo.setTextColor(ContextCompat.getColor(this, R.color.number_color));
            tvAlreadyDownLoad.setTextColor(ContextCompat.getColor(this, R.color.text_color_c5));
            moveIndicator(tvVideo);
        } else if (index == 2) {
            tvCourse.setTextColor(ContextCompat.getColor(this, R.color.text_color_c5));
            tvVideo.setTextColor(ContextCompat.getColor(this, R.color.text_color_c5));
            tvAlreadyDownLoad.setTextColor(ContextCompat.getColor(this, R.color.number_color));
            moveIndicator(tvAlreadyDownLoad);
        }
    }

    /**
     * Animates the bound view over 100 ms to translationX = tab left + (tab width − 40 dip in px)
     * / 2. For example, a tab at left 360 px that is 360 px wide, with 40 dip giving 120 px, puts
     * the view at 360 + 120 = 480 px.
     */
    private void moveIndicator(final AppCompatTextView tab) {
        // Before the first layout getLeft and getWidth are 0, so the move is deferred to a global
        // layout listener.
        if (indicatorWidth == 0) {
            // wait for the first layout so the tab has a width
            tab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    indicatorWidth = tab.getWidth();
                    // A layout pass that still gives zero width leaves the listener in place, so
                    // it tries again on the next pass. The listener removes itself only after it
                    // has moved the view.
                    if (indicatorWidth != 0) {
                        ViewPropertyAnimator anim = view.animate();
                        anim.setDuration(100);
                        anim.translationX(tab.getLeft() + (tab.getWidth() - CommonUtils.dipToPx(getResources(), 40)) / 2);
                        anim.start();

                        tab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            ViewPropertyAnimator anim = view.animate();
            anim.setDuration(100);
            anim.translationX(tab.getLeft() + (tab.getWidth() - CommonUtils.dipToPx(getResources(), 40)) / 2);
            anim.start();
        }
    }

    /**
     * Starts the course request only when online and logged in. Otherwise it shows a toast and
     * schedules the login screen for one second later.
     */
    private void loadData() {

        if (!NetUtil.isNetConnected(this)) {

            return;
        }
        // An absent key reads as 0, which takes the not-logged-in branch.
        int loginRet = appSettings.getInt("userLoginState", 0);
        // 登录成功
        if (loginRet == 100) {
            // The loading overlay is skipped on page 2, the one page whose content responeSuc does
            // not fill.
            if (viewpager.getCurrentItem() != 2){
                animationLoading.setVisibility(View.VISIBLE);
            }
            HashMap<String, String> map = new HashMap<>();
            // Passes the current time and an empty parameter map. The presenter was built with
            // this activity as its view, so its replies come back through the DataView methods
            // below.
            presenter.getMineCourse(System.currentTimeMillis(), map);
        } else {
            showToast(getString(R.string.login_first));
            // Message 0 makes the handler start LoginActivity with request code 1888, which
            // onActivityResult matches.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        // Shows the overlay even on page 2, unlike the other load paths.
        animationLoading.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        // With data already shown, only the no-network layout is toggled. The method then returns
        // before the fragments are told the new state.
        if (this.courseData != null) {
            showNoNetLayout(netWorkState);
            return;
        } else {
            // When the connection returns and nothing has loaded yet, the load is retried. Losing
            // the connection does nothing here beyond the fragment update below.
            if (netWorkState && animationLoading != null) {
                if (viewpager.getCurrentItem() != 2){
                    animationLoading.setVisibility(View.VISIBLE);
                }
                loadData();
            }
        }
        // Connectivity is queried again rather than taken from netWorkState. Only the video and
        // course pages are updated, and only once all three pages are in the adapter.
        if (pagerAdapter != null && pagerAdapter.getCount() == 3) {
            ((MyVideoListFragment)pagerAdapter.getFragment(0)).setNetworkState(com.dravobex.kaola_exam_android.netUtils.NetUtil.isNetConnected(MyCourseListActivity.this));
            ((MyCourseListFragment)pagerAdapter.getFragment(1)).setNetworkState(com.dravobex.kaola_exam_android.netUtils.NetUtil.isNetConnected(MyCourseListActivity.this));
        }
    }

    @Override
    public void loginSuc(LoginResp loginResp) {
        super.loginSuc(loginResp);
        // A login that happens after data is already loaded does not refresh it.
        if (this.courseData == null) {
            if (viewpager.getCurrentItem() != 2){
                animationLoading.setVisibility(View.VISIBLE);
            }
            loadData();
        }
    }


    @Override
    public void responeSuc(final MineCourseResp data) {
        // A null response, or a null overlay view, is ignored, leaving courseData and the pages as
        // they were.
        if (data != null && animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
            // Storing the response puts onNetChange, showError and loginSuc into their loaded
            // behaviour.
            this.courseData = data;

            if (pagerAdapter != null && pagerAdapter.getCount() == 3) {
                // the pages' views exist only after the pager's first layout
                viewpager.post(new Runnable() { public void run() {
                ((MyVideoListFragment)pagerAdapter.getFragment(0)).showVideos(data.getMineMiniVideoList());
                ((MyCourseListFragment)pagerAdapter.getFragment(1)).showCourses(data.getMineCourseList(), data.getCourseADList());
                }});
            }
        }
    }

    @Override
    public void showError(String errStr) {
        // Once data exists an error is only a toast. Before that, the inherited full-page loading
        // error is shown with the message.
        if (animationLoading == null)
            return;
        animationLoading.setVisibility(View.GONE);
        if (this.courseData != null) {
            showToast(errStr);
        } else {
            showLoadingError(true, errStr);
        }
    }

    @Override
    public void oneShowError(String errStr) {
        super.oneShowError(errStr);
        // isNowLogin is inherited. Clearing it after scheduling the login screen means repeated
        // errors open that screen only once, until the flag is set again.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1888 is the code used when the handler opened LoginActivity. Even on RESULT_OK, the load
        // is retried only if the stored login state now reads as logged in.
        if (requestCode == 1888
                && resultCode == Activity.RESULT_OK) {

            int loginRet = appSettings.getInt("userLoginState", 0);
            // 登录成功
            if (loginRet == 100) {
                loadData();
            }
        }
    }

    /**
     * Created during construction on the main thread, so it uses the main looper. The switch runs
     * after the normal dispatch.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    startActivityForResult(new Intent(MyCourseListActivity.this, LoginActivity.class), 1888);
                    break;
                case 1:
                    startActivity(new Intent(MyCourseListActivity.this, LoginActivity.class));
                    break;
            }
        }
    };

    /**
     * Null or empty content shows nothing.
     */
    private void showToast(String content) {
        if (!TextUtils.isEmpty(content)) {
            ToastManager.show(this, content, 1, 2).display();
        }
    }

    /**
     * After the inherited handling, only the loading overlay is hidden. No reload or login screen
     * is started here.
     */
    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
        if (animationLoading != null){
            animationLoading.setVisibility(View.GONE);
        }
    }
}
