/*
 * One file attached to a feedback entry, read by Jackson as an element of FeedBackListResp's
 * "FDImageList": the owning feedback id, a type flag and a URL string, with unknown keys ignored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FDImageListBean implements Serializable {

    @JsonProperty(value = "FeedbackId")
    private int feedbackId;
    /**
     * Boolean, so its accessor is isFileType; an absent key leaves it false.
     */
    @JsonProperty(value = "FileType")
    private boolean fileType;
    @JsonProperty(value = "FileURL")
    private String fileURL;

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public boolean isFileType() {
        return fileType;
    }

    public void setFileType(boolean fileType) {
        this.fileType = fileType;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }
}
