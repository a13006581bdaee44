/*
 * Jackson maps each field from the capitalised key named in its annotation and ignores any other
 * key. The bean offers only getters, so it is read-only after reading.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One course or video found by a search; CourseDuration stays null when the key is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultListBean implements Serializable {

    @JsonProperty("ObjectId")
    private int objectId;
    @JsonProperty("ObjectTitle")
    private String objectTitle;
    @JsonProperty("ObjectImage")
    private String objectImage;
    /**
     * Plain ints such as this one read 0 when their key is missing, so a 0 cannot be told apart
     * from an absent value.
     */
    @JsonProperty("VideoType")
    private int videoType;
    @JsonProperty("CourseChapters")
    private int courseChapters;
    /**
     * Boxed Long rather than long, so a missing duration can be told apart from 0; unboxing the
     * getter's null result throws.
     */
    @JsonProperty("CourseDuration")
    private Long courseDuration;

    public int getObjectId() {
        return objectId;
    }

    public String getObjectTitle() {
        return objectTitle;
    }

    public String getObjectImage() {
        return objectImage;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getCourseChapters() {
        return courseChapters;
    }

    public Long getCourseDuration() {
        return courseDuration;
    }
}
