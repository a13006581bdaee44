/*
 * Holds a student's ranking data from a JSON response: current and latest forecast-score rankings,
 * the highest ranking, and the student's id, name and head portrait, each bound to a capitalized
 * key with unknown keys ignored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MineRankingBean implements Serializable {

    /**
     * The two forecast rankings are primitive ints, so a missing key reads as 0, which callers
     * cannot tell apart from a real value of 0.
     */
    @JsonProperty("ForecastScoreNowRanking")
    private int forecastScoreNowRanking;
    @JsonProperty("ForecastScoreLatestRanking")
    private int forecastScoreLatestRanking;
    /**
     * HighestRanking is a String although the other rankings are ints, so it is stored as received
     * and stays null when absent.
     */
    @JsonProperty("HighestRanking")
    private String highestRanking;
    /**
     * StudentId is a primitive int here, while the profile response uses a boxed Long for the same
     * key, so here a missing id reads as 0 instead of null.
     */
    @JsonProperty("StudentId")
    private int studentId;
    @JsonProperty("StuName")
    private String stuName;
    @JsonProperty("HeadPortrait")
    private String headPortrait;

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

    public String getHighestRanking() {
        return highestRanking;
    }

    public void setHighestRanking(String highestRanking) {
        this.highestRanking = highestRanking;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
