/*
 * Holds the views of one video list row for a RecyclerView adapter: a player view, a play button,
 * a studied-status text and a title. The constructor fills the four package-private fields through
 * ButterKnife from the row's root view.
 */
package com.dravobex.kaola_exam_android.aliyunview.playView;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.aliyunview.ui.VideoPlayerView;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.aliView)
    VideoPlayerView aliView;
    @BindView(R.id.btnPlay)
    AppCompatImageView btnPlay;
    @BindView(R.id.tvAlreadyStudied)
    AppCompatTextView tvAlreadyStudied;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    protected VideoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
