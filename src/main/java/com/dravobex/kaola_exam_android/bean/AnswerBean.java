/*
 * Jackson fills the four fields straight from the JSON keys; with no setters, the object only
 * reports what the server sent.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One answer option of a question; IsRight and IsSelected are int flags.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerBean implements Serializable {

    @JsonProperty("AnswerId")
    private int answerId;
    @JsonProperty("AnswerContent")
    private String answerContent;
    /**
     * An absent key leaves 0, so a missing flag reads the same as an explicit 0.
     */
    @JsonProperty("IsRight")
    private int isRight;
    @JsonProperty("IsSelected")
    private int isSelected;

    public int getAnswerId() {
        return answerId;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public int getIsRight() {
        return isRight;
    }

    public int getIsSelected() {
        return isSelected;
    }
}
