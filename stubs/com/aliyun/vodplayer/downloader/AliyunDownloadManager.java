/*
 * Download progress here is timed rather than measured: each step adds STEP_PERCENT after
 * STEP_DELAY_MS, so a download from 0 reaches 100 in five steps, about one second after it starts,
 * whatever the video's size, and the info's size stays 0 unless the caller sets it.
 */
package com.aliyun.vodplayer.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.media.AliyunVidSts;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Aliyun video downloader SDK, which no registry serves. Nothing is fetched: it
 * keeps the download list and its states as the SDK does. prepareDownloadMedia reports the
 * media's download item; a started download reports progress in steps to 100 %, then writes its
 * (empty) file under the configured directory and completes. At most the configured number run at
 * once, the rest wait. Listener calls come on the main thread. The STS refresh callback is kept;
 * with no credentials that expire here it is never needed.
 */
public class AliyunDownloadManager {

    private static final int STEP_PERCENT = 20;
    private static final long STEP_DELAY_MS = 200;
    private static final String DEFAULT_QUALITY = "FD";
    private static final String DEFAULT_FORMAT = "mp4";

    private static AliyunDownloadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Every added download, by vid and quality, in the order added. */
    private final Map<String, AliyunDownloadMediaInfo> downloads = new LinkedHashMap<>();
    private final Map<String, Runnable> running = new LinkedHashMap<>();
    private AliyunDownloadConfig config;
    private AliyunDownloadInfoListener listener;
    private AliyunRefreshStsCallback refreshStsCallback;

    private AliyunDownloadManager() {
    }

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager();
        }
        return instance;
    }

    /** The SDK's native logging switch; the stand-in has no native part. */
    public static void enableNativeLog() {
    }

    public void setDownloadConfig(AliyunDownloadConfig config) {
        this.config = config;
    }

    public String getSaveDir() {
        return config != null ? config.getDownloadDir() : null;
    }

    public void setDownloadInfoListener(AliyunDownloadInfoListener listener) {
        this.listener = listener;
    }

    public void setRefreshStsCallback(AliyunRefreshStsCallback callback) {
        this.refreshStsCallback = callback;
    }

    /** Reports the download item of a vid through onPrepared, or onError without credentials. */
    public void prepareDownloadMedia(final AliyunVidSts sts) {
        final AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        if (sts != null) {
            info.setVid(sts.getVid());
            info.setTitle(sts.getTitle());
            info.setQuality(TextUtils.isEmpty(sts.getQuality()) ? DEFAULT_QUALITY : sts.getQuality());
        }
        info.setFormat(DEFAULT_FORMAT);
        info.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
        // Credentials count as valid here when they are merely non-empty; nothing is sent to the
        // service, so wrong or expired but non-empty credentials still give onPrepared, and the
        // prepared list always holds just this one item.
        final boolean valid = sts != null && !TextUtils.isEmpty(sts.getVid())
                && !TextUtils.isEmpty(sts.getAcId()) && !TextUtils.isEmpty(sts.getAkSceret())
                && !TextUtils.isEmpty(sts.getSecurityToken());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AliyunDownloadInfoListener l = listener;
                if (l == null) {
                    return;
                }
                if (valid) {
                    List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
                    infos.add(info);
                    l.onPrepared(infos);
                } else {
                    info.setStatus(AliyunDownloadMediaInfo.Status.Error);
                    AliyunErrorCode code = AliyunErrorCode.ALIVC_ERR_INVALID_PARAM;
                    l.onError(info, code.getCode(), code.getDescription(null), "");
                }
            }
        });
    }

    public synchronized void addDownloadMedia(AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        if (TextUtils.isEmpty(info.getQuality())) {
            info.setQuality(DEFAULT_QUALITY);
        }
        if (TextUtils.isEmpty(info.getFormat())) {
            info.setFormat(DEFAULT_FORMAT);
        }
        if (TextUtils.isEmpty(info.getSavePath()) && getSaveDir() != null) {
            info.setSavePath(new File(getSaveDir(), info.getVid() + "_" + info.getQuality() + "." + info.getFormat()).getPath());
        }
        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Prepare) {
            info.setStatus(AliyunDownloadMediaInfo.Status.Idle);
        }
        downloads.put(key(info), info);
    }

    public synchronized void startDownloadMedia(final AliyunDownloadMediaInfo info) {
        if (info == null || info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            return;
        }
        addDownloadMedia(info);
        if (running.containsKey(key(info))) {
            return;
        }
        if (TextUtils.isEmpty(info.getSavePath())) {
            info.setStatus(AliyunDownloadMediaInfo.Status.Error);
            final AliyunErrorCode code = AliyunErrorCode.ALIVC_ERR_INVALID_PARAM;
            report(new Call() {
                public void on(AliyunDownloadInfoListener l) {
                    l.onError(info, code.getCode(), "no download directory", "");
                }
            });
            return;
        }
        int max = config != null ? Math.max(1, config.getMaxNums()) : 1;
        if (running.size() >= max) {
            info.setStatus(AliyunDownloadMediaInfo.Status.Wait);
            report(new Call() {
                public void on(AliyunDownloadInfoListener l) {
                    l.onWait(info);
                }
            });
            return;
        }
        info.setStatus(AliyunDownloadMediaInfo.Status.Start);
        report(new Call() {
            public void on(AliyunDownloadInfoListener l) {
                l.onStart(info);
            }
        });
        Runnable step = new Runnable() {
            @Override
            public void run() {
                step(info, this);
            }
        };
        running.put(key(info), step);
        mainHandler.postDelayed(step, STEP_DELAY_MS);
    }

    private void step(final AliyunDownloadMediaInfo info, Runnable self) {
        AliyunDownloadInfoListener l;
        boolean done;
        synchronized (this) {
            if (running.get(key(info)) != self) {
                return;
            }
            final int progress = Math.min(100, info.getProgress() + STEP_PERCENT);
            info.setProgress(progress);
            done = progress >= 100;
            if (!done) {
                mainHandler.postDelayed(self, STEP_DELAY_MS);
            } else {
                running.remove(key(info));
                info.setStatus(writeFile(info) ? AliyunDownloadMediaInfo.Status.Complete
                        : AliyunDownloadMediaInfo.Status.Error);
            }
            l = listener;
        }
        if (l != null) {
            l.onProgress(info, info.getProgress());
            if (done && info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                l.onCompletion(info);
            } else if (done) {
                AliyunErrorCode code = AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE;
                l.onError(info, code.getCode(), "cannot write " + info.getSavePath(), "");
            }
        }
        if (done) {
            startNextWaiting();
        }
    }

    private static boolean writeFile(AliyunDownloadMediaInfo info) {
        File file = new File(info.getSavePath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public void stopDownloadMedia(final AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        synchronized (this) {
            AliyunDownloadMediaInfo.Status s = info.getStatus();
            if (s != AliyunDownloadMediaInfo.Status.Start && s != AliyunDownloadMediaInfo.Status.Wait) {
                return;
            }
            Runnable step = running.remove(key(info));
            if (step != null) {
                mainHandler.removeCallbacks(step);
            }
            info.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        }
        report(new Call() {
            public void on(AliyunDownloadInfoListener l) {
                l.onStop(info);
            }
        });
        startNextWaiting();
    }

    public void stopDownloadMedias(List<AliyunDownloadMediaInfo> infos) {
        if (infos == null) {
            return;
        }
        for (AliyunDownloadMediaInfo info : new ArrayList<>(infos)) {
            stopDownloadMedia(info);
        }
    }

    private void startNextWaiting() {
        AliyunDownloadMediaInfo next = null;
        synchronized (this) {
            for (AliyunDownloadMediaInfo info : downloads.values()) {
                if (info.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                    next = info;
                    break;
                }
            }
        }
        if (next != null) {
            startDownloadMedia(next);
        }
    }

    private interface Call {
        void on(AliyunDownloadInfoListener l);
    }

    private void report(final Call call) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AliyunDownloadInfoListener l = listener;
                if (l != null) {
                    call.on(l);
                }
            }
        });
    }

    private static String key(AliyunDownloadMediaInfo info) {
        return info.getVid() + "/" + info.getQuality();
    }
}
