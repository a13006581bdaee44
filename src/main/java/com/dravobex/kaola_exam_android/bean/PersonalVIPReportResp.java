/*
 * Holds a VIP personal report response mapped by Jackson. It has a reporting period given as two
 * strings, a forecast score and beat ratio also kept as strings, nested beans for logs, exercise
 * amount, accuracy rate, ranking and membership, and a price list. Unrecognized keys are dropped
 * during parsing. Nothing in the class formats or derives values; strings and nested objects are
 * returned exactly as stored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalVIPReportResp implements Serializable {
    /**
     * Dates are strings in whatever format the server sends; the class does not check that the
     * begin date comes before the end date.
     */
    @JsonProperty("ReportingPeriodBeginDate")
    private String reportingPeriodBeginDate;
    @JsonProperty("ReportingPeriodEndDate")
    private String reportingPeriodEndDate;
    /**
     * Score and ratio arrive as strings, so a caller that needs arithmetic must parse them and
     * handle null when the key is missing.
     */
    @JsonProperty("ForecastScore")
    private String forecastScore;//考试预测分数
    @JsonProperty("BeatRatio")
    private String beatRatio;// 打败多少
    //会员信息
    @JsonProperty("VIPMemberInfo")
    private VIPMemberInfoBean vIPMemberInfo;
    /**
     * Each nested object is null when its key is absent from the response, so the matching
     * accessor below can return null.
     */
    @JsonProperty("LearningLog")
    private LearningLogBean learningLog;
    @JsonProperty("ExerciseQSAmount")
    private ExerciseQSAmountBean exerciseQSAmount;
    //刷题正确率
    @JsonProperty("ExerciseQSAccuracyRate")
    private ExerciseQSAccuracyRateBean exerciseQSAccuracyRate;
    @JsonProperty("TestLog")
    private TestLogBean testLog;
    //测试排名
    @JsonProperty("Ranking")
    private RankingBean ranking;
    //会员列表
    @JsonProperty("VIPMemberPriceList")
    private List<VIPMemberPriceListBean> vIPMemberPriceList;

    /**
     * The price-list accessors use the lowercase-v names that follow from the field name. The
     * returned list is the stored instance, so changes through it affect this object.
     */
    public List<VIPMemberPriceListBean> getvIPMemberPriceList() {
        return vIPMemberPriceList;
    }

    public void setvIPMemberPriceList(List<VIPMemberPriceListBean> vIPMemberPriceList) {
        this.vIPMemberPriceList = vIPMemberPriceList;
    }

    public String getReportingPeriodBeginDate() {
        return reportingPeriodBeginDate;
    }

    public void setReportingPeriodBeginDate(String reportingPeriodBeginDate) {
        this.reportingPeriodBeginDate = reportingPeriodBeginDate;
    }

    public String getReportingPeriodEndDate() {
        return reportingPeriodEndDate;
    }

    public void setReportingPeriodEndDate(String reportingPeriodEndDate) {
        this.reportingPeriodEndDate = reportingPeriodEndDate;
    }

    public String getForecastScore() {
        return forecastScore;
    }

    public void setForecastScore(String forecastScore) {
        this.forecastScore = forecastScore;
    }

    public String getBeatRatio() {
        return beatRatio;
    }

    public void setBeatRatio(String beatRatio) {
        this.beatRatio = beatRatio;
    }

    public VIPMemberInfoBean getvIPMemberInfo() {
        return vIPMemberInfo;
    }

    public void setvIPMemberInfo(VIPMemberInfoBean vIPMemberInfo) {
        this.vIPMemberInfo = vIPMemberInfo;
    }

    public LearningLogBean getLearningLog() {
        return learningLog;
    }

    public void setLearningLog(LearningLogBean learningLog) {
        this.learningLog = learningLog;
    }

    public ExerciseQSAmountBean getExerciseQSAmount() {
        return exerciseQSAmount;
    }

    public void setExerciseQSAmount(ExerciseQSAmountBean exerciseQSAmount) {
        this.exerciseQSAmount = exerciseQSAmount;
    }

    public ExerciseQSAccuracyRateBean getExerciseQSAccuracyRate() {
        return exerciseQSAccuracyRate;
    }

    public void setExerciseQSAccuracyRate(ExerciseQSAccuracyRateBean exerciseQSAccuracyRate) {
        this.exerciseQSAccuracyRate = exerciseQSAccuracyRate;
    }

    public TestLogBean getTestLog() {
        return testLog;
    }

    public void setTestLog(TestLogBean testLog) {
        this.testLog = testLog;
    }

    public RankingBean getRanking() {
        return ranking;
    }

    public void setRanking(RankingBean ranking) {
        this.ranking = ranking;
    }
}
