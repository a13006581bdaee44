/*
 * Holds one video entry as bound from JSON by Jackson, with each field tied to a capitalized key
 * by @JsonProperty and unknown keys ignored. The accessors only store and return values; nothing
 * here converts, checks or derives a field.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown keys are skipped; a missing int key leaves 0 and a missing string key leaves null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseVideoListData implements Serializable {
    @JsonProperty("IsViewAll")
    private int isViewAll;//该视频是否播完
    @JsonProperty("LastPlayPosition")
    private int lastPlayPosition;//最后一次学习该视频的时间点
    /**
     * Duration, order number, try-to-see time and last play position are plain ints taken from the
     * JSON as sent; no unit is fixed or converted here.
     */
    @JsonProperty("VideoDuration")
    private int videoDuration;
    @JsonProperty("OrderNo")
    private int orderNo;
    @JsonProperty("TryToSeeTime")
    private int tryToSeeTime;
    /**
     * Unlike the other fields, this name starts with an upper-case V, while its accessors are
     * still getVid and setVid.
     */
    @JsonProperty("Vid")
    private String Vid; //视频Vid
    @JsonProperty("VideoId")
    private int videoId;
    @JsonProperty("VideoRemark")
    private String videoRemark;
    @JsonProperty("VideoImage")
    private String videoImage;

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getIsViewAll() {
        return isViewAll;
    }

    public void setIsViewAll(int isViewAll) {
        this.isViewAll = isViewAll;
    }

    public int getLastPlayPosition() {
        return lastPlayPosition;
    }

    public void setLastPlayPosition(int lastPlayPosition) {
        this.lastPlayPosition = lastPlayPosition;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }


    public int getTryToSeeTime() {
        return tryToSeeTime;
    }

    public void setTryToSeeTime(int tryToSeeTime) {
        this.tryToSeeTime = tryToSeeTime;
    }

    public String getVid() {
        return Vid;
    }

    public void setVid(String vid) {
        // No this. is needed because the parameter vid and the field Vid differ in case, so the
        // bare name Vid on the left resolves to the field.
        Vid = vid;
    }

    public String getVideoRemark() {
        return videoRemark;
    }

    public void setVideoRemark(String videoRemark) {
        this.videoRemark = videoRemark;
    }
}
