/*
 * Groups what a course-series response returns: a player bean, advertisement entries, courses and
 * labels. Each is bound by Jackson from its capitalized key and stays null when that key is
 * absent.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SeriesCoursesResp implements Serializable{

    @JsonProperty(value = "AliVODPlayer")
    private AliVODPlayerBean aliVODPlayer;
    /**
     * The JSON key is VideoADList, while the field and accessors use courseAD. Code reading the
     * response must call getCourseADList, and JSON written back uses VideoADList.
     */
    @JsonProperty(value = "VideoADList")
    private List<VideoADBeanList> courseADList;
    @JsonProperty(value = "CourseList")
    private List<VideoBeanList> courseList;
    @JsonProperty(value = "LabelList")
    private List<LabelList> labelList;

    public AliVODPlayerBean getAliVODPlayer() {
        return aliVODPlayer;
    }

    public void setAliVODPlayer(AliVODPlayerBean aliVODPlayer) {
        this.aliVODPlayer = aliVODPlayer;
    }

    public List<VideoADBeanList> getCourseADList() {
        return courseADList;
    }

    public void setCourseADList(List<VideoADBeanList> courseADList) {
        this.courseADList = courseADList;
    }

    public List<LabelList> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelList> labelList) {
        this.labelList = labelList;
    }

    public List<VideoBeanList> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<VideoBeanList> courseList) {
        this.courseList = courseList;
    }
}
