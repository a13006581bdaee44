package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One video advertisement of a report card; the element type of the VideoADList key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoADList implements Serializable {

    /**
     * Reads as 0 when the VideoId key is absent, even though the class name is a list name.
     */
    @JsonProperty("VideoId")
    private int videoId;

    public int getVideoId() {
        return videoId;
    }
}
