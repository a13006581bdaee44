/*
 * Holds one video record bound from JSON by Jackson, with unknown keys ignored, through plain
 * getters and setters. It reads the same keys as CourseVideoListData for IsViewAll,
 * LastPlayPosition, OrderNo, Vid, VideoId and VideoImage. It reads TryToSeeLimitTime in place of
 * TryToSeeTime and has no duration or remark.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseWaitingPlayVideoData implements Serializable {

    @JsonProperty("IsViewAll")
    private int isViewAll;
    @JsonProperty("LastPlayPosition")
    private int lastPlayPosition;
    @JsonProperty("OrderNo")
    private int orderNo;
    /**
     * Here the field is the lower-case vid, so its setter uses this.vid to tell the field from the
     * parameter of the same name.
     */
    @JsonProperty("Vid")
    private String vid;
    @JsonProperty("VideoId")
    private int videoId;
    /**
     * TryToSeeLimitTime is a different JSON key from TryToSeeTime, so one payload does not fill
     * the try-to-see value in both video classes.
     */
    @JsonProperty("TryToSeeLimitTime")
    private int tryToSeeLimitTime;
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

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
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

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getTryToSeeLimitTime() {
        return tryToSeeLimitTime;
    }

    public void setTryToSeeLimitTime(int tryToSeeLimitTime) {
        this.tryToSeeLimitTime = tryToSeeLimitTime;
    }
}
