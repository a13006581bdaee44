/*
 * Shows a course list passed in the arguments under "list" in a vertical RecyclerView, or an
 * empty-state text when that list is null or empty. Tapping an item starts course or video details
 * depending on its video type, passing the item's object ID. ButterKnife bindings are made in
 * onCreateView and released in onDestroyView.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.adapter.HotCourseAdapter;
import com.dravobex.kaola_exam_android.bean.CourseListBean;

import java.util.List;

/**
 * 综合课程
 */
public class ComprehensiveFragment extends Fragment {

    Unbinder unbinder;
    private List<CourseListBean> courseList;
    private HotCourseAdapter adapter;
    @BindView(R.id.tv_no_content)
    AppCompatTextView tvNoContent;

    @BindView(R.id.recyleView)
    RecyclerView recyleView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comprehensive, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }



    private void initView() {
        // Arguments must be non-null and hold a Serializable list under "list". The cast is
        // unchecked, so a list of another element type fails only later, when its items are read.
        courseList = (List<CourseListBean>) getArguments().getSerializable("list");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyleView.setLayoutManager(layoutManager);
        adapter = new HotCourseAdapter() {
            @Override
            public void bindItem(CourseListBean bean, int position) {
                // A video type of 100 opens CourseDetailsActivity with CourseId; any other value
                // opens VideoDetailsActivity with VideoId, both taken from getObjectId().
                if(bean.getVideoType() == 100) {
                    getActivity().startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("CourseId", bean.getObjectId()));
                }else {
                    getActivity().startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("VideoId", bean.getObjectId()));

                }
            }
        };
        recyleView.setAdapter(adapter);
        // The adapter is attached even when there is nothing to show, so only visibility decides
        // whether the list or tvNoContent is seen.
        if(courseList != null && courseList.size() > 0){
            adapter.setItems(courseList);
            recyleView.setVisibility(View.VISIBLE);
            tvNoContent.setVisibility(View.GONE);
        }else{
            recyleView.setVisibility(View.GONE);
            tvNoContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the next onCreateView creates fresh bindings.
        unbinder.unbind();
    }
}
