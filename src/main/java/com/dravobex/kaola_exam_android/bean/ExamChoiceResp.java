/*
 * Holds a response with an exam id, a status number and two nested lists, bound from JSON by
 * Jackson. Each list element is built as the declared element type taken from the field's generic
 * signature. The accessors only store and return values, and the list getters hand out the list
 * references themselves.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamChoiceResp implements Serializable {
    /**
     * The status is a plain int taken as sent, and it reads as 0 when the key is absent.
     */
    @JsonProperty("MockExamStatus")
    private int mockExamStatus;
    @JsonProperty("ExamId")
    private int examId;
    /**
     * Both lists stay null, not empty, when their keys are missing, so a null check has to come
     * before iterating.
     */
    @JsonProperty("ExamTypeList")
    private List<ExamTypeBean> examTypeList;
    @JsonProperty("ActivateExamQesZoneList")
    private List<ActivateExamQesZoneBean> activateExamQesZoneList;

    public int getMockExamStatus() {
        return mockExamStatus;
    }

    public void setMockExamStatus(int mockExamStatus) {
        this.mockExamStatus = mockExamStatus;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public List<ExamTypeBean> getExamTypeList() {
        return examTypeList;
    }

    public void setExamTypeList(List<ExamTypeBean> examTypeList) {
        this.examTypeList = examTypeList;
    }

    public List<ActivateExamQesZoneBean> getActivateExamQesZoneList() {
        return activateExamQesZoneList;
    }

    public void setActivateExamQesZoneList(List<ActivateExamQesZoneBean> activateExamQesZoneList) {
        this.activateExamQesZoneList = activateExamQesZoneList;
    }
}
