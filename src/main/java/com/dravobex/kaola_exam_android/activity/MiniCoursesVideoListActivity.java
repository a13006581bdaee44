/*
 * Shows mini-course videos grouped by category: an ad banner sits above a row of category titles,
 * and a ViewPager below holds one page fragment per category. requestData asks the presenter for
 * the list with a PageSize of 20. responeT1 stores the answer, sorts videos into categoryVideoMap
 * by category id, draws the titles, starts the banner and calls setupFragments to rebuild the
 * pages from that map. requestState and isLoading track a pending request, so a returning network,
 * a finished login or a retry can load again. Choosing a page or a title recolours the titles and
 * slides the indicator line under the chosen one.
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
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.adapter.FragmentListAdapter;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.banner.BannerClickListener;
import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.Category1stStatisticsList;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.bean.MiniCourseListResp;
import com.dravobex.kaola_exam_android.bean.VideoADBeanList;
import com.dravobex.kaola_exam_android.bean.VideoBeanList;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.view.ErrorView;
import com.dravobex.kaola_exam_android.fragment.UniversalVideoListPageFragment;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MiniCoursesVideoListActivity extends BaseTopActivity
        implements BannerClickListener, ErrorView<MiniCourseListResp, BaseResponse, BaseResponse> {

    /**
     * The activity is passed in as the ErrorView that the presenter reports list results and
     * errors to.
     */
    private RequestPresenter presenter = new RequestPresenter<>(this);

    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Animates the app bar open or closed; public so code outside this class can call it.
     */
    public void setExpand(boolean expand) {
        appbar.setExpanded(expand,true);
    }
    @BindView(R.id.layoutTitle)
    LinearLayout layoutTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.line)
    View line;

    /**
     * Login-state value read at the last onResume. It stays -1 until the first resume, so that
     * first resume never triggers a reload.
     */
    private int lastLoginState = -1;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Videos of each category, keyed by the category id as a string, e.g. "3". responeT1 fills it
     * and setupFragments reads it to seed each page.
     */
    private HashMap<String, List<VideoBeanList>> categoryVideoMap = new HashMap<>();
    /**
     * Index of the selected page, kept so that rebuilt titles can highlight it again.
     */
    private int currentPage;

    private FragmentListAdapter pagerAdapter;
    private MiniCourseListResp courseListResp;

    public AliVODPlayerBean aliVODPlayerBean;
    /**
     * buyPos and needDumpId are set from outside. When both are set, the next setupFragments hands
     * buyPos to the page whose category id equals needDumpId, then resets both to -1, so the jump
     * is applied once.
     */
    public int buyPos = -1;
    public int needDumpId = -1;
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_video_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        showNoNetLoading(NetUtil.isNetConnected(this));

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // Keeps the title row in step with swiping.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateTitleColors(position);
                scrollToTitle(layoutTitle.getChildAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, and every page is then
                // scrolled back to its top. The cast holds because setupFragments only adds
                // UniversalVideoListPageFragment instances.
                if (verticalOffset == 0) {
                    for (int i = 0; i < fragments.size(); i++) {
                        UniversalVideoListPageFragment fragment = (UniversalVideoListPageFragment) fragments.get(i);
                        fragment.scrollToTop();
                    }
                }
            }
        });

        if (NetUtil.isNetConnected(this)) {
            // 有网络
            animationLoading.setVisibility(View.VISIBLE);
        }
         requestData();
    }

    public void getNetData() {
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the value stored at the last resume was not 100 and the stored value
        // is now 100. A value of -1 skips this on the first resume.
        if (lastLoginState != -1 && lastLoginState != 100) {
            if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100) {
                requestData();
            }
        }
        lastLoginState = PrefsStore.getInstance().getInt("userLoginState", 0);
    }

    /**
     * Set to 0 while a list request is wanted but unanswered, including one skipped for lack of
     * network, and back to -1 once a response arrives. onNetChange and onActivityResult retry only
     * while it is 0.
     */
    private int requestState = -1;
    private void requestData() {
        // Marked pending before the network check, so a request skipped while offline is retried
        // by onNetChange when the connection returns.
        requestState = 0;
        if (!NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.GONE);
            return;
        }
        // Skipped while isLoading is set; responeT1, showError and tokenInvalid clear it.
        if (isLoading) {
            return;
        }
        isLoading = false;

        HashMap<String, Object> map = new HashMap<>();
        map.put("PageSize", 20);
        presenter.getMiniCourseList(System.currentTimeMillis(), map);
    }

    @Override
    protected void onRetryLoad() {
        super.onRetryLoad();
        if (NetUtil.isNetConnected(this)) {
            animationLoading.setVisibility(View.VISIBLE);
            requestData();
        }
    }

    private void setupFragments() {
        // Pages from the previous response are removed from the fragment manager, one committed
        // transaction each. Any exception is printed and ignored, so the rebuild below still runs.
        try {
            if (pagerAdapter != null) {
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    Fragment fragment = pagerAdapter.getItem(i);
                    if (fragment.isAdded()) {
                        fragmentTransaction.remove(fragment).commit();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        pagerAdapter.clearFragments();
        fragments.clear();
        // courseListResp is non-null here because responeT1, the caller, returns early on null.
        if (categoryVideoMap != null && courseListResp.getCategoryList() != null) {
            for (int i = 0; i < courseListResp.getCategoryList().size(); i++) {
                UniversalVideoListPageFragment fragment = new UniversalVideoListPageFragment();
                Bundle bundle = new Bundle();
                if (needDumpId != -1 && needDumpId == courseListResp.getCategoryList().get(i).getCategoryId() && buyPos >= 0) {
                    bundle.putBoolean("isNeedJump", true);
                    bundle.putInt("buyPos", buyPos);
                    buyPos = -1;
                    needDumpId = -1;
                }
                // Each page gets its category id, that category's videos from categoryVideoMap
                // (null if responeT1 had no video list) and a page count.
                bundle.putInt("CategoryId", courseListResp.getCategoryList().get(i).getCategoryId());
                bundle.putSerializable("list", (Serializable) categoryVideoMap.get("" + courseListResp.getCategoryList().get(i).getCategoryId()));
                // Number of 20-item pages for the category, rounded up. A total of 45 gives 45 /
                // 20 + 1 = 3, 40 gives exactly 2, and 0 gives 0.
                bundle.putInt("pageSize", courseListResp.getCategoryList().get(i).getTotalAmount() % 20 == 0 ? courseListResp.getCategoryList().get(i).getTotalAmount() / 20 : courseListResp.getCategoryList().get(i).getTotalAmount() / 20 + 1);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }

            pagerAdapter.setFragments(fragments);
            // The limit covers every page, so the pager destroys no page view when swiping between
            // distant categories.
            viewpager.setOffscreenPageLimit(fragments.size());
        }
    }

    private void showCategoryTitles(List<Category1stStatisticsList> categoryList) {
        layoutTitle.removeAllViews();
        int size = categoryList.size();
        for (int i = 0; i < size; i++) {
            // Inflated with scrollView only to supply layout params, without attaching, then added
            // to layoutTitle.
            View view = CommonUtils.getLayoutInflater(this).inflate(R.layout.universal_video_title_item, scrollView, false);
            final AppCompatTextView tvTitle = (AppCompatTextView) view.findViewById(R.id.text);
            // Shows the name followed by the total, e.g. "Math(45)".
            tvTitle.setText(categoryList.get(i).getCategoryName() + "(" + categoryList.get(i).getTotalAmount() + ")");
            final int position = i;
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only selects the page; the recolouring and scrolling come from
                    // onPageSelected.
                    viewpager.setCurrentItem(position);
                }
            });
            layoutTitle.addView(view);
        }
        // Freshly inflated titles carry no highlight, so the current page's title is coloured and
        // scrolled to again.
        updateTitleColors(currentPage);
        scrollToTitle(layoutTitle.getChildAt(currentPage));
    }

    @OnClick({R.id.back})
    void Onclick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        if (null != courseListResp) {
            showNoNetLayout(netWorkState);
        } else {
            if (netWorkState) {
                if (null != animationLoading) {
                    animationLoading.setVisibility(View.VISIBLE);
                    if (requestState == 0) {
                        requestData();
                    }
                }
            }
            showNoNetLoading(NetUtil.isNetConnected(this));
        }
    }

    /**
     * 更新标题的颜色
     */
    private void updateTitleColors(int position) {
        // Each child is expected to contain an R.id.text view, as inflated in showCategoryTitles.
        for (int i = 0; i < layoutTitle.getChildCount(); i++) {
            View view = layoutTitle.getChildAt(i);
            AppCompatTextView tvTitle = (AppCompatTextView) view.findViewById(R.id.text);
            if (i == position) {
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.number_color));
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.text_color_c5));
            }
        }
    }

    private void scrollToTitle(final View titleView) {
        // Null when the index is past the number of titles, e.g. before any titles exist.
        if (titleView == null) {
            return;
        }
        // Before layout the width is still 0, so the scroll waits for the next global layout pass.
        // The listener then removes itself so it runs only once.
        if (titleView.getWidth() == 0) {
            // 尚未完成布局，等布局完成后再滚动
            titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (titleView.getWidth() != 0) {
                        scrollView.smoothScrollTo(titleView.getLeft(), 0);
                        ViewPropertyAnimator viewPropertyAnimator = line.animate();
                        viewPropertyAnimator.setDuration(100);
                        // Centres a 47dp span under the title. With left 200px, width 120px and
                        // 47dp = 94px at density 2, translationX = 200 + (120 - 94) / 2 = 213.
                        float left = titleView.getLeft() +
                                (titleView.getWidth() - CommonUtils.dipToPx(getResources(), 47f)) / 2f;
                        viewPropertyAnimator.translationX(left);
                        viewPropertyAnimator.start();
                        titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            scrollView.smoothScrollTo(titleView.getLeft(), 0);
            ViewPropertyAnimator viewPropertyAnimator = line.animate();
            viewPropertyAnimator.setDuration(100);
            float left = titleView.getLeft() +
                    (titleView.getWidth() - CommonUtils.dipToPx(getResources(), 47f)) / 2f;
            viewPropertyAnimator.translationX(left);
            viewPropertyAnimator.start();
        }
    }

    /**
     * Message 0 opens LoginActivity for result 1888, which onActivityResult checks before
     * reloading. Message 1 opens it without waiting for a result.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(MiniCoursesVideoListActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1888);
                    break;
                case 1:
                    Intent intent2 = new Intent(MiniCoursesVideoListActivity.this, LoginActivity.class);
                    startActivity(intent2);
                    break;
            }
        }
    };

    @Override
    public void responeT1(MiniCourseListResp t) {
        requestState = -1;
        isLoading = false;
        animationLoading.setVisibility(View.GONE);
        // Stored before the null check, so a null response leaves courseListResp null. Later error
        // and network callbacks then treat the list as not loaded.
        courseListResp = t;
        if (null == courseListResp) {
            return;
        }

        aliVODPlayerBean = courseListResp.getAliVODPlayer();

        if (t.getCategoryList() != null) {
            showCategoryTitles(t.getCategoryList());

            // 按照所属类别进行分类
            if (t.getVideoList() != null) {
                // Works on a copy so that matched videos can be removed. Each video lands in at
                // most one category, and videos whose category id is not listed are dropped.
                List<VideoBeanList> videoList = new ArrayList<>();
                videoList.addAll(t.getVideoList());
                for (int i = 0; i < t.getCategoryList().size(); i++) {
                    Category1stStatisticsList category = t.getCategoryList().get(i);
                    List<VideoBeanList> beanList = new ArrayList<>();
                    for (int j = 0; j < videoList.size(); j++) {
                        VideoBeanList videoBeanList = videoList.get(j);
                        if (videoBeanList.getCategoryId() == category.getCategoryId()) {
                            beanList.add(videoBeanList);
                            // Example: for ids [3, 5, 3] and category 3, index 0 matches and is
                            // removed, leaving [5, 3]. j-- re-tests index 0 (5, no match), then
                            // index 1 (3) matches, leaving [5].
                            videoList.remove(j);
                            j--;
                        }
                    }
                    categoryVideoMap.put("" + category.getCategoryId(), beanList);
                }
            }
        }

        if (t.getVideoADList() != null) {
            banner.setImages(t.getVideoADList()).setDelayTime(10).setOnBannerClickListener(this).start();
        }

        // Runs even without a category list; setupFragments then clears the old pages and adds
        // none.
        setupFragments();
    }

    @Override
    public void loginSuc(LoginResp t) {
        super.loginSuc(t);
        // Before any list has loaded, a login starts the first load. Afterwards the login is
        // forwarded to the page currently shown.
        if (courseListResp == null) {
            animationLoading.setVisibility(View.VISIBLE);
            requestData();
        } else {
            UniversalVideoListPageFragment fragment = (UniversalVideoListPageFragment) pagerAdapter.getItem(viewpager.getCurrentItem());
            fragment.onLoginResult(t);
        }
    }

    @Override
    public void responeT2(BaseResponse t) {
        // Only clears the pending flag; these responses carry nothing this screen displays.
        requestState = -1;
    }

    @Override
    public void responeT3(BaseResponse t) {
        requestState = -1;
    }

    @Override
    public void showError(String errorMsg) {
        isLoading = false;
        if (animationLoading == null) {
            return;
        }
        animationLoading.setVisibility(View.GONE);
        // Once a list is on screen, errors only show a toast. Before that, the full error view
        // shows the message.
        if (null != courseListResp) {
            showToast(errorMsg);
        } else {
            showLoadingError(true, errorMsg);
        }
    }

    @Override
    public void oneShowError(String msg) {
        super.oneShowError(msg);
        if (null != animationLoading) {
            animationLoading.setVisibility(View.GONE);
        }
        // isNowLogin comes from the base activity. When it is set, a toast appears, handler
        // message 0 opens the login screen after 1000 ms, and the flag is cleared so this happens
        // once each time it is set.
        if (isNowLogin) {
            showToast(getString(R.string.login_first));
            handler.sendEmptyMessageDelayed(0, 1000);
            isNowLogin = false;
        }
    }

    @Override
    public void tokenInvalid() {
        super.tokenInvalid();
        isLoading = false;
        if (null != animationLoading) {
            animationLoading.setVisibility(View.GONE);
        }
    }

    private void showToast(String errorMsg) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastManager.show(this, errorMsg, 1, 2).fadeIn();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes getVideoADList, the same list passed to banner.setImages in responeT1.
        // Both branches pass ComeFromAD 31 and the ad's object id, as CourseId or VideoId.
        if (courseListResp.getVideoADList().get(position).getAdObjectType() == 100) {
            // 100:课程，其余按微课处理
            StatService.onEvent(this, "mini_course_banner", "微课列表页-点击顶部广告图");
            startActivity(new Intent(this, CourseDetailsActivity.class).putExtra("ComeFromAD", 31).putExtra("CourseId", courseListResp.getVideoADList().get(position).getObjectId()));
        } else {
            StatService.onEvent(this, "mini_video_banner", "微课列表页-点击顶部广告图");
            startActivity(new Intent(this, VideoDetailsActivity.class).putExtra("ComeFromAD", 31).putExtra("VideoId", courseListResp.getVideoADList().get(position).getObjectId()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result goes to the current page first. The index is checked because the pager may
        // have no pages yet.
        int currentItem = viewpager.getCurrentItem();
        Fragment fragment = currentItem < fragments.size() ? fragments.get(currentItem) : null;
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        // Reloads after the login started by handler message 0 succeeds, but only while a list
        // request is still pending.
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100) {
                if (requestState == 0){
                    animationLoading.setVisibility(View.VISIBLE);
                    requestData();
                }
            }
        }
    }
}
