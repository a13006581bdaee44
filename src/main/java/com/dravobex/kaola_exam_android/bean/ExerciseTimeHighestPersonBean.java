/*
 * Student record for an exercise-time leader, bound by Jackson: a string under
 * "ExerciseTimeHighestPerson", a long seven-day time, plus id, name and portrait. Unknown keys are
 * skipped.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExerciseTimeHighestPersonBean implements Serializable {
    /**
     * Read as a plain string, so a JSON object sent under this key would fail to bind rather than
     * become a nested bean.
     */
    @JsonProperty(value = "ExerciseTimeHighestPerson")
    private String exerciseTimeHighestPerson;
    /**
     * Declared long, unlike the int counts in the sibling beans, so values above 2147483647 still
     * parse; a missing key gives 0L.
     */
    @JsonProperty(value = "ExerciseTimeLast7Days")
    private long exerciseTimeLast7Days;
    @JsonProperty(value = "StudentId")
    private int studentId;
    @JsonProperty(value = "StuName")
    private String stuName;
    @JsonProperty(value = "HeadPortrait")
    private String headPortrait;

    public String getExerciseTimeHighestPerson() {
        return exerciseTimeHighestPerson;
    }

    public void setExerciseTimeHighestPerson(String exerciseTimeHighestPerson) {
        this.exerciseTimeHighestPerson = exerciseTimeHighestPerson;
    }

    public long getExerciseTimeLast7Days() {
        return exerciseTimeLast7Days;
    }

    public void setExerciseTimeLast7Days(long exerciseTimeLast7Days) {
        this.exerciseTimeLast7Days = exerciseTimeLast7Days;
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
