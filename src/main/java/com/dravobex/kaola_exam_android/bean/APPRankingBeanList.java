/*
 * Holds one entry of a ranking list as read from JSON by Jackson. Each field is bound to the
 * capitalized key in its @JsonProperty, and any other key is skipped because of ignoreUnknown. The
 * getters and setters only pass values through.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 学习排行入口bean类
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class APPRankingBeanList implements Serializable {

    /**
     * Kept as a String, so the score text arrives exactly as sent, with no numeric parsing or
     * rounding.
     */
    @JsonProperty("ForecastScore")
    private String forecastScore;
    @JsonProperty("StudentId")
    private int studentId;
    @JsonProperty("StuName")
    private String stuName;
    @JsonProperty("HeadPortrait")
    private String headPortrait;

    public String getForecastScore() {
        return forecastScore;
    }

    public void setForecastScore(String forecastScore) {
        this.forecastScore = forecastScore;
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
