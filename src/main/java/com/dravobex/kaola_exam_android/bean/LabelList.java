/*
 * One label entry with a name, an id and a video type. All three are bound from keys spelled as
 * written here, such as LableName and LableId, so renaming a key string breaks binding for that
 * field.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LabelList implements Serializable {
    /** 标签名*/
    @JsonProperty("LableName")
    private String lableName;

    @JsonProperty("LableId")
    private int lableId;

    /**
     * Plain int with no range checked here; it reads 0 when the key is missing.
     */
    @JsonProperty("VideoType")
    private int videoType;

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public int getLableId() {
        return lableId;
    }

    public void setLableId(int lableId) {
        this.lableId = lableId;
    }
}
