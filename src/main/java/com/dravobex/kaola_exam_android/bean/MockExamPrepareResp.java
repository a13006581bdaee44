/*
 * Carries the JSON answer for preparing a mock exam, mapped by Jackson field by field from the
 * keys in the annotations, with unknown keys ignored. The class only stores data: no method checks
 * or converts a value. The date-time fields stay as the strings the server sent, so any parsing or
 * countdown logic belongs to the caller. Int fields default to 0 when their key is absent, and
 * String fields to null.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MockExamPrepareResp implements Serializable {
    @JsonProperty("ExamId")
    private int examId;
    @JsonProperty("ExamTitle")
    private String examTitle;
    @JsonProperty("ExamYear")
    private int examYear;
    /**
     * Kept as raw text in whatever format the server sends; nothing here checks that the begin
     * time comes before the end time.
     */
    @JsonProperty("ExamBeginTime")
    private String examBeginTime;
    @JsonProperty("ExamEndTime")
    private String examEndTime;
    /**
     * Plain int with no unit fixed by this class; a missing key reads as 0, which a caller cannot
     * tell apart from a real zero.
     */
    @JsonProperty("ExamCountDown")
    private int examCountDown;
    /**
     * These two ints are stored independently; nothing here keeps the early value and the last
     * value consistent with each other or with the exam times.
     */
    @JsonProperty("EnterExamRoomEarlyTime")
    private int enterExamRoomEarlyTime;
    @JsonProperty("EnterExamRoomLastTime")
    private int enterExamRoomLastTime;
    /**
     * The service window is a separate pair of strings from the exam begin and end times, and is
     * also left unparsed.
     */
    @JsonProperty("ServiceBeginTime")
    private String serviceBeginTime;
    @JsonProperty("ServiceEndTime")
    private String serviceEndTime;
    @JsonProperty("Explain1st")
    private String explain1st;
    @JsonProperty("Explain2nd")
    private String explain2nd;
    @JsonProperty("SignUpNumber")
    private int signUpNumber;
    @JsonProperty("WeChatNO")
    private String weChatNO;

    /**
     * The accessors are in a different order from the fields; each one reads or writes only its
     * own field, without copying or trimming.
     */
    public String getExplain1st() {
        return explain1st;
    }

    public void setExplain1st(String explain1st) {
        this.explain1st = explain1st;
    }

    public String getExplain2nd() {
        return explain2nd;
    }

    public void setExplain2nd(String explain2nd) {
        this.explain2nd = explain2nd;
    }

    public String getServiceBeginTime() {
        return serviceBeginTime;
    }

    public void setServiceBeginTime(String serviceBeginTime) {
        this.serviceBeginTime = serviceBeginTime;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public int getEnterExamRoomEarlyTime() {
        return enterExamRoomEarlyTime;
    }

    public void setEnterExamRoomEarlyTime(int enterExamRoomEarlyTime) {
        this.enterExamRoomEarlyTime = enterExamRoomEarlyTime;
    }

    public int getEnterExamRoomLastTime() {
        return enterExamRoomLastTime;
    }

    public void setEnterExamRoomLastTime(int enterExamRoomLastTime) {
        this.enterExamRoomLastTime = enterExamRoomLastTime;
    }

    public String getWeChatNO() {
        return weChatNO;
    }

    public void setWeChatNO(String weChatNO) {
        this.weChatNO = weChatNO;
    }

    public int getSignUpNumber() {
        return signUpNumber;
    }

    public void setSignUpNumber(int signUpNumber) {
        this.signUpNumber = signUpNumber;
    }

    public int getExamCountDown() {
        return examCountDown;
    }

    public void setExamCountDown(int examCountDown) {
        this.examCountDown = examCountDown;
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
