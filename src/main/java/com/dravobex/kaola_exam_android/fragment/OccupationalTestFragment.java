/*
 * Shows a row of category tabs above a course list and filters the list by the tapped tab.
 * setupData reads the categories and courses from the arguments and groups the courses into
 * courseMap by class value. It then calls renderCategories to build the tabs and fills the
 * RecyclerView with the full list. Each tab's click handler reads courseMap and calls
 * highlightCategory to recolour the tabs. The bound view fields are valid only between
 * ButterKnife.bind in onCreateView and unbind in onDestroyView.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.adapter.HotCourseAdapter;
import com.dravobex.kaola_exam_android.bean.CourseListBean;
import com.dravobex.kaola_exam_android.bean.InstitutionExamClassListBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OccupationalTestFragment extends Fragment {

    private List<InstitutionExamClassListBean> categories;
    private HotCourseAdapter adapter;
    /**
     * Maps a class value, as a decimal string, to its courses, so class value 3 is stored under
     * "3". Key "0" holds the whole unfiltered course list.
     */
    private HashMap<String, List<CourseListBean>> courseMap = new HashMap<>();
    private List<CourseListBean> courses;
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    @BindView(R.id.tv_no_content)
    AppCompatTextView tvNoContent;
    @BindView(R.id.layoutCategory)
    LinearLayout layoutCategory;
    /**
     * Index of the tab highlighted when the tabs are built; it starts at 0 and nothing in this
     * class changes it.
     */
    private int selectedIndex = 0;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_occupational_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupData();
        return view;
    }

    private void setupData() {
        // Both arguments must be present: a null category or course list makes the size and addAll
        // calls below throw.
        categories = (List<InstitutionExamClassListBean>) getArguments().getSerializable("category_type");
        courses = (List<CourseListBean>) getArguments().getSerializable("list");
        // Working copy that shrinks as courses are assigned, so each course lands in at most one
        // category list, the first whose class value matches.
        List<CourseListBean> otherCategory = new ArrayList<>();
        otherCategory.addAll(courses);

        courseMap.put("0", courses);
        for (int i = 0; i < categories.size(); i++) {
            List<CourseListBean> category = new ArrayList<>();
            for (int j = 0; j < otherCategory.size(); j++) {
                if (categories.get(i).getClassValue() == otherCategory.get(j).getInstitutionExamClass()) {
                    category.add(otherCategory.get(j));
                    // Removing shifts later items left; j-- makes the loop check the item that
                    // moved into slot j instead of skipping it.
                    otherCategory.remove(j);
                    j--;
                }
            }
            // A class value of 0 gets no list of its own, so "0" keeps the full list. Example:
            // classes 0, 3 and 5 with courses of class 3, 5, 3 and 7 put two courses under "3" and
            // one under "5"; the class 7 course appears only under "0".
            if (categories.get(i).getClassValue() != 0) {
                courseMap.put(categories.get(i).getClassValue() + "", category);
            }
        }
        renderCategories();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyleView.setLayoutManager(layoutManager);
        // Video type 100 opens the course details screen with the object id as CourseId; any other
        // type opens the video details screen with it as VideoId.
        adapter = new HotCourseAdapter() {
            @Override
            public void bindItem(final CourseListBean item, int position) {
                if (item.getVideoType() == 100) {
                    getActivity().startActivity((new Intent(getActivity(), CourseDetailsActivity.class)).putExtra("CourseId", item.getObjectId()));
                } else {
                    getActivity().startActivity((new Intent(getActivity(), VideoDetailsActivity.class)).putExtra("VideoId", item.getObjectId()));
                }
            }
        };
        recyleView.setAdapter(adapter);
        // The adapter gets a copy, so no list stored in courseMap is handed to it. An empty list
        // shows the no-content text in place of the list.
        List<CourseListBean> copyCourses = new ArrayList<>();
        copyCourses.addAll(courseMap.get("0"));
        if (copyCourses.size() > 0) {
            adapter.setItems(copyCourses);
            recyleView.setVisibility(View.VISIBLE);
            tvNoContent.setVisibility(View.GONE);
        } else {
            recyleView.setVisibility(View.GONE);
            tvNoContent.setVisibility(View.VISIBLE);
        }
    }

    private void renderCategories() {
        // Clearing first stops repeated calls from stacking duplicate tabs, and keeps child i
        // matched to category i, which highlightCategory relies on.
        layoutCategory.removeAllViews();
        int length = categories.size();
        for (int i = 0; i < length; i++) {
            final int position = i;
            View categoryLayout = CommonUtils.getLayoutInflater(getContext())
                    .inflate(R.layout.occupational_title_item, layoutCategory, false);
            AppCompatTextView tv = (AppCompatTextView) categoryLayout.findViewById(R.id.tvCategory);
            tv.setText(categories.get(i).getClassName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    highlightCategory(position);
                    // The old items and child views are dropped before the new copy is set or the
                    // list is hidden.
                    adapter.clear();
                    recyleView.removeAllViews();
                    // Uses the same decimal-string key as setupData, so a tab with class value 0
                    // shows the full list.
                    if (courseMap.containsKey(categories.get(position).getClassValue() + "")) {
                        List<CourseListBean> partCourses = new ArrayList<>();
                        partCourses.addAll(courseMap.get(categories.get(position).getClassValue() + ""));
                        if (partCourses.size() > 0) {
                            adapter.setItems(partCourses);
                            recyleView.setVisibility(View.VISIBLE);
                            tvNoContent.setVisibility(View.GONE);
                        } else {
                            recyleView.setVisibility(View.GONE);
                            tvNoContent.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyleView.setVisibility(View.GONE);
                        tvNoContent.setVisibility(View.VISIBLE);
                    }
                }
            });
            layoutCategory.addView(categoryLayout);
        }
        highlightCategory(selectedIndex);
    }

    /**
     * The tab at index gets white text on the blue background and every other tab gets grey text.
     * An index outside the children leaves all tabs grey.
     */
    private void highlightCategory(int index) {
        int length = layoutCategory.getChildCount();
        for (int i = 0; i < length; i++) {
            AppCompatTextView textView = (AppCompatTextView) layoutCategory.getChildAt(i).findViewById(R.id.tvCategory);
            if (i == index) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                textView.setBackgroundResource(R.drawable.blue_color_conner4_bg);
            } else {
                textView.setTextColor(Color.parseColor("#888888"));
                textView.setBackgroundResource(R.drawable.color_ed_conner_4_shape);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
