/*
 * Holds one course advertisement: the course id, an image URL and a link URL, each bound by
 * Jackson from a PascalCase key. Unknown keys are ignored, and absent keys leave courseId at 0 and
 * the URLs null. No method transforms any value.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * dev:课程广告
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseADBean implements Serializable {

    @JsonProperty("CourseId")
    private int courseId;
    @JsonProperty("FirstPageADURL")
    private String firstPageADURL;
    @JsonProperty("HrefUrl")
    private String hrefUrl;

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public String getFirstPageADURL() {
        return firstPageADURL;
    }

    public void setFirstPageADURL(String firstPageADURL) {
        this.firstPageADURL = firstPageADURL;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
