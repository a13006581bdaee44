package com.dravobex.kaola_exam_android.aliyunview.sts;

import android.text.TextUtils;

import com.aliyun.vodplayer.media.AliyunVidSts;

/**
 * Builds the STS source of a vid from the credentials held in {@link PlaySourceConfig}; null
 * while no credentials have been received.
 */
public class StsProvider {

    /**
     * The vid is not checked, so a null or empty vid still yields a source when credentials are
     * present.
     */
    public static AliyunVidSts getVidSts(String vid) {
        // Any one of the three being null or empty gives null, so every caller must handle a null
        // source.
        if (TextUtils.isEmpty(PlaySourceConfig.accessKeyId) || TextUtils.isEmpty(PlaySourceConfig.accessKeySecret)
                || TextUtils.isEmpty(PlaySourceConfig.securityToken)) {
            return null;
        }
        AliyunVidSts vidSts = new AliyunVidSts();
        vidSts.setVid(vid);
        vidSts.setAcId(PlaySourceConfig.accessKeyId);
        vidSts.setAkSceret(PlaySourceConfig.accessKeySecret);
        vidSts.setSecurityToken(PlaySourceConfig.securityToken);
        return vidSts;
    }
}
