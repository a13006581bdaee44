/*
 * Holds one list row's course-video views and switches their visibility around a
 * CustomCourseVideoView player. The views are bound by ButterKnife in the constructor. setupPlayer
 * registers this holder as two callbacks on the inner video view, passes it the source, player
 * info, trial length and purchase flag, and gives it four callbacks that move the row between
 * cover, playing, trial-ended and paused layouts. The visibility of tryLayout acts as shared
 * state: while it shows, resumePlayback does nothing and the paused overlay stays hidden. The
 * setters for seeTime and the other fields must run before the display methods read them.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;
import com.dravobex.kaola_exam_android.utils.TimeUtils;

import java.util.concurrent.Callable;

public class UniversalViewHolder extends RecyclerView.ViewHolder implements PositionListener, PlayerEventListener {
    @BindView(R.id.aliView)
    CustomCourseVideoView aliView;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvAlreadyStudied)
    AppCompatTextView tvAlreadyStudied;

    @BindView(R.id.playerLayout)
    LinearLayout playerLayout;
    @BindView(R.id.btnPlay)
    AppCompatImageView btnPlay;
    @BindView(R.id.btnTry)
    AppCompatTextView btnTry;
    @BindView(R.id.btnPurchase)
    AppCompatTextView btnPurchase;
    @BindView(R.id.markBought)
    AppCompatTextView markBought;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.tryLayout)
    LinearLayout tryLayout;
    @BindView(R.id.trySeeTime)
    AppCompatTextView trySeeTime;
    @BindView(R.id.courseDuration)
    AppCompatTextView tvCourseDuration;
    @BindView(R.id.chechDetails)
    AppCompatTextView chechDetails;
    /**
     * Trial length in seconds; it is multiplied by 1000 for formatTime and compared with playback
     * position divided by 1000.
     */
    private long seeTime;
    /**
     * When this equals 100, the trial countdown is neither filled nor shown.
     */
    private int progress;
    /**
     * 视频是否被购买
     */
    private boolean bought;
    private String source;
    private boolean paused;
    private boolean canSee;
    private String imageUrl;

    /**
     * Passes no item view and binds nothing, so every view field stays null in an instance built
     * this way.
     */
    protected UniversalViewHolder() {
        super(null);
    }

    public UniversalViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public int getProgress() {
        return progress;
    }

    public boolean isPaused() {
        return paused;
    }

    public long getSeeTime() {
        return seeTime;
    }

    public boolean isBought() {
        return bought;
    }

    public CustomCourseVideoView getAliView() {
        return aliView;
    }

    /**
     * Does nothing while the trial-ended layout shows. Otherwise it clears the tips when the cover
     * is still visible, then clears the paused flag before starting the video.
     */
    public void resumePlayback(final Activity activity) {
        if (tryLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        //继续播放
        if (aliView.getImageView().getVisibility() == View.VISIBLE && aliView.getmTipsView() != null) {
            aliView.getmTipsView().hideAll();
        }
        aliView.getCustomVideoView().setPaused(false);
        aliView.getCustomVideoView().startVideo();
    }


    /**
     * Skips a null or finishing activity and posts the change to the UI thread. It shows the
     * countdown only for an unfinished trial (progress not 100 and seeTime above 0), and it hides
     * the cover, the play overlay and any trial-ended layout.
     */
    public void showPlayerView(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress != 100 && seeTime > 0) {
                    trySeeTime.setVisibility(View.VISIBLE);
                } else {
                    trySeeTime.setVisibility(View.GONE);
                }
                aliView.getImageView().setVisibility(View.GONE);
                playerLayout.setVisibility(View.GONE);
                if (tryLayout.getVisibility() == View.VISIBLE) {
                    tryLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Prepares the countdown text but leaves it hidden until showPlayerView reveals it. For
     * example, seeTime 30 gives formatTime(30000). The cover and play overlay are shown in place
     * of the player.
     */
    public void showTrialCover() {
        tryLayout.setVisibility(View.GONE);
        if (progress != 100 && seeTime > 0) {
            trySeeTime.setText("试看" + TimeUtils.formatTime((int) (seeTime * 1000)));
        }
        aliView.getImageView().setVisibility(View.VISIBLE);
        trySeeTime.setVisibility(View.GONE);
        playerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化播放器
     *
     * @param playerBean 阿里播放器信息
     */
    public void setupPlayer(final String source, final Activity activity, final long seeTime, final AliVODPlayerBean playerBean, final int isBought) {
        // These two registrations run before the activity check, so the listeners are attached
        // even when the activity is finishing and the rest of the setup is skipped.
        aliView.getCustomVideoView().setCallBack(UniversalViewHolder.this);
        aliView.getCustomVideoView().setmILoadingCallBack(UniversalViewHolder.this);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                aliView.getCustomVideoView().setVisibility(View.VISIBLE);
                aliView.getCustomVideoView().setSource(source);
                aliView.getCustomVideoView().setAliVODPlayerBean(playerBean);
                aliView.getCustomVideoView().set_act(activity);
                aliView.getCustomVideoView().setSeeTime(seeTime);
                aliView.getCustomVideoView().setIsBought(isBought);
                // Each callback below maps a player event to one layout method and returns null.
                aliView.getCustomVideoView().setMyFuncIn(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        showPlayerView(activity);
                        return null;
                    }
                });
                aliView.getCustomVideoView().setShowThumb(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        showTrialCover();
                        return null;
                    }
                });
                aliView.getCustomVideoView().setLimitReachedFunc(new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        showTryLayout();
                        return null;
                    }
                });
                aliView.getCustomVideoView().setShowStop(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        togglePlayerLayout();
                        return null;
                    }
                });
            }
        });
    }

    /**
     * The play overlay is shown only when the trial-ended layout is not visible, so the two never
     * appear together.
     */
    private void togglePlayerLayout() {
        if (tryLayout.getVisibility() != View.VISIBLE) {
            playerLayout.setVisibility(View.VISIBLE);
        } else {
            playerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the trial-ended layout and hides the countdown, which stops setPosition from updating
     * it.
     */
    private void showTryLayout() {
        tryLayout.setVisibility(View.VISIBLE);
        trySeeTime.setVisibility(View.GONE);
    }


    /**
     * A null or finishing activity returns before anything happens, so the video is not paused in
     * that case. Otherwise only the overlay change waits for the UI thread; the pause itself runs
     * at once on the calling thread.
     */
    public void pausePlayback(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (tryLayout.getVisibility() != View.VISIBLE) {
                    playerLayout.setVisibility(View.VISIBLE);
                } else {
                    playerLayout.setVisibility(View.GONE);
                }
            }
        });
        Log.d("->", "pauseVideo");
        aliView.getCustomVideoView().pauseVideo();
        aliView.getCustomVideoView().setPaused(true);
    }

    /**
     * 暂停,但不改变界面
     */
    public void pauseSilently() {
        // Pauses the video and marks it paused, with no activity check and no layout change.
        aliView.getCustomVideoView().pauseVideo();
        aliView.getCustomVideoView().setPaused(true);
    }

    public String getSource() {
        return source;
    }

    @Override
    public void setPosition(long position, long duration) {
        // The text is updated only while the countdown is visible. Position is in milliseconds and
        // is truncated to whole seconds. For example, seeTime 30 and position 12500 give 30 - 12 =
        // 18, formatted by formatSeconds.
        if (trySeeTime.getVisibility() == View.VISIBLE) {
            trySeeTime.setText("试看" + TimeUtils.formatSeconds((int) seeTime - (int) position / 1000));
        }
    }

    @Override
    public void onBack() {
        // Swaps any error tip for the buffering tip; the tips view may be null, and then nothing
        // happens.
        if (aliView.getmTipsView() != null) {
            aliView.getmTipsView().hideErrorTipView();
            aliView.getmTipsView().showBufferLoadingTipView();
        }
    }

    @Override
    public void onFullscreenToggle(Activity activity) {
        // Restores the playing layout, then drops the buffering tip.
        showPlayerView(activity);
        if (aliView.getmTipsView() != null) {
            aliView.getmTipsView().hideBufferLoadingTipView();
        }
    }

    @Override
    public void onSpeedChanged(int code) {
        // The code is passed on as the loading percentage.
        if (aliView.getmTipsView() != null) {
            aliView.getmTipsView().updateLoadingPercent(code);
        }
    }

    @Override
    public void onPlayError(int code, int what, String msg) {
        // Clears the buffering tip and any earlier error before showing the new error, so only one
        // error tip is visible.
        if (aliView.getmTipsView() != null) {
            aliView.getmTipsView().hideBufferLoadingTipView();
            aliView.getmTipsView().hideErrorTipView();
            aliView.getmTipsView().showErrorTipView(code, what, msg);
        }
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
        // Read directly from the inner video view each time, not cached.
        return aliView.getCustomVideoView().getCurrentPosition();
    }

    public void setCanSee(boolean canSee) {
        this.canSee = canSee;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public void setSource(String source) {
        this.source = source;
    }

    public void setSeeTime(long seeTime) {
        this.seeTime = seeTime;
    }

    public void setIsBought(int isBought) {
        // Only the value 100 counts as bought; any other value, such as 0, gives false.
        this.bought = isBought == 100;
    }
}
