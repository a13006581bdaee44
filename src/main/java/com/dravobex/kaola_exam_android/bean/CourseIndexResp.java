/*
 * Models the course index response as three lists bound by Jackson: advertisement entries, labels
 * and courses, read from "CourseADList", "LabelList" and "CourseList". Unknown keys are ignored,
 * and a missing key leaves its list null rather than empty. The getters hand back the stored list
 * references.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * dev:课程列表接口
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseIndexResp implements Serializable {

    @JsonProperty("CourseADList")
    private List<CourseADBeanList> courseADLists;
    @JsonProperty("LabelList")
    private List<LabelList> labelLists;
    @JsonProperty("CourseList")
    private List<CourseList> courseLists;

    public List<CourseADBeanList> getCourseADLists() {
        return courseADLists;
    }

    public void setCourseADLists(List<CourseADBeanList> courseADLists) {
        this.courseADLists = courseADLists;
    }

    public List<LabelList> getLabelLists() {
        return labelLists;
    }

    public void setLabelLists(List<LabelList> labelLists) {
        this.labelLists = labelLists;
    }

    public List<CourseList> getCourseLists() {
        return courseLists;
    }

    public void setCourseLists(List<CourseList> courseLists) {
        this.courseLists = courseLists;
    }
}
