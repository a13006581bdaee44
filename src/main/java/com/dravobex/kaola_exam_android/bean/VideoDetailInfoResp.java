/*
 * Wraps a video detail response as two nested objects, the player credential data and the video
 * information, each filled by Jackson from its own key. A missing key leaves that part null, so
 * callers check both before use.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 视频详情资料
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoDetailInfoResp implements Serializable {
    @JsonProperty("AliVODPlayer")
    private AliVODPlayerBean aliVODPlayer; // 阿里凭证数据
    @JsonProperty("VideoInfo")
    private VideoInfoData videoInfo; // 视频信息

    public AliVODPlayerBean getAliVODPlayer() {
        return aliVODPlayer;
    }

    public void setAliVODPlayer(AliVODPlayerBean aliVODPlayer) {
        this.aliVODPlayer = aliVODPlayer;
    }

    public VideoInfoData getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfoData videoInfo) {
        this.videoInfo = videoInfo;
    }
}
