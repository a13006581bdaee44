/*
 * Pairs an image id with its URL; QuestionResp holds a list of these for the images attached to
 * one question.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionImageListBean implements Serializable{

    /**
     * The id is an int and stays 0 when QSImageId is missing, while imageUrl stays null.
     */
    @JsonProperty("QSImageId")
    private int qSImageId;

    @JsonProperty("ImageUrl")
    private String imageUrl;

    public int getqSImageId() {
        return qSImageId;
    }

    public void setqSImageId(int qSImageId) {
        this.qSImageId = qSImageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
