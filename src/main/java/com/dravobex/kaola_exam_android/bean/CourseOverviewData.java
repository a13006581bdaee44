/*
 * Holds one course's overview as read from JSON by Jackson. Each field is bound to a capitalized
 * JSON key through its @JsonProperty and is exposed by plain getters and setters. Three getters,
 * for the course price, the pre price and the course duration, do more than return the field. Each
 * turns a null or empty value into "0", stores that back in the field, and strips a trailing ".00"
 * or ".0" before returning. Every other getter returns the stored value unchanged, and the class
 * is Serializable so a whole instance can go through Java object serialization.
 */
package com.dravobex.kaola_exam_android.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * JSON keys with no matching property are skipped instead of making Jackson fail. A key that is
 * absent leaves its field at null for object fields and at 0 for ints.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseOverviewData implements Serializable {

    /**
     * The price is kept as text, not a number, so its getter can trim the decimal part by string
     * matching; the field keeps the raw text apart from the empty-to-"0" rewrite.
     */
    @JsonProperty("CoursePrice")
    private String coursePrice;
    /**
     * Stored as an int, not a boolean, so the value is whatever number the JSON carries, and 0
     * when the key is missing.
     */
    @JsonProperty("IsBought")
    private int isBought;
    @JsonProperty("FalseLearnTime")
    private int falseLearnTime;
    @JsonProperty("ServiceWeiXin")
    private String serviceWeiXin;
    @JsonProperty("CourseChapters")
    private int courseChapters;
    /**
     * Sale begin, sale end and pre end times are kept as the raw strings from the JSON; nothing
     * here parses or compares them.
     */
    @JsonProperty("SaleEndTime")
    private String saleEndTime;
    @JsonProperty("PreEndTime")
    private String preEndTime;
    @JsonProperty("PlayExpiration")
    private int playExpiration;
    @JsonProperty("CourseId")
    private int courseId;
    @JsonProperty("SaleBeginTime")
    private String saleBeginTime;
    @JsonProperty("AttachmentDatum")
    private String attachmentDatum;
    @JsonProperty("DescriptionURL")
    private String descriptionURL;
    @JsonProperty("FalseLearnAmount")
    private int falseLearnAmount;
    @JsonProperty("CourseImage")
    private String courseImage;
    @JsonProperty("CourseDuration")
    private String courseDuration;
    @JsonProperty("PrePrice")
    private String prePrice;
    @JsonProperty("CourseTitle")
    private String courseTitle;
    /**
     * Jackson fills this with a list of strings, and it stays null when the key is missing; the
     * getter hands out this same list reference, so changes made through it reach this object.
     */
    @JsonProperty("TeacherDescriptionURLS")
    private List<String> teacherDescriptionURLS;

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    // empty becomes "0"; a trailing ".00" or ".0" is cut off
    public String getCoursePrice() {
        // TextUtils.isEmpty is true for both null and "", and the "0" is written back to the
        // field, so the stored value stays "0" after the first call until it is set again.
        if (TextUtils.isEmpty(coursePrice)){
            coursePrice = "0";
        }
        // lastIndexOf finds the ".00" that endsWith just matched, so only the suffix goes: "12.00"
        // gives index 2 and returns "12".
        if (coursePrice.endsWith(".00")){
            return coursePrice.substring(0,coursePrice.lastIndexOf(".00"));
        }
        // Only a single zero after the point is cut here: "12.0" returns "12", while "12.50"
        // matches neither suffix.
        if (coursePrice.endsWith(".0")){
            return coursePrice.substring(0,coursePrice.lastIndexOf(".0"));
        }
        // Returned untouched, e.g. "12.5" or "12.50", and neither trimming branch changes the
        // field itself.
        return coursePrice;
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

    // empty becomes "0"; a trailing ".00" or ".0" is cut off
    public String getCourseDuration() {
        // Same rewrite as the price getter: a null or empty duration is stored back as "0", which
        // matches no suffix and is returned as "0".
        if (TextUtils.isEmpty(courseDuration)){
            courseDuration = "0";
        }
        // "45.00" ends with ".00", lastIndexOf gives 2 and "45" is returned; "45.05" matches
        // neither suffix and stays as it is.
        if (courseDuration.endsWith(".00")){
            return courseDuration.substring(0,courseDuration.lastIndexOf(".00"));
        }
        if (courseDuration.endsWith(".0")){
            return courseDuration.substring(0,courseDuration.lastIndexOf(".0"));
        }
        return courseDuration;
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

    public int getIsBought() {
        return isBought;
    }

    public void setIsBought(int isBought) {
        this.isBought = isBought;
    }

    // empty becomes "0"; a trailing ".00" or ".0" is cut off
    public String getPrePrice() {
        // A null or empty pre price also becomes "0" in the field; "99.00" and "99.0" both come
        // back as "99".
        if (TextUtils.isEmpty(prePrice)){
            prePrice = "0";
        }
        if (prePrice.endsWith(".00")){
            return prePrice.substring(0,prePrice.lastIndexOf(".00"));
        }
        if (prePrice.endsWith(".0")){
            return prePrice.substring(0,prePrice.lastIndexOf(".0"));
        }
        return prePrice;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getSaleBeginTime() {
        return saleBeginTime;
    }

    public void setSaleBeginTime(String saleBeginTime) {
        this.saleBeginTime = saleBeginTime;
    }

    public String getSaleEndTime() {
        return saleEndTime;
    }

    public void setSaleEndTime(String saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public String getPreEndTime() {
        return preEndTime;
    }

    public void setPreEndTime(String preEndTime) {
        this.preEndTime = preEndTime;
    }

    public String getDescriptionURL() {
        return descriptionURL;
    }

    public void setDescriptionURL(String descriptionURL) {
        this.descriptionURL = descriptionURL;
    }

    public String getAttachmentDatum() {
        return attachmentDatum;
    }

    public void setAttachmentDatum(String attachmentDatum) {
        this.attachmentDatum = attachmentDatum;
    }

    public String getServiceWeiXin() {
        return serviceWeiXin;
    }

    public void setServiceWeiXin(String serviceWeiXin) {
        this.serviceWeiXin = serviceWeiXin;
    }

    public List<String> getTeacherDescriptionURLS() {
        return teacherDescriptionURLS;
    }

    public void setTeacherDescriptionURLS(List<String> teacherDescriptionURLS) {
        this.teacherDescriptionURLS = teacherDescriptionURLS;
    }

}
