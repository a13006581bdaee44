/*
 * Maps one entry of the user's course list from JSON: ids, counts, titles, image, names and a life
 * begin and end date pair. Numeric keys bind to primitive ints, so absent ones read as 0, while
 * absent string keys stay null. The one accessor with logic is getCourseDuration, which trims a
 * trailing ".00" or ".0" so that whole-number durations come back without decimals.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MineCourseListData implements Serializable {

    @JsonProperty("CourseId")
    private int courseId;
    @JsonProperty("ExamProject")
    private int examProject;
    @JsonProperty("ExamType")
    private int examType;
    /**
     * Stored exactly as received; the trimming happens on each read in the getter, not in the
     * setter.
     */
    @JsonProperty("CourseDuration")
    private String courseDuration;
    @JsonProperty("CourseChapters")
    private int courseChapters;
    /**
     * PlayExpiration is an int here, while the mini-video entry bean binds the same key to a
     * String.
     */
    @JsonProperty("PlayExpiration")
    private int playExpiration;
    @JsonProperty("PlayedChapters")
    private int playedChapters;
    @JsonProperty("CourseTitle")
    private String courseTitle;
    @JsonProperty("CourseImage")
    private String courseImage;
    @JsonProperty("ExamProjectName")
    private String examProjectName;
    @JsonProperty("ExamTypeName")
    private String examTypeName;
    @JsonProperty("LifeBeginDate")
    private String lifeBeginDate;
    @JsonProperty("LifeEndDate")
    private String lifeEndDate;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getExamProject() {
        return examProject;
    }

    public void setExamProject(int examProject) {
        this.examProject = examProject;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    /**
     * Returns "0" if no CourseDuration arrived, like the other course beans.
     */
    public String getCourseDuration() {
        // A missing duration yields a string rather than null, so callers can display or join the
        // result without a null check.
        if(courseDuration == null){
            return "0";
        }else if(courseDuration.endsWith(".00")){
            // Example: "12.00" ends with ".00", lastIndexOf finds it at index 2, and substring(0,
            // 2) returns "12".
            return this.courseDuration.substring(0, this.courseDuration.lastIndexOf(".00"));
        }else if(courseDuration.endsWith(".0")) {
            // Example: "12.0" gives "12"; a value such as "12.50" ends with neither suffix and is
            // returned unchanged.
            return this.courseDuration.substring(0, this.courseDuration.lastIndexOf(".0"));
        }else {
            // Any other form, including a duration with no decimal point, passes through as
            // stored.
            return this.courseDuration;
        }
    }

    public void setCourseDuration(String courseDuration) {
        this.courseDuration = courseDuration;
    }

    public int getCourseChapters() {
        return courseChapters;
    }

    public void setCourseChapters(int courseChapters) {
        this.courseChapters = courseChapters;
    }

    public int getPlayExpiration() {
        return playExpiration;
    }

    public void setPlayExpiration(int playExpiration) {
        this.playExpiration = playExpiration;
    }

    public int getPlayedChapters() {
        return playedChapters;
    }

    public void setPlayedChapters(int playedChapters) {
        this.playedChapters = playedChapters;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public String getExamProjectName() {
        return examProjectName;
    }

    public void setExamProjectName(String examProjectName) {
        this.examProjectName = examProjectName;
    }

    public String getExamTypeName() {
        return examTypeName;
    }

    public void setExamTypeName(String examTypeName) {
        this.examTypeName = examTypeName;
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
