package com.dravobex.kaola_exam_android.aliyunview.sts;

/**
 * The STS credentials the server last handed out for playing and downloading videos. The detail
 * screens store them here when a detail or a refreshed credential arrives.
 */
public class PlaySourceConfig {
    /**
     * Plain static fields with no locking; StsProvider builds a source only once all three are
     * non-empty.
     */
    public static String accessKeyId;
    public static String accessKeySecret;
    public static String securityToken;
}
