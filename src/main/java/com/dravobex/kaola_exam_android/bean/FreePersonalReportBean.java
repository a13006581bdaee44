/*
 * Holds the personal part of a free study report as Jackson reads it. Each private field is bound
 * to a capitalized JSON key through @JsonProperty, and keys the class does not declare are skipped
 * because of ignoreUnknown. Plain getters and setters expose the fields with no checks or
 * conversion. The class is Serializable, so a filled instance can be passed on as one object.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Description 学习报告个人信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FreePersonalReportBean implements Serializable{

    /**
     * Score, ratio and rate values are kept as text, so this class does no parsing or rounding.
     * Code that compares or computes with them must parse them itself.
     */
    @JsonProperty("ForecastScore")
    private String forecastScore;

    @JsonProperty("ForecastTime")
    private String forecastTime;

    /**
     * Ranking and count fields are primitive ints, so a response without the key leaves them at 0
     * rather than null. That 0 cannot be told apart from a real zero.
     */
    @JsonProperty("ForecastScoreNowRanking")
    private int forecastScoreNowRanking;

    @JsonProperty("ForecastScoreLatestRanking")
    private int forecastScoreLatestRanking;

    @JsonProperty("BeatRatio")
    private String beatRatio;

    @JsonProperty("TestHighestScore")
    private String testHighestScore;

    @JsonProperty("DoneTotalAmount")
    private int doneTotalAmount;

    @JsonProperty("AccuracyRate")
    private String accuracyRate;

    /**
     * Declared long, unlike the int counters beside it, so a large total fits without int
     * overflow.
     */
    @JsonProperty("ExerciseSumTime")
    private long exerciseSumTime;

    public String getForecastScore() {
        return forecastScore;
    }

    public void setForecastScore(String forecastScore) {
        this.forecastScore = forecastScore;
    }

    public String getForecastTime() {
        return forecastTime;
    }

    public void setForecastTime(String forecastTime) {
        this.forecastTime = forecastTime;
    }

    public int getForecastScoreNowRanking() {
        return forecastScoreNowRanking;
    }

    public void setForecastScoreNowRanking(int forecastScoreNowRanking) {
        this.forecastScoreNowRanking = forecastScoreNowRanking;
    }

    public int getForecastScoreLatestRanking() {
        return forecastScoreLatestRanking;
    }

    public void setForecastScoreLatestRanking(int forecastScoreLatestRanking) {
        this.forecastScoreLatestRanking = forecastScoreLatestRanking;
    }

    public String getBeatRatio() {
        return beatRatio;
    }

    public void setBeatRatio(String beatRatio) {
        this.beatRatio = beatRatio;
    }

    public String getTestHighestScore() {
        return testHighestScore;
    }

    public void setTestHighestScore(String testHighestScore) {
        this.testHighestScore = testHighestScore;
    }

    public int getDoneTotalAmount() {
        return doneTotalAmount;
    }

    public void setDoneTotalAmount(int doneTotalAmount) {
        this.doneTotalAmount = doneTotalAmount;
    }

    public String getAccuracyRate() {
        return accuracyRate;
    }

    public void setAccuracyRate(String accuracyRate) {
        this.accuracyRate = accuracyRate;
    }

    public long getExerciseSumTime() {
        return exerciseSumTime;
    }

    public void setExerciseSumTime(long exerciseSumTime) {
        this.exerciseSumTime = exerciseSumTime;
    }
}
