/*
 * Carries one list row of questions as parsed by Jackson: an id, a title, an exam type id, a year
 * and a red-dot value, all copied through plain getters and setters.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * ignoreUnknown lets the server add keys without deserialization failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActualQSListBean implements Serializable {
    @JsonProperty("ActualQueId")
    private int actualQueId;
    @JsonProperty("ActualQueTitle")
    private String actualQueTitle;
    /**
     * Bound to the key ExamTypeID with that exact capitalization, since the annotation fixes the
     * key.
     */
    @JsonProperty("ExamTypeID")
    private int examTypeID;
    @JsonProperty("ExamYear")
    private int examYear;
    /**
     * Stored as the int that is sent, and this class does not interpret it; a missing key leaves
     * 0.
     */
    @JsonProperty("RemindLittleRedDot")
    private int remindLittleRedDot;

    public int getExamTypeID() {
        return examTypeID;
    }

    public void setExamTypeID(int examTypeID) {
        this.examTypeID = examTypeID;
    }

    public String getActualQueTitle() {
        return actualQueTitle;
    }

    public void setActualQueTitle(String actualQueTitle) {
        this.actualQueTitle = actualQueTitle;
    }

    public int getActualQueId() {
        return actualQueId;
    }

    public void setActualQueId(int actualQueId) {
        this.actualQueId = actualQueId;
    }

    public int getExamYear() {
        return examYear;
    }

    public void setExamYear(int examYear) {
        this.examYear = examYear;
    }

    public int getRemindLittleRedDot() {
        return remindLittleRedDot;
    }

    public void setRemindLittleRedDot(int remindLittleRedDot) {
        this.remindLittleRedDot = remindLittleRedDot;
    }
}
