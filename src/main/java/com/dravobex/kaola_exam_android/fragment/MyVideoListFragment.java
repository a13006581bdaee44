/*
 * Shows the user's mini video list and opens a video's detail screen when a row is tapped.
 * onCreateView binds the views, and initLayout sets the adapter and shows the list or the
 * no-network layout for the current connection. The videos are pushed in from outside through
 * showVideos, and setNetworkState can be called again when connectivity changes. Unlike the course
 * list, there is no banner and no login check.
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

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.activity.VideoDetailsActivity;
import com.dravobex.kaola_exam_android.adapter.MyVideoListAdapter;
import com.dravobex.kaola_exam_android.bean.MineMiniVideoListData;
import com.dravobex.kaola_exam_android.netUtils.NetUtil;

import java.util.List;

public class MyVideoListFragment extends Fragment {
    /**
     * Kept so that onDestroyView can release the view bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.ivNocontent)
    AppCompatImageView ivNocontent;
    @BindView(R.id.no_net_loading_layout)
    LinearLayout no_net_loading_layout;
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    @BindView(R.id.tv_Nocontent)
    AppCompatTextView tvNocontent;
    private MyVideoListAdapter videoAdapter;
    private List<MineMiniVideoListData> videoList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the course list layout, so the bound view ids must exist in that layout.
        View rootView = inflater.inflate(R.layout.fragment_mycourse_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initLayout();
        return rootView;
    }

    private void initLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyleView.setLayoutManager(linearLayoutManager);
        // A tapped row opens the video detail screen with its video id, whether or not the user is
        // logged in.
        videoAdapter = new MyVideoListAdapter() {
            @Override
            public void bindItem(MineMiniVideoListData data, int position) {
                startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("VideoId", data.getVideoId()));
            }
        };
        recyleView.setAdapter(videoAdapter);
        // Only sets the starting visibility. Video data still has to arrive through showVideos.
        setNetworkState(NetUtil.isNetConnected(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Nothing changes while the no-network layout is unbound. Otherwise the list and the
     * no-network layout swap visibility by connection state.
     */
    public void setNetworkState(boolean isNetwork) {
        if (no_net_loading_layout != null) {
            if (!isNetwork) {
                recyleView.setVisibility(View.GONE);
                no_net_loading_layout.setVisibility(View.VISIBLE);
            } else {
                recyleView.setVisibility(View.VISIBLE);
                no_net_loading_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The views are used without null checks, so this must be called while the view is bound.
     */
    public void showVideos(List<MineMiniVideoListData> videos) {
        this.videoList = videos;
        if (videoList == null || videoList.size() <= 0) {
            recyleView.setVisibility(View.GONE);
            ivNocontent.setVisibility(View.VISIBLE);
            tvNocontent.setVisibility(View.VISIBLE);
            // Sets its own empty-state text, because the shared layout's default text belongs to
            // the course list.
            tvNocontent.setText("暂无微课");
        } else {
            recyleView.setVisibility(View.VISIBLE);
            ivNocontent.setVisibility(View.GONE);
            tvNocontent.setVisibility(View.GONE);
            // The adapter is given the new list in place of its earlier items.
            videoAdapter.setItems(videoList);
        }
    }
}
