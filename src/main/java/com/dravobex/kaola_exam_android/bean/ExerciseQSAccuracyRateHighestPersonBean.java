/*
 * Flat record of one student (id, name, portrait string and an int accuracy rate) that Jackson
 * fills as the nested "ExerciseQSAccuracyRateHighestPerson" value of ExerciseQSAccuracyRateBean;
 * unknown keys are ignored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExerciseQSAccuracyRateHighestPersonBean implements Serializable {
    /**
     * Both ints here default to 0 when their key is absent, so a 0 id or rate may mean the value
     * was not sent.
     */
    @JsonProperty(value = "AccuracyRate")
    private int accuracyRate;
    @JsonProperty(value = "StudentId")
    private int studentId;
    @JsonProperty(value = "StuName")
    private String stuName;
    @JsonProperty(value = "HeadPortrait")
    private String headPortrait;

    public int getAccuracyRate() {
        return accuracyRate;
    }

    public void setAccuracyRate(int accuracyRate) {
        this.accuracyRate = accuracyRate;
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
