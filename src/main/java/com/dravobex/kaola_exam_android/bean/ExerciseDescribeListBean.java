/*
 * Jackson-mapped summary of a single exercise: amount done, score, a time value, title and a
 * timeout flag.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExerciseDescribeListBean implements Serializable {
    @JsonProperty("DoneAmount")
    private int doneAmount;
    /**
     * Boxed Double, unlike the int fields, so a missing or null score stays null instead of
     * becoming 0; unboxing getScore() into a double would then throw NullPointerException.
     */
    @JsonProperty("Score")
    private Double score;
    @JsonProperty("WithTime")
    private int withTime;
    @JsonProperty("ExerciseTitle")
    private String exerciseTitle;
    /**
     * An int flag taken as sent; no boolean conversion happens here.
     */
    @JsonProperty("IsTimeOut")
    private int isTimeOut;

    public String getExerciseTitle() {
        return exerciseTitle;
    }

    public void setExerciseTitle(String exerciseTitle) {
        this.exerciseTitle = exerciseTitle;
    }

    public int getDoneAmount() {
        return doneAmount;
    }

    public void setDoneAmount(int doneAmount) {
        this.doneAmount = doneAmount;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public int getWithTime() {
        return withTime;
    }

    public void setWithTime(int withTime) {
        this.withTime = withTime;
    }

    public int getIsTimeOut() {
        return isTimeOut;
    }

    public void setIsTimeOut(int isTimeOut) {
        this.isTimeOut = isTimeOut;
    }
}
