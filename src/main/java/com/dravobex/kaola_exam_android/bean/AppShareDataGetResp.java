/*
 * Holds the data for a share action as read from JSON: a title, an image URL, body text, a link
 * URL and a parameter string, all kept as strings and returned unchanged.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppShareDataGetResp implements Serializable {

    @JsonProperty("ShareTitle")
    private String shareTitle;
    @JsonProperty("ImageURL")
    private String imageURL;
    @JsonProperty("ShareContent")
    private String shareContent;
    /**
     * Stored as text only; nothing here checks that it is a valid URL.
     */
    @JsonProperty("HttpURL")
    private String httpURL;
    /**
     * One opaque string that this class does not split or parse; it is null when the key is
     * missing.
     */
    @JsonProperty("ParameterString")
    private String parameterString;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getHttpURL() {
        return httpURL;
    }

    public void setHttpURL(String httpURL) {
        this.httpURL = httpURL;
    }

    public String getParameterString() {
        return parameterString;
    }

    public void setParameterString(String parameterString) {
        this.parameterString = parameterString;
    }
}
