/*
 * Models a mock-exam report card parsed from JSON by Jackson: scalar totals, one nested result
 * object and four lists of nested rows, each under its annotated key, with undeclared keys
 * ignored. The class only stores what it receives. The getters hand out the same list instances
 * held in the fields, so a caller that modifies a returned list changes this object. Because the
 * class is Serializable, serializing it also walks the nested beans and list elements, which
 * therefore need to be Serializable as well.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MockExamReportCardResp implements Serializable {

    @JsonProperty("ExamSignId")
    private int examSignId;

    @JsonProperty("Credit")
    private int credit;

    /**
     * The Java name begins with get, so its accessor becomes getGetCredit; the JSON key still
     * comes from the annotation.
     */
    @JsonProperty("GetCredit")
    private int getCredit;

    @JsonProperty("WithTime")
    private int withTime;

    @JsonProperty("TotalAmount")
    private int totalAmount;

    @JsonProperty("WrongQSCount")
    private int wrongQSCount;

    /**
     * An absent key leaves a list null rather than empty, so callers iterating it need a null
     * check.
     */
    @JsonProperty("Category2ndStatisticsList")
    private List<Category2ndStatisticsList> category2ndStatisticsList;

    /**
     * Single nested object, null when the response omits it.
     */
    @JsonProperty("ExamResult")
    private ExamResultBean examResult;

    @JsonProperty("Category1stStatisticsList")
    private List<Category1stStatisticsList> category1stStatisticsList;

    /**
     * The course and video lists are the last fields but their accessors come first; declaration
     * order has no effect on mapping.
     */
    @JsonProperty("CourseADList")
    private List<CourseADList> courseADList;

    @JsonProperty("VideoADList")
    private List<VideoADList> videoADList;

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

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getGetCredit() {
        return getCredit;
    }

    public void setGetCredit(int getCredit) {
        this.getCredit = getCredit;
    }

    public int getWithTime() {
        return withTime;
    }

    public void setWithTime(int withTime) {
        this.withTime = withTime;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getWrongQSCount() {
        return wrongQSCount;
    }

    public void setWrongQSCount(int wrongQSCount) {
        this.wrongQSCount = wrongQSCount;
    }

    public List<Category2ndStatisticsList> getCategory2ndStatisticsList() {
        return category2ndStatisticsList;
    }

    public void setCategory2ndStatisticsList(List<Category2ndStatisticsList> category2ndStatisticsList) {
        this.category2ndStatisticsList = category2ndStatisticsList;
    }

    public int getExamSignId() {
        return examSignId;
    }

    public void setExamSignId(int examSignId) {
        this.examSignId = examSignId;
    }

    public ExamResultBean getExamResult() {
        return examResult;
    }

    public void setExamResult(ExamResultBean examResult) {
        this.examResult = examResult;
    }

    public List<Category1stStatisticsList> getCategory1stStatisticsList() {
        return category1stStatisticsList;
    }

    public void setCategory1stStatisticsList(List<Category1stStatisticsList> category1stStatisticsList) {
        this.category1stStatisticsList = category1stStatisticsList;
    }

}
