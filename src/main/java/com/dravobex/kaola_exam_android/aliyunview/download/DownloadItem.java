/*
 * Wraps one download's media info for the download list; the field holds the same object that was
 * passed in, so later changes to it show through the item.
 */
package com.dravobex.kaola_exam_android.aliyunview.download;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

/**
 * One row of {@link DownloadView}: a video download.
 */
public class DownloadItem {
    private final AliyunDownloadMediaInfo mediaInfo;

    public DownloadItem(AliyunDownloadMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public AliyunDownloadMediaInfo getMediaInfo() {
        return mediaInfo;
    }
}
