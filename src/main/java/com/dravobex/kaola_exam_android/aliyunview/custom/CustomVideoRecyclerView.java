package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;

/**
 * A list of {@link VideoListHolder} rows that plays one row at a time: autoPlay resumes the row at
 * a position and pauses the other rows on screen; stopPlayback pauses them all. When scrolling
 * stops, the first row showing at least the visible height plays, unless only the first video is
 * to play.
 */
public class CustomVideoRecyclerView extends RecyclerView {

    private Activity activity;
    private AliVODPlayerBean playerBean;
    private boolean playOnlyFirstVideo;
    private long startProgress;
    /**
     * This is compared directly with pixel heights when scrolling stops. Left at 0, the first
     * child on screen always qualifies.
     */
    private float visibleHeight;

    public CustomVideoRecyclerView(Context context) {
        super(context);
    }

    public CustomVideoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void set_act(Activity activity) {
        this.activity = activity;
    }

    public void setAliVODPlayerBean(AliVODPlayerBean playerBean) {
        this.playerBean = playerBean;
    }

    public void setPlayOnlyFirstVideo(boolean playOnlyFirstVideo) {
        this.playOnlyFirstVideo = playOnlyFirstVideo;
    }

    /**
     * The position (ms) the first video starts from.
     */
    public void setStartProgress(long startProgress) {
        this.startProgress = startProgress;
    }

    /**
     * The height (px) a row must show on screen to be played when scrolling stops.
     */
    public void setVisiblePercent(float visibleHeight) {
        this.visibleHeight = visibleHeight;
    }

    public void autoPlay(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof VideoListHolder) {
                VideoListHolder videoHolder = (VideoListHolder) holder;
                // A matching row that is not active is paused like the others, so in that case
                // nothing plays.
                if (holder.getAdapterPosition() == position && videoHolder.isActive()) {
                    // The start position is applied once, to row 0 only. It is cleared afterwards,
                    // so returning to row 0 later resumes instead of jumping back. The int cast
                    // overflows above 2147483647 ms.
                    if (position == 0 && startProgress > 0) {
                        videoHolder.seekTo((int) startProgress);
                        startProgress = 0;
                    }
                    videoHolder.resumeFromPause(activity);
                } else {
                    // Only attached children are visited. Rows already scrolled off and recycled
                    // are not paused here.
                    videoHolder.pausePlayback(activity);
                }
            }
        }
    }

    public void stopPlayback() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof VideoListHolder) {
                ((VideoListHolder) holder).stopPlayback();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Auto play runs only once scrolling has fully stopped, and never in first-video-only
        // mode.
        if (state != SCROLL_STATE_IDLE || playOnlyFirstVideo) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            // This is the child's height clipped to the list. For example, with a list height of
            // 1000, top -200 and bottom 400 give 400 - 0 = 400 px shown.
            int shown = Math.min(child.getBottom(), getHeight()) - Math.max(child.getTop(), 0);
            if (shown >= visibleHeight) {
                // Children are checked top to bottom, so the topmost qualifying row plays and the
                // rest are paused by autoPlay.
                autoPlay(getChildAdapterPosition(child));
                return;
            }
        }
    }
}
