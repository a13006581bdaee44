/*
 * Binds the same four JSON keys as ExamChooseBean into strings through Jackson, so one payload
 * read into either class gives the same values.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamCommotResp implements Serializable {
    /**
     * The fields are declared in a different order from ExamChooseBean, but Jackson matches by key
     * name, so declaration order has no effect on binding.
     */
    @JsonProperty("ExamTypeName")
    private String examTypeName;
    /**
     * Kept as an unparsed string, so a null means the key was absent or null in the JSON.
     */
    @JsonProperty("WrittenExamDate")
    private String writtenExamDate;
    @JsonProperty("AdminName")
    private String adminName;
    @JsonProperty("CountDownDescription")
    private String countDownDescription;

    public String getWrittenExamDate() {
        return writtenExamDate;
    }

    public void setWrittenExamDate(String writtenExamDate) {
        this.writtenExamDate = writtenExamDate;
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

    public String getCountDownDescription() {
        return countDownDescription;
    }

    public void setCountDownDescription(String countDownDescription) {
        this.countDownDescription = countDownDescription;
    }
}
