/*
 * Holds one exam result bound from JSON by Jackson, with unknown keys skipped, through plain
 * getters and setters and with no derived values.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamResultBean implements Serializable {
    @JsonProperty("EmployerName")
    private String employerName;
    @JsonProperty("ExamNumber")
    private int examNumber;
    /**
     * A double, so fractional scores such as 78.5 survive. Printing it directly gives "78.5", or
     * "80.0" for a whole score, so any display format is up to the caller.
     */
    @JsonProperty("Score")
    private double score;
    /**
     * The ranking, exam number and post id are ints as sent; a missing key leaves 0, the same as a
     * real 0.
     */
    @JsonProperty("ScoreRanking")
    private int scoreRanking;
    @JsonProperty("PostsId")
    private int postsId;
    /**
     * The post name and employer name are strings that stay null when their keys are absent.
     */
    @JsonProperty("PostsName")
    private String postsName;

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public int getExamNumber() {
        return examNumber;
    }

    public void setExamNumber(int examNumber) {
        this.examNumber = examNumber;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getScoreRanking() {
        return scoreRanking;
    }

    public void setScoreRanking(int scoreRanking) {
        this.scoreRanking = scoreRanking;
    }

    public int getPostsId() {
        return postsId;
    }

    public void setPostsId(int postsId) {
        this.postsId = postsId;
    }

    public String getPostsName() {
        return postsName;
    }

    public void setPostsName(String postsName) {
        this.postsName = postsName;
    }
}
