/*
 * Shows the user's own course list, or a course ad banner when that list is empty, and opens
 * course details when a course or banner item is tapped. onCreateView binds the views, and
 * initLayout sets the adapter and shows the list or the no-network layout for the current
 * connection. The data is pushed in from outside through showCourses, and setNetworkState can be
 * called again when connectivity changes. A tapped course opens only when the stored login state
 * is 100, otherwise the login screen opens with request code 1001. Banner taps skip that check.
 */
package com.dravobex.kaola_exam_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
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

import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.CourseDetailsActivity;
import com.dravobex.kaola_exam_android.activity.LoginActivity;
import com.dravobex.kaola_exam_android.adapter.MyCourseListAdapter;
import com.dravobex.kaola_exam_android.banner.Banner;
import com.dravobex.kaola_exam_android.banner.BannerClickListener;
import com.dravobex.kaola_exam_android.bean.CourseADListData;
import com.dravobex.kaola_exam_android.bean.MineCourseListData;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;

import java.util.List;

public class MyCourseListFragment extends Fragment implements BannerClickListener {
    /**
     * Kept so that onDestroyView can release the view bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivNocontent)
    AppCompatImageView ivNocontent;
    @BindView(R.id.no_net_loading_layout)
    LinearLayout no_net_loading_layout;
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    @BindView(R.id.tv_Nocontent)
    AppCompatTextView tvNocontent;
    private MyCourseListAdapter courseAdapter;
    private List<MineCourseListData> courseList;
    /**
     * Stored by showCourses and indexed by OnBannerClick, so banner positions must match this
     * list.
     */
    private List<CourseADListData> adList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.fragment_mycourse_list, container, false);
        unbinder=ButterKnife.bind(this,rootView);
        initLayout();
        return rootView;
    }

    private void initLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyleView.setLayoutManager(linearLayoutManager);
        // Courses need login state 100 to open. Otherwise the tap starts the login screen instead.
        courseAdapter = new MyCourseListAdapter() {
            @Override
            public void bindItem(MineCourseListData data, int position) {
                if(PrefsStore.getInstance().getInt("userLoginState", 0)==100){
                    startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("CourseId", data.getCourseId()));
                }else{
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
                }
            }
        };
        recyleView.setAdapter(courseAdapter);
        // Only sets the starting visibility. Course data still has to arrive through showCourses.
        setNetworkState(NetUtil.isNetConnected(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The position comes from the banner, which is only started when adList has entries, so it
     * indexes the list given to the last showCourses.
     */
    @Override
    public void OnBannerClick(int position) {
        startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("CourseId", adList.get(position).getCourseId()));
    }

    /**
     * Nothing changes while the no-network layout is unbound. When connected, the list is shown
     * and the no-network layout is hidden, and the reverse when offline.
     */
    public void setNetworkState(boolean isNetwork){
        if (no_net_loading_layout != null){
            if (!isNetwork){
                recyleView.setVisibility(View.GONE);
                no_net_loading_layout.setVisibility(View.VISIBLE);
            }else{
                recyleView.setVisibility(View.VISIBLE);
                no_net_loading_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The views are used without null checks, so this must be called while the view is bound.
     */
    public void showCourses(List<MineCourseListData> courseList, List<CourseADListData> adList) {
        this.courseList=courseList;
        this.adList =adList;
        // A null list and an empty list both show the no-content image and text and hide the list.
        if (this.courseList == null || this.courseList.size() <= 0){
            ivNocontent.setVisibility(View.VISIBLE);
            tvNocontent.setVisibility(View.VISIBLE);
            recyleView.setVisibility(View.GONE);
            // no own courses: show the course ads instead
            if (this.adList != null && this.adList.size() > 0){
                banner.setVisibility(View.VISIBLE);
                // The banner starts at the first ad and reports taps to OnBannerClick.
                banner.setData(this.adList).setStartPosition(0).setClickListener(this).start();
            }
        }else{
            recyleView.setVisibility(View.VISIBLE);
            ivNocontent.setVisibility(View.GONE);
            tvNocontent.setVisibility(View.GONE);
            // With courses present, the banner is hidden even if ads were passed.
            banner.setVisibility(View.GONE);
            // The adapter is given the new list in place of its earlier items.
            courseAdapter.setItems(courseList);
        }
    }
}
