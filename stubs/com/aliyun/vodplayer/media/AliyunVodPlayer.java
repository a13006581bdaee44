/*
 * Playback position comes from the uptime clock rather than from any decoded media, and every
 * prepared source takes its duration from the static mediaDuration, so all sources prepared after
 * one setMediaDuration call report the same length.
 */
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.alivc.player.AliyunErrorCode;

import java.io.File;

/**
 * Stand-in for the Aliyun video player SDK, which no registry serves. It renders nothing but
 * keeps a player's state as the SDK does: prepareAsync checks the source (a vid with its STS
 * credentials, or an existing local file) and reports prepared or an error; start, pause, seekTo,
 * stop, replay and reset move the state; the position runs with the clock while playing, up to
 * the media's duration, where playback completes. A run or test sets that duration with
 * {@link #setMediaDuration} (default ten minutes). Listeners are called on the main thread.
 */
public class AliyunVodPlayer implements IAliyunVodPlayer {

    private static volatile long mediaDuration = 10 * 60 * 1000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PlayerState state = PlayerState.Idle;
    private long duration;
    /** The position when playback last started, paused or seeked. */
    private long position;
    /** Uptime at which playback last (re)started from {@link #position}. */
    private long startedAt;
    private boolean firstFrameShown;
    /** Bumped on reset/release so callbacks posted for an older source are dropped. */
    private int generation;
    private Surface surface;

    private OnPreparedListener onPreparedListener;
    private OnFirstFrameStartListener onFirstFrameStartListener;
    private OnErrorListener onErrorListener;
    private OnTimeExpiredErrorListener onTimeExpiredErrorListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStoppedListener onStoppedListener;
    private OnLoadingListener onLoadingListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            OnCompletionListener l;
            synchronized (AliyunVodPlayer.this) {
                if (!isPlaying()) {
                    return;
                }
                position = duration;
                state = PlayerState.Completed;
                l = onCompletionListener;
            }
            if (l != null) {
                l.onCompletion();
            }
        }
    };

    public AliyunVodPlayer(Context context) {
    }

    /** Sets the duration (ms) of the media the next prepared players play. */
    public static void setMediaDuration(long durationMs) {
        mediaDuration = durationMs;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setOnPreparedListener(OnPreparedListener l) { onPreparedListener = l; }
    public void setOnFirstFrameStartListener(OnFirstFrameStartListener l) { onFirstFrameStartListener = l; }
    public void setOnErrorListener(OnErrorListener l) { onErrorListener = l; }
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener l) { onTimeExpiredErrorListener = l; }
    public void setOnCompletionListener(OnCompletionListener l) { onCompletionListener = l; }
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekCompleteListener = l; }
    public void setOnStoppedListener(OnStoppedListener l) { onStoppedListener = l; }
    public void setOnLoadingListener(OnLoadingListener l) { onLoadingListener = l; }

    /**
     * The credentials are checked only for being non-empty and never sent to the service, so wrong
     * or expired ones still prepare; the stored onTimeExpiredErrorListener is never called
     * anywhere in this player.
     */
    public void prepareAsync(AliyunVidSts sts) {
        if (sts == null || TextUtils.isEmpty(sts.getVid()) || TextUtils.isEmpty(sts.getAcId())
                || TextUtils.isEmpty(sts.getAkSceret()) || TextUtils.isEmpty(sts.getSecurityToken())) {
            postError(AliyunErrorCode.ALIVC_ERR_INVALID_PARAM);
        } else {
            postPrepared();
        }
    }

    public void prepareAsync(AliyunLocalSource source) {
        if (source == null || TextUtils.isEmpty(source.getSource()) || !new File(source.getSource()).exists()) {
            postError(AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE);
        } else {
            postPrepared();
        }
    }

    private void postPrepared() {
        final int gen;
        synchronized (this) {
            gen = generation;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnPreparedListener l;
                synchronized (AliyunVodPlayer.this) {
                    if (gen != generation) {
                        return;
                    }
                    state = PlayerState.Prepared;
                    duration = mediaDuration;
                    position = 0;
                    firstFrameShown = false;
                    l = onPreparedListener;
                }
                if (l != null) {
                    l.onPrepared();
                }
            }
        });
    }

    private void postError(final AliyunErrorCode code) {
        final int gen;
        synchronized (this) {
            gen = generation;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnErrorListener l;
                synchronized (AliyunVodPlayer.this) {
                    if (gen != generation) {
                        return;
                    }
                    state = PlayerState.Error;
                    l = onErrorListener;
                }
                if (l != null) {
                    l.onError(code.getCode(), 0, code.getDescription(null));
                }
            }
        });
    }

    public synchronized void start() {
        switch (state) {
            case Prepared:
            case Paused:
                break;
            case Stopped:
            case Completed:
                // Playing again after stop or the end starts from the beginning.
                position = 0;
                firstFrameShown = false;
                break;
            default:
                // Idle, Error: nothing to play; Started, Replay: already playing.
                return;
        }
        play(PlayerState.Started);
    }

    public synchronized void replay() {
        if (state == PlayerState.Idle || state == PlayerState.Error) {
            return;
        }
        position = 0;
        play(PlayerState.Replay);
    }

    /** Called holding the lock. */
    private void play(PlayerState playing) {
        state = playing;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!firstFrameShown) {
            firstFrameShown = true;
            final int gen = generation;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    OnLoadingListener loading;
                    OnFirstFrameStartListener firstFrame;
                    synchronized (AliyunVodPlayer.this) {
                        if (gen != generation) {
                            return;
                        }
                        loading = onLoadingListener;
                        firstFrame = onFirstFrameStartListener;
                    }
                    // Loading is reported as finished at once, with start, 100 percent and end
                    // delivered together in one posted task, since nothing is buffered.
                    if (loading != null) {
                        loading.onLoadStart();
                        loading.onLoadProgress(100);
                        loading.onLoadEnd();
                    }
                    if (firstFrame != null) {
                        firstFrame.onFirstFrameStart();
                    }
                }
            });
        }
    }

    /** Called holding the lock. */
    private void scheduleCompletion() {
        mainHandler.removeCallbacks(completion);
        if (isPlaying()) {
            mainHandler.postDelayed(completion, Math.max(0, duration - getCurrentPosition()));
        }
    }

    public synchronized void pause() {
        if (isPlaying()) {
            position = getCurrentPosition();
            state = PlayerState.Paused;
            mainHandler.removeCallbacks(completion);
        }
    }

    public void stop() {
        final OnStoppedListener l;
        synchronized (this) {
            if (state == PlayerState.Idle || state == PlayerState.Stopped) {
                return;
            }
            position = getCurrentPosition();
            state = PlayerState.Stopped;
            mainHandler.removeCallbacks(completion);
            l = onStoppedListener;
        }
        if (l != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    l.onStopped();
                }
            });
        }
    }

    public synchronized void seekTo(int ms) {
        if (state == PlayerState.Idle || state == PlayerState.Error) {
            return;
        }
        position = Math.max(0, Math.min(duration, ms));
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        final int gen = generation;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnSeekCompleteListener l;
                synchronized (AliyunVodPlayer.this) {
                    if (gen != generation) {
                        return;
                    }
                    l = onSeekCompleteListener;
                }
                if (l != null) {
                    l.onSeekComplete();
                }
            }
        });
    }

    public synchronized void reset() {
        generation++;
        mainHandler.removeCallbacks(completion);
        state = PlayerState.Idle;
        duration = 0;
        position = 0;
        firstFrameShown = false;
    }

    public synchronized void release() {
        reset();
        surface = null;
        onPreparedListener = null;
        onFirstFrameStartListener = null;
        onErrorListener = null;
        onTimeExpiredErrorListener = null;
        onCompletionListener = null;
        onSeekCompleteListener = null;
        onStoppedListener = null;
        onLoadingListener = null;
    }

    public synchronized PlayerState getPlayerState() {
        return state;
    }

    public synchronized boolean isPlaying() {
        return state == PlayerState.Started || state == PlayerState.Replay;
    }

    public synchronized long getCurrentPosition() {
        if (isPlaying()) {
            return Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
        }
        return position;
    }

    public synchronized long getDuration() {
        return duration;
    }

    /** Nothing is streamed, so once prepared the whole media counts as buffered. */
    public synchronized long getBufferingPosition() {
        return duration;
    }
}
