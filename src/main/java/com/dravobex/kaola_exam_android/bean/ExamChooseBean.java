/*
 * Holds four strings bound from JSON by Jackson, with unknown keys ignored, through plain getters
 * and setters. ExamQSIndexTest reads its ExamChoose key into this type.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamChooseBean implements Serializable {

    /**
     * The countdown text comes ready-made from the JSON; no count is computed from the date here.
     */
    @JsonProperty("CountDownDescription")
    private String countDownDescription;
    @JsonProperty("ExamTypeName")
    private String examTypeName;
    @JsonProperty("AdminName")
    private String adminName;
    /**
     * The date is kept as the raw string; nothing here parses it, so its format is whatever the
     * JSON sends.
     */
    @JsonProperty("WrittenExamDate")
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
