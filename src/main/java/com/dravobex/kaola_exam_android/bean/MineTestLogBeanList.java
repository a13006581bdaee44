/*
 * Represents one test log entry from JSON: the test time, the exam paper title and the score, plus
 * an extra text field not bound to any response key.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MineTestLogBeanList implements Serializable {

    @JsonProperty("TestTime")
    private String testTime;
    @JsonProperty("ExamPaperTitle")
    private String examPaperTitle;
    /**
     * The score is a float, unlike the string score in the highest-score bean, and reads 0 when
     * the key is missing.
     */
    @JsonProperty("TestScore")
    private float testScore;

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public String getExamPaperTitle() {
        return examPaperTitle;
    }

    public void setExamPaperTitle(String examPaperTitle) {
        this.examPaperTitle = examPaperTitle;
    }

    public float getTestScore() {
        return testScore;
    }

    public void setTestScore(float testScore) {
        this.testScore = testScore;
    }
}
