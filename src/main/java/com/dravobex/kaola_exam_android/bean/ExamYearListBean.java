/*
 * Jackson-mapped pair of an exam type id and an exam year, both ints.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamYearListBean implements Serializable {
    /**
     * Both fields default to 0 when their keys are missing from the JSON.
     */
    @JsonProperty("ExamTypeID")
    private int examTypeID;
    @JsonProperty("ExamYear")
    private int examYear;

    public int getExamTypeID() {
        return examTypeID;
    }

    public void setExamTypeID(int examTypeID) {
        this.examTypeID = examTypeID;
    }

    public int getExamYear() {
        return examYear;
    }

    public void setExamYear(int examYear) {
        this.examYear = examYear;
    }
}
