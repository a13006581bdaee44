package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.l;

import java.io.Serializable;

@l(b = true)
public class ExamChooseBean implements Serializable {

    @JsonProperty(a="CountDownDescription")
    private String countDownDescription;
    @JsonProperty(a="ExamTypeName")
    private String examTypeName;
    @JsonProperty(a="AdminName")
    private String adminName;
    /**
     * Kept as the raw server string; no date parsing happens in this class.
     */
    @JsonProperty(a="WrittenExamDate")
    private String writtenExamDate;

    public String getCountDownDescription() {
        return countDownDescription;
    }

    public void setCountDownDescription(String countDownDescription) {
        this.countDownDescription = countDownDescription;
    }

    public String getExamTypeName() {
        return examTypeName;
    }

    public void setExamTypeName(String examTypeName) {
        this.examTypeName = examTypeName;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getWrittenExamDate() {
        return writtenExamDate;
    }

    public void setWrittenExamDate(String writtenExamDate) {
        this.writtenExamDate = writtenExamDate;
    }
}
