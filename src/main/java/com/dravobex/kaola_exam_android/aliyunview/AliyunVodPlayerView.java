/*
 * Wraps an AliyunVodPlayer in a layered view and keeps its controls in step with it. The player is
 * created lazily by initPlayer, which setVidSts and setLocalSource also call; destroy drops it,
 * and a later source builds a fresh one. Two flags carry a start request across asynchronous
 * preparation: prepared is set only by the prepared callback, and startWhenPrepared records a
 * start or replay asked for before that. A main-looper handler reposts the progress updater while
 * the video plays, and every pause, stop, error, completion or new source removes it. Screen modes
 * change the orientation of the Activity found by unwrapping the view's context.
 */
package com.dravobex.kaola_exam_android.aliyunview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bumptech.glide.Glide;
import com.dravobex.kaola_exam_android.aliyunview.config.PlaySourceConfig;
import com.dravobex.kaola_exam_android.aliyunview.custom.PositionListener;
import com.dravobex.kaola_exam_android.aliyunview.tipsview.ReplayView;
import com.dravobex.kaola_exam_android.utils.TimeUtils;

import java.util.concurrent.Callable;

/**
 * The details screens' video player: a surface, the cover image, the control bar, the replay
 * prompt and the tips layered in that order over one {@link AliyunVodPlayer}. A source set with
 * setVidSts or setLocalSource is prepared at once; start before it is prepared starts it as soon
 * as it is. While playing, the position is shown and passed to the position callback once a second.
 * The host's listeners get the player's events after this view has updated itself.
 */
public class AliyunVodPlayerView extends RelativeLayout {

    private SurfaceView surfaceView;
    private ImageView coverView;
    private ControlView controlView;
    private ReplayView replayView;
    private TipsView tipsView;
    private AliyunVodPlayer player;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    /**
     * Bound to the main looper, so the progress updater always runs on the UI thread and may touch
     * the views.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());

    /**
     * Set when start or replay is called before preparation ends; the prepared callback then calls
     * start, which clears it.
     */
    private boolean startWhenPrepared;
    /**
     * Only the player's prepared callback sets this; prepareSource and destroy clear it, so start
     * waits for each new source.
     */
    private boolean prepared;
    /**
     * Gates the play button and needResume; it stays true until setCanSee(false).
     */
    private boolean canSee = true;
    /**
     * Whether the last pause caught the video playing; resume, and a pause with no player, clear
     * it.
     */
    private boolean needResume;
    /**
     * Reapplied as the seek bar's secondary progress on every position update, because
     * showPosition sets max and progress each time.
     */
    private int trialLimit;

    /**
     * Receives the current and buffered position on each tick; it may be null.
     */
    private PositionListener callBack;
    /**
     * Run by the play button instead of start while canSee is false.
     */
    private Callable tryLayoutGone;
    /**
     * The host's listeners, each called after this view's own handling of the same event; any of
     * them may be null.
     */
    private IAliyunVodPlayer.OnPreparedListener onPreparedListener;
    private IAliyunVodPlayer.OnCompletionListener onCompletionListener;
    private IAliyunVodPlayer.OnFirstFrameStartListener onFirstFrameStartListener;
    private IAliyunVodPlayer.OnErrorListener onErrorListener;
    private IAliyunVodPlayer.OnTimeExpiredErrorListener onTimeExpiredErrorListener;
    private IAliyunVodPlayer.OnStoppedListener onStoppedListener;
    private IAliyunVodPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private NextClickListener nextClickListener;

    /**
     * Reads position, duration and buffering from the player on each tick and reposts itself only
     * while playing, so a pause or the end of the video stops the chain even without removal.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // destroy nulls the player, so an update already queued ends here.
            if (player == null) {
                return;
            }
            // The player reports long values, cut to int for the seek bar and the labels.
            showPosition((int) player.getCurrentPosition(), (int) player.getDuration());
            if (callBack != null) {
                callBack.setPosition(player.getCurrentPosition(), player.getBufferingPosition());
            }
            if (player.isPlaying()) {
                progressHandler.postDelayed(this, 1000);
            }
        }
    };

    public AliyunVodPlayerView(Context context) {
        super(context);
        initView();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Adds five layers in z-order, each later one drawn above the earlier ones, so the tips cover
     * the replay prompt, which covers the controls, cover and surface.
     */
    private void initView() {
        surfaceView = new SurfaceView(getContext());
        coverView = new ImageView(getContext());
        coverView.setScaleType(ImageView.ScaleType.FIT_XY);
        controlView = new ControlView(getContext());
        replayView = new ReplayView(getContext());
        // The replay prompt stays hidden until a video completes.
        replayView.setVisibility(GONE);
        tipsView = new TipsView(getContext());
        addLayer(surfaceView);
        addLayer(coverView);
        addLayer(controlView);
        addLayer(replayView);
        addLayer(tipsView);
        // The trial bar and trial time start hidden; each control the layout may lack is checked
        // for null before use.
        if (controlView.getTryLayout() != null) {
            controlView.getTryLayout().setVisibility(GONE);
        }
        if (controlView.getTrySeeTime() != null) {
            controlView.getTrySeeTime().setVisibility(GONE);
        }
        if (controlView.getAlivc_player_state() != null) {
            controlView.getAlivc_player_state().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlayStateClick();
                }
            });
        }
        if (controlView.getAlivc_screen_mode() != null) {
            controlView.getAlivc_screen_mode().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeScreenMode(screenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small);
                }
            });
        }
        if (controlView.getAlivc_title_back() != null) {
            controlView.getAlivc_title_back().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back on the title bar first leaves full screen, and only in the small screen
                    // passes back to the host Activity.
                    if (screenMode == AliyunScreenMode.Full) {
                        changeScreenMode(AliyunScreenMode.Small);
                    } else {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                }
            });
        }
        replayView.setOnReplayClickListener(new ReplayView.OnReplayClickListener() {
            @Override
            public void onReplayClick() {
                replay();
            }
        });
        replayView.setOnNextClickListener(new ReplayView.OnNextClickListener() {
            @Override
            public void onNextClick() {
                replayView.setVisibility(GONE);
                if (nextClickListener != null) {
                    nextClickListener.onNextClick();
                }
            }
        });
        // The surface may appear before or after the player exists; whichever comes second
        // connects them, and a destroyed surface is detached from the player.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) {
                    player.setSurface(null);
                }
            }
        });
    }

    private void addLayer(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; it returns null when the chain ends
     * without one, and callers then skip the orientation or back action.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 创建播放器并接上各监听；之后才能设置播放源
     */
    public void initPlayer() {
        // A second call keeps the existing player and its listeners.
        if (player != null) {
            return;
        }
        player = new AliyunVodPlayer(getContext());
        // Attaches the surface at once only if it already exists and is valid; otherwise
        // surfaceCreated attaches it later.
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            player.setSurface(surfaceView.getHolder().getSurface());
        }
        player.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // prepared is marked before the host's callback runs, so a start called from the
                // host's onPrepared plays immediately.
                prepared = true;
                tipsView.hideBufferLoadingTipView();
                showPosition(0, (int) player.getDuration());
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                // A start or replay requested while preparing is carried out here, and start
                // clears the flag.
                if (startWhenPrepared) {
                    start();
                }
            }
        });
        player.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                // The cover hides only once a frame is actually drawn, so it stays up through
                // preparation and buffering.
                coverView.setVisibility(GONE);
                if (onFirstFrameStartListener != null) {
                    onFirstFrameStartListener.onFirstFrameStart();
                }
            }
        });
        player.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
            @Override
            public void onLoadStart() {
                tipsView.showBufferLoadingTipView();
            }

            @Override
            public void onLoadEnd() {
                tipsView.hideBufferLoadingTipView();
            }

            @Override
            public void onLoadProgress(int percent) {
                tipsView.updateLoadingPercent(percent);
            }
        });
        player.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int errorCode, int errorEvent, String errorMsg) {
                // An error stops the progress ticks and swaps the loading tip for the error tip
                // before the host hears of it.
                stopProgressUpdate();
                tipsView.hideBufferLoadingTipView();
                tipsView.showErrorTipView(errorCode, errorEvent, errorMsg);
                if (onErrorListener != null) {
                    onErrorListener.onError(errorCode, errorEvent, errorMsg);
                }
            }
        });
        player.setOnTimeExpiredErrorListener(new IAliyunVodPlayer.OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError() {
                if (onTimeExpiredErrorListener != null) {
                    onTimeExpiredErrorListener.onTimeExpiredError();
                }
            }
        });
        player.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                stopProgressUpdate();
                // At completion the bar is pinned to its end, with position equal to duration,
                // instead of showing the last tick's reading.
                showPosition((int) player.getDuration(), (int) player.getDuration());
                updatePlayStateIcon();
                replayView.setVisibility(VISIBLE);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        player.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                // Runs the updater once at once so the bar jumps to the seek target; it keeps
                // ticking only if the player is playing.
                progressUpdater.run();
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
        player.setOnStoppedListener(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                stopProgressUpdate();
                updatePlayStateIcon();
                if (onStoppedListener != null) {
                    onStoppedListener.onStopped();
                }
            }
        });
    }

    /**
     * A common reset before either kind of source: it makes sure a player exists, stops the ticks,
     * resets the player and clears prepared, so start then waits for the new source.
     */
    private void prepareSource() {
        initPlayer();
        stopProgressUpdate();
        player.reset();
        prepared = false;
        replayView.setVisibility(GONE);
        tipsView.hideErrorTipView();
        tipsView.showBufferLoadingTipView();
    }

    public void setVidSts(AliyunVidSts vidSts) {
        prepareSource();
        // Records the kind of source in the shared static config before the asynchronous
        // preparation begins.
        PlaySourceConfig.sourceType = "vidsts";
        player.prepareAsync(vidSts);
    }

    public void setLocalSource(AliyunLocalSource localSource) {
        prepareSource();
        PlaySourceConfig.sourceType = "localSource";
        player.prepareAsync(localSource);
    }

    /**
     * Playing starts now when the source is prepared, else as soon as it is.
     */
    public void start() {
        if (player == null) {
            return;
        }
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        // A start request is now being served, so the pending flag is cleared; the first tick
        // comes one second after the player starts.
        startWhenPrepared = false;
        replayView.setVisibility(GONE);
        tipsView.hideErrorTipView();
        player.start();
        startProgressUpdate();
        updatePlayStateIcon();
    }

    public void pause() {
        startWhenPrepared = false;
        if (player == null) {
            needResume = false;
            return;
        }
        // Read before pausing, because isPlaying is false afterwards.
        needResume = player.isPlaying();
        player.pause();
        stopProgressUpdate();
        updatePlayStateIcon();
    }

    /**
     * True when the last pause stopped a running video that may still be watched.
     */
    public boolean needResume() {
        // Example: a playing video paused stores true, but after setCanSee(false) this still
        // returns false.
        return needResume && canSee;
    }

    public void resume() {
        // Cleared so the same pause is not resumed twice; start then plays at once or waits for
        // preparation.
        needResume = false;
        start();
    }

    public void replay() {
        if (player == null) {
            return;
        }
        replayView.setVisibility(GONE);
        tipsView.hideErrorTipView();
        // Before preparation a replay becomes a deferred start, because the prepared callback
        // calls start, not replay.
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        player.replay();
        startProgressUpdate();
        updatePlayStateIcon();
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * Clears the tips and the replay prompt before a source is (re)loaded.
     */
    public void prepareView() {
        replayView.setVisibility(GONE);
        tipsView.hideAll();
        controlView.show();
    }

    /**
     * Clears the shown position and duration before the next video is loaded.
     */
    public void setmAliyunMediaInfo() {
        replayView.setVisibility(GONE);
        showPosition(0, 0);
    }

    public int getCurrentPosition() {
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    public int getDuration() {
        return player == null ? 0 : (int) player.getDuration();
    }

    public IAliyunVodPlayer.PlayerState getPlayerState() {
        return player == null ? IAliyunVodPlayer.PlayerState.Idle : player.getPlayerState();
    }

    /**
     * While false (the trial is used up) the play button no longer starts the video; it runs the
     * callable given to setTryLayoutGone instead, which restarts the trial.
     */
    public void setCanSee(boolean canSee) {
        this.canSee = canSee;
    }

    public void setTryLayoutGone(Callable callable) {
        this.tryLayoutGone = callable;
    }

    /**
     * The trial limit in ms, marked on the seek bar as its secondary progress; 0 for none.
     */
    public void setVideoPosition(int trialLimit) {
        // Example: 300000 marks the first five minutes of the seek bar; showPosition reapplies the
        // value after each update.
        this.trialLimit = trialLimit;
        if (controlView.getAlivc_info_large_seekbar() != null) {
            controlView.getAlivc_info_large_seekbar().setSecondaryProgress(trialLimit);
        }
    }

    public void setIsLast(boolean isLast) {
        replayView.setmNextBtnIfVisble(isLast);
    }

    public void setTitle(String title) {
        if (controlView.getAlivc_title_title() != null) {
            controlView.getAlivc_title_title().setText(title);
        }
    }

    public void setCoverUri(String uri) {
        coverView.setVisibility(VISIBLE);
        // Glide is given the application context, so the load is not tied to the host Activity's
        // lifecycle.
        Glide.with(getContext().getApplicationContext()).load(uri).into(coverView);
    }

    public void setCallBack(PositionListener callBack) {
        this.callBack = callBack;
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener l) {
        onFirstFrameStartListener = l;
    }

    public void setOnErrorListener(IAliyunVodPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnTimeExpiredErrorListener(IAliyunVodPlayer.OnTimeExpiredErrorListener l) {
        onTimeExpiredErrorListener = l;
    }

    public void setOnStoppedListener(IAliyunVodPlayer.OnStoppedListener l) {
        onStoppedListener = l;
    }

    public void setOnSeekCompleteListener(IAliyunVodPlayer.OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    public void setOnSeekListener(ControlView.SeekListener l) {
        controlView.setOnSeekListener(l);
    }

    public void setOnNextClickListener(NextClickListener l) {
        nextClickListener = l;
    }

    /**
     * Full turns the screen to landscape, Small back to portrait; the host lays itself out again
     * on the configuration change.
     */
    public void changeScreenMode(AliyunScreenMode mode) {
        screenMode = mode;
        Activity activity = getActivity();
        if (activity != null) {
            // Full asks for landscape either way round by sensor, and Small fixes portrait.
            activity.setRequestedOrientation(mode == AliyunScreenMode.Full
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Back in full screen returns to the small screen and is consumed (false); any other key is
     * left to the host (true).
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && screenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small);
            return false;
        }
        return true;
    }

    public void destroy() {
        // Removes queued ticks, then stops and releases the player and nulls it; other methods
        // then return early, and initPlayer would build a new player.
        stopProgressUpdate();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        prepared = false;
        startWhenPrepared = false;
    }

    private void onPlayStateClick() {
        if (player == null) {
            return;
        }
        // A playing video always pauses, even after the trial; a stopped one runs the trial
        // callable when canSee is false, replays when completed, and otherwise starts.
        if (player.isPlaying()) {
            pause();
        } else if (!canSee) {
            if (tryLayoutGone != null) {
                try {
                    // Any exception from the callable is printed and swallowed, so the tap handler
                    // itself does not throw.
                    tryLayoutGone.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (player.getPlayerState() == IAliyunVodPlayer.PlayerState.Completed) {
            replay();
        } else {
            start();
        }
    }

    private void updatePlayStateIcon() {
        if (controlView.getAlivc_player_state() != null && player != null) {
            // The selected state means playing; it is refreshed after each start, pause, replay,
            // stop and completion.
            controlView.getAlivc_player_state().setSelected(player.isPlaying());
        }
    }

    /**
     * Example: position 65000 of duration 600000 sets max 600000 and progress 65000, and both
     * labels come from TimeUtils.formatTime.
     */
    private void showPosition(int position, int duration) {
        if (controlView.getAlivc_info_large_seekbar() != null) {
            controlView.getAlivc_info_large_seekbar().setMax(duration);
            controlView.getAlivc_info_large_seekbar().setProgress(position);
            controlView.getAlivc_info_large_seekbar().setSecondaryProgress(trialLimit);
        }
        if (controlView.getAlivc_info_large_position() != null) {
            controlView.getAlivc_info_large_position().setText(TimeUtils.formatTime(position));
        }
        if (controlView.getAlivc_info_large_duration() != null) {
            controlView.getAlivc_info_large_duration().setText(TimeUtils.formatTime(duration));
        }
    }

    private void startProgressUpdate() {
        // Removing first keeps a single tick chain queued, however often start or replay is
        // called.
        progressHandler.removeCallbacks(progressUpdater);
        progressHandler.postDelayed(progressUpdater, 1000);
    }

    private void stopProgressUpdate() {
        progressHandler.removeCallbacks(progressUpdater);
    }

    /**
     * 点击“下一个”
     */
    public interface NextClickListener {
        void onNextClick();
    }
}
