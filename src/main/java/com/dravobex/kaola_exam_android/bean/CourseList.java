/*
 * Describes one course entry in a listing, bound by Jackson from PascalCase keys. Undeclared keys
 * are ignored, and missing keys are left at 0 or null. Most accessors are plain, but the getters
 * for price, pre-sale price and duration normalize their text: a null or empty value is replaced
 * by "0", and a trailing ".00" or ".0" is cut off so whole numbers show without decimals. These
 * three getters also write the "0" back into the field, so later reads of an empty value return
 * "0" as well.
 */
package com.dravobex.kaola_exam_android.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * dev:课程列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseList implements Serializable {

    @JsonProperty("CourseId")
    private int courseId;
    @JsonProperty("CourseTitle")
    private String courseTitle;
    @JsonProperty("CourseImage")
    private String courseImage;
    /**
     * The setter stores the raw text and trimming happens only on read, so this field can still
     * hold a value like "99.00".
     */
    @JsonProperty("CoursePrice")
    private String coursePrice;
    @JsonProperty("FalseLearnAmount")
    private int falseLearnAmount;
    @JsonProperty("FalseLearnTime")
    private int falseLearnTime;
    @JsonProperty("ExamProject")
    private int examProject;
    @JsonProperty("ExamProjectName")
    private String examProjectName;
    @JsonProperty("ExamType")
    private int examType;
    @JsonProperty("ExamTypeName")
    private String examTypeName;
    /**
     * Held as text and never parsed as a number here; only getCourseDuration reformats it.
     */
    @JsonProperty("CourseDuration")
    private String courseDuration;
    @JsonProperty("CourseChapters")
    private int courseChapters;
    @JsonProperty("PrePrice")
    private String prePrice;
    /**
     * Raw text; unlike the prices, no getter reformats it.
     */
    @JsonProperty("PreEndTime")
    private String preEndTime;
    @JsonProperty("TryToSeeTime")
    private int tryToSeeTime;
    @JsonProperty("IsBought")
    private int isBought;
    @JsonProperty("LableId")
    private int lableId;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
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

    /**
     * Example: "99.00" gives "99" and "10.0" gives "10". "99.50" and "12.5" come back unchanged
     * because they end with neither suffix. A value of exactly ".00" would become an empty string.
     */
    public String getCoursePrice() {
        // TextUtils.isEmpty treats both null and "" as empty, which keeps the endsWith calls below
        // from running on null.
        if (TextUtils.isEmpty(coursePrice)) {
            coursePrice = "0";
        }
        // Once endsWith has matched, lastIndexOf finds the suffix at the very end, so the cut
        // keeps everything before it.
        if (coursePrice.endsWith(".00")) {
            return coursePrice.substring(0, coursePrice.lastIndexOf(".00"));
        } else if (coursePrice.endsWith(".0")) {
            return coursePrice.substring(0, coursePrice.lastIndexOf(".0"));
        } else {
            return coursePrice;
        }
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public int getFalseLearnAmount() {
        return falseLearnAmount;
    }

    public void setFalseLearnAmount(int falseLearnAmount) {
        this.falseLearnAmount = falseLearnAmount;
    }

    public int getFalseLearnTime() {
        return falseLearnTime;
    }

    public void setFalseLearnTime(int falseLearnTime) {
        this.falseLearnTime = falseLearnTime;
    }

    public int getExamProject() {
        return examProject;
    }

    public void setExamProject(int examProject) {
        this.examProject = examProject;
    }

    public String getExamProjectName() {
        return examProjectName;
    }

    public void setExamProjectName(String examProjectName) {
        this.examProjectName = examProjectName;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public String getExamTypeName() {
        return examTypeName;
    }

    public void setExamTypeName(String examTypeName) {
        this.examTypeName = examTypeName;
    }

    /**
     * Same normalization as getCoursePrice, applied to the duration text: "45.0" gives "45" and
     * "1.5" stays "1.5".
     */
    public String getCourseDuration() {
        if (TextUtils.isEmpty(courseDuration)) {
            courseDuration = "0";
        }
        if (courseDuration.endsWith(".00")) {
            return courseDuration.substring(0, courseDuration.lastIndexOf(".00"));
        } else if (courseDuration.endsWith(".0")) {
            return courseDuration.substring(0, courseDuration.lastIndexOf(".0"));
        } else {
            return courseDuration;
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

    /**
     * Same normalization again for the pre-sale price; an empty value is stored back as "0" before
     * trimming.
     */
    public String getPrePrice() {
        if (TextUtils.isEmpty(prePrice)) {
            prePrice = "0";
        }
        if (prePrice.endsWith(".00")) {
            return prePrice.substring(0, prePrice.lastIndexOf(".00"));
        } else if (prePrice.endsWith(".0")) {
            return prePrice.substring(0, prePrice.lastIndexOf(".0"));
        } else {
            return prePrice;
        }
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public String getPreEndTime() {
        return preEndTime;
    }

    public void setPreEndTime(String preEndTime) {
        this.preEndTime = preEndTime;
    }

    public int getTryToSeeTime() {
        return tryToSeeTime;
    }

    public void setTryToSeeTime(int tryToSeeTime) {
        this.tryToSeeTime = tryToSeeTime;
    }

    public int getIsBought() {
        return isBought;
    }

    public void setIsBought(int isBought) {
        this.isBought = isBought;
    }

    public int getLableId() {
        return lableId;
    }

    public void setLableId(int lableId) {
        this.lableId = lableId;
    }
}
