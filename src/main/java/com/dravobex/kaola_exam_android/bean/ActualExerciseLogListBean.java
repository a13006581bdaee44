/*
 * Jackson-mapped record of one date's actual-exercise log: a date string, an integer time value
 * and the per-exercise descriptions for that date. It is one element of the ActualExerciseLogList
 * carried by LearningLogResp, and each JSON key is bound to a field by its capitalized name.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Keys with no matching property are skipped, so new server fields do not make deserialization
 * fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActualExerciseLogListBean implements Serializable {

    @JsonProperty("ExerciseDate")
    private String exerciseDate;
    @JsonProperty("WithTime")
    private int withTime;
    /**
     * Stays null when the key is missing, because Jackson leaves unset fields at their Java
     * defaults.
     */
    @JsonProperty("ExerciseDescribeList")
    private List<ExerciseDescribeListBean> exerciseDescribeList;

    public String getExerciseDate() {
        return exerciseDate;
    }

    public void setExerciseDate(String exerciseDate) {
        this.exerciseDate = exerciseDate;
    }

    public int getWithTime() {
        return withTime;
    }

    public void setWithTime(int withTime) {
        this.withTime = withTime;
    }

    public List<ExerciseDescribeListBean> getExerciseDescribeList() {
        return exerciseDescribeList;
    }

    public void setExerciseDescribeList(List<ExerciseDescribeListBean> exerciseDescribeList) {
        this.exerciseDescribeList = exerciseDescribeList;
    }
}
