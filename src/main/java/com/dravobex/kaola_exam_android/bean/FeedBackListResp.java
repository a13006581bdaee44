/*
 * One feedback entry as read by Jackson: id, time strings, text, an audio URL, handling text, an
 * admin view time and a list of FDImageListBean attachments. Each field binds to the key in its
 * annotation, and unknown keys are ignored. The attachment list is built from the nested array in
 * the same parse.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FeedBackListResp implements Serializable {

    @JsonProperty(value = "FeedbackId")
    private int feedbackId;
    @JsonProperty(value = "FeedbackTime")
    private String feedbackTime;
    /**
     * A second time string kept beside FeedbackTime; both are raw strings, with no parsing or link
     * between them here.
     */
    @JsonProperty(value = "FeedbackTime4View")
    private String feedbackTime4View;
    @JsonProperty(value = "FeedbackContent")
    private String feedbackContent;
    /**
     * The field name begins with a lowercase f, so the accessors are getfDAudioURL and
     * setfDAudioURL. The annotation keeps the JSON key "FDAudioURL" regardless of Jackson's
     * default naming for those accessors.
     */
    @JsonProperty(value = "FDAudioURL")
    private String fDAudioURL;
    /**
     * The handling text and AdminViewTime are plain strings that stay null when the server omits
     * them.
     */
    @JsonProperty(value = "HandleContent")
    private String handleContent;
    @JsonProperty(value = "AdminViewTime")
    private String adminViewTime;
    /**
     * Null, not an empty list, when "FDImageList" is missing; each element carries its own
     * FeedbackId.
     */
    @JsonProperty(value = "FDImageList")
    private List<FDImageListBean> fDImageList;

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public void setFeedbackTime(String feedbackTime) {
        this.feedbackTime = feedbackTime;
    }

    public String getFeedbackTime4View() {
        return feedbackTime4View;
    }

    public void setFeedbackTime4View(String feedbackTime4View) {
        this.feedbackTime4View = feedbackTime4View;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getfDAudioURL() {
        return fDAudioURL;
    }

    public void setfDAudioURL(String fDAudioURL) {
        this.fDAudioURL = fDAudioURL;
    }

    public List<FDImageListBean> getfDImageList() {
        return fDImageList;
    }

    public void setfDImageList(List<FDImageListBean> fDImageList) {
        this.fDImageList = fDImageList;
    }

    public String getHandleContent() {
        return handleContent;
    }

    public void setHandleContent(String handleContent) {
        this.handleContent = handleContent;
    }

    public String getAdminViewTime() {
        return adminViewTime;
    }

    public void setAdminViewTime(String adminViewTime) {
        this.adminViewTime = adminViewTime;
    }
}
