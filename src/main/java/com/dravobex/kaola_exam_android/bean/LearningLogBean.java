/*
 * Holds a learning log: total, last-7-day and today exercise times, a QoQ value, a list of
 * per-category ratio entries, an ExerciseTimeHighestPerson entry and an analysis text. Jackson
 * fills it from capitalized keys and skips unknown ones. The accessors do no conversion.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LearningLogBean implements Serializable{

    /**
     * The time values are longs, so large totals fit without int overflow. No relation between the
     * total, 7-day and today values is enforced here, so today may exceed the 7-day figure if the
     * response says so.
     */
    @JsonProperty("ExerciseSumTime")
    private long exerciseSumTime;

    @JsonProperty("ExerciseTimeLast7Days")
    private long exerciseTimeLast7Days;

    @JsonProperty("ExerciseTimeToday")
    private long exerciseTimeToday;

    /**
     * Whole-number long; it reads 0 when the key is missing, and its sign is passed through as
     * received.
     */
    @JsonProperty("QoQ")
    private long qoQ;

    /**
     * Both nested fields are null when their keys are missing or null, so check them before use.
     */
    @JsonProperty("CategoryExerciseTimeRatioList")
    private List<CategoryExerciseTimeRatioBeanList> categoryExerciseTimeRatioList;

    @JsonProperty("ExerciseTimeHighestPerson")
    private ExerciseTimeHighestPersonBean exerciseTimeHighestPerson;

    /**
     * Free text passed through unchanged; null when absent.
     */
    @JsonProperty("AnalysisContent")
    private String analysisContent;

    public long getExerciseSumTime() {
        return exerciseSumTime;
    }

    public void setExerciseSumTime(long exerciseSumTime) {
        this.exerciseSumTime = exerciseSumTime;
    }

    public long getExerciseTimeLast7Days() {
        return exerciseTimeLast7Days;
    }

    public void setExerciseTimeLast7Days(long exerciseTimeLast7Days) {
        this.exerciseTimeLast7Days = exerciseTimeLast7Days;
    }

    public long getExerciseTimeToday() {
        return exerciseTimeToday;
    }

    public void setExerciseTimeToday(long exerciseTimeToday) {
        this.exerciseTimeToday = exerciseTimeToday;
    }

    public long getQoQ() {
        return qoQ;
    }

    public void setQoQ(long qoQ) {
        this.qoQ = qoQ;
    }

    public List<CategoryExerciseTimeRatioBeanList> getCategoryExerciseTimeRatioList() {
        return categoryExerciseTimeRatioList;
    }

    public void setCategoryExerciseTimeRatioList(List<CategoryExerciseTimeRatioBeanList> categoryExerciseTimeRatioList) {
        this.categoryExerciseTimeRatioList = categoryExerciseTimeRatioList;
    }

    public ExerciseTimeHighestPersonBean getExerciseTimeHighestPerson() {
        return exerciseTimeHighestPerson;
    }

    public void setExerciseTimeHighestPerson(ExerciseTimeHighestPersonBean exerciseTimeHighestPerson) {
        this.exerciseTimeHighestPerson = exerciseTimeHighestPerson;
    }

    public String getAnalysisContent() {
        return analysisContent;
    }

    public void setAnalysisContent(String analysisContent) {
        this.analysisContent = analysisContent;
    }
}
