/*
 * Jackson-mapped course entry holding ids, title, image, price, counts, duration, video data and a
 * purchase flag. All fields are plain getters and setters except the price, which is stored raw
 * and reformatted only when read.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseList1 implements Serializable {
    @JsonProperty("ObjectId")
    private int objectId;
    @JsonProperty("ObjectTitle")
    private String objectTitle;
    @JsonProperty("ObjectImage")
    private String objectImage;
    @JsonProperty("ObjectPrice")
    private String objectPrice;
    @JsonProperty("LearnAmount")
    private int learnAmount;
    /**
     * Read as a float, so fractional durations from the JSON are kept rather than truncated.
     */
    @JsonProperty("CourseDuration")
    private float courseDuration;
    @JsonProperty("CourseChapters")
    private int courseChapters;
    @JsonProperty("VideoType")
    private int videoType;
    /**
     * Held as a long, so values beyond the int range still parse.
     */
    @JsonProperty("TryToSeeTime")
    private long tryToSeeTime;
    @JsonProperty("Vid")
    private String vid;
    /**
     * Kept as an int code exactly as sent, not as a boolean.
     */
    @JsonProperty("IsBought")
    private int isBought;
    @JsonProperty("LableId")
    private int lableId;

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
     * Strips a trailing ".00" or ".0" so whole prices show without decimals, for example "12.00"
     * becomes "12" and "10.0" becomes "10", while "12.50" is unchanged. ".00" is checked first,
     * because "12.00" does not end with ".0" and would otherwise be returned unchanged.
     * A null objectPrice is returned as "0".
     */
    public String getObjectPrice() {
        // Null is turned into "0" here, so callers that display the price never see null.
        if(objectPrice == null) {
            return "0";
        }
        if(objectPrice.endsWith(".00")) {
            // lastIndexOf finds the suffix that was just matched, so only those three characters
            // are cut, turning "0.00" into "0" and a bare ".00" into an empty string.
            return objectPrice.substring(0, objectPrice.lastIndexOf(".00"));

        }else if(objectPrice.endsWith(".0")) {
            // Only two characters are removed here, so "5.0" becomes "5"; a value like "12.000"
            // matches neither suffix and stays as it is.
            return objectPrice.substring(0, objectPrice.lastIndexOf(".0"));

        }else {

            return objectPrice;
        }
    }

    /**
     * The value is stored unformatted; because Jackson writes through the getter, serializing this
     * object again emits the trimmed price, and null is written as "0".
     */
    public void setObjectPrice(String objectPrice) {
        this.objectPrice = objectPrice;
    }

    public int getLearnAmount() {
        return learnAmount;
    }

    public void setLearnAmount(int learnAmount) {
        this.learnAmount = learnAmount;
    }

    public float getCourseDuration() {
        return courseDuration;
    }

    public void setCourseDuration(float courseDuration) {
        this.courseDuration = courseDuration;
    }

    public int getCourseChapters() {
        return courseChapters;
    }

    public void setCourseChapters(int courseChapters) {
        this.courseChapters = courseChapters;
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

    public int getLableId() {
        return lableId;
    }

    public void setLableId(int lableId) {
        this.lableId = lableId;
    }
}
