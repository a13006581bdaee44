/*
 * Runs one RecyclerView row that embeds a CustomCourseVideoView2 player, tying the ControlView2
 * overlay's buttons and seek bar to the player and switching the row between a thumbnail cover and
 * live controls. The constructor binds views and installs the click and seek handlers. play() then
 * gives the player view its source and Callables that run onVideoStarted, showThumb, showTrialEnd,
 * showPauseUi or the completion choice. Trial behaviour applies when mode is 0 and duration is
 * positive: setPosition counts the label down, and user seeks are clamped unless seekUnlocked is
 * set. playVideo checks the paused flag and the thumbnail and trial-layout visibility before
 * starting.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.dravobex.kaola_exam_android.PrefsStore;
import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.aliyunview.AliyunScreenMode;
import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.LogUtility;
import com.dravobex.kaola_exam_android.utils.TimeUtils;

import java.util.concurrent.Callable;

public class CourseVideoListHolder extends RecyclerView.ViewHolder implements PositionListener, PlayerEventListener {

    private boolean playable = false;
    /**
     * Current player size. The screen-mode button toggles it, the back button forces it back to
     * Small, and it starts at Small.
     */
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private String videoId;
    /**
     * Trial length in seconds. It is multiplied by 1000 wherever it meets the millisecond seek
     * positions, and compared with position / 1000 in the countdown. A value of zero or less turns
     * off both the countdown label and the seek clamp.
     */
    private long duration;
    /**
     * When true, user seeks in trial mode are not clamped to the trial length.
     */
    private boolean seekUnlocked;
    private ScreenChangeListener screenModeListener;
    @BindView(R.id.tvAlreadyStudied)
    AppCompatTextView tvAlreadyStudied;
    @BindView(R.id.aliView)
    CustomCourseVideoView2 aliView;
    @BindView(R.id.tvPrice)
    AppCompatTextView tvPrice;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.btnTry)
    AppCompatTextView btnTry;
    @BindView(R.id.markBought)
    AppCompatTextView markBought;
    @BindView(R.id.btnPlay)
    AppCompatImageView btnPlay;
    @BindView(R.id.courseDuration)
    AppCompatTextView tvCourseDuration;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.playerLayout)
    LinearLayout playerLayout;

    private boolean bought;
    private String source;

    /**
     * Holder-side pause flag, set by the play-state button and showReplay and read by playVideo.
     * onVideoPaused and onStop mark only the player as paused and leave this field as it is.
     */
    private boolean paused;

    /**
     * Zero selects trial behaviour when duration is also positive. It is set from outside through
     * setMode.
     */
    private int mode;
    private BackPressListener backClickListener;
    private PlayToggleListener playStateListener;

    /**
     * Fetched from aliView on every call rather than cached. All overlay access in this class goes
     * through it.
     */
    public ControlView2 getControlView() {
        return aliView.getControlView();
    }


    public AppCompatTextView getPrice() {
        return tvPrice;
    }

    public LinearLayout getBottomLayout() {
        return bottomLayout;
    }

    public AppCompatTextView getCourseDuration() {
        return tvCourseDuration;
    }

    public AppCompatImageView getBtnPlay() {
        return btnPlay;
    }

    public AppCompatTextView getBtnTry() {
        return btnTry;
    }
    public AppCompatTextView getMarkBought() {
        return markBought;
    }

    public LinearLayout getPlayerLayout() {
        return playerLayout;
    }

    public ImageView getImageView2(){
        return aliView.getImageView();
    }

    /**
     * Puts the row back on its cover. In trial mode the label text is reset to the full trial
     * length (duration 30 formats 30000 ms), but the label is then hidden, the thumbnail shown and
     * the control bar hidden. The source is kept in a field; play() takes its own source argument
     * for the player.
     */
    public void setSource2(String source) {
        if (mode == 0 && duration > 0) {
            getControlView().getTrySeeTime().setText("试看" + TimeUtils.formatTime((int) (duration * 1000)));
        }
        this.source = source;
        getControlView().getTrySeeTime().setVisibility(View.GONE);
        aliView.getImageView().setVisibility(View.VISIBLE);
        getControlView().getControlbar().setVisibility(View.GONE);
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public boolean isPlayable() {
        return playable;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isBought() {
        return bought;
    }

    public void setBought(boolean foldHistory) {
        this.bought = foldHistory;
    }

    @Override
    public void setPosition(long position, long secondPos) {
        getControlView().getAlivc_info_large_position().setText(TimeUtils.formatTime((int) position));
        getControlView().getAlivc_info_large_seekbar().setSecondaryProgress((int) secondPos);
        getControlView().getAlivc_info_large_seekbar().setProgress((int) position);
        // The countdown only updates while the label is visible, which onVideoStarted arranges in
        // trial mode. For example, duration 30 and position 12500 give 30 - 12 = 18 seconds,
        // because the cast and integer division drop the fraction.
        if (getControlView().getTrySeeTime().getVisibility() == View.VISIBLE) {
            getControlView().getTrySeeTime().setText("试看" + TimeUtils.formatSeconds((int) duration - (int) position / 1000));
        }
    }

    /**
     * Passes the value on unchanged. The seekbar handlers call it with millisecond progress.
     */
    public void seekTo(int seekTime) {
        aliView.getCustomVideoView().seekTo(seekTime);
    }

    public CourseVideoListHolder(View view) {
        super(view);
        // Binding must come first, because every handler below reaches the overlay through the
        // bound aliView.
        ButterKnife.bind(this, view);
        //点击事件处理
        aliView.setmIOnClickBack(new CustomCourseVideoView2.OnClickBack() {
        });
        getControlView().getAlivc_screen_mode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trial label's current LayoutParams object is edited in place, so its margins
                // follow the screen size: 56dp top and 20dp left in full screen, 11dp and 6dp in
                // small.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getControlView().getTrySeeTime().getLayoutParams();
                // This local mode shadows the int field mode for the rest of the handler and
                // carries the new size to screenModeListener.
                AliyunScreenMode mode = AliyunScreenMode.Small;
                //切换大小屏显示
                if (screenMode == AliyunScreenMode.Small) {
                    //切换为大屏
                    screenMode = AliyunScreenMode.Full;
                    mode = AliyunScreenMode.Full;
                    getControlView().getTitlebar().setVisibility(View.VISIBLE);
                    getControlView().getAlivc_screen_mode().setImageResource(R.mipmap.play_out_1);
                    layoutParams.topMargin = (int) CommonUtils.dipToPx(getControlView().getResources(), 56);
                    layoutParams.leftMargin = (int) CommonUtils.dipToPx(getControlView().getResources(), 20);
                    getAliView().attachToContent();
                } else {
                    //切换为小屏
                    screenMode = AliyunScreenMode.Small;
                    layoutParams.topMargin = (int) CommonUtils.dipToPx(getControlView().getResources(), 11);
                    layoutParams.leftMargin = (int) CommonUtils.dipToPx(getControlView().getResources(), 6);
                    mode = AliyunScreenMode.Small;
                    getControlView().getTitlebar().setVisibility(View.GONE);
                    getControlView().getAlivc_screen_mode().setImageResource(R.mipmap.play_fullsrceen);
                    getAliView().restoreToSelf();
                }
                // The listener is optional, and it is told the new mode only after the overlay has
                // been updated.
                if (screenModeListener != null) {
                    screenModeListener.onScreenModeChanged(mode);
                }
            }
        });
        getControlView().getAlivc_title_back().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back always applies the small layout and margins, whatever screenMode was, and
                // always reports Small, even when the player was already small.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getControlView().getTrySeeTime().getLayoutParams();
                layoutParams.topMargin = (int) CommonUtils.dipToPx(getControlView().getResources(), 11);
                layoutParams.leftMargin = (int) CommonUtils.dipToPx(getControlView().getResources(), 6);

                screenMode = AliyunScreenMode.Small;
                getControlView().getAlivc_screen_mode().setImageResource(R.mipmap.play_fullsrceen);
                getControlView().getTitlebar().setVisibility(View.GONE);
                getAliView().restoreToSelf();
                if (backClickListener != null) {
                    backClickListener.onBackPressed(AliyunScreenMode.Small);
                }
            }
        });
        getControlView().getAlivc_player_state().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read once for the branches; the log line reads it a second time.
                IAliyunVodPlayer.PlayerState playerState = aliView.getCustomVideoView().getState();
                LogUtility.d("k9k9--tOnClickListene--state==" + aliView.getCustomVideoView().getState());
                // Idle is handled like Started, so isPlaying() decides between pauseVideo() and startVideo().
                if ((playerState == IAliyunVodPlayer.PlayerState.Started || playerState == IAliyunVodPlayer.PlayerState.Idle)) {
                    if (aliView.getCustomVideoView().isPlaying()) {
                        paused = true;
                        getControlView().getAlivc_player_state().setImageResource(R.mipmap.btn_resume_1);
                        aliView.getCustomVideoView().setPaused(true);
                        aliView.getCustomVideoView().pauseVideo();
                    } else {
                        paused = false;
                        getControlView().getAlivc_player_state().setImageResource(R.mipmap.btn_pause_1);
                        aliView.getCustomVideoView().setPaused(false);
                        aliView.getCustomVideoView().startVideo();
                    }
                } else if ((playerState == IAliyunVodPlayer.PlayerState.Paused || playerState == IAliyunVodPlayer.PlayerState.Prepared || aliView.getCustomVideoView().isPlaying())) {
                    paused = false;
                    getControlView().getAlivc_player_state().setImageResource(R.mipmap.btn_pause_1);
                    aliView.getCustomVideoView().setPaused(false);
                    aliView.getCustomVideoView().startVideo();
                } else if (playerState == IAliyunVodPlayer.PlayerState.Completed || playerState == IAliyunVodPlayer.PlayerState.Stopped) {
                    paused = false;
                    getControlView().getAlivc_player_state().setImageResource(R.mipmap.btn_pause_1);
                    getControlView().getTryLayout().setVisibility(View.GONE);
                    aliView.getCustomVideoView().setPaused(false);
                    // After completion or stop the trial prompt is hidden and playback restarts
                    // through replay().
                    aliView.getCustomVideoView().replay();
                }

                if (playStateListener != null) {
                    // This passes true when playback is now running.
                    playStateListener.onPlayToggle(!paused);
                }
            }
        });
        getControlView().getAlivc_info_large_seekbar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             * 滑动过程中的事件
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only drags by the user seek; the setProgress call below and setPosition's
                // updates report fromUser false and skip this branch. Every drag step seeks, and
                // onStopTrackingTouch seeks once more to the final value.
                if (fromUser) {
                    int postion = progress;
                    // Trial clamp: with mode 0, duration 30 and seekUnlocked false, a drag to
                    // 45000 becomes 30000 ms, so the thumb snaps back to the trial end.
                    if (!seekUnlocked && mode == 0 && duration > 0 && postion > (int) (duration * 1000)) {
                        postion = (int) (duration * 1000);
                    }
                    seekBar.setProgress(postion);
                    seekTo(postion);
                }
            }

            /**
             * 停止滑动的事件
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //获取当前滑动进度
                int progress = seekBar.getProgress();
                int postion = progress;
                // Same clamp as during the drag, applied to the final thumb position.
                if (!seekUnlocked && mode == 0 && duration > 0 && postion > (int) (duration * 1000)) {
                    postion = (int) (duration * 1000);
                }
                seekBar.setProgress(postion);

                seekTo(postion);
            }

            /**
             * 开始滑动的事件
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The holder is registered for both player callbacks before the activity check, so that
     * registration happens even when the rest is skipped. Everything else runs on the UI thread;
     * with a null or finishing activity no source is set and nothing plays.
     */
    public void play(final String source, final Activity activity, final long seeTime, final AliVODPlayerBean aliVODPlayerBean, final int isBought) {
        aliView.getCustomVideoView().setCallBack(this);
        aliView.getCustomVideoView().setmILoadingCallBack(this);
        if (activity != null && !activity.isFinishing())
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    aliView.getCustomVideoView().setVisibility(View.VISIBLE);
                    aliView.getCustomVideoView().setSource(source);
                    aliView.getCustomVideoView().setAliVODPlayerBean(aliVODPlayerBean);
                    aliView.getCustomVideoView().set_act(activity);
                    aliView.getCustomVideoView().setSeeTime(seeTime);
                    aliView.getCustomVideoView().setIsBought(isBought);
                    // Raw Callables that each return null, which the player view can call to drive
                    // this row. This one applies the started-playback UI through onVideoStarted.
                    aliView.getCustomVideoView().setMyFuncIn(new Callable() {
                        @Override
                        public Integer call() throws Exception {
                            onVideoStarted(activity);
                            return null;
                        }
                    });
                    aliView.getCustomVideoView().setShowThumb(new Callable() {
                        @Override
                        public Integer call() throws Exception {
                            showThumb();
                            return null;
                        }
                    });
                    // Runs showTrialEnd, the same view a trial completion gets below.
                    aliView.getCustomVideoView().setLimitReachedFunc(new Callable<Long>() {
                        @Override
                        public Long call() throws Exception {
                            showTrialEnd();
                            return null;
                        }
                    });
                    aliView.getCustomVideoView().setShowStop(new Callable<Integer>() {
                        @Override
                        public Integer call() throws Exception {
                            showPauseUi();
                            return null;
                        }
                    });

                    aliView.getCustomVideoView().setUpdataCompletion(new Callable<Integer>() {
                        @Override
                        public Integer call() throws Exception {
                            // At completion, an unbought video (isBought 0) with a positive
                            // seeTime shows the trial-end layout. Any other case, including bought
                            // videos, shows the replay icon.
                            if (isBought == 0 && seeTime > 0) {
                                showTrialEnd();
                            } else {
                                showReplay();
                            }
                            return null;
                        }
                    });
                }
            });
    }

    private void showReplay() {
        // With paused true, playVideo returns early while the thumbnail is hidden. The play-state
        // button restarts the video through replay() when the player is Completed or Stopped.
        paused = true;
        getControlView().getAlivc_player_state().setImageResource(R.mipmap.btn_replay);
    }

    /**
     * Cover state: the label text is refreshed in trial mode but stays hidden, the trial layout
     * and control bar are hidden, and the thumbnail and playerLayout are shown.
     */
    public void showThumb() {
        if (mode == 0 && duration > 0) {
            getControlView().getTrySeeTime().setText("试看" + TimeUtils.formatTime((int) (duration * 1000)));
        }
        getControlView().getTrySeeTime().setVisibility(View.GONE);
        getControlView().getTryLayout().setVisibility(View.GONE);
        aliView.getImageView().setVisibility(View.VISIBLE);
        getControlView().getControlbar().setVisibility(View.GONE);
        LogUtility.d("k9k9----showThumb");
        playerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示暂停界面
     */
    private void showPauseUi() {
        // playerLayout comes back only when the thumbnail is already showing. The player is
        // released whether or not a tips view exists.
        if (getAliView().getImageView().getVisibility() == View.VISIBLE) {
            playerLayout.setVisibility(View.VISIBLE);
        }
        LogUtility.d("k9k9----showPauseUi");
        if (getAliView().getmTipsView() != null) {
            getAliView().getmTipsView().f();
            getAliView().getmTipsView().e();
        }
        aliView.getCustomVideoView().releasePlayer();
    }

    /**
     * 显示结束试看界面
     */
    private void showTrialEnd() {
        // Shows the resume icon.
        getControlView().getAlivc_player_state().setImageResource(R.mipmap.btn_resume_1);
        // Reads the int stored under userLoginState, with default 0; only the value 100 leaves the
        // purchase button visible.
        if (PrefsStore.getInstance().getInt("userLoginState", 0) == 100) {
            // Shows the purchase button.
            getControlView().getBtnPurchase().setVisibility(View.VISIBLE);
        } else {
            // Hides the purchase button.
            getControlView().getBtnPurchase().setVisibility(View.GONE);
        }
        // Shows the trial layout.
        getControlView().getTryLayout().setVisibility(View.VISIBLE);
        // Hiding the countdown label also stops its updates, because setPosition only rewrites it
        // while it is visible.
        getControlView().getTrySeeTime().setVisibility(View.GONE);
    }

    /**
     * Switches the row from cover to live controls on the UI thread, and does nothing for a null
     * or finishing activity. The trial label is shown only in trial mode. playerLayout and the
     * thumbnail are hidden, the overlay and control bar are shown, and the pause icon is set.
     */
    public void onVideoStarted(final Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (mode == 0 && duration > 0) {
                        getControlView().getTrySeeTime().setVisibility(View.VISIBLE);
                    } else {
                        getControlView().getTrySeeTime().setVisibility(View.GONE);
                    }
                    LogUtility.d("k9k9----videoStarted");
                    playerLayout.setVisibility(View.GONE);
                    getControlView().show();
                    getControlView().getControlbar().setVisibility(View.VISIBLE);
                    aliView.getImageView().setVisibility(View.GONE);
                    aliView.getControlView().getAlivc_player_state().setImageResource(R.mipmap.btn_pause_1);
                    // Hides the trial layout.
                    if (getControlView().getTryLayout().getVisibility() == View.VISIBLE) {
                        getControlView().getTryLayout().setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Only the icon change is posted to the UI thread; pauseVideo and setPaused(true) run at once
     * on the calling thread. The holder's paused field is left unchanged.
     */
    public void onVideoPaused(final Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    aliView.getControlView().getAlivc_player_state().setImageResource(R.mipmap.btn_resume_1);
                }
            });
            Log.d("->", "pauseVideo");
            aliView.getCustomVideoView().pauseVideo();
            aliView.getCustomVideoView().setPaused(true);
        }
    }

    /**
     * Pauses without an activity check and without touching the icon or the paused field.
     */
    public void onStop() {
        LogUtility.d("--------------------onStop pauseVideo");
        aliView.getCustomVideoView().pauseVideo();
        aliView.getCustomVideoView().setPaused(true);
    }

    public CustomCourseVideoView2 getAliView() {
        return aliView;
    }

    public AppCompatTextView getTitleView() {
        return tvTitle;
    }

    public AppCompatTextView getAlreadyStudiedView() {
        return tvAlreadyStudied;
    }

    public long getCurrentPosition2() {
        long currentPosition = aliView.getCustomVideoView().getCurrentPosition();
        return currentPosition;
    }

    public void playVideo(final Activity activity) {
        // A row the user paused while the video surface was showing (thumbnail GONE) stays paused.
        // A paused row that is back on its thumbnail can still start.
        if (paused) {
            if (aliView.getImageView().getVisibility() == View.GONE) {
                return;
            }
        }

        // Playback is not started from here while the trial-end layout is visible.
        if (getControlView().getTryLayout().getVisibility() == View.VISIBLE) {
            return;
        }


        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aliView.getImageView().getVisibility() == View.VISIBLE) {
                        // The tips view's c() is called only from the cover state, and only when
                        // the player is not flagged as paused.
                        if (aliView.getmTipsView() != null && !aliView.getCustomVideoView().isPaused()) {
                            aliView.getmTipsView().c();
                        }
                    }
                    LogUtility.d("k9k9----playVideo");
                    playerLayout.setVisibility(View.GONE);
                }
            });
            // These run on the calling thread right after posting, not inside the Runnable. When
            // called off the UI thread, the start need not wait for playerLayout to be hidden.
            aliView.getCustomVideoView().setPaused(false);
            aliView.getCustomVideoView().startVideoFromSource();
        }
    }

    /**
     * 设置屏幕监听器
     */
    public void setScreenModeListener(ScreenChangeListener screenModeListener) {
        this.screenModeListener = screenModeListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /**
     * 加载视频 弹窗提示 的一些回调  开始
     */
    @Override
    public void onBack() {
        // Calls f() then b() on the tips view. Like the callbacks below, it is guarded against a
        // missing tips view.
        LogUtility.d("-------?---onStop  startVideo onLoadStart");
        if (aliView.getmTipsView() != null) {
            aliView.getmTipsView().f();
            aliView.getmTipsView().b();
        }
    }

    @Override
    public void onFullscreenToggle(Activity activity) {
        // Reapplies the started-playback UI before calling f() and e() on the tips view.
        onVideoStarted(activity);
        LogUtility.d("-------?---onStop startVideo  onLoadEnd");
        if (aliView.getmTipsView() != null) {
            aliView.getmTipsView().f();
            aliView.getmTipsView().e();
        }
    }

    @Override
    public void onSpeedChanged(int errorCode) {
        if (aliView.getmTipsView() != null) {
            // Forwards the int argument unchanged to the tips view's a(int).
            aliView.getmTipsView().a(errorCode);
        }
    }

    @Override
    public void onPlayError(final int errorCode, final int extra, final String errorMsg) {
        if (aliView.getmTipsView() != null) {
            // Calls f() and e() before passing all three error values to a(int, int, String).
            aliView.getmTipsView().f();
            aliView.getmTipsView().e();
            aliView.getmTipsView().a(errorCode, extra, errorMsg);
        }
    }

    // 加载视频 弹窗提示 的一些回调   结束


    public void refreshTrySee() {
        // The null checks keep it from touching an absent overlay view. Unlike showThumb it
        // ignores mode, so any positive duration resets the label text, and the label is left
        // hidden.
        if (duration > 0 && getControlView() != null && getControlView().getTrySeeTime() != null) {
            getControlView().getTrySeeTime().setText("试看" + TimeUtils.formatTime((int) (duration * 1000)));
            getControlView().getTrySeeTime().setVisibility(View.GONE);
        }
    }

    public void setSeekUnlocked(boolean seekUnlocked) {
        this.seekUnlocked = seekUnlocked;
    }

    /**
     * Calls f(), e() and i() on the tips view in that order, when a tips view exists.
     */
    public void resetTips() {
        if (aliView.getmTipsView() != null) {
            aliView.getmTipsView().f();
            aliView.getmTipsView().e();
            aliView.getmTipsView().i();
        }
    }

    public interface ScreenChangeListener {
        /**
         * Called after each screen-mode toggle with the size just switched to.
         */
        void onScreenModeChanged(AliyunScreenMode screenMode);
    }

    public void setBackClickListener(BackPressListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public interface BackPressListener {
        void onBackPressed(AliyunScreenMode screenMode);
    }

    public void setPlayStateListener(PlayToggleListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public interface PlayToggleListener {
        /**
         * Receives the negation of the holder's paused flag after a play-state click, whichever
         * branch ran.
         */
        void onPlayToggle(boolean playing);
    }
}
