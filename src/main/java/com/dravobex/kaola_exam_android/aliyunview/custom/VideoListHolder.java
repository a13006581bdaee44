/*
 * Holds one course-video list row and drives its CustomCourseVideoView2 player and ControlView2
 * control bar. setupPlayer registers callbacks that move the row between cover, playing,
 * trial-ended and replay states. The seek bar listener set up in the constructor seeks the player
 * and clamps seeks past the trial limit. tryDuration (trial seconds), progress (100 skips the
 * trial countdown and clamp), replayFinished and the try layout's visibility are shared across
 * methods; resumeFromPause checks the last two before restarting. A Handler hides the control bar
 * five seconds after it is shown or after playback resumes.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.aliyunview.AliyunScreenMode;
import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;
import com.dravobex.kaola_exam_android.utils.LogUtility;
import com.dravobex.kaola_exam_android.utils.TimeUtils;

import java.util.concurrent.Callable;

public class VideoListHolder extends RecyclerView.ViewHolder implements PositionListener, PlayerEventListener {

    @BindView(R.id.aliView)
    CustomCourseVideoView2 aliView;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvAlreadyStudied)
    AppCompatTextView tvAlreadyStudied;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.layoutTitle)
    RelativeLayout layoutTitle;
    @BindView(R.id.tvSign)
    AppCompatTextView tvSign;
    @BindView(R.id.tvPrice)
    AppCompatTextView tvPrice;
    /**
     * Set when playback completes for a bought or no-trial video; while true, resumeFromPause
     * refuses to restart. resumePlayback and setVideoSource clear it.
     */
    private boolean replayFinished;
    public ImageView getCoverView() {
        return aliView.getImageView();
    }
    public AppCompatTextView getSign() {
        return tvSign;
    }
    public RelativeLayout getLayoutTitle() {
        return layoutTitle;
    }

    private String videoSource;
    /**
     * Resets the row for a new source: it prepares the countdown text (tryDuration 45 gives
     * formatTime(45000)), hides the text, clears the replay flag and shows the cover.
     */
    public void setVideoSource(String source) {
        if (progress != 100 && tryDuration > 0) {
            getControlView().getTrySeeTime().setText("试看" + TimeUtils.formatTime((int) (tryDuration * 1000)));
        }
        videoSource = source;
        replayFinished = false;
        getControlView().getTrySeeTime().setVisibility(View.GONE);
        aliView.getImageView().setVisibility(View.VISIBLE);
    }


    private String coverUrl;
    private long tryDuration;
    private boolean active;
    private boolean seekAllowed;
    private ItemListener itemListener;


    private PlayerCallback playerCallback;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getTryDuration() {
        return tryDuration;
    }

    public void setTryDuration(long tryDuration) {
        this.tryDuration = tryDuration;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void seekTo(int position) {
        aliView.getCustomVideoView().seekTo(position);
    }

    /**
     * Returns the overlay bound to R.id.view, not the ViewHolder's itemView.
     */
    public View getItemView() {
        return view;
    }




    /**
     * 初始化播放器
     *
     * @param playerBean 阿里播放器信息
     */
    public void setupPlayer(final String source, final Activity activity, final long seeTime, final AliVODPlayerBean playerBean, final int isBought, final long progress) {
        // The progress argument is passed only to the video view; the progress field used by the
        // countdown and the seek clamp is set through setProgress2.
        aliView.getCustomVideoView().setCallBack(VideoListHolder.this);
        aliView.getCustomVideoView().setmILoadingCallBack(VideoListHolder.this);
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
                aliView.getCustomVideoView().setProgress(progress);
                aliView.getCustomVideoView().setMyFuncIn(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        resumePlayback(activity);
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
                        showTryEnded();
                        return null;
                    }
                });
                aliView.getCustomVideoView().setShowStop(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        hideControls();
                        return null;
                    }
                });
                // On completion, a bought video (code 100) or one with no trial (seeTime 0 or
                // less) gets the replay icon; otherwise the trial-ended layout shows. For example,
                // isBought 0 and seeTime 60 lead to showTryEnded.
                aliView.getCustomVideoView().setUpdataCompletion(new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        if (isBought == 100 || seeTime <= 0) {//已经购买或者设置不能试看
                            showReplay();
                        } else {
                            showTryEnded();
                        }
                        return null;
                    }
                });
            }
        });
    }

    private void showReplay() {
        replayFinished = true;
        aliView.getControlView().getAlivc_player_state().setImageResource(R.mipmap.btn_replay);
    }

    /**
     * Leaves the countdown text filled but hidden, hides the trial-ended layout and brings back
     * the cover.
     */
    public void showTrialCover() {
        if (progress != 100 && tryDuration > 0) {
            getControlView().getTrySeeTime().setText("试看" + TimeUtils.formatTime((int) (tryDuration * 1000)));
        }
        getControlView().getTrySeeTime().setVisibility(View.GONE);
        getControlView().getTryLayout().setVisibility(View.GONE);
        aliView.getImageView().setVisibility(View.VISIBLE);
    }

    /**
     * Sets the resume icon and shows the trial-ended layout; the countdown is hidden so
     * setPosition stops updating it.
     */
    private void showTryEnded() {
        getControlView().getAlivc_player_state().setImageResource(R.mipmap.btn_resume_1);
        getControlView().getTryLayout().setVisibility(View.VISIBLE);
        getControlView().getTrySeeTime().setVisibility(View.GONE);
    }

    public void resumePlayback(final Activity activity) {
        // The replay flag and the five-second hide timer are reset before the activity check, so
        // they change even when the UI update below is skipped. Removing message 0 first keeps
        // only one hide pending.
        replayFinished = false;
        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0, 5000);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress != 100 && tryDuration > 0) {
                    getControlView().getTrySeeTime().setVisibility(View.VISIBLE);
                } else {
                    getControlView().getTrySeeTime().setVisibility(View.GONE);
                }
                getControlView().onPlayStarted();
                aliView.getImageView().setVisibility(View.GONE);
                aliView.getControlView().getAlivc_player_state().setImageResource(R.mipmap.btn_pause_1);
                if (getControlView().getTryLayout().getVisibility() == View.VISIBLE) {
                    getControlView().getTryLayout().setVisibility(View.GONE);
                }
            }
        });
    }


    public void pausePlayback(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The overlay is shown only when the try layout is GONE, so it does not cover the
                // trial-ended layout.
                if (getControlView().getTryLayout().getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                }
                aliView.getControlView().getAlivc_player_state().setImageResource(R.mipmap.btn_resume_1);
            }
        });
        Log.d("->", "pauseVideo");
        // The pause runs at once on the calling thread, while the icon and overlay change waits
        // for the UI thread.
        aliView.getCustomVideoView().pauseVideo();
        aliView.getCustomVideoView().setPaused(true);
    }

    public void stopPlayback() {
        LogUtility.d("--------------------onStop pauseVideo");
        aliView.getCustomVideoView().pauseVideo();
        aliView.getCustomVideoView().setPaused(true);
    }

    public CustomCourseVideoView2 getAliView() {
        return aliView;
    }

    public AppCompatTextView getTvTitle() {
        return tvTitle;
    }

    public AppCompatTextView getTvPrice() {
        return tvPrice;
    }

    public AppCompatTextView getTvAlreadyStudied() {
        return tvAlreadyStudied;
    }


    public void resumeFromPause(final Activity activity) {
        // Refuses to restart after a finished replay, while the trial-ended layout shows, or
        // without a live activity. The overlay and tips are hidden on the UI thread, but the video
        // restarts right away on the calling thread.
        if (replayFinished) {
            return;
        }
        if (getControlView().getTryLayout().getVisibility() == View.VISIBLE) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                //继续播放
                if (aliView.getImageView().getVisibility() == View.VISIBLE && aliView.getmTipsView() != null) {
                    aliView.getmTipsView().hideAll();
                }
            }
        });
        aliView.getCustomVideoView().setPaused(false);
        aliView.getCustomVideoView().startVideo();
    }

    public void setPlayerCallback(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    public void setProgress2(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    private int progress;
    // hides the control bar once the delayed message arrives
    private Handler hideHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 0) {
                getControlView().getControlbar().setVisibility(View.GONE);
            }
        }
    };
    /**
     * A visible bar hides at once. A hidden bar is shown and the timer is restarted, so it hides
     * again five seconds later.
     */
    public void toggleControlBar() {
        if (aliView.getControlView().getControlbar().getVisibility() == View.VISIBLE) {
            aliView.getControlView().getControlbar().setVisibility(View.GONE);
        } else {
            hideHandler.removeMessages(0);
            hideHandler.sendEmptyMessageDelayed(0, 5000);
            aliView.getControlView().getControlbar().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBack() {
        if (aliView.getmTipsView() != null) {
            aliView.getmTipsView().hideErrorTipView();
            aliView.getmTipsView().showBufferLoadingTipView();
        }
    }

    @Override
    public void onFullscreenToggle(final Activity activity) {
        resumePlayback(activity);
        if (aliView.getmTipsView() != null) {
            aliView.getmTipsView().hideBufferLoadingTipView();
        }
    }

    @Override
    public void onSpeedChanged(int code) {
        if (aliView.getmTipsView() != null) {
            aliView.getmTipsView().updateLoadingPercent(code);
        }
    }

    @Override
    public void onPlayError(int code, int what, String msg) {
        if (aliView.getmTipsView() != null) {
            aliView.getmTipsView().hideBufferLoadingTipView();
            aliView.getmTipsView().hideErrorTipView();
            aliView.getmTipsView().showErrorTipView(code, what, msg);
        }
    }


    public void refreshTrySeeTime() {
        // Does nothing when there is no trial or the control view or its text is null. Otherwise
        // it resets the countdown to the full trial length and leaves it hidden.
        if (tryDuration > 0 && getControlView() != null && getControlView().getTrySeeTime() != null){
            getControlView().getTrySeeTime().setText("试看" + TimeUtils.formatTime((int) (tryDuration * 1000)));
            getControlView().getTrySeeTime().setVisibility(View.GONE);
        }
    }

    public void setSeekAllowed(boolean seekAllowed) {
        this.seekAllowed = seekAllowed;
    }

    private boolean initialized = false;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public ControlView2 getControlView() {
        return aliView.getControlView();
    }

    @Override
    public void setPosition(long position, long bufferedPosition) {
        // Position and buffered position are in milliseconds, the same unit as the seek bar range
        // that seekTo uses.
        getControlView().getAlivc_info_large_position().setText(TimeUtils.formatTime((int) position));
        getControlView().getAlivc_info_large_seekbar().setSecondaryProgress((int)bufferedPosition);
        getControlView().getAlivc_info_large_seekbar().setProgress((int) position);
        if (getControlView().getTrySeeTime().getVisibility() == View.VISIBLE) {
            // Only a visible countdown is updated. For example, tryDuration 60 and position 15400
            // give 60 - 15 = 45 seconds left, formatted by formatSeconds.
            getControlView().getTrySeeTime().setText("试看" + TimeUtils.formatSeconds((int) tryDuration - (int) position/1000));
        }

    }




    public VideoListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // An empty listener still makes the overlay clickable, so taps on it are consumed and do
        // not reach the views beneath it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        aliView.setTouchCallBack(new CustomCourseVideoView2.TouchCallBack() {
            @Override
            public void onTouch(MotionEvent ev) {
                int action = ev.getAction();
                // Only ACTION_DOWN toggles the control bar; moves and lifts are ignored.
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        Log.d("------------------", "-->>>><ACTION_DOWN");
                        toggleControlBar();
                        break;
                }
            }
        });
        getControlView().getAlivc_info_large_seekbar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are handled, so the setProgress calls from setPosition do not
                // cause seeks. The parameter hides the field, which is why the field is read
                // through VideoListHolder.this.
                if (fromUser) {
                    // With seeking not allowed and an unfinished trial, a drag past the limit is
                    // held at the limit. For example, tryDuration 60 and a drag to 75000 set the
                    // bar and the player to 60000.
                    if (!seekAllowed && VideoListHolder.this.progress != 100 && tryDuration > 0 && progress > (int) (tryDuration * 1000)) {//不允许seek
                        progress = (int) (tryDuration * 1000);
                    }
                    seekBar.setProgress(progress);
                    seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Applies the same clamp to the final thumb position, so the last seek also stays
                // within the trial limit.
                int progress = seekBar.getProgress();
                if (!seekAllowed && VideoListHolder.this.progress != 100 && tryDuration > 0 && progress > (int) (tryDuration * 1000)) {//不允许seek
                    progress = (int) (tryDuration * 1000);
                }
                seekBar.setProgress(progress);
                seekTo(progress);
            }
        });
    }

    private void hideControls() {
    }

    public interface ItemListener {
    }


    public interface PlayerCallback{
    }
}
