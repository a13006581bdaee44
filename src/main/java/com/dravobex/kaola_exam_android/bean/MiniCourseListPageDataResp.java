/*
 * Holds one page of mini-course videos: the player settings object, the video list and the total
 * page count, mapped from capitalized JSON keys with unknown keys ignored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MiniCourseListPageDataResp implements Serializable {
    @JsonProperty("AliVODPlayer")
    private AliVODPlayerBean aliVODPlayer;
    @JsonProperty("VideoList")
    private List<VideoBeanList> videoList;
    /**
     * TotalPages is an int and reads 0 when the key is missing; this bean carries it while
     * MiniCourseListResp does not.
     */
    @JsonProperty("TotalPages")
    private int totalPages;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public AliVODPlayerBean getAliVODPlayer() {
        return aliVODPlayer;
    }

    public void setAliVODPlayer(AliVODPlayerBean aliVODPlayer) {
        this.aliVODPlayer = aliVODPlayer;
    }

    public List<VideoBeanList> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoBeanList> videoList) {
        this.videoList = videoList;
    }
}
