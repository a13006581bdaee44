/*
 * Shows a course home screen with three parts: a banner of ads, a horizontally scrolling row of
 * label tabs with a sliding indicator line, and a ViewPager holding one CoursesPageFragment per
 * label. onCreateView binds the views and calls setupViewPager, which sends the course index
 * request through RequestPresenter when online. The response comes back through responeSuc into
 * showCourseIndex, which groups courses by label id, rebuilds the tabs with buildTabTitles and
 * replaces the page fragments. Tab taps and page swipes both lead to onPageSelected, which keeps
 * currentPage, the tab colours and the indicator in step. expand and collapse animate the header
 * in and out by changing llScrollRoot's top padding, and they share three AtomicBoolean flags so
 * only one animation runs at a time.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.adapter.FragmentListAdapter;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.banner.BannerClickListener;
import com.dravobex.kaola_exam_android.bean.CourseIndexResp;
import com.dravobex.kaola_exam_android.bean.CourseList;
import com.dravobex.kaola_exam_android.bean.LabelList;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.DataView;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as the banner's click listener and as the DataView the presenter reports to, so
 * responeSuc, showError and tokenInvalid are the presenter's callbacks.
 */
public class CoursesFragment extends Fragment implements BannerClickListener, DataView {

    @Override
    public void responeSuc(Object data) {
        showCourseIndex((CourseIndexResp) data);
    }

    @BindView(R.id.layoutTitle)
    LinearLayout layoutTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.loading_error_layout)
    LinearLayout loadingErrorLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.no_net_loading_layout)
    LinearLayout noNetLoadingLayout;
    @BindView(R.id.ll_scroll_root)
    LinearLayout llScrollRoot;

    /**
     * Page fragments built from the latest response, in label order; they are handed to
     * pagerAdapter, and showError checks them to tell whether content is already on screen.
     */
    private List<Fragment> pageFragments = new ArrayList<>();
    /**
     * The last selected page index; buildTabTitles reuses it to colour the tabs and place the
     * indicator after a reload, because it is not reset when the tabs are rebuilt.
     */
    private int currentPage;
    private FragmentListAdapter pagerAdapter;
    private PrefsStore appPrefs;
    private int statusBarHeight;
    /**
     * 177dp converted to pixels; the animations move llScrollRoot's top padding between 0 and
     * minus this value.
     */
    private int headerHeight;
    /**
     * True while no header animation is running; expand and collapse both return early while it is
     * false, and each animation's update listener sets it back on its final frame.
     */
    private AtomicBoolean animationIdle = new AtomicBoolean(true);
    /**
     * expanded and collapsed are always set together to opposite values when an animation starts,
     * not when it ends; the header starts out expanded.
     */
    private AtomicBoolean expanded = new AtomicBoolean(true);
    private AtomicBoolean collapsed = new AtomicBoolean(false);
    private CourseIndexResp courseIndexResp;
    private RequestPresenter presenter = new RequestPresenter<>(this);
    /**
     * Courses grouped by label, keyed by the label id turned into a string, as filled in
     * showCourseIndex.
     */
    private HashMap<String, List<CourseList>> courseMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courses, container, false);
        ButterKnife.bind(this, view);
        statusBarHeight = CommonUtils.getStatusBarHeight(getActivity());
        headerHeight = (int) CommonUtils.dipToPx(getResources(), 177);
        setupViewPager();
        return view;
    }

    /**
     * 展开
     */
    public void expand() {
        // Acts only from the collapsed state while no animation is running, so repeated calls
        // during the 300ms animation are ignored.
        if (!isCollapsed()) {
            return;
        }
        if (!animationIdle.get()) {
            return;
        }
        expanded.set(true);
        collapsed.set(false);
        animationIdle.set(false);

        // Padding runs from -headerHeight up to 0; for example, with headerHeight at 531px the
        // list slides down 531px, and the idle flag is released once the value reaches 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-headerHeight, 0).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animationValue = (Float) animation.getAnimatedValue();
                llScrollRoot.setPadding(0, (int) animationValue, 0, 0);
                if (animationValue >= 0) {
                    animationIdle.set(true);
                }
            }
        });

        // The tab strip takes its expanded look at once, before the animation starts: it becomes
        // 39dp high with 8dp side margins, a drawable background and no top padding.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        params.height = (int) CommonUtils.dipToPx(getResources(), 39);
        params.leftMargin = params.rightMargin = (int) CommonUtils.dipToPx(getResources(), 8);
        scrollView.setLayoutParams(params);
        scrollView.setBackgroundResource(R.drawable.img_color_bg_shape);
        scrollView.setPadding(scrollView.getPaddingLeft(), 0, scrollView.getPaddingRight(), 0);

        valueAnimator.start();
    }

    /**
     * 折叠
     */
    public void collapse() {
        // Mirrors expand: it runs only from the expanded state while no animation is running.
        if (!isExpanded()) {
            return;
        }
        if (!animationIdle.get()) {
            return;
        }
        expanded.set(false);
        collapsed.set(true);
        animationIdle.set(false);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -headerHeight).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animationValue = (Float) animation.getAnimatedValue();
                // Within the last statusBarHeight pixels of travel, the padding is shifted down by
                // statusBarHeight. The header therefore ends at -headerHeight + statusBarHeight;
                // for example, 531 and 72 give a final padding of -459, which leaves 72px for the
                // status bar.
                if (animationValue <= -headerHeight + statusBarHeight) {
                    llScrollRoot.setPadding(0, (int) animationValue + statusBarHeight, 0, 0);
                } else {
                    llScrollRoot.setPadding(0, (int) animationValue, 0, 0);
                }
                // Idle is restored only when a frame reports exactly -headerHeight, the end value
                // that the animator's final frame supplies.
                if (animationValue == -headerHeight) {
                    animationIdle.getAndSet(true);
                }
            }
        });

        // The collapsed strip is taller by statusBarHeight and padded on top by the same amount,
        // so the tabs sit below the status bar, with no margins and a solid colour background.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        params.height = (int) (CommonUtils.dipToPx(getResources(), 39) + statusBarHeight);
        params.leftMargin = params.rightMargin = 0;
        scrollView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.img_bg_color));
        scrollView.setPadding(scrollView.getPaddingLeft(), statusBarHeight, scrollView.getPaddingRight(), 0);
        scrollView.setLayoutParams(params);

        valueAnimator.start();
    }

    public boolean isExpanded() {
        return expanded.get();
    }

    public boolean isCollapsed() {
        return collapsed.get();
    }

    /**
     * Shows the no-network layout when offline and shows the loading animation. It then starts the
     * request and installs the adapter that showCourseIndex fills later.
     */
    private void setupViewPager() {
        appPrefs = PrefsStore.getInstance();
        if (!NetUtil.isNetConnected(getActivity())) {
            noNetLoadingLayout.setVisibility(View.VISIBLE);
        }
        animationLoading.setVisibility(View.VISIBLE);
        loadCourseIndex();

        pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps (which call setCurrentItem) both arrive here, so this is the
                // one place that syncs currentPage, the tab colours and the indicator.
                currentPage = position;
                updateTabColors(position);
                moveIndicatorTo((View) layoutTitle.getChildAt(position));

            }
        });
    }

    /**
     * 更新显示
     */
    private void updateTabColors(int position) {
        // Expects every child of layoutTitle to be a tab inflated by buildTabTitles, with an
        // AppCompatTextView of id text; the selected tab gets number_color and all others get
        // text_color_c5.
        for (int i = 0; i < layoutTitle.getChildCount(); i++) {
            AppCompatTextView tabTitleView = (AppCompatTextView) layoutTitle.getChildAt(i).findViewById(R.id.text);
            if (i == position) {
                tabTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.number_color));
            } else {
                tabTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_c5));
            }

        }
    }

    /**
     * 跳转
     */
    private void moveIndicatorTo(final View view) {
        // getChildAt returns null when no tab exists at the position, for example when there are
        // no labels.
        if (view == null)
            return;
        // Scrolls the tab row so the chosen tab's left edge moves to the start of the visible
        // area, as far as the scroll range allows.
        scrollView.smoothScrollTo((int) view.getLeft(), 0);
        // A width of 0 means the tab has not been laid out yet, so the move waits for a layout
        // pass that gives the tab a width. After that pass the listener removes itself.
        if (view.getWidth() == 0) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (view.getWidth() != 0) {
                        ViewPropertyAnimator animate = line.animate();
                        animate.setDuration(100);
                        animate.translationX(
                                view.getLeft() + (view.getWidth() - CommonUtils.dipToPx(getResources(), 30)) / 2f);
                        animate.start();
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            ViewPropertyAnimator animate = line.animate();
            animate.setDuration(100);
            // Centres a 30dp span under the tab: with left 200px, width 240px and 30dp = 90px, the
            // line moves to 200 + (240 - 90) / 2 = 275px.
            animate.translationX(view.getLeft() + (view.getWidth() - CommonUtils.dipToPx(getResources(), 30)) / 2f);
            animate.start();
        }
    }

    /**
     * 请求课程首页数据
     */
    private void loadCourseIndex() {
        // When offline, the loading animation is hidden and no request is made; no error layout is
        // shown on this path.
        if (!NetUtil.isNetConnected(getActivity())) {
            animationLoading.setVisibility(View.GONE);
            return;
        }
        // Passes the current time in milliseconds and an empty parameter map; the result comes
        // back through responeSuc or showError.
        presenter.getCourseIndex(System.currentTimeMillis(), new HashMap<>());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Context is null while the fragment is not attached, and this callback can run before
            // attachment, so the StatService calls are skipped then.
            if(getContext()!=null){
                StatService.onPageStart(getContext(), getString(R.string.courses));
            }
        } else {
            if(getContext()!=null){
                StatService.onPageEnd(getContext(), getString(R.string.courses));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page start only when this is the visible page, which pairs with the same
        // check in onPause.
        if (getUserVisibleHint()) {
            StatService.onPageStart(getContext(), getString(R.string.courses));
        }
        // 检测用户登录状态
        int loginState = appPrefs.getInt("userLoginState", 0);
        // Any stored login state other than 100 sends a fresh course index request on every
        // resume; with state 100 the current content is kept.
        if (loginState != 100) {
            loadCourseIndex();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            StatService.onPageEnd(getContext(), getString(R.string.courses));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 展示课程首页
     */
    public void showCourseIndex(CourseIndexResp courseIndexResp) {
        // The loading animation is hidden before the null check, so a null response also clears it
        // while leaving the previous pages and courseMap in place.
        if (animationLoading.getVisibility() == View.VISIBLE) {
            animationLoading.setVisibility(View.GONE);
        }
        this.courseIndexResp = courseIndexResp;
        if (this.courseIndexResp == null) {
            return;
        }
        courseMap.clear();
        if (courseIndexResp.getLabelLists() != null) {
            buildTabTitles(courseIndexResp.getLabelLists());
            if (courseIndexResp.getCourseLists() != null) {
                // Works on a copy so matched courses can be removed, which shortens the list each
                // later label scans; a course whose label id matches no label ends up on no page.
                List<CourseList> temp = new ArrayList<>();
                temp.addAll(courseIndexResp.getCourseLists());
                for (int i = 0; i < courseIndexResp.getLabelLists().size(); i++) {
                    LabelList labelList = courseIndexResp.getLabelLists().get(i);
                    List<CourseList> courseList_label = new ArrayList<>();
                    for (int j = 0; j < temp.size(); j++) {
                        CourseList courseList = temp.get(j);
                        if (courseList.getLableId() == labelList.getLableId()) {
                            courseList_label.add(courseList);
                            temp.remove(j);
                            // Steps back after remove(j) so the element that shifted into slot j
                            // is still checked.
                            j--;
                        }
                    }
                    // A label with no courses still gets an entry holding an empty list, so every
                    // label has a key for the page-building loop below.
                    courseMap.put(labelList.getLableId() + "", courseList_label);
                }
            }
        }
        if (courseIndexResp.getCourseADLists() != null) {
            banner.setData(courseIndexResp.getCourseADLists())
                    .setOnBannerClickListener(this)
                    .start();
        }
        if (pagerAdapter != null) {
            try {
                // Each old page fragment still added to the child fragment manager is removed in
                // its own committed transaction; any exception is printed and the rebuild goes on.
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    Fragment pagerfragment = pagerAdapter.getItem(i);
                    if (pagerfragment.isAdded()) {
                        fragmentTransaction.remove(pagerfragment).commit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pagerAdapter.clearFragments();
        pageFragments.clear();
        if (courseMap != null) {
            // Pages are built in label order by looking up each label's id in courseMap. This
            // assumes courseMap holds exactly one entry per current label. It is cleared for each
            // response, so keys from an earlier response do not remain.
            for (int i = 0; i < courseMap.size(); i++) {
                CoursesPageFragment pageFragment = new CoursesPageFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) courseMap.get(courseIndexResp.getLabelLists().get(i).getLableId() + ""));
                pageFragment.setArguments(bundle);
                pageFragments.add(pageFragment);
            }
            pagerAdapter.setFragments(pageFragments);
            // Setting the offscreen limit to the page count keeps every page alive instead of
            // recreating pages on swipe.
            viewpager.setOffscreenPageLimit(pageFragments.size());
        }
    }

    /**
     *
     * 创建标签标题
     */
    private void buildTabTitles(List<LabelList> abLabelList) {
        // Old tabs are removed first, so each response replaces the whole tab row.
        layoutTitle.removeAllViews();
        int size = abLabelList.size();
        // Tabs share the screen width minus 40dp. Fewer than four labels split it evenly;
        // otherwise each tab gets a quarter and the row scrolls. For example, a 1080px screen with
        // 40dp = 120px gives 960px, so 3 labels get 320px each and 6 labels get 240px each.
        int width = (int) (CommonUtils.getScreenWidth(getActivity()) - CommonUtils.dipToPx(getResources(), 40));
        for (int id = 0; id < size; id++) {
            View tabTitle = CommonUtils.getLayoutInflater(getContext())
                    .inflate(R.layout.course_index_title_item, scrollView, false);
            AppCompatTextView titleTextView = (AppCompatTextView) tabTitle.findViewById(R.id.text);
            ViewGroup.LayoutParams layoutParams = titleTextView.getLayoutParams();
            if (size < 4) {
                layoutParams.width = width / size;
            } else {
                layoutParams.width = width / 4;
            }
            titleTextView.setText(abLabelList.get(id).getLableName());
            // Tapping a tab only changes the page; onPageSelected then updates the colours and the
            // indicator.
            final int position = id;
            titleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set current item
                    viewpager.setCurrentItem(position);
                }
            });
            layoutTitle.addView(tabTitle);
        }

        // 初始化颜色和线的位置
        updateTabColors(currentPage);
        // Uses currentPage from before the reload; the new tabs are normally not laid out yet, so
        // moveIndicatorTo waits for layout before moving the line.
        moveIndicatorTo((View) layoutTitle.getChildAt(currentPage));
    }

    @Override
    public void showError(String errorMsg) {
        // animationLoading is null before the views are bound, and in that case nothing is shown.
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // With no response or no built pages yet, the full-page error layout appears. Once content
        // exists, only a toast with a non-empty message is shown, so the current pages stay
        // visible.
        if (courseIndexResp == null || pageFragments == null || pageFragments.size() <= 0
                || viewpager == null || viewpager.getChildCount() <= 0) {
            loadingErrorLayout.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastManager.show(getActivity(), errorMsg, 1, 2).display();
            }
        }
    }

    @Override
    public void tokenInvalid() {
        if (animationLoading != null) {
            animationLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to whichever page is currently shown, so a page that started an activity gets
        // its result only if it is still the current item.
        if (pagerAdapter == null || viewpager == null) {
            return;
        }
        Fragment fragment = pagerAdapter.getItem(viewpager.getCurrentItem());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 1001) {
            getActivity();
        }
    }

    /**
     * 重新加载课程首页数据
     */
    public void refresh() {
        // A public way to repeat the request; the offline check in loadCourseIndex still applies,
        // and unlike setupViewPager it does not show the loading animation.
        loadCourseIndex();
    }

    /**
     * banner点击事件
     */
    @Override
    public void OnBannerClick(int position) {
        // Logs a banner-click event. With stored login state 100 it opens CourseDetailsActivity
        // for the clicked ad's course id; any other state opens LoginActivity with request code
        // 1001, and that result reaches onActivityResult.
        StatService.onEvent(getActivity(), "course_banner", "课程-点击顶部广告图");
        // 检查用户登录状态
        final int loginState = appPrefs.getInt(
                "userLoginState", 0);
        if (loginState == 100) {
            // position indexes getCourseADLists of the last response, the same list the banner was
            // given.
            getActivity().startActivity(new Intent(getActivity(), //活动跳转
                    CourseDetailsActivity.class)
                    .putExtra("ComeFromAD", 30)
                    .putExtra("CourseId", courseIndexResp.getCourseADLists().get(position).getCourseId()));
        } else {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
        }
    }
}
