/*
 * Holds a learning summary read from a JSON response: the total done count, the learning time and
 * an accuracy value, each bound to a capitalized key, with unknown keys skipped instead of failing
 * the parse.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LearningSummaryData implements Serializable {
    /**
     * Both counts are primitive ints, so a missing key leaves them at 0 rather than null.
     */
    @JsonProperty("DoneTotalAmount")
    private int doneTotalAmount;
    @JsonProperty("LearningTime")
    private int learningTime;
    /**
     * Accuracy is kept as the server's string and is not parsed into a number.
     */
    @JsonProperty("Accuracy")
    private String accuracy;

    public int getDoneTotalAmount() {
        return doneTotalAmount;
    }

    public void setDoneTotalAmount(int doneTotalAmount) {
        this.doneTotalAmount = doneTotalAmount;
    }

    public int getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(int learningTime) {
        this.learningTime = learningTime;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }
}
