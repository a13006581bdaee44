package com.aliyun.vodplayer.downloader;

import com.aliyun.vodplayer.media.AliyunVidSts;

/**
 * Stand-in for the Aliyun video downloader SDK, which no registry serves: the app's source of
 * fresh STS credentials for a download.
 */
public interface AliyunRefreshStsCallback {
    AliyunVidSts refreshSts(String vid, String quality, String format, String title, boolean encrypt);
}
