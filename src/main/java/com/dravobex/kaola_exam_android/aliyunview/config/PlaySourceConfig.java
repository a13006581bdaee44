package com.dravobex.kaola_exam_android.aliyunview.config;

/**
 * The kind of source the detail player is playing: "vidsts" for a streamed vid, "localSource" for
 * a downloaded file. {@link com.dravobex.kaola_exam_android.aliyunview.AliyunVodPlayerView} sets it
 * when it is given a source.
 */
public class PlaySourceConfig {
    /**
     * This is static and mutable, so one value is shared by every player in the process and the
     * last source set wins.
     */
    public static String sourceType = "vidsts";
}
