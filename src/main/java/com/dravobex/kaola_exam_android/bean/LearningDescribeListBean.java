/*
 * Jackson-mapped description of one learning item: a checkpoint string, a description text and an
 * integer time value. It is the element type of ExerciseLearningListBean's description list.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LearningDescribeListBean implements Serializable {
    @JsonProperty("CheckPoint")
    private String checkPoint;
    @JsonProperty("LearningDescribe")
    private String learningDescribe;
    /**
     * An int that defaults to 0 when the key is absent.
     */
    @JsonProperty("WithTime")
    private int withTime;

    public String getLearningDescribe() {
        return learningDescribe;
    }

    public void setLearningDescribe(String learningDescribe) {
        this.learningDescribe = learningDescribe;
    }

    public String getCheckPoint() {
        return checkPoint;
    }

    public void setCheckPoint(String checkPoint) {
        this.checkPoint = checkPoint;
    }

    public int getWithTime() {
        return withTime;
    }

    public void setWithTime(int withTime) {
        this.withTime = withTime;
    }
}
