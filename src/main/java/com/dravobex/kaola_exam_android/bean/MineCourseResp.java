/*
 * Wraps the course page response: a list of mini videos, a list of courses and a list of course
 * ads, each parsed into its own bean type from a capitalized key, with unknown keys ignored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MineCourseResp implements Serializable {

    /**
     * Each list is left null, not empty, when its key is absent from the JSON, so callers must
     * check before iterating.
     */
    @JsonProperty("MineMiniVideoList")
    private List<MineMiniVideoListData> mineMiniVideoList;
    @JsonProperty("MineCourseList")
    private List<MineCourseListData> mineCourseList;
    @JsonProperty("CourseADList")
    private List<CourseADListData> courseADList;

    public List<MineMiniVideoListData> getMineMiniVideoList() {
        return mineMiniVideoList;
    }

    public void setMineMiniVideoList(List<MineMiniVideoListData> mineMiniVideoList) {
        this.mineMiniVideoList = mineMiniVideoList;
    }

    public List<MineCourseListData> getMineCourseList() {
        return mineCourseList;
    }

    public void setMineCourseList(List<MineCourseListData> mineCourseList) {
        this.mineCourseList = mineCourseList;
    }

    public List<CourseADListData> getCourseADList() {
        return courseADList;
    }

    public void setCourseADList(List<CourseADListData> courseADList) {
        this.courseADList = courseADList;
    }
}
