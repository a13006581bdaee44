/*
 * Loads the series-course data, groups its courses by label and shows them as a banner, a
 * scrolling tab strip and a ViewPager with one video-list fragment per label. requestData asks the
 * presenter for the data, and the answer comes back through responeT1, which fills videoListMap
 * before renderTitles and refreshPages read it. currentPosition links page selection, tab
 * highlighting and the sliding indicator line. loadState, loading and the login state saved in
 * PrefsStore decide when onResume, loginSuc, onNetChange and onActivityResult request the data
 * again.
 */
package com.dravobex.kaola_exam_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.BaseTopActivity;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.adapter.FragmentListAdapter;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.banner.BannerClickListener;
import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LabelList;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.SeriesCoursesResp;
import com.dravobex.kaola_exam_android.bean.VideoADBeanList;
import com.dravobex.kaola_exam_android.bean.VideoBeanList;
import com.dravobex.kaola_exam_android.callback.ReportCallback;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.fragment.UniversalVideoListPageFragment;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeriesCoursesVideoListActivity extends BaseTopActivity implements BannerClickListener, ReportCallback<SeriesCoursesResp, BaseResponse> {

    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.layoutTitle)
    LinearLayout layoutTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    /**
     * -1 means onResume has not run yet; after that it holds the last "userLoginState" read, where
     * 100 counts as logged in.
     */
    private int loginState = -1;
    /**
     * Set to 0 at the start of every requestData and back to -1 only in responeT1 and responeT2,
     * so a failed or skipped load stays 0 and the retry paths see it.
     */
    private int loadState = -1;   //加载状态 0-未加载成功  -1-加载成功
    /**
     * Index of the selected page; renderTitles reuses it to restore the highlight and indicator
     * after the tabs are rebuilt.
     */
    private int currentPosition;
    /**
     * Built with this activity as its callback, so results arrive in responeT1, responeT2,
     * showError and the other callback methods.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);
    private SeriesCoursesResp response;
    /**
     * Checked by requestData to skip a request; cleared in responeT1, showError and tokenInvalid.
     */
    private boolean loading;
    private FragmentListAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Maps a label id written as a string (label 7 is stored as "7") to that label's courses;
     * entries are overwritten per label and never cleared.
     */
    private HashMap<String, List<VideoBeanList>> videoListMap = new HashMap<>();
    /**
     * Taken from the latest response in responeT1.
     */
    public AliVODPlayerBean aliVODPlayerBean;

    /**
     * Together with needDumpId, asks refreshPages to pass a jump position to the fragment of one
     * label; both go back to -1 once used.
     */
    public int buyPos = -1;

    public int needDumpId = -1;

    public void setExpand(boolean expand) {
        appbar.setExpanded(expand, true);
    }

    /**
     * Message 0 opens LoginActivity for result with request code 1888, which onActivityResult
     * watches; message 1 opens it without waiting for a result.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(android.os.Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(SeriesCoursesVideoListActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1888);
                    break;
                case 1:
                    Intent intent1 = new Intent(SeriesCoursesVideoListActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_video_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when an earlier resume saw the user logged out and PrefsStore now shows
        // 100; for example 0 last time and 100 now triggers requestData, while the first resume
        // never does.
        if (loginState != -1 && loginState != 100) {
            if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100) {
                requestData();
            }
        }
        loginState = PrefsStore.getInstance().getInt("userLoginState", 0);
    }

    private void initView() {
        // Shows or hides the no-network placeholder to match the current connection.
        showNoNetLoading(NetUtil.isNetConnected(this));
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Highlight and indicator follow swipes as well as tab taps, since a tap only
                // changes the current page.
                highlightTab(position);
                moveIndicator(layoutTitle.getChildAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, and then every page's list
                // is scrolled to the top; the cast holds because refreshPages adds only
                // UniversalVideoListPageFragment pages.
                if (verticalOffset == 0) {
                    for (int i = 0; i < fragments.size(); i++) {
                        ((UniversalVideoListPageFragment) fragments.get(i)).scrollToTop();
                    }
                }
            }
        });
        // The spinner shows only when online, because requestData hides it and returns when there
        // is no connection.
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
        }
        requestData();
    }

    public void getNetData() {
        requestData();
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
        }
        requestData();
    }

    private void requestData() {
        // Marked as not loaded before the offline check, so an offline attempt leaves 0 and
        // onNetChange can retry once the network returns.
        loadState = 0;
        if (!NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.GONE);
            return;
        }
        if (loading) {
            return;
        }
        loading = false;
        // Requests with the current time and an empty parameter map; the result comes back in
        // responeT1 or an error callback.
        presenter.getSeriesCourses(System.currentTimeMillis(), new HashMap<String, String>());
    }

    /**
     * Rebuilds the pages from the current response: it removes every added fragment, each in its
     * own transaction, clears the adapter and the list, then creates one fragment per label. A
     * failure while removing is printed and the rebuild goes on. When the label list is null it
     * returns with no pages.
     */
    private void refreshPages() {
        if (pagerAdapter != null) {
            try {
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment fragment = pagerAdapter.getItem(i);
                    if (fragment.isAdded()) {
                        ft.remove(fragment).commit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pagerAdapter.clearFragments();
        fragments.clear();
        if (null == response.getLabelList()) return;
        for (int i = 0; i < response.getLabelList().size(); i++) {
            UniversalVideoListPageFragment fragment = new UniversalVideoListPageFragment();
            Bundle bundle = new Bundle();
            // Only the label whose id equals needDumpId receives the jump request, and only when
            // buyPos >= 0; resetting both means at most one fragment gets it per request.
            if (needDumpId != -1 && needDumpId == response.getLabelList().get(i).getLableId() && buyPos >= 0) {
                bundle.putBoolean("isNeedJump", true);
                bundle.putInt("buyPos", buyPos);
                buyPos = -1;
                needDumpId = -1;
            }
            // May put null when the course list was null or no courses matched, because the map
            // then has no entry for that label.
            bundle.putSerializable("list", (Serializable) videoListMap.get("" + response.getLabelList().get(i).getLableId()));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter.setFragments(fragments);
        // Keeps every page alive, for example a limit of 4 when there are 4 labels.
        viewpager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Builds one tab per label showing "name(count)". The count is taken from videoListMap by that
     * label's id; a label with no entry, as when the course list was null, shows 0.
     */
    private void renderTitles(List<LabelList> lableList) {
        // Clears the old tabs first, so a second response does not add a second set.
        layoutTitle.removeAllViews();
        for (int i = 0, length = lableList.size(); i < length; i++) {
            // Final copy of the loop index for the click listener, so each tab opens its own page.
            final int position = i;
            View view = CommonUtils.getLayoutInflater(this).inflate(R.layout.universal_video_title_item, scrollView, false);
            AppCompatTextView textView = (AppCompatTextView) view.findViewById(R.id.text);
            List<VideoBeanList> labelVideos = videoListMap.get("" + lableList.get(i).getLableId());
            textView.setText(lableList.get(i).getLableName() + "(" + (labelVideos == null ? 0 : labelVideos.size()) + ")");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewpager.setCurrentItem(position);
                }
            });
            layoutTitle.addView(view);
        }
        highlightTab(currentPosition);
        // getChildAt returns null when currentPosition is past the last tab, and moveIndicator
        // ignores null.
        moveIndicator(layoutTitle.getChildAt(currentPosition));
    }


    @OnClick({R.id.back})
    void Onclick(View v) {
        int id = v.getId();
        // Only the back view is bound to this handler; it closes the activity.
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void onNetChange(boolean isNetConnected) {
        super.onNetChange(isNetConnected);
        // Once data is shown, a network change only toggles the no-network layout; before that,
        // reconnecting retries the request if the view is bound and the last load did not finish.
        if (response != null) {
            showNoNetLayout(isNetConnected);
        } else {
            if (isNetConnected) {
                if (null != animationLoading && loadState == 0) {
                    animationLoading.setVisibility(View.VISIBLE);
                    requestData();
                }
            }
            showNoNetLoading(NetUtil.isNetConnected(this));
        }
    }

    private void highlightTab(int position) {
        for (int i = 0, length = layoutTitle.getChildCount(); i < length; i++) {
            View view = layoutTitle.getChildAt(i);
            AppCompatTextView textView = (AppCompatTextView) view.findViewById(R.id.text);
            // The selected tab uses number_color and every other tab uses text_color_c5.
            if (i == position) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.number_color));
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.text_color_c5));
            }
        }
    }

    private void moveIndicator(final View target) {
        if (target == null) return;
        // Scrolls the strip so the tab's left edge comes into view before the line moves.
        scrollView.smoothScrollTo(target.getLeft(), 0);
        // A width of 0 means the tab has not been laid out yet, as right after renderTitles, so
        // the move waits for a layout pass with a real width and then removes its own listener so
        // it runs once.
        if (target.getWidth() == 0) {
            target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (target.getWidth() != 0) {
                        ViewPropertyAnimator animator = line.animate();
                        animator.setDuration(100);
                        animator.translationX(target.getLeft() + (target.getWidth() - CommonUtils.dipToPx(getResources(), 47)) / 2f);
                        animator.start();
                        target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            ViewPropertyAnimator animator = line.animate();
            animator.setDuration(100);
            // Centres the 47 dp line under the tab: left + (width - line)/2; for a tab at 200 px
            // that is 150 px wide, and if dipToPx gives 141 px, the line goes to 204.5 px.
            animator.translationX(target.getLeft() + (target.getWidth() - CommonUtils.dipToPx(getResources(), 47)) / 2f);
            animator.start();
        }
    }

    @Override
    public void responeT1(SeriesCoursesResp response) {
        loadState = -1;
        loading = false;
        animationLoading.setVisibility(View.GONE);
        this.response = response;
        // this.response is replaced even by null, so a null result stops here but the other
        // handlers then behave as if nothing were loaded.
        if (this.response == null) return;
        aliVODPlayerBean = this.response.getAliVODPlayer();
        if (response.getLabelList() != null) {
            if (response.getCourseList() != null) {
                //按标签把课程分组
                List<VideoBeanList> courseList = new ArrayList<>();
                // Works on a copy so removing matched courses leaves the response's own list as it
                // is.
                courseList.addAll(response.getCourseList());
                for (int i = 0; i < response.getLabelList().size(); i++) {
                    LabelList labelBean = response.getLabelList().get(i);
                    List<VideoBeanList> videoBeanListList = new ArrayList<>();
                    for (int j = 0; j < courseList.size(); j++) {
                        VideoBeanList videoBeanList = courseList.get(j);
                        if (videoBeanList.getLableId() == labelBean.getLableId()) {
                            videoBeanListList.add(videoBeanList);
                            // Removing a matched course means later labels scan fewer items; j--
                            // undoes the shift, so for labels [3,5,3] label 3 takes both 3s and
                            // leaves [5]. A course whose label is not in the label list goes into
                            // no group.
                            courseList.remove(j);
                            j--;
                        }
                    }
                    videoListMap.put("" + labelBean.getLableId(), videoBeanListList);
                }
            }
            // Runs after the grouping so each tab's count reads the new map.
            renderTitles(response.getLabelList());
        }
        if (response.getCourseADList() != null) {
            banner.setImages(response.getCourseADList())
                    .setBannerStyle(10).setOnBannerClickListener(this).start();
        }
        // Runs even when the label list is null; refreshPages then clears the old pages and builds
        // none.
        refreshPages();
    }

    @Override
    public void loginSuc(LoginResp response) {
        super.loginSuc(response);
        // Loads again after login when nothing has loaded yet or the last load did not finish.
        if (this.response == null || loadState == 0) {
            animationLoading.setVisibility(View.VISIBLE);
            requestData();
        }
    }

    @Override
    public void showError(String msg) {
        loading = false;
        if (null != animationLoading) {
            animationLoading.setVisibility(View.GONE);
        }
        // With data on screen an error only shows a toast; with none it shows the error layout
        // with the message.
        if (response != null) {
            showToast(msg);
        } else {
            showLoadingError(true, msg);
        }
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);

        if (null != animationLoading) {
            animationLoading.setVisibility(View.GONE);
        }
        // isNowLogin is reset after the first use, so the login_first toast and the delayed login
        // screen with request 1888 happen once per flag.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    private void showToast(String msg) {
        // TextUtils.isEmpty is true for null as well as "", so neither produces a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.show(this, msg, 1, 2).fadeIn();
        }
    }

    @Override
    public void responeT2(BaseResponse response) {
        // Only marks the load as finished; nothing on screen changes.
        loadState = -1;
    }

    @Override
    public void tokenInvalid() {
        // Cleared before super runs so that a later requestData is not skipped.
        loading = false;
        super.tokenInvalid();
        if (null != animationLoading) {
            animationLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        StatService.onEvent(this, "seriesscourses_course_banner", "系列课列表页-点击顶部广告图");
        // Ad type 100 opens course details with CourseId, any other type opens video details with
        // VideoId, and both pass ComeFromAD 32; the event is logged to StatService first.
        if (response.getCourseADList().get(position).getAdObjectType() == 100) {
            //开启课程详情页
            startActivity(new Intent(SeriesCoursesVideoListActivity.this, CourseDetailsActivity.class).putExtra("ComeFromAD", 32).putExtra("CourseId", response.getCourseADList().get(position).getObjectId()));
        } else {
            //开启单科详情页
            startActivity(new Intent(SeriesCoursesVideoListActivity.this, VideoDetailsActivity.class).putExtra("ComeFromAD", 32).putExtra("VideoId", response.getCourseADList().get(position).getObjectId()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the current page first; the size check covers the case where no
        // fragments exist yet.
        Fragment fragment = viewpager.getCurrentItem() < fragments.size() ? fragments.get(viewpager.getCurrentItem()) : null;
        if (null != fragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // Request 1888 is the login started by the handler; the data is loaded again only when
        // login succeeded and the last load did not finish.
        if (requestCode == 1888 && resultCode == RESULT_OK && PrefsStore.getInstance().getInt("userLoginState", 0) == 100) {
            if (loadState == 0) {
                animationLoading.setVisibility(View.VISIBLE);
                requestData();
            }
        }
    }
}
