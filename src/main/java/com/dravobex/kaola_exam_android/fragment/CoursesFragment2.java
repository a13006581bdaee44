/*
 * Runs the course home screen: a row of label tabs over a ViewPager whose pages are rebuilt from
 * each course index response. loadData or a network change calls requestCourseData, which sends
 * the chosen exam type id through RequestPresenter. The success callback responeSuc hands the
 * response to onCourseIndexLoaded, while showError and tokenInvalid end the request without new
 * data. onCourseIndexLoaded finds the selected exam type, groups courses by label, redraws the
 * tabs and replaces every pager fragment. The loading flag, examTypeId and courseIndex are shared
 * by these paths, and currentPage keeps tab taps, page swipes and the indicator animation in step.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.activity.MyCourseListActivity;
import com.dravobex.kaola_exam_android.activity.SearchPageCourseActivity;
import com.dravobex.kaola_exam_android.adapter.CategorySelectAdapter;
import com.dravobex.kaola_exam_android.adapter.FragmentListAdapter;
import com.dravobex.kaola_exam_android.bean.CourseIndexRespLast;
import com.dravobex.kaola_exam_android.bean.CourseListBean;
import com.dravobex.kaola_exam_android.bean.ExamTypeListBean;
import com.dravobex.kaola_exam_android.bean.LabelListBean;
import com.dravobex.kaola_exam_android.customview.ToastManager;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;
import com.dravobex.kaola_exam_android.presenter.RequestPresenter;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.LogUtility;
import com.dravobex.kaola_exam_android.view.DataView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DataView so that RequestPresenter can report success, error and token expiry back to
 * this fragment.
 */
public class CoursesFragment2 extends BaseTabFragment implements DataView {
    @BindView(R.id.animationLoading)
    LinearLayout animationLoading;
    @BindView(R.id.layoutTitle)
    LinearLayout layoutTitle;
    /**
     * Indicator under the tab titles, which moveIndicator slides with translationX; the local
     * named view in showCategoryDialog shadows this field.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.loading_error_layout)
    LinearLayout loadingErrorLayout;
    @BindView(R.id.text)
    AppCompatTextView text;
    @BindView(R.id.tvCategorySelect)
    AppCompatTextView tvCategorySelect;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.no_net_loading_layout)
    LinearLayout noNetLoadingLayout;


    /**
     * Holds the page fragments; onCourseIndexLoaded swaps its contents as a whole rather than
     * updating single pages.
     */
    private FragmentListAdapter pagerAdapter;
    /**
     * Same list that is handed to pagerAdapter; its size also gates the page statistics in
     * setUserVisibleHint.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page the pager last selected; buildTitleTabs reuses it to recolour tabs after a
     * reload.
     */
    private int currentPage;
    private PrefsStore prefs;
    /**
     * True while a course index request is outstanding; onCourseIndexLoaded, showError and
     * tokenInvalid clear it so that the next request can go out.
     */
    private boolean loading;
    private Paint textPaint = new Paint();
    /**
     * Sent as ExamTypeID; set from the category dialog, from the response's selected flag, or to 0
     * after login.
     */
    private int examTypeId;
    private View selectedTitleView;
    // 请求IO层
    private RequestPresenter presenter = new RequestPresenter<>(this);
    // "我的课"点击跳转方式
    private int pendingAction = -1;
    // 课程首页信息
    private CourseIndexRespLast courseIndex;
    // 按标签ID分类的课程列表
    private HashMap<String, List<CourseListBean>> courseListsByLabel = new HashMap<>();
    // 职类
    private int selectedExamTypeIndex = 0;
    public int defaultTab = -1;
    public int lastSelectedTab = -1;

    @Override
    public void responeSuc(Object obj) {
        // The cast relies on the course index being the only request this fragment sends through
        // the presenter.
        CourseIndexRespLast courseIndex = (CourseIndexRespLast) obj;
        onCourseIndexLoaded(courseIndex);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courses_2, container, false);
        ButterKnife.bind(this, view);
        textPaint.setTextSize(getResources().getDimension(R.dimen.txsize18));
        // The pager and adapter must exist before a response arrives, because onCourseIndexLoaded
        // fills them.
        initViewPager();
        return view;
    }

    private void initViewPager() {
        prefs = PrefsStore.getInstance();
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // Swipes update currentPage and the tab colours; taps on a tab call setCurrentItem, which
        // also ends up in onPageSelected.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateTitleColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 改变标题文字颜色，调整标签（指示器）位置
     */
    private void updateTitleColors(int currentSelectedTab) {
        // Every tab is recoloured, so only the chosen index turns blue; an index past the last tab
        // leaves all tabs grey.
        for (int i = 0; i < layoutTitle.getChildCount(); i++) {
            AppCompatTextView tv = (AppCompatTextView) layoutTitle.getChildAt(i).findViewById(R.id.text);
            if (i == currentSelectedTab) {
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_text_color));
            } else {
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_c3));
            }
        }
        // getChildAt returns null for an index out of range, and moveIndicator then does nothing.
        moveIndicator(layoutTitle.getChildAt(currentSelectedTab));
    }

    private void moveIndicator(final View selectedTab) {
        if (selectedTab == null)
            return;
        selectedTitleView = selectedTab;
        // A tab just added in buildTitleTabs has width 0 until it is laid out, so the move waits
        // for a global layout pass in which the width is non-zero.
        if (selectedTab.getWidth() == 0) {
            selectedTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (selectedTab.getWidth() != 0) {
                        ViewPropertyAnimator vpa = view.animate();
                        vpa.setDuration(100);
                        // Centres a 16dp-wide span under the tab: with left 200px, width 120px and
                        // 16dp = 48px, x = 200 + (120 - 48) / 2 = 236.
                        float itemCenterPointX = selectedTab.getLeft() + (float) (selectedTab.getWidth() - CommonUtils.dipToPx(getResources(), 16)) / 2;
                        vpa.translationX(itemCenterPointX);
                        vpa.start();
                        // The listener is removed only after a pass with a real width, so passes
                        // where the width is still 0 keep it waiting.
                        selectedTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            ViewPropertyAnimator vpa = view.animate();
            vpa.setDuration(100);
            float itemCenterPointX = selectedTab.getLeft() + (float) (selectedTab.getWidth() - CommonUtils.dipToPx(getResources(), 16)) / 2;
            vpa.translationX(itemCenterPointX);
            vpa.start();
        }
    }

    /**
     * 请求数据
     */
    private void requestCourseData() {
        // Without a network only the spinner is hidden; nothing is sent and loading is left as it
        // was.
        if (!NetUtil.isNetConnected(getActivity())) {
            animationLoading.setVisibility(View.GONE);
            return;
        }

        // Drops calls made while a request is outstanding, so repeated taps or dialog picks send a
        // single request.
        if (loading) {
            return;
        }
        loading = true;
        HashMap<String, Object> param = new HashMap<>();
        param.put("ExamTypeID", examTypeId);
        presenter.getCourseIndexLast(System.currentTimeMillis(), param);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ivSearch, R.id.ivMyCourses, R.id.tvCategorySelect})
    void Onclick(View v) {
        int id = v.getId();
        if (id == R.id.ivSearch) {
            StatService.onEvent(getActivity(), "course_index_search", "课程首页-搜索按钮");
            startActivity(new Intent(getActivity(), SearchPageCourseActivity.class));

        } else if (id == R.id.ivMyCourses) {
            // 我的课
            pendingAction = 1;
            StatService.onEvent(getActivity(), "course_my_course", "课程-我的课");
            // The code treats a userLoginState of 100 as logged in; otherwise login opens with
            // request 1001, and pendingAction, already set to 1, makes onActivityResult open the
            // course list afterwards.
            if (prefs.getInt("userLoginState", 0) == 100) {
                startActivity(new Intent(getActivity(), MyCourseListActivity.class));
            } else {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
            }
        } else if (id == R.id.tvCategorySelect) {
            showCategoryDialog();
        }
    }

    private void showCategoryDialog() {
        // Needs a loaded index with exam types, so a tap before the first response does nothing.
        if (courseIndex == null || courseIndex.getExamTypeList() == null) {
            return;
        }
        LayoutInflater inflater = CommonUtils.getLayoutInflater(getContext());
        View view = inflater.inflate(R.layout.category_select_item, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        RecyclerView recyleView = (RecyclerView) view.findViewById(R.id.recyleView);
        recyleView.setLayoutManager(new LinearLayoutManager(getContext()));
        CategorySelectAdapter categorySelectAdapter = new CategorySelectAdapter() {
            @Override
            public void bindItem(ExamTypeListBean item, int pos) {
                LogUtility.d("------------" + courseIndex.getExamTypeList());
                // Choosing a type requests a fresh index for it; selectedExamTypeIndex is not
                // changed here but is reset from the response's selected flag in
                // onCourseIndexLoaded.
                examTypeId = item.getExamTypeID();
                requestCourseData();
                tvCategorySelect.setText(item.getExamTypeName());
                dialog.dismiss();
            }
        };
        recyleView.setAdapter(categorySelectAdapter);
        categorySelectAdapter.setItems(courseIndex.getExamTypeList());
        dialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before onCreateView binds the views; statistics are sent only once
        // pages exist.
        if (viewpager == null) return;
        if (fragments.size() > 0) {
            if (isVisibleToUser) {
                if (getContext() != null) {
                    StatService.onPageStart(getContext(), getString(R.string.courses));
                }
            } else {
                if (getContext() != null) {
                    StatService.onPageEnd(getContext(), getString(R.string.courses));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause so that a visible tab records one page start and one page end per
        // resume cycle.
        if (getUserVisibleHint()) {
            StatService.onPageStart(getContext(), getString(R.string.courses));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            StatService.onPageEnd(getContext(), getString(R.string.courses));
        }

    }

    public void onPageVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void updateNoNetLayout(boolean isNetworkAvilable){
        // With nothing loaded yet, a regained network sends the first request and a lost one shows
        // the no-network layout; once an index exists, the layout is only hidden.
        if (courseIndex == null && noNetLoadingLayout != null) {
            if (isNetworkAvilable) {
                requestCourseData();
                noNetLoadingLayout.setVisibility(View.GONE);
            } else {
                noNetLoadingLayout.setVisibility(View.VISIBLE);
            }
        } else if (isNetworkAvilable){
            noNetLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 加载课程首页信息后动态更新界面
     */
    public void onCourseIndexLoaded(CourseIndexRespLast courseIndex) {
        // Cleared first so that any outcome, a null response included, allows the next request.
        loading = false;
        if (animationLoading.getVisibility() == View.VISIBLE) {
            animationLoading.setVisibility(View.GONE);
        }
        // A null response is stored too, replacing an earlier index, and the method then stops
        // before touching tabs or pages.
        this.courseIndex = courseIndex;
        if (this.courseIndex == null) {
            return;
        }

        // Each entry with isSelected 100 overwrites the one before, so the last flagged type wins;
        // with none flagged, examTypeId and selectedExamTypeIndex keep their earlier values.
        for (int i = 0; i < this.courseIndex.getExamTypeList().size(); i++) {
            // 根据ExamTypeList的选中状态设置职类id
            if (this.courseIndex.getExamTypeList().get(i).getIsSelected() == 100) {
                examTypeId = this.courseIndex.getExamTypeList().get(i).getExamTypeID();
                selectedExamTypeIndex = i;
                tvCategorySelect.setText(this.courseIndex.getExamTypeList().get(i).getExamTypeName());
            }
        }

        // 标签列表
        if (courseIndex.getLabelList() != null) {
            buildTitleTabs(courseIndex.getLabelList());


            // 课程列表
            if (courseIndex.getCourseList() != null) {
                // 拷贝一份课程列表
                List<CourseListBean> copylist = new ArrayList<>();
                // Matched courses are removed from this copy only, so the response's own course
                // list stays intact.
                copylist.addAll(courseIndex.getCourseList());
                // 遍历标签列表
                for (int i = 0; i < courseIndex.getLabelList().size(); i++) {
                    // 取出label
                    LabelListBean label = courseIndex.getLabelList().get(i);
                    // Each label gets its own list, empty when no course matches; courses whose
                    // label matches no label stay in copylist and appear on no page.
                    List<CourseListBean> list = new ArrayList<>();
                    for (int j = 0; j < copylist.size(); j++) {
                        // 如果copyCourseList中的课程labelID与label中的一致
                        // 就将课程对象转移到该label对应的课程列表中，并将其从copylist中移除
                        // copylist用来缩小循环时遍历的list范围
                        CourseListBean course = copylist.get(j);
                        if (course.getLableId() == label.getLableId()) {
                            list.add(course);
                            copylist.remove(j);
                            // Steps back so that the element shifted into slot j by remove is
                            // still checked: removing index 2 of [a,b,c,d] moves d to index 2.
                            j--;
                        }
                    }
                    // 将分类好的课程列表与label id做键值对放在HashMap
                    // 以便在后面创建fragment的时候找到对应的课程列表
                    courseListsByLabel.put("" + label.getLableId(), list);
                }
            }
        }

        // Old pages are removed from the child fragment manager, one transaction each, before the
        // adapter is cleared; any exception is printed and the rebuild goes on.
        if (pagerAdapter != null) {
            try {
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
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

        // Label 100 always gets the hot-course page. Label 1 gets the occupational-test page only
        // when the selected exam type id is 3. Every other label gets the generic page. A null
        // label list builds no pages.
        for (int i = 0; courseIndex.getLabelList() != null && i < courseIndex.getLabelList().size(); i++) {
            // labelID == 100，“热门课程”
            if (courseIndex.getLabelList().get(i).getLableId() == 100) {
                HotCourseFragment fragment = new HotCourseFragment();
                Bundle bundle = new Bundle();
                // The ad list and course list are cast to Serializable so the Bundle can carry
                // them under the keys ad_list and list.
                bundle.putSerializable("ad_list", (Serializable) courseIndex.getVideoADList());
                bundle.putSerializable("list", (Serializable) courseListsByLabel.get("" + 100));
                fragment.setArguments(bundle);
                fragments.add(fragment);
                // labelID == 1，且选中职类的ID为3
            } else if (courseIndex.getLabelList().get(i).getLableId() == 1 && courseIndex.getExamTypeList().get(selectedExamTypeIndex).getExamTypeID() == 3) {
                OccupationalTestFragment fragment = new OccupationalTestFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) courseListsByLabel.get("" + courseIndex.getLabelList().get(i).getLableId()));
                bundle.putSerializable("category_type", (Serializable) courseIndex.getInstitutionExamClassList());
                fragment.setArguments(bundle);
                fragments.add(fragment);
                // 其他标签
            } else {
                ComprehensiveFragment fragment = new ComprehensiveFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) courseListsByLabel.get("" + courseIndex.getLabelList().get(i).getLableId()));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        pagerAdapter.setFragments(fragments);
        // Keeps every page alive off screen, so switching tabs does not recreate page fragments.
        viewpager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * 设置标签
     *
     * @param labelList 标签列表
     */
    private void buildTitleTabs(List<LabelListBean> labelList) {
        // Old tabs are removed first so repeated loads do not stack duplicate titles.
        layoutTitle.removeAllViews();
        int size = labelList.size();

        // 按列表创建标签
        for (int i = 0; i < size; i++) {
            View view = CommonUtils.getLayoutInflater(getContext())
                    .inflate(R.layout.course_index_title_item, scrollView, false);
            AppCompatTextView text = (AppCompatTextView) view.findViewById(R.id.text);
            text.setText(labelList.get(i).getLableName());
            // Captured per tab so each listener selects its own page.
            final int position = i;
            // 设置监听器
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting the page fires onPageSelected, which recolours the tabs and moves
                    // the indicator.
                    viewpager.setCurrentItem(position);
                }
            });
            // 将标签添加到视图中显现
            layoutTitle.addView(view);
        }
        // 更新标题颜色与指示器位置
        updateTitleColors(currentPage);
    }

    @Override
    public void showError(String errorMsg) {
        // 停止刷新动画
        loading = false;
        // The error can arrive after the view is gone; with no bound view nothing else is touched.
        if (animationLoading == null)
            return;
        // Marks the tab as not loaded, undoing the setLoaded(true) in loadData.
        setLoaded(false);
        animationLoading.setVisibility(View.GONE);

        // The full error layout appears only when no pages are showing; otherwise existing content
        // stays and a non-empty message is shown as a toast.
        if (courseIndex == null || fragments == null || fragments.size() == 0 || viewpager == null || viewpager.getChildCount() == 0) {
            showLoadError(errorMsg);
            loadingErrorLayout.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastManager.show(getActivity(), errorMsg, 1, 2).fadeIn();
            }
        }
    }

    private void showLoadError(String errorMsg) {
        String seg;
        if (!TextUtils.isEmpty(errorMsg)) {
            seg = "数据获取失败(" + errorMsg + ")，点击";
        } else {
            seg = "数据获取失败，点击";
        }
        SpannableStringBuilder afterText = new SpannableStringBuilder();
        afterText.append(seg + " 刷新 试试");

        ClickableSpan clickSpan4 = new ClickableSpan() {
            /** 最近三次点击的时间 */
            long[] times = new long[3];

            @Override
            public void onClick(View widget) {
                // Keeps the last three click times by shifting left and storing now at the end; if
                // the oldest is within 1500ms the click is refused, e.g. clicks at 0, 600 and
                // 1200ms give times[0] = 0 ≥ 1200 - 1500.
                System.arraycopy(times, 1, times, 0, times.length - 1);
                times[times.length - 1] = SystemClock.uptimeMillis();
                if (times[0] >= (SystemClock.uptimeMillis() - 1500)) {
                    ToastManager.show(getActivity(), "服务器忙，稍后再试~", 0, 1).fadeIn();
                    return;
                }
                // A retry swaps the error layout for the spinner before requesting, so the user
                // sees progress at once.
                loadingErrorLayout.setVisibility(View.GONE);
                animationLoading.setVisibility(View.VISIBLE);

                // 请求数据
                requestCourseData();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the blue tab colour with no underline.
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color));
                ds.setUnderlineText(false);
            }
        };

        // The span runs from the end of seg to two characters before the end, so only the
        // space-padded 刷新 part is clickable and 试试 is not.
        afterText.setSpan(clickSpan4, seg.length(), (afterText.length() - 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(afterText);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(afterText);
    }

    /**
     * 由于需要token 导致访问时发现 token 失效时的处理
     */
    @Override
    public void tokenInvalid() {
        // Resets loading like the other outcomes so a later request is not blocked.
        loading = false;
        if (animationLoading != null)
            animationLoading.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A result that arrives before onCreateView has built the pager is ignored entirely.
        if (pagerAdapter == null || viewpager == null) {
            return;
        }
        // Every result is first forwarded to the current page's fragment, whatever its request
        // code.
        Fragment fragment = pagerAdapter.getItem(viewpager.getCurrentItem());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 1001) {
            // 登录结果
            if (resultCode == Activity.RESULT_OK) {
                // 如果已登录
                if (prefs.getInt("userLoginState", 0) == 100) {
                    if (pendingAction == 1) {
                        // 从我的课跳转到登录页面，登陆后显示我的课页面
                        startActivity(new Intent(getActivity(), MyCourseListActivity.class));
                    }
                    pendingAction = -1;
                    // Reset to 0 so the request after login does not send the type chosen before.
                    examTypeId = 0;
                    // 登录成功后，更新课程首页列表
                    requestCourseData();
                }
            }
        }
    }

    @Override
    public void loadData() {
        // The spinner shows only when nothing is loaded yet, so a refresh over existing pages
        // stays silent.
        if (NetUtil.isNetConnected(getActivity())) {
            if (courseIndex == null) {
                animationLoading.setVisibility(View.VISIBLE);
            }
            requestCourseData();
        } else if (courseIndex == null) {
            noNetLoadingLayout.setVisibility(View.VISIBLE);
        }
        // 标记为已加载
        setLoaded(true);
    }


}
