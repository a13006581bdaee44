/*
 * Carries two reminders, one about wrong questions and one about learning logs. Each is a text
 * content plus an int number, bound by Jackson from capitalized JSON keys.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StudentRemindInfoResp implements Serializable{

    /**
     * Content strings are null when absent, while the number fields fall back to 0. The class does
     * not tie a content to its number, so a nonzero number may arrive with null content.
     */
    @JsonProperty(value = "WrongQSRemContent")
    private String wrongQSRemContent;
    @JsonProperty(value = "WrongQSRemNumber")
    private int wrongQSRemNumber;
    @JsonProperty(value = "LearningLogRemContent")
    private String learningLogRemContent;
    @JsonProperty(value = "LearningLogRemNumber")
    private int learningLogRemNumber;

    public String getWrongQSRemContent() {
        return wrongQSRemContent;
    }

    public void setWrongQSRemContent(String wrongQSRemContent) {
        this.wrongQSRemContent = wrongQSRemContent;
    }

    public int getWrongQSRemNumber() {
        return wrongQSRemNumber;
    }

    public void setWrongQSRemNumber(int wrongQSRemNumber) {
        this.wrongQSRemNumber = wrongQSRemNumber;
    }

    public String getLearningLogRemContent() {
        return learningLogRemContent;
    }

    public void setLearningLogRemContent(String learningLogRemContent) {
        this.learningLogRemContent = learningLogRemContent;
    }

    public int getLearningLogRemNumber() {
        return learningLogRemNumber;
    }

    public void setLearningLogRemNumber(int learningLogRemNumber) {
        this.learningLogRemNumber = learningLogRemNumber;
    }
}
