/*
 * One student record (id, name, portrait and a seven-day count) that ExerciseQSAmountBean holds as
 * its nested "ExerciseQSAmountHighestPerson" value; Jackson fills it and ignores unknown keys.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExerciseQSAmountHighestPersonBean implements Serializable {
    /**
     * The JSON key "DoneAmountLast7Days" feeds this field even though its Java name differs,
     * because the annotation sets the wire name; the accessors keep the field's own spelling.
     */
    @JsonProperty(value = "DoneAmountLast7Days")
    private int soneAmountLast7Days;
    @JsonProperty(value = "StudentId")
    private int studentId;
    @JsonProperty(value = "StuName")
    private String stuName;
    @JsonProperty(value = "HeadPortrait")
    private String headPortrait;

    public int getSoneAmountLast7Days() {
        return soneAmountLast7Days;
    }

    public void setSoneAmountLast7Days(int soneAmountLast7Days) {
        this.soneAmountLast7Days = soneAmountLast7Days;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
