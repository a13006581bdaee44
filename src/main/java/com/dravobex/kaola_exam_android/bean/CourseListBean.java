/*
 * Describes one purchasable course item in a list, bound by Jackson from PascalCase keys such as
 * "ObjectPrice", including a nested list of label beans. Unknown keys are ignored, and missing
 * keys leave numbers at 0 and text or lists null. The original price, current price and duration
 * getters share one normalization: null or empty text becomes "0" (written back to the field), and
 * a trailing ".00" or ".0" is removed before returning. Setters store text unchanged, so trimming
 * applies only on read.
 */
package com.dravobex.kaola_exam_android.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * dec: 课程列表bean
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseListBean implements Serializable {

    @JsonProperty("ObjectId")
    private int objectId;
    @JsonProperty("ObjectTitle")
    private String objectTitle;
    @JsonProperty("ObjectImage")
    private String objectImage;
    /**
     * Kept as text and never parsed here; only its getter reformats it.
     */
    @JsonProperty("ObjectOriginalPrice")
    private String objectOriginalPrice;
    @JsonProperty("ObjectPrice")
    private String objectPrice;
    /**
     * Raw text with no reformatting, unlike the prices around it.
     */
    @JsonProperty("PreEndTime")
    private String preEndTime;
    @JsonProperty("LearnAmount")
    private int learnAmount;
    @JsonProperty("CourseDuration")
    private String courseDuration;
    @JsonProperty("CourseChapters")
    private int courseChapters;
    @JsonProperty("InstitutionExamClass")
    private int institutionExamClass;
    @JsonProperty("IsBought")
    private int isBought;
    @JsonProperty("LableId")
    private int lableId;
    @JsonProperty("VideoType")
    private int videoType;
    /**
     * Nested label beans; the getter returns the stored list itself, or null when the key was
     * absent.
     */
    @JsonProperty("LableList")
    private List<LableListBean> lableList;

    public List<LableListBean> getLableList() {
        return lableList;
    }

    public void setLableList(List<LableListBean> lableList) {
        this.lableList = lableList;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getObjectTitle() {
        return objectTitle;
    }

    public void setObjectTitle(String objectTitle) {
        this.objectTitle = objectTitle;
    }

    public String getObjectImage() {
        return objectImage;
    }

    public void setObjectImage(String objectImage) {
        this.objectImage = objectImage;
    }

    public String getObjectOriginalPrice() {
        // Null and "" both count as empty and become "0", so the endsWith checks below never see
        // null.
        if (TextUtils.isEmpty(objectOriginalPrice)) {
            objectOriginalPrice = "0";
        }
        // Example: "199.00" returns "199" and "199.0" returns "199". "199.90" and "19.9" match
        // neither suffix and come back unchanged.
        if (objectOriginalPrice.endsWith(".00")) {
            return objectOriginalPrice.substring(0, objectOriginalPrice.lastIndexOf(".00"));
        } else if (objectOriginalPrice.endsWith(".0")) {
            return objectOriginalPrice.substring(0, objectOriginalPrice.lastIndexOf(".0"));
        } else {
            return objectOriginalPrice;
        }
    }

    public void setObjectOriginalPrice(String objectOriginalPrice) {
        this.objectOriginalPrice = objectOriginalPrice;
    }

    /**
     * Same rule as the original price: "58.00" gives "58", and null gives "0" while leaving "0"
     * stored in objectPrice.
     */
    public String getObjectPrice() {
        if (TextUtils.isEmpty(objectPrice)) {
            objectPrice = "0";
        }
        if (objectPrice.endsWith(".00")) {
            return objectPrice.substring(0, objectPrice.lastIndexOf(".00"));
        } else if (objectPrice.endsWith(".0")) {
            return objectPrice.substring(0, objectPrice.lastIndexOf(".0"));
        } else {
            return objectPrice;
        }
    }

    public void setObjectPrice(String objectPrice) {
        this.objectPrice = objectPrice;
    }

    public String getPreEndTime() {
        return preEndTime;
    }

    public void setPreEndTime(String preEndTime) {
        this.preEndTime = preEndTime;
    }

    public int getLearnAmount() {
        return learnAmount;
    }

    public void setLearnAmount(int learnAmount) {
        this.learnAmount = learnAmount;
    }

    /**
     * Duration uses the same trimming, so "30.0" reads as "30" and "2.5" as "2.5". An empty value
     * reads as "0" and stays stored as "0".
     */
    public String getCourseDuration() {
        if (TextUtils.isEmpty(courseDuration)) {
            courseDuration = "0";
        }
        if (courseDuration.endsWith(".00")) {
            // Here lastIndexOf finds the suffix at the very end, since endsWith just matched, so
            // the cut keeps everything before it.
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

    public int getInstitutionExamClass() {
        return institutionExamClass;
    }

    public void setInstitutionExamClass(int institutionExamClass) {
        this.institutionExamClass = institutionExamClass;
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
