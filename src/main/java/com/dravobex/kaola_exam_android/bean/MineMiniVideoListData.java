/*
 * Describes one mini video in the user's list: id, title, image, duration, play expiration, a
 * view-all value, the last play position and a life begin and end date pair, each bound to a
 * capitalized key with unknown keys ignored. Int fields read 0 and string fields null when their
 * key is missing.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MineMiniVideoListData implements Serializable {

    @JsonProperty("VideoId")
    private int videoId;
    @JsonProperty("VideoTitle")
    private String videoTitle;
    @JsonProperty("VideoImage")
    private String videoImage;
    @JsonProperty("VideoDuration")
    private int videoDuration;
    /**
     * The field name is capitalized, yet the JSON key comes from the annotation and the accessors
     * are getPlayExpiration and setPlayExpiration, so all three refer to one property; it is a
     * String here, unlike the int in the course entry bean.
     */
    @JsonProperty("PlayExpiration")
    private String PlayExpiration;
    @JsonProperty("IsViewAll")
    private int isViewAll;
    @JsonProperty("LastPlayPosition")
    private int lastPlayPosition;
    @JsonProperty("LifeBeginDate")
    private String lifeBeginDate;
    @JsonProperty("LifeEndDate")
    private String lifeEndDate;

    public String getPlayExpiration() {
        return PlayExpiration;
    }

    public void setPlayExpiration(String playExpiration) {
        // No this. prefix is needed because the parameter starts lowercase and the field starts
        // uppercase, so the two names do not shadow each other.
        PlayExpiration = playExpiration;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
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

    public String getLifeBeginDate() {
        return lifeBeginDate;
    }

    public void setLifeBeginDate(String lifeBeginDate) {
        this.lifeBeginDate = lifeBeginDate;
    }

    public String getLifeEndDate() {
        return lifeEndDate;
    }

    public void setLifeEndDate(String lifeEndDate) {
        this.lifeEndDate = lifeEndDate;
    }
}
