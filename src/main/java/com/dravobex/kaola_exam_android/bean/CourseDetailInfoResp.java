/*
 * Gathers the parts of one course detail response that Jackson binds in a single pass: an overview
 * object, a list of videos, the video waiting to play, a player configuration object and a list of
 * handouts. Each field is a nested bean or a list of beans, deserialized recursively. Undeclared
 * keys are ignored, and any missing key leaves its field null, so callers must check lists and
 * objects before use.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * dev:课程详情实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseDetailInfoResp implements Serializable {

    @JsonProperty("CourseOverview")
    private CourseOverviewData courseOverview;
    @JsonProperty("CourseVideoList")
    private List<CourseVideoListData> courseVideoList;
    @JsonProperty("CourseWaitingPlayVideo")
    private CourseWaitingPlayVideoData courseWaitingPlayVideo;
    @JsonProperty("AliVODPlayer")
    private AliVODPlayerBean aliVODPlayer;
    @JsonProperty("HandoutList")
    private List<HandouSaveData> handoutList;

    /**
     * Returns the stored list itself, so a caller's changes to it are visible through this object.
     */
    public List<HandouSaveData> getHandoutList() {
        return handoutList;
    }

    public void setHandoutList(List<HandouSaveData> handoutList) {
        this.handoutList = handoutList;
    }

    public AliVODPlayerBean getAliVODPlayer() {
        return aliVODPlayer;
    }

    public void setAliVODPlayer(AliVODPlayerBean aliVODPlayer) {
        this.aliVODPlayer = aliVODPlayer;
    }

    public CourseWaitingPlayVideoData getCourseWaitingPlayVideo() {
        return courseWaitingPlayVideo;
    }

    public void setCourseWaitingPlayVideo(CourseWaitingPlayVideoData courseWaitingPlayVideo) {
        this.courseWaitingPlayVideo = courseWaitingPlayVideo;
    }

    public CourseOverviewData getCourseOverview() {
        return courseOverview;
    }

    public void setCourseOverview(CourseOverviewData courseOverview) {
        this.courseOverview = courseOverview;
    }

    public List<CourseVideoListData> getCourseVideoList() {
        return courseVideoList;
    }

    public void setCourseVideoList(List<CourseVideoListData> courseVideoList) {
        this.courseVideoList = courseVideoList;
    }
}
