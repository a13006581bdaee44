/*
 * Jackson reads five keys into private fields. Three stay read-only after parsing, while the two
 * flag fields have setters, so a screen can change the selection state in place.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One exam type; IsSelected and RemindLittleRedDot are int flags the screens also set locally.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamTypeBean implements Serializable {

    @JsonProperty("ExamTypeID")
    private int examTypeID;
    @JsonProperty("ExamTypeName")
    private String examTypeName;
    /**
     * A second name kept beside ExamTypeName; neither one falls back to the other when null.
     */
    @JsonProperty("ExamTypeShowName")
    private String examTypeShowName;
    @JsonProperty("IsSelected")
    private int isSelected;
    @JsonProperty("RemindLittleRedDot")
    private int remindLittleRedDot;

    public int getExamTypeID() {
        return examTypeID;
    }

    public String getExamTypeName() {
        return examTypeName;
    }

    public String getExamTypeShowName() {
        return examTypeShowName;
    }

    public int getIsSelected() {
        return isSelected;
    }

    /**
     * Changes only this object; nothing here sends the new value back to the server.
     */
    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getRemindLittleRedDot() {
        return remindLittleRedDot;
    }

    public void setRemindLittleRedDot(int remindLittleRedDot) {
        this.remindLittleRedDot = remindLittleRedDot;
    }
}
