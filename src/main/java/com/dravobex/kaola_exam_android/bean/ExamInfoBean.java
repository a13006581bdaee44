/*
 * Holds an exam's descriptive text, times and counts as bound from JSON by Jackson, with unknown
 * keys skipped. The accessors are plain: each getter returns its field and each setter replaces
 * it. The time strings are never parsed and the numbers are never checked.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamInfoBean implements Serializable {

    /**
     * The invite description, the number string and the guide are plain text taken as sent, and
     * each is null when absent.
     */
    @JsonProperty("WeChatInviteDescribe")
    private String weChatInviteDescribe;
    /**
     * The key read is the one in this annotation string; the field and its getqRCodesURl and
     * setqRCodesURl accessors keep the same odd spelling.
     */
    @JsonProperty("QRCodesURl")
    private String qRCodesURl;
    @JsonProperty("ExamId")
    private int examId;
    /**
     * Begin, end and sign-up end times are raw strings; nothing here parses or orders them, so no
     * check ensures that the begin time comes before the end time.
     */
    @JsonProperty("ExamBeginTime")
    private String examBeginTime;
    /**
     * The sign-up count and the year are ints as sent; a missing key leaves 0, which looks the
     * same as a real 0.
     */
    @JsonProperty("SignUpNumber")
    private int signUpNumber;
    @JsonProperty("ExamEndTime")
    private String examEndTime;
    @JsonProperty("WeChatNO")
    private String weChatNO;
    @JsonProperty("WeChatGuide")
    private String weChatGuide;
    @JsonProperty("ExamTitle")
    private String examTitle;
    @JsonProperty("ExamYear")
    private int examYear;
    /**
     * The explain title and the explain info are independent strings, so either one may be null
     * without the other.
     */
    @JsonProperty("ExplainInfo")
    private String explainInfo;
    @JsonProperty("ExplainTitle")
    private String explainTitle;
    @JsonProperty("SignEndTime")
    private String signEndTime;

    /**
     * The accessors are grouped in a different order from the fields, but each one still reads or
     * writes the field of its own name.
     */
    public String getSignEndTime() {
        return signEndTime;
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

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public String getWeChatGuide() {
        return weChatGuide;
    }

    public void setWeChatGuide(String weChatGuide) {
        this.weChatGuide = weChatGuide;
    }

    public String getWeChatNO() {
        return weChatNO;
    }

    public void setWeChatNO(String weChatNO) {
        this.weChatNO = weChatNO;
    }

    public String getqRCodesURl() {
        return qRCodesURl;
    }

    public void setqRCodesURl(String qRCodesURl) {
        this.qRCodesURl = qRCodesURl;
    }

    public String getWeChatInviteDescribe() {
        return weChatInviteDescribe;
    }

    public void setWeChatInviteDescribe(String weChatInviteDescribe) {
        this.weChatInviteDescribe = weChatInviteDescribe;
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
