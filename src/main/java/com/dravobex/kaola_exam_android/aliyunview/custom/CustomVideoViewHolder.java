/*
 * Holds the views of one list item that plays a course video and reacts to events from its player.
 * ButterKnife fills the view fields when the holder is built; callers then reach the views through
 * getters and store per-item values through setters. Player callbacks drive the tips view of the
 * embedded player and a label counting down the trial time. resetPlayerViews decides whether that
 * label shows, and setPosition only refreshes it while it is visible, so setSeeTime must be called
 * before playback for the countdown to be right.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.utils.TimeUtils;

/**
 * 列表播放的ViewHolder
 */

public class CustomVideoViewHolder extends RecyclerView.ViewHolder implements PositionListener,PlayerEventListener {
    @BindView(R.id.aliView)
    CustomCourseVideoView aliView;
    @BindView(R.id.trySeeTime)
    AppCompatTextView trySeeTime;
    @BindView(R.id.playerLayout)
    LinearLayout playerLayout;
    @BindView(R.id.btnPlay)
    AppCompatImageView btnPlay;
    @BindView(R.id.btnTry)
    AppCompatTextView btnTry;
    @BindView(R.id.tryLayout)
    LinearLayout tryLayout;
    @BindView(R.id.courseDuration)
    AppCompatTextView tvCourseDuration;
    @BindView(R.id.tvAlreadyStudied)
    AppCompatTextView tvAlreadyStudied;
    @BindView(R.id.markBought)
    AppCompatTextView markBought;
    @BindView(R.id.btnPurchase)
    AppCompatTextView btnPurchase;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.chechDetails)
    AppCompatTextView chechDetails;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;


    /**
     * Trial length in seconds, as stored by setSeeTime; setPosition subtracts elapsed seconds from
     * it.
     */
    private long durationMs;
    /**
     * A value of 100 keeps the trial countdown label hidden in resetPlayerViews.
     */
    private int progressPercent;
    private boolean canSee;
    private String source;
    private int isBought;
    private String imageUrl;

    /**
     * Hides the cover image, player layout and trial layout, then shows the countdown label only
     * when progress is not 100 and a trial length above zero is set.
     */
    public void resetPlayerViews() {
        aliView.getImageView().setVisibility(View.GONE);
        playerLayout.setVisibility(View.GONE);
        if(tryLayout.getVisibility()==View.VISIBLE){
            tryLayout.setVisibility(View.GONE);
        }
        if (progressPercent != 100 && durationMs > 0) {
            trySeeTime.setVisibility(View.VISIBLE);
        } else {
            trySeeTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPosition(long ms, final long sz) {
            // The label is left untouched unless resetPlayerViews made it visible.
            if (trySeeTime.getVisibility() == View.VISIBLE) {
                // Remaining seconds are the trial length minus whole elapsed seconds, e.g. 300 and
                // ms 45000 give 300 - 45 = 255.
                trySeeTime.setText("试看" + TimeUtils.formatSeconds((int) durationMs - ((int) ms) / 1000));
            }
    }
    @Override
    public void onBack() {
        // The tips view can be absent, so every tips call in this class is guarded.
        if(aliView.getmTipsView() != null) {
            aliView.getmTipsView().hideErrorTip();
            aliView.getmTipsView().showLoadingTip();
        }
    }

    @Override
    public void onFullscreenToggle(Activity activity) {
        // Resets the item's views before hiding the loading tip.
        resetPlayerViews();
        if(aliView.getmTipsView() != null) {
            aliView.getmTipsView().hideLoadingTip();
        }
    }

    @Override
    public void onSpeedChanged(int speed) {
        if(aliView.getmTipsView() != null){
            // The speed value is shown as the loading percentage.
            aliView.getmTipsView().updateLoadingPercent(speed);
        }
    }

    @Override
    public void onPlayError(int supCode,int subCode,String msg) {
        if(aliView.getmTipsView() != null){
            // Both tips are hidden first so that only the new error tip remains on screen.
            aliView.getmTipsView().hideLoadingTip();
            aliView.getmTipsView().hideErrorTip();
            aliView.getmTipsView().showErrorTip(supCode,subCode,msg);
        }
    }

    protected CustomVideoViewHolder() {
        super(null);
    }

    public CustomVideoViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView; the other methods need these fields set.
        ButterKnife.bind(this, itemView);
    }
    public AppCompatTextView getTvCourseDuration() {
        return tvCourseDuration;
    }

    public AppCompatTextView getTrySeeTime() {
        return trySeeTime;
    }

    public LinearLayout getPlayerLayout() {
        return playerLayout;
    }

    public AppCompatTextView getMarkBought() {
        return markBought;
    }

    public AppCompatImageView getBtnPlay() {
        return btnPlay;
    }

    public AppCompatTextView getBtnTry() {
        return btnTry;
    }

    public AppCompatTextView getTvTitle() {
        return tvTitle;
    }

    public AppCompatTextView getTvAlreadyStudied() {
        return tvAlreadyStudied;
    }

    public AppCompatTextView getBtnPurchase() {
        return btnPurchase;
    }

    public AppCompatTextView getChechDetails() {
        return chechDetails;
    }

    public LinearLayout getBottomLayout() {
        return bottomLayout;
    }

    /**
     * 封面图
     */
    public ImageView getAAH_ImageView() {
        return aliView.getImageView();
    }

    /**
     * 当前播放位置（毫秒）
     */
    public long getCurrentPos() {
        // Reads the playback position from the video view inside the player.
        return aliView.getCustomVideoView().getCurrentPosition();
    }

    public void setCanSee(boolean canSee) {
        this.canSee = canSee;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public CustomCourseVideoView getAliView() {
        return aliView;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 试看时长（秒）
     */
    public void setSeeTime(long seeTime) {
        this.durationMs = seeTime;
    }

    public void setIsBought(int isBought) {
        this.isBought = isBought;
    }
}
