/*
 * Plays one video on this TextureView through an AliyunVodPlayer. The video is picked by the
 * source id, with STS credentials from playerBean, and the class reports position, loading and
 * errors to the host's listeners and Callable hooks. Playback starts from startVideoFromSource,
 * startVideo, seekTo, replay or onSurfaceTextureAvailable; each path either resumes the existing
 * player or builds a new one, prepared asynchronously on a one-shot HandlerThread. The first
 * SurfaceTexture is kept in surfaceTexture and withheld from the system on destroy, so a
 * re-attached view reuses it and the Surface wrapping it. While playing, a self-rescheduling
 * one-second message polls the position, enforces the trial limit and stops at the end;
 * releaseResources is the only place the kept texture and Surface are released.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.dravobex.kaola_exam_android.bean.AliVODPlayerBean;
import com.dravobex.kaola_exam_android.utils.CommonUtils;
import com.dravobex.kaola_exam_android.utils.LogUtility;

import java.util.concurrent.Callable;

public class CustomTextureView2 extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * Receives the player's current position and buffering position on each progress tick and
     * after each seek. It is called without a null check, so it must be set before playback
     * starts.
     */
    private PositionListener callBack;
    /**
     * Called when loading starts (onBack), when it ends (onFullscreenToggle), with each load
     * percent (onSpeedChanged) and on player errors. It is dereferenced without a null check
     * wherever the player has listeners attached.
     */
    private PlayerEventListener loadingCallBack;
    private Activity activity;
    /**
     * When true, startVideoFromSource and onSurfaceTextureAvailable return before touching the
     * player. seekTo, replay and releasePlayer set it back to false.
     */
    private boolean paused = false;
    /**
     * Holds the first texture the view received, kept so it outlives a detach. While it is
     * non-null, onSurfaceTextureDestroyed returns false.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * Wraps surfaceTexture. It is created once and handed to every new player until
     * releaseResources.
     */
    private Surface surface;
    /**
     * Counted in seconds, because it is compared with the position in milliseconds divided by
     * 1000. Zero or less disables the trial limit.
     */
    private long seeTime;//试看时间
    /**
     * Consumed by the next start or prepare: the player seeks to it (cast to int) and it is reset
     * to 0, so it applies only once.
     */
    private long progress;//之前的播放进度
    /**
     * 0 enables the trial limit; any other value disables it.
     */
    private int isBought;
    private String source;
    private AliVODPlayerBean playerBean;
    private AliyunVodPlayer player;
    /**
     * Runs on the UI thread after a resumed player starts, once the saved progress seek and the
     * timer start are done. It also decides whether prepareNewPlayer attaches any listeners at
     * all.
     */
    private Callable<Integer> myFuncIn = null;
    private Callable<Integer> showThumb = null;
    /**
     * Runs on the UI thread when pauseVideo finds the player Idle or Completed and stops it.
     */
    private Callable<Integer> showStop = null;
    /**
     * Called once the trial limit is hit, after the player is stopped and the timer cleared. Any
     * exception it throws is only printed.
     */
    private Callable<Long> limitReachedFunc = null;
    private Callable<Integer> updataCompletion = null;
    /**
     * Set by replay. While it is true, reaching the duration does not stop the player. The first
     * tick whose position is above 0 and at most 100000 ms clears it.
     */
    private boolean thumbPending;
    /**
     * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
     * builds the view. Only message 0 is used, and each delivery calls updateProgress, which posts
     * the next one. This gives a one-second poll until stopUpdateTimer removes the message or the
     * player leaves the polled states.
     */
    private Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            updateProgress();
            LogUtility.d("-------?progressUpdateTimer");
        }

    };

    public void setCallBack(PositionListener callBack) {
        this.callBack = callBack;
    }

    public void setmILoadingCallBack(PlayerEventListener callBack) {
        this.loadingCallBack = callBack;
    }

    public long getSeeTime() {
        return seeTime;
    }

    public void setSeeTime(long seeTime) {
        this.seeTime = seeTime;
    }

    public void setAliVODPlayerBean(AliVODPlayerBean playerBean) {
        this.playerBean = playerBean;
    }

    public void setShowThumb(Callable<Integer> showThumb) {
        this.showThumb = showThumb;
    }

    public void setUpdataCompletion(Callable<Integer> callable) {
        this.updataCompletion = callable;
    }

    public void setLimitReachedFunc(Callable<Long> callable) {
        this.limitReachedFunc = callable;
    }

    public CustomTextureView2(Context context) {
        this(context, null, 0);
    }

    public CustomTextureView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextureView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void set_act(Activity act) {
        this.activity = act;
    }

    public void setMyFuncIn(Callable<Integer> myFunc) {
        myFuncIn = myFunc;
    }

    public void setShowStop(Callable<Integer> showStop) {
        this.showStop = showStop;
    }

    /**
     * Idle is reported both for a real Idle player and for a released one, so callers cannot tell
     * the two apart.
     */
    public IAliyunVodPlayer.PlayerState getState() {
        if (player == null) {
            // 解决有的时候view引用没有被gc的时候 报NullPointerException
            LogUtility.d("k9k9--aliyunVodPlayer == null");
            return IAliyunVodPlayer.PlayerState.Idle;
        }
        return player.getPlayerState();
    }

    /**
     * With a player in any state but Idle, it starts it, then on the UI thread applies the saved
     * progress, restarts the timer and runs myFuncIn. With no player, it builds one only if a
     * texture is already saved; otherwise it does nothing.
     */
    public void startVideo() {
        LogUtility.d("k9k9----startVideo1");
        if (player != null) {
            // An Idle player is released and replaced by a freshly prepared one instead of being
            // started.
            if (player.getPlayerState() == IAliyunVodPlayer.PlayerState.Idle) {
                LogUtility.d("k9k9----startVideo1 state=Idle");
                player.release();
                player = null;
                prepareNewPlayer();
            } else {
                LogUtility.d("k9k9----startVideo1 state=start");
                player.start();
                // activity is used without a null check, so set_act must have been called first.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Example: progress 90000 seeks to 90000 and then becomes 0, so a
                            // later resume continues from wherever the player is.
                            if (progress > 0) {
                                player.seekTo((int) progress);
                                progress = 0;
                            }
                            startUpdateTimer();
                            if (myFuncIn != null) {
                                myFuncIn.call();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else if (surfaceTexture != null) {
            LogUtility.d("k9k9----startVideo1 aliyunVodPlayer=null  mSurfaceTexture!=null");
            prepareNewPlayer();
        }
    }

    /**
     * The guards run in order: not paused, activity present and not finishing, source non-empty;
     * any failure returns silently. The view then registers itself as its own texture listener. If
     * a texture already exists, the player is resumed or built right here; if not,
     * onSurfaceTextureAvailable continues the start once one arrives.
     */
    public void startVideoFromSource() {
        Log.d("->k9k9", "startVideo: ");
        if (paused) {//paused 时 ==null不准备
            return;
        }
        if ((activity == null || activity.isFinishing())) {
            return;
        }
        if (source == null || source.toString().isEmpty()) {
            return;
        }
        setSurfaceTextureListener(this);
        Log.d("->k9k9", "!isPaused ");
        if (this.getSurfaceTexture() != null) {
            // Only the first texture is kept; a later texture from the view does not replace the
            // saved one.
            if (surfaceTexture == null) {
                surfaceTexture = this.getSurfaceTexture();
            }
            Log.d("->k9k9", "getSurfaceTexture() != null ");
            if (player != null) {
                Log.d("->k9k9", "aliyunVodPlayer() != null ");
                player.start();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (progress > 0) {
                                player.seekTo((int) progress);
                                progress = 0;
                            }
                            startUpdateTimer();
                            if (myFuncIn != null) {
                                myFuncIn.call();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {

                // When the credentials have under a minute left, it posts "updateVitandstart" on
                // the default EventBus and returns, so no player is created on this call.
                if (isSourceExpired()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post("updateVitandstart");
                    return;
                }
                // playerBean must be set, because its key id, secret and token are read without a
                // null check.
                AliyunVidSts vidSts = new AliyunVidSts();
                vidSts.setAcId(playerBean.getAccessKeyId());
                vidSts.setAkSceret(playerBean.getAccessKeySecret());
                vidSts.setSecurityToken(playerBean.getSecurityToken());
                vidSts.setVid(source);
                Log.d("->k9k9", "aliyunVodPlayer() == null ");
                // The Surface is reused if it already exists, so a rebuilt player draws into the
                // same texture.
                if (surface == null) {
                    surface = new Surface(this.surfaceTexture);
                }
                try {

                    // Every listener here is attached unconditionally, unlike prepareNewPlayer,
                    // which attaches them only when myFuncIn is set.
                    player = new AliyunVodPlayer(getContext());
                    player.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared() {
                            // Returns early if the player was released and nulled before
                            // preparation finished.
                            if (player == null) {
                                return;
                            }
                            player.start();
                            // Unlike the resume paths, onPrepared neither starts the timer nor
                            // runs myFuncIn. The timer starts from onLoadEnd or from a completed
                            // seek.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (progress > 0) {
                                            player.seekTo((int) progress);
                                            progress = 0;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    });
                    // A null player means it was already released, so nothing is posted; otherwise
                    // "updateVit" goes to the default EventBus.
                    player.setOnTimeExpiredErrorListener(new IAliyunVodPlayer.OnTimeExpiredErrorListener() {
                        @Override
                        public void onTimeExpiredError() {
                            if (player == null) {
                                return;
                            }
                            org.greenrobot.eventbus.EventBus.getDefault().post("updateVit");
                        }
                    });

                    player.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion() {
                            try {
                                if (updataCompletion != null) {
                                    updataCompletion.call();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    player.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete() {
                            // Example: seeTime 30 and a seek to 45000 gives 45 ≥ 30, so the player
                            // stops, the limit hook runs and 30000 is reported. The display then
                            // sits at the limit, not at the seek target. Otherwise the real
                            // position is reported and the timer that seekTo cleared is restarted.
                            if (isBought == 0 && seeTime > 0 && seeTime <= (player.getCurrentPosition() / 1000)) {
                                player.stop();
                                stopUpdateTimer();
                                try {
                                    if (limitReachedFunc != null) {
                                        limitReachedFunc.call();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                callBack.setPosition(seeTime * 1000, player.getBufferingPosition());
                            } else {
                                callBack.setPosition(player.getCurrentPosition(), player.getBufferingPosition());
                                startUpdateTimer();
                            }
                        }
                    });
                    player.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
                        @Override
                        public void onLoadStart() {
                            LogUtility.d("-------?---onStop  " + "startVideo onLoadStart");
                            loadingCallBack.onBack();
                        }

                        @Override
                        public void onLoadEnd() {
                            LogUtility.d("-------?---onStop " + "startVideo  onLoadEnd");
                            startUpdateTimer();
                            loadingCallBack.onFullscreenToggle(activity);
                        }

                        @Override
                        public void onLoadProgress(int percent) {
                            loadingCallBack.onSpeedChanged(percent);
                        }
                    });

                    player.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
                        @Override
                        public void onError(int i, int i1, String s) {
                            loadingCallBack.onPlayError(i, i1, s);
                        }
                    });

                    // setSurface and prepareAsync run on a new HandlerThread. The finally block
                    // quits its looper after this one task, so each prepare uses a thread that
                    // ends once the task returns. Exceptions are logged, and the player stays
                    // unprepared.
                    final HandlerThread handlerThread = new HandlerThread("DONT_GIVE_UP2", 9);
                    handlerThread.start();
                    Looper looper = handlerThread.getLooper();
                    Handler handler = new Handler(looper);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                player.setSurface(surface);
                                player.prepareAsync(vidSts);
                            } catch (Exception e) {
                                Log.e("k9exception", "run: " + e.getMessage());
                                e.printStackTrace();
                            } finally {
                                handlerThread.getLooper().quit();
                            }
                        }
                    });
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles one timer tick. Without a player, or outside the Started, Replay and Completed
     * states, it returns without rescheduling, which ends the poll loop. Otherwise it reports the
     * position, enforces the trial limit, stops at the end or schedules the next tick.
     */
    private void updateProgress() {
        LogUtility.d("-------?showVideoProgressInfo");
        if (player == null) {
            return;
        }
        if (player.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Started) || player.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Replay) || player.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Completed)) {//判断要进行的状态
            LogUtility.d("-------?showVideoProgressInfo!=null");
            long curPosition = player.getCurrentPosition();
            if (curPosition > 0 && curPosition <= 100000 && thumbPending) {
                thumbPending = false;
            }
            long duration = player.getDuration();
            callBack.setPosition(curPosition, player.getBufferingPosition());
            LogUtility.d("lfj0918 duration = " + duration + " , curPosition = " + curPosition);
            // Example: with seeTime 60, a position of 59999 gives 59 and playback goes on, while
            // 60000 gives 60 and it stops. The return skips rescheduling.
            if (isBought == 0 && seeTime > 0 && seeTime <= (curPosition / 1000)) {
                player.stop();
                stopUpdateTimer();
                try {
                    if (limitReachedFunc != null) {
                        limitReachedFunc.call();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtility.d("-------?showVideoProgressInfo!=null  试看结束");
                return;
            }
            // The end is detected only when position and duration are exactly equal. In that case
            // nothing is rescheduled; any other position queues the next tick.
            if (curPosition == duration && !thumbPending) {//结束
                player.stop();
                LogUtility.d("-------?showVideoProgressInfo!=null  aliyunVodPlayer.stop()");
                stopUpdateTimer();
            } else {
                LogUtility.d("-------?showVideoProgressInfo!=null  startUpdateTimer");
                startUpdateTimer();
            }
        }
    }

    /**
     * Removing the pending message first keeps at most one tick queued when several paths call
     * this in a row. The next tick arrives in 1000 ms.
     */
    private void startUpdateTimer() {
        LogUtility.d("-------?startUpdateTimer");
        if (progressHandler != null) {
            LogUtility.d("-------?startUpdateTimer!=null");
            progressHandler.removeMessages(0);
            progressHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    private void stopUpdateTimer() {
        if (progressHandler != null) {
            progressHandler.removeMessages(0);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Replacing "T" with a space makes the text match the pattern. The result is true when less
     * than 60 seconds remain, which includes a time already past. Example: 45000 ms left gives
     * 45000 < 60000, so true. playerBean and its expiration time must be non-null.
     */
    private boolean isSourceExpired() {
        String expirationTime = playerBean.getExpirationTime();
        expirationTime = expirationTime.replace("T", " ");
        long expirationTimeLong = CommonUtils.parseTimeMillis(expirationTime, "yyyy-MM-dd HH:mm:ss");
        // 当前的时间
        long currentTimeLong = System.currentTimeMillis();
        if (expirationTimeLong - currentTimeLong < 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * On first availability it saves the texture, runs the same guards as startVideoFromSource,
     * then resumes or builds the player. On later availability it puts the saved texture back on
     * the view, then starts only an Idle, Started or Paused player, leaves other states alone, and
     * builds a player when there is none.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, final int width, final int height) {
        Log.d("->k9k9", "onSurfaceTextureAvailable: ");
        if (surfaceTexture == null) {
            Log.d("->k9k9", "onSurfaceTextureAvailable mSurfaceTexture == null ");
            // 第一次创建的时候，执行属性赋值操作
            surfaceTexture = surface;
            if (paused) {//paused 时 ==null不准备
                return;
            }
            if ((activity == null || activity.isFinishing())) {
                return;
            }
            if (source == null || source.toString().isEmpty()) {
                return;
            }
            if (player != null) {
                Log.d("->k9k9", "onSurfaceTextureAvailable aliyunVodPlayer != null ");
                player.start();
                Log.d("->k9k9", "onSurfaceTextureAvailable aliyunVodPlayer != null start");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (progress > 0) {
                                player.seekTo((int) progress);
                                progress = 0;
                            }
                            startUpdateTimer();
                            if (myFuncIn != null) {
                                myFuncIn.call();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                prepareNewPlayer();
            }
        } else {
            // 已有保存的SurfaceTexture时，重新设置给view
            setSurfaceTexture(surfaceTexture);
            if (paused) {//paused 时 ==null不准备
                return;
            }
            if ((activity == null || activity.isFinishing())) {
                return;
            }
            if (player != null) {
                Log.d("->k9k9", "onSurfaceTextureAvailable mSurfaceTexture != null state===" + player.getPlayerState());
                // An Idle player goes through startVideo, which rebuilds it; Started and Paused
                // players are started again.
                if (player.getPlayerState() == IAliyunVodPlayer.PlayerState.Idle ||
                        player.getPlayerState() == IAliyunVodPlayer.PlayerState.Started ||
                        player.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
                    startVideo();
                }
            } else {//没有aliyunVodPlayer时，准备新的并start
                prepareNewPlayer();
            }
            Log.d("->k9k9", "onSurfaceTextureAvailable mSurfaceTexture != null +this.getSurfaceTexture()=null");
        }
    }

    /**
     * Builds, configures and prepares a new player. Callers invoke it only when player is null,
     * and the old instance is never released here. surfaceTexture must be non-null for the Surface
     * and playerBean must be set. If the credentials are close to expiry, it posts
     * "updateVitandstart" and builds nothing.
     */
    private void prepareNewPlayer() {
        Log.d("->k9k9", "startVideo2 aliyunVodPlayer == null ");
        if (isSourceExpired()) {
            org.greenrobot.eventbus.EventBus.getDefault().post("updateVitandstart");
            return;
        }
        AliyunVidSts vidSts = new AliyunVidSts();
        vidSts.setAcId(playerBean.getAccessKeyId());
        vidSts.setAkSceret(playerBean.getAccessKeySecret());
        vidSts.setSecurityToken(playerBean.getSecurityToken());
        Log.d("->k9k9", "onSurfaceTextureAvailable aliyunVodPlayer == null ");
        vidSts.setVid(source);
        if (surface == null) {
            Log.d("->k9k9", "onSurfaceTextureAvailable mSurface == null  ");
            surface = new Surface(surfaceTexture);
        }
        try {
            player = new AliyunVodPlayer(getContext());
            // When myFuncIn is null, no listeners are attached, so this class neither starts the
            // prepared player nor updates progress or checks the trial limit.
            if (myFuncIn != null) {
                player.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared() {
                        Log.d("->k9k9", "onSurfaceTextureAvailable setOnPreparedListener  ");
                        if (player == null) {
                            return;
                        }
                        player.start();
                        Log.d("->k9k9", "onSurfaceTextureAvailable setOnPreparedListener start ");
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (progress > 0) {
                                        player.seekTo((int) progress);
                                        progress = 0;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                player.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
                    @Override
                    public void onError(int i, int i1, String s) {
                        loadingCallBack.onPlayError(i, i1, s);
                    }
                });
                player.setOnTimeExpiredErrorListener(new IAliyunVodPlayer.OnTimeExpiredErrorListener() {
                    @Override
                    public void onTimeExpiredError() {
                        if (player == null) {
                            return;
                        }
                        org.greenrobot.eventbus.EventBus.getDefault().post("updateVit");
                    }
                });
                player.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        try {
                            if (updataCompletion != null) {
                                updataCompletion.call();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                player.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete() {
                        if (isBought == 0 && seeTime > 0 && seeTime <= (player.getCurrentPosition() / 1000)) {
                            player.stop();
                            stopUpdateTimer();
                            try {
                                if (limitReachedFunc != null) {
                                    limitReachedFunc.call();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callBack.setPosition(seeTime * 1000, player.getBufferingPosition());
                        } else {
                            callBack.setPosition(player.getCurrentPosition(), player.getBufferingPosition());
                            startUpdateTimer();
                        }
                    }
                });
                player.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
                    @Override
                    public void onLoadStart() {
                        LogUtility.d("-------?---onStop " + "onSurfaceTextureAvailable  onLoadStart");
                        loadingCallBack.onBack();
                    }

                    @Override
                    public void onLoadEnd() {
                        LogUtility.d("-------?---onStop " + "onSurfaceTextureAvailable  onLoadEnd");
                        loadingCallBack.onFullscreenToggle(activity);
                        startUpdateTimer();
                    }

                    @Override
                    public void onLoadProgress(int percent) {
                        loadingCallBack.onSpeedChanged(percent);
                    }
                });
            }
            final HandlerThread handlerThread = new HandlerThread("DONT_GIVE_UP2", 9);
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            Handler handler = new Handler(looper);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d("->k9k9", "onSurfaceTextureAvailable hanlder " + surface);
                        player.setSurface(surface);
                        player.prepareAsync(vidSts);
                    } catch (Exception e) {
                        Log.e("k9exception", "run: " + e.getMessage());
                        e.printStackTrace();
                    } finally {
                        handlerThread.getLooper().quit();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d("->k9k9", "onSurfaceTextureSizeChanged " + this.getSurfaceTexture() + "--->" + surface + "ms==" + surfaceTexture);

    }

    /**
     * After releaseResources nulls the field, this returns true and the system releases the
     * texture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d("k9k9", "onSurfaceTextureDestroyed: ");
        // 已保存SurfaceTexture时不让系统释放，以便回来后继续使用
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Frees, in order, the saved texture, the Surface, the view's current texture (on Lollipop and
     * later only), and the player (stop, reset, release). It then unregisters the listener. A
     * later startVideoFromSource registers it again and starts from scratch.
     */
    public void releaseResources() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;

        }
        if (this.getSurfaceTexture()!=null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.getSurfaceTexture().release();
            }
        }
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        // With no listener, a later texture callback cannot rebuild a player after release.
        setSurfaceTextureListener(null);
    }

    /**
     * An Idle or Completed player is stopped and showStop runs on the UI thread; a player in any
     * other state is paused. The timer is cleared in both cases. Without a player it does nothing.
     */
    public void pauseVideo() {
        LogUtility.d("-------?---onStop" + "==" + "pauseVideo");
        if (player != null) {
            LogUtility.d("-------?==------------onStop pauseVideo aliyunVodPlayer!=null" + "==");
            IAliyunVodPlayer.PlayerState state = player.getPlayerState();
            LogUtility.d("-------?==------------onStop pauseVideo aliyunVodPlayer!=null" + "==" + state);
            if (state == IAliyunVodPlayer.PlayerState.Idle || state == IAliyunVodPlayer.PlayerState.Completed) {
                player.stop();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (showStop != null) {
                                showStop.call();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                player.pause();
            }

            stopUpdateTimer();
        }
    }

    public boolean isPlaying() {
        if (player != null)
            return player.isPlaying();
        else
            return false;
    }

    /**
     * Returns 0 when no player exists.
     */
    public long getCurrentPosition() {
        if (player != null)
            return player.getCurrentPosition();
        else
            return 0;
    }

    public String getSource() {
        return source;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * The timer stops here and is restarted by onSeekComplete on a player that has listeners.
     * Without a player, it clears paused and goes through startVideoFromSource, and the requested
     * time is not used.
     */
    public void seekTo(int timeInMilliseconds) {
        if (player != null) {
            player.seekTo(timeInMilliseconds);
            stopUpdateTimer();
        } else {
            // 需要重新初始化
            paused = false;
            startVideoFromSource();
        }
    }

    /**
     * thumbPending is set before seeking to 0, so the first ticks cannot end playback at the
     * duration. Without a player it falls back to startVideoFromSource, as seekTo does.
     */
    public void replay() {
        if (player != null) {
            thumbPending = true;
            LogUtility.d("-------?replay");
            player.seekTo(0);
            player.replay();
            startUpdateTimer();
        } else {
            LogUtility.d("-------?replay=null");
            // 需要重新初始化
            paused = false;
            startVideoFromSource();
        }
    }

    /**
     * Drops the player and the surface of a row that leaves the list; the row plays again from its
     * source once it has a new surface.
     */
    public void clearAll() {
        releaseResources();
    }

    /**
     * Read at the next resume or in onPrepared, then reset to 0.
     */
    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setIsBought(int isBought) {
        this.isBought = isBought;
    }

    /**
     * Releases only the player, so the saved texture, the Surface and the listener stay. A later
     * startVideo or texture callback builds a new player into the same Surface. paused is cleared
     * only when a player existed.
     */
    public void releasePlayer() {
        if (player != null) {
            paused = false;
            LogUtility.d("k9k9----release");
            player.release();
            player = null;
        }
    }

}
