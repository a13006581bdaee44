/*
 * Shows two lists passed in the fragment's arguments: a horizontal strip of ads and a vertical
 * list of courses. Both adapters are subclassed inline so that tapping an item starts a detail
 * screen. Items of type 100 open CourseDetailsActivity and any other type opens
 * VideoDetailsActivity. Ads also log an analytics event and add a ComeFromAD extra. When the
 * course list is null or empty, a no-content text is shown in place of the list.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.adapter.CourseIndexADAdapter;
import com.dravobex.kaola_exam_android.adapter.HotCourseAdapter;
import com.dravobex.kaola_exam_android.bean.CourseListBean;
import com.dravobex.kaola_exam_android.bean.VideoADListBean;
import com.dravobex.kaola_exam_android.customview.CustomRecyleView;

import java.util.List;

public class HotCourseFragment extends Fragment {
    private HotCourseAdapter courseAdapter;
    @BindView(R.id.recyleViewCourse)
    CustomRecyleView recyleViewCourse;
    @BindView(R.id.tv_no_content)
    AppCompatTextView tvNoContent;
    @BindView(R.id.recyleAD)
    RecyclerView recyleAD;
    private CourseIndexADAdapter courseAdAdapter;

    private List<VideoADListBean> adList;
    private List<CourseListBean> courseList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_hot_course, container, false);
        // Binding must come before initViews, which reads every @BindView field.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        // getArguments() must be non-null, and the unchecked casts assume the "ad_list" and "list"
        // entries were stored as serializable Lists of these bean types.
        adList = (List<VideoADListBean>)getArguments().getSerializable("ad_list");
        courseList = (List<CourseListBean>) getArguments().getSerializable("list");

        LinearLayoutManager adLayoutManager = new LinearLayoutManager(getContext());
        adLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleAD.setLayoutManager(adLayoutManager);
        courseAdAdapter = new CourseIndexADAdapter() {
            @Override
            public void onItemClick(VideoADListBean videoADListBean, int i) {
                StatService.onEvent(getActivity(), "course_banner", "课程-点击顶部广告图");
                // An ad of type 100 opens course details with its objectId as "CourseId". Any
                // other type opens video details with it as "VideoId". Both intents carry
                // ComeFromAD = 30.
                if (videoADListBean.getaDObjectType() == 100) {

                    getActivity().startActivity(new Intent(getActivity(), CourseDetailsActivity.class)
                            .putExtra("ComeFromAD", 30)
                            .putExtra("CourseId", videoADListBean.getObjectId()));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), VideoDetailsActivity.class)
                            .putExtra("ComeFromAD", 30)
                            .putExtra("VideoId", videoADListBean.getObjectId()));
                }
            }
        };
        recyleAD.setAdapter(courseAdAdapter);
        courseAdAdapter.setItems(adList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyleViewCourse.setLayoutManager(layoutManager);
        courseAdapter = new HotCourseAdapter() {
            @Override
            public void bindItem(CourseListBean courseListBean, int position) {
                if (courseListBean.getVideoType() == 100) {
                    getActivity().startActivity(new Intent(getActivity(), CourseDetailsActivity.class)
                            .putExtra("CourseId", courseListBean.getObjectId()));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), VideoDetailsActivity.class)
                            .putExtra("VideoId", courseListBean.getObjectId()));
                }

            }
        };
        recyleViewCourse.setAdapter(courseAdapter);
        // Example: a list of size 0 fails the check, so the list is hidden and tvNoContent is
        // shown. A non-empty list is handed to the adapter and the two visibilities are swapped.
        if (courseList!= null && courseList.size() > 0) {
            courseAdapter.setItems(courseList);
            recyleViewCourse.setVisibility(View.VISIBLE);
            tvNoContent.setVisibility(View.GONE);
        } else {
            recyleViewCourse.setVisibility(View.GONE);
            tvNoContent.setVisibility(View.VISIBLE);
        }

    }

}
