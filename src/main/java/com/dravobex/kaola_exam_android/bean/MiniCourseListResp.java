/*
 * Holds the mini-course list response: player settings, a list of video ads, a list of categories
 * and a list of videos, each mapped from a capitalized JSON key with unknown keys ignored. It
 * shares the AliVODPlayer and VideoList keys and types with MiniCourseListPageDataResp but adds
 * the ad and category lists and has no page count.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MiniCourseListResp implements Serializable {
    @JsonProperty("AliVODPlayer")
    private AliVODPlayerBean aliVODPlayer;
    /**
     * Each list stays null rather than empty when its key is absent, so callers must check before
     * iterating.
     */
    @JsonProperty("VideoADList")
    private List<VideoADBeanList> videoADList;
    @JsonProperty("CategoryList")
    private List<Category1stStatisticsList> categoryList;
    @JsonProperty("VideoList")
    private List<VideoBeanList> videoList;

    public AliVODPlayerBean getAliVODPlayer() {
        return aliVODPlayer;
    }

    public void setAliVODPlayer(AliVODPlayerBean aliVODPlayer) {
        this.aliVODPlayer = aliVODPlayer;
    }

    public List<VideoADBeanList> getVideoADList() {
        return videoADList;
    }

    public void setVideoADList(List<VideoADBeanList> videoADList) {
        this.videoADList = videoADList;
    }

    public List<Category1stStatisticsList> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category1stStatisticsList> categoryList) {
        this.categoryList = categoryList;
    }

    public List<VideoBeanList> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoBeanList> videoList) {
        this.videoList = videoList;
    }
}
