package com.aliyun.vodplayer.downloader;

import java.util.List;

/**
 * Stand-in for the Aliyun video downloader SDK, which no registry serves: the listener a
 * download manager reports preparing, progress and the end of each download to.
 */
public interface AliyunDownloadInfoListener {
    void onPrepared(List<AliyunDownloadMediaInfo> infos);

    void onStart(AliyunDownloadMediaInfo info);

    void onProgress(AliyunDownloadMediaInfo info, int percent);

    void onStop(AliyunDownloadMediaInfo info);

    void onCompletion(AliyunDownloadMediaInfo info);

    void onError(AliyunDownloadMediaInfo info, int code, String msg, String requestId);

    void onWait(AliyunDownloadMediaInfo info);

    void onM3u8IndexUpdate(AliyunDownloadMediaInfo info, int index);
}
