/*
 * Holds one exam-room assignment that Jackson reads from JSON: a room string, an integer countdown
 * and a list of StudentResult entries. Each field binds to the capitalized key in its
 * @JsonProperty, and keys not declared here are skipped instead of failing the read.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamRoomDivisionResp implements Serializable {

    @JsonProperty(value = "ExamRoom")
    private String examRoom;
    /**
     * Primitive int, so a missing "ExamCountDown" key reads as 0.
     */
    @JsonProperty(value = "ExamCountDown")
    private int examCountDown;
    /**
     * Stays null, not an empty list, when "ExamStudentList" is absent, so check it before
     * iterating.
     */
    @JsonProperty(value = "ExamStudentList")
    private List<StudentResult> examStudentList;

    public String getExamRoom() {
        return examRoom;
    }

    public void setExamRoom(String examRoom) {
        this.examRoom = examRoom;
    }

    public int getExamCountDown() {
        return examCountDown;
    }

    public void setExamCountDown(int examCountDown) {
        this.examCountDown = examCountDown;
    }

    public List<StudentResult> getExamStudentList() {
        return examStudentList;
    }

    public void setExamStudentList(List<StudentResult> examStudentList) {
        this.examStudentList = examStudentList;
    }

}
