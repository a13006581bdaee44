/*
 * Carries the HeadPortraitURL string from the response. It is null when the key is absent, and
 * unknown keys are ignored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HeadPortraitURLResp implements Serializable{

    @JsonProperty("HeadPortraitURL")
    private String headPortraitURL;

    public String getHeadPortraitURL() {
        return headPortraitURL;
    }

    public void setHeadPortraitURL(String headPortraitURL) {
        this.headPortraitURL = headPortraitURL;
    }
}
