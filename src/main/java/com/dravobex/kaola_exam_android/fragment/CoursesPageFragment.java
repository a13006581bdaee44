/*
 * Shows one page of courses from the list argument as a vertical list and routes item taps to
 * course details or to login. The login state in PrefsStore decides the route, and a paid,
 * unbought course opens details with request 1002, whose result makes the parent CoursesFragment
 * refresh. Scrolling up or down expands or collapses the parent's header, so this fragment must
 * sit inside a CoursesFragment. Adapter timers are cancelled when the view is destroyed.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.adapter.CoursesPageAdapter;
import com.dravobex.kaola_exam_android.bean.CourseList;
import com.dravobex.kaola_exam_android.customview.CompatibleRecyleView;

import java.util.List;

public class CoursesPageFragment extends Fragment {
    @BindView(R.id.recyleView)
    CompatibleRecyleView recyleView;

    private PrefsStore prefs;
    private List<CourseList> courseList;
    private CoursesPageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courses_pager, container, false);
        ButterKnife.bind(this, view);
        setupRecycler();
        return view;
    }

    @SuppressWarnings("unchecked")
    private void setupRecycler() {
        if (prefs == null) {
            prefs = PrefsStore.getInstance();
        }
        // The list argument must be set before the view is created; it is cast unchecked to
        // List<CourseList>.
        courseList = (List<CourseList>) getArguments().getSerializable("list");

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyleView.setLayoutManager(manager);
        adapter = new CoursesPageAdapter() {
            @Override
            public void bindItem(CourseList item, int pos) {
                if (prefs.getInt("userLoginState", 0) == 100) {
                    // 如果已登录
                    // 判断是否是未购买的课程
                    if (item.getCoursePrice().compareTo("0") > 0 && item.getIsBought() != 100) {
                        // Request 1002 lets onActivityResult refresh the parent when the details
                        // screen returns.
                        startActivityForResult(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("CourseId", item.getCourseId()), 1002);
                    } else {
                        startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("CourseId", item.getCourseId()));
                    }
                } else {
                    // 发起登录
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
                }

            }
        };
        recyleView.setAdapter(adapter);
        adapter.setItems(courseList);

        // 实现某个方向的滚动监听
        recyleView.setScanScrollChangedListener(new CompatibleRecyleView.RecyleScrollListener() {
            @Override
            public void onScrollTop() {
                // Skips header changes while the activity is finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // getParentFragment is cast to CoursesFragment, so this page must be nested in
                    // one.
                    if (((CoursesFragment) getParentFragment()).isCollapsed()) {
                        ((CoursesFragment) getParentFragment()).expand();

                    }
                }
            }

            @Override
            public void onScrollDown() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (((CoursesFragment) getParentFragment()).isExpanded()) {
                        ((CoursesFragment) getParentFragment()).collapse();
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Stops the adapter's timers so they do not outlive the list view.
            adapter.cancelAllTimers();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录界面的返回结果
        if (requestCode == 1001) {
            // A login result ends here whatever its code; only request 1002 refreshes the parent,
            // regardless of resultCode.
            if (resultCode == Activity.RESULT_OK) {
                return;
            }

        } else if (requestCode == 1002) {
            ((CoursesFragment)getParentFragment()).refresh();
        }
    }
}
