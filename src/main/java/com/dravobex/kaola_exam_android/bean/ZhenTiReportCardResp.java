/*
 * Jackson bean for a report-card reply, covering scores, counts, timing, credit, pass-score data,
 * two analysis lists and ad lists, each bound to a capitalised JSON key. Unknown JSON keys are
 * skipped, and every field has a plain getter and setter with no logic. Java serialization of this
 * Serializable class succeeds only if every nested list element type is Serializable as well.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZhenTiReportCardResp implements Serializable {
    /**
     * When a list key is missing from the JSON, its field is left null rather than empty.
     */
    @JsonProperty(value = "CourseADList")
    private List<CourseADList> courseADList;
    @JsonProperty(value = "VideoADList")
    private List<VideoADList> videoADList;
    /**
     * The int fields default to 0 when their key is missing, so a real 0 and an absent value look
     * the same.
     */
    @JsonProperty(value = "WithTime")
    private int withTime;
    @JsonProperty(value = "LimitTime")
    private int limitTime;
    @JsonProperty(value = "PassScoreTitle")
    private String passScoreTitle;
    @JsonProperty(value = "AnswerAmount")
    private int answerAmount;
    @JsonProperty(value = "AchievementDescribe")
    private String achievementDescribe;
    @JsonProperty(value = "AchievementPercentage")
    private int achievementPercentage;
    @JsonProperty(value = "Credit")
    private int credit;
    /**
     * Unlike the int fields, this is a boxed Double, so an absent key or JSON null leaves it null.
     * Unboxing getMockScore() into a double would then throw NullPointerException.
     */
    @JsonProperty(value = "MockScore")
    private Double mockScore;
    @JsonProperty(value = "Achievement")
    private String achievement;
    /**
     * The field is named getCredit, which makes its accessor getGetCredit, and it is separate from
     * credit above.
     */
    @JsonProperty(value = "GetCredit")
    private int getCredit;
    /**
     * The JSON key is bound exactly as spelled here, so changing the annotation value would stop
     * this field from being filled.
     */
    @JsonProperty(value = "QSSumAmout")
    private int qSSumAmout;
    @JsonProperty(value = "AnswerRightAmount")
    private int answerRightAmount;
    @JsonProperty(value = "PassScoreList")
    private List<PassScoreListBean> passScoreList;
    @JsonProperty(value = "MockResultAnalysis1st")
    private List<MockResultAnalysis1stBean> mockResultAnalysis1st;
    /**
     * Also uses MockResultAnalysis1stBean, so both analysis lists share one element type.
     */
    @JsonProperty(value = "MockResultAnalysis2nd")
    private List<MockResultAnalysis1stBean> mockResultAnalysis2nd;

    public List<CourseADList> getCourseADList() {
        return courseADList;
    }

    public void setCourseADList(List<CourseADList> courseADList) {
        this.courseADList = courseADList;
    }

    public List<VideoADList> getVideoADList() {
        return videoADList;
    }

    public void setVideoADList(List<VideoADList> videoADList) {
        this.videoADList = videoADList;
    }

    public int getWithTime() {
        return withTime;
    }

    public void setWithTime(int withTime) {
        this.withTime = withTime;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public String getPassScoreTitle() {
        return passScoreTitle;
    }

    public void setPassScoreTitle(String passScoreTitle) {
        this.passScoreTitle = passScoreTitle;
    }

    public int getAnswerAmount() {
        return answerAmount;
    }

    public void setAnswerAmount(int answerAmount) {
        this.answerAmount = answerAmount;
    }

    public String getAchievementDescribe() {
        return achievementDescribe;
    }

    public void setAchievementDescribe(String achievementDescribe) {
        this.achievementDescribe = achievementDescribe;
    }

    public int getAchievementPercentage() {
        return achievementPercentage;
    }

    public void setAchievementPercentage(int achievementPercentage) {
        this.achievementPercentage = achievementPercentage;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public Double getMockScore() {
        return mockScore;
    }

    public void setMockScore(Double mockScore) {
        this.mockScore = mockScore;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public int getGetCredit() {
        return getCredit;
    }

    public void setGetCredit(int getCredit) {
        this.getCredit = getCredit;
    }

    /**
     * The accessor keeps the field's lower-case q, so callers must use the exact name
     * getqSSumAmout.
     */
    public int getqSSumAmout() {
        return qSSumAmout;
    }

    public void setqSSumAmout(int qSSumAmout) {
        this.qSSumAmout = qSSumAmout;
    }

    public int getAnswerRightAmount() {
        return answerRightAmount;
    }

    public void setAnswerRightAmount(int answerRightAmount) {
        this.answerRightAmount = answerRightAmount;
    }

    public List<PassScoreListBean> getPassScoreList() {
        return passScoreList;
    }

    public void setPassScoreList(List<PassScoreListBean> passScoreList) {
        this.passScoreList = passScoreList;
    }

    public List<MockResultAnalysis1stBean> getMockResultAnalysis1st() {
        return mockResultAnalysis1st;
    }

    public void setMockResultAnalysis1st(List<MockResultAnalysis1stBean> mockResultAnalysis1st) {
        this.mockResultAnalysis1st = mockResultAnalysis1st;
    }

    public List<MockResultAnalysis1stBean> getMockResultAnalysis2nd() {
        return mockResultAnalysis2nd;
    }

    public void setMockResultAnalysis2nd(List<MockResultAnalysis1stBean> mockResultAnalysis2nd) {
        this.mockResultAnalysis2nd = mockResultAnalysis2nd;
    }
}
