/*
 * Jackson-mapped learning-log response that combines overall totals with two date-grouped
 * histories. The ExerciseLearningList holds ExerciseLearningListBean entries, each with
 * LearningDescribeListBean items. The ActualExerciseLogList holds ActualExerciseLogListBean
 * entries, each with ExerciseDescribeListBean items. Reading a full history means walking the
 * outer list, then each entry's inner description list.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LearningLogResp implements Serializable {
    /**
     * Totals are plain ints and default to 0 when absent, so a missing value cannot be told apart
     * from a true zero.
     */
    @JsonProperty("DoneTotalAmount")
    private int doneTotalAmount;
    @JsonProperty("LearningTime")
    private int learningTime;
    /**
     * The month values are kept as raw strings, with no date parsing done here.
     */
    @JsonProperty("LastExerciseMonth")
    private String lastExerciseMonth;
    @JsonProperty("LastActualMonth")
    private String lastActualMonth;
    /**
     * Outer list of the learning history; it and every nested list may be null when its key is
     * missing.
     */
    @JsonProperty("ExerciseLearningList")
    private List<ExerciseLearningListBean> exerciseLearningList;
    /**
     * Outer list of the actual-exercise history, grouped by the exercise date held in each
     * element.
     */
    @JsonProperty("ActualExerciseLogList")
    private List<ActualExerciseLogListBean> actualExerciseLogList;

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

    public String getLastExerciseMonth() {
        return lastExerciseMonth;
    }

    public void setLastExerciseMonth(String lastExerciseMonth) {
        this.lastExerciseMonth = lastExerciseMonth;
    }

    public String getLastActualMonth() {
        return lastActualMonth;
    }

    public void setLastActualMonth(String lastActualMonth) {
        this.lastActualMonth = lastActualMonth;
    }

    public List<ExerciseLearningListBean> getExerciseLearningList() {
        return exerciseLearningList;
    }

    public void setExerciseLearningList(List<ExerciseLearningListBean> exerciseLearningList) {
        this.exerciseLearningList = exerciseLearningList;
    }

    public List<ActualExerciseLogListBean> getActualExerciseLogList() {
        return actualExerciseLogList;
    }

    public void setActualExerciseLogList(List<ActualExerciseLogListBean> actualExerciseLogList) {
        this.actualExerciseLogList = actualExerciseLogList;
    }
}
