/*
 * Carries one course entry of a video list as read from JSON, with key names fixed by the
 * annotations and unknown keys ignored. Most accessors pass values straight through. The price,
 * original-price and duration getters normalise their text for display, and they write "0" back
 * into the field when it is null or empty, so a read can change the object's state. The progress
 * value is the only field without a key annotation and is set through its setter.
 */
package com.dravobex.kaola_exam_android.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/*
* 视频列表
* */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoBeanList implements Serializable {
    @JsonProperty("ObjectId")
    private int objectId; // 课件Id

    @JsonProperty("ObjectTitle")
    private String objectTitle; // 课件标题

    @JsonProperty("ObjectImage")
    private String objectImage; // 封面地址

    @JsonProperty("ObjectPrice")
    private String objectPrice; // 课件价格

    @JsonProperty("CategoryId")
    private int categoryId;

    @JsonProperty("LearnAmount")
    private int learnAmount;

    @JsonProperty("IsBought")
    private int isBought;

    @JsonProperty("Vid")
    private String vid;

    /**
     * Kept as a long, unlike the int fields around it; a missing key leaves 0.
     */
    @JsonProperty("TryToSeeTime")
    private long tryToSeeTime;

    @JsonProperty("VideoType")
    private int videoType;             // 课件类型
    @JsonProperty("CourseChapters")
    private int courseChapters;        // 章节数
    @JsonProperty("CourseDuration")
    private String courseDuration;             // 总时长
    @JsonProperty("ObjectOriginalPrice")
    private String ObjectOriginalPrice;             // 原价
    @JsonProperty("LableId")
    private int lableId;                 // 标签
    @JsonProperty("VideoDuration")
    private int videoDuration;

    private long progress;

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getLableId() {
        return lableId;
    }

    public void setLableId(int lableId) {
        this.lableId = lableId;
    }

    /**
     * Null or empty text is first replaced by "0" and stored back, so the field is never null
     * after this call. Then one trailing ".00" or ".0" is cut: "12.00" gives "12" and "12.0" gives
     * "12", while "12.50" has neither suffix and is returned unchanged.
     */
    public String getCourseDuration() {
        if(TextUtils.isEmpty(courseDuration)){
          courseDuration="0";
        }
        if (courseDuration.endsWith(".00")){
            return courseDuration.substring(0,courseDuration.lastIndexOf(".00"));
        }else if(courseDuration.endsWith(".0")){
            return courseDuration.substring(0,courseDuration.lastIndexOf(".0"));
        }else{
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

    /**
     * Uses the same normalisation as getCourseDuration: an empty price becomes "0" and is kept in
     * the field, and "99.00" is returned as "99", while a value like "99.90" keeps its decimals.
     */
    public String getObjectPrice() {
        if(TextUtils.isEmpty(objectPrice)){
            objectPrice="0";
        }
        if (objectPrice.endsWith(".00")){
            return objectPrice.substring(0,objectPrice.lastIndexOf(".00"));
        }else if(objectPrice.endsWith(".0")){
            return objectPrice.substring(0,objectPrice.lastIndexOf(".0"));
        }else{
            return objectPrice;
        }
    }

    /**
     * Reads the capitalised field that the ObjectOriginalPrice key fills and trims it the same
     * way, so "199.0" shows as "199" and null shows as "0".
     */
    public String getObjectOriginalPrice() {
        if(TextUtils.isEmpty(ObjectOriginalPrice)){
            ObjectOriginalPrice="0";
        }
        if (ObjectOriginalPrice.endsWith(".00")){
            return ObjectOriginalPrice.substring(0,ObjectOriginalPrice.lastIndexOf(".00"));
        }else if(ObjectOriginalPrice.endsWith(".0")){
            return ObjectOriginalPrice.substring(0,ObjectOriginalPrice.lastIndexOf(".0"));
        }else{
            return ObjectOriginalPrice;
        }
    }

    /**
     * Assigns the capitalised field directly, since the parameter name differs from it only in
     * case.
     */
    public void setObjectOriginalPrice(String objectOriginalPrice) {
        ObjectOriginalPrice = objectOriginalPrice;
    }

    public void setObjectPrice(String objectPrice) {
        this.objectPrice = objectPrice;
    }

    public int getLearnAmount() {
        return learnAmount;
    }

    public void setLearnAmount(int learnAmount) {
        this.learnAmount = learnAmount;
    }

    public long getTryToSeeTime() {
        return tryToSeeTime;
    }

    public void setTryToSeeTime(long tryToSeeTime) {
        this.tryToSeeTime = tryToSeeTime;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getIsBought() {
        return isBought;
    }

    public void setIsBought(int isBought) {
        this.isBought = isBought;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
