/*
 * Holds the exam details and sign-up figures for a sign-up page, bound by Jackson from one JSON
 * object with capitalized keys. The ids, year and sign-up count are ints that default to 0. Every
 * time field is a String, so nothing here parses or checks dates, and their format comes entirely
 * from the JSON.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unrecognized keys are dropped instead of raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SignUpFirstPageResp implements Serializable{

    @JsonProperty(value = "ExamId")
    private int examId;
    @JsonProperty(value = "ExamTitle")
    private String examTitle;
    @JsonProperty(value = "ExamYear")
    private int examYear;
    /**
     * examBeginTime, examEndTime and signEndTime are kept as raw text, so the caller must parse
     * them before comparing them as points in time.
     */
    @JsonProperty(value = "ExamBeginTime")
    private String examBeginTime;
    @JsonProperty(value = "ExamEndTime")
    private String examEndTime;
    @JsonProperty(value = "ExplainTitle")
    private String explainTitle;
    /**
     * explainTitle and explainInfo are stored unchanged; the class does no formatting or escaping.
     */
    @JsonProperty(value = "ExplainInfo")
    private String explainInfo;
    /**
     * Because the field is a primitive int, a count of 0 cannot be told apart from a missing
     * SignUpNumber key.
     */
    @JsonProperty(value = "SignUpNumber")
    private int signUpNumber;
    @JsonProperty(value = "SignEndTime")
    private String signEndTime;

    public String getSignEndTime() {
        return signEndTime;
    }

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public String getExplainTitle() {
        return explainTitle;
    }

    public void setExplainTitle(String explainTitle) {
        this.explainTitle = explainTitle;
    }

    public String getExplainInfo() {
        return explainInfo;
    }

    public void setExplainInfo(String explainInfo) {
        this.explainInfo = explainInfo;
    }

    public int getSignUpNumber() {
        return signUpNumber;
    }

    public void setSignUpNumber(int signUpNumber) {
        this.signUpNumber = signUpNumber;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    public int getExamYear() {
        return examYear;
    }

    public void setExamYear(int examYear) {
        this.examYear = examYear;
    }

    public String getExamBeginTime() {
        return examBeginTime;
    }

    public void setExamBeginTime(String examBeginTime) {
        this.examBeginTime = examBeginTime;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }
}
