/*
 * Groups the data of one core response: counts, an int enable flag, a news URL, a list of exam
 * types, and three nested objects that Jackson builds through their own classes. Fields are copied
 * in and out unchanged and unknown keys are dropped. One boolean carries no @JsonProperty and is
 * set through setNew.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppCoreDataResp implements Serializable {

    /**
     * Plain int counts, so a missing key leaves 0 rather than null.
     */
    @JsonProperty("UnseenWrongQSNumber")
    private int unseenWrongQSNumber;
    @JsonProperty("MiniCourseLearnedPerson")
    private int miniCourseLearnedPerson;
    /**
     * An int flag, not a boolean; its getter is named getvIPReportIsEnable.
     */
    @JsonProperty("VIPReportIsEnable")
    private int vIPReportIsEnable;
    @JsonProperty("NewsURL")
    private String newsURL;
    /**
     * Null if ExamTypeList is absent; an empty JSON array gives an empty list instead.
     */
    @JsonProperty("ExamTypeList")
    private List<ExamTypeBean> examTypeList;
    /**
     * Nested objects; each is null when its key is missing, so check before reading their members.
     */
    @JsonProperty("MockExamInfo")
    private MockExamInfoBean mockExamInfo;
    @JsonProperty("RemindLittleRedDot")
    private RemindLittleRedDot remindLittleRedDot;
    @JsonProperty("StudentRemindInfo")
    private StudentRemindInfoResp studentRemindInfo;

    //是否是新用户
    private boolean isNew;

    /**
     * Defaults to false. The getter isNew and setter setNew follow the boolean bean pattern rather
     * than the field name.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public StudentRemindInfoResp getStudentRemindInfo() {
        return studentRemindInfo;
    }

    public void setStudentRemindInfo(StudentRemindInfoResp studentRemindInfo) {
        this.studentRemindInfo = studentRemindInfo;
    }

    public int getUnseenWrongQSNumber() {
        return unseenWrongQSNumber;
    }

    public void setUnseenWrongQSNumber(int unseenWrongQSNumber) {
        this.unseenWrongQSNumber = unseenWrongQSNumber;
    }

    public int getMiniCourseLearnedPerson() {
        return miniCourseLearnedPerson;
    }

    public void setMiniCourseLearnedPerson(int miniCourseLearnedPerson) {
        this.miniCourseLearnedPerson = miniCourseLearnedPerson;
    }

    public int getvIPReportIsEnable() {
        return vIPReportIsEnable;
    }

    public void setvIPReportIsEnable(int vIPReportIsEnable) {
        this.vIPReportIsEnable = vIPReportIsEnable;
    }

    public String getNewsURL() {
        return newsURL;
    }

    public void setNewsURL(String newsURL) {
        this.newsURL = newsURL;
    }

    public List<ExamTypeBean> getExamTypeList() {
        return examTypeList;
    }

    public void setExamTypeList(List<ExamTypeBean> examTypeList) {
        this.examTypeList = examTypeList;
    }

    public MockExamInfoBean getMockExamInfo() {
        return mockExamInfo;
    }

    public void setMockExamInfo(MockExamInfoBean mockExamInfo) {
        this.mockExamInfo = mockExamInfo;
    }

    public RemindLittleRedDot getRemindLittleRedDot() {
        return remindLittleRedDot;
    }

    public void setRemindLittleRedDot(RemindLittleRedDot remindLittleRedDot) {
        this.remindLittleRedDot = remindLittleRedDot;
    }
}
