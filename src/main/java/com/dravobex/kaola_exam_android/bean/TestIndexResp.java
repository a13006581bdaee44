/*
 * Bundles the three parts of a test-index response: an exam-choice bean, a list of question
 * entries and a list of exam types. Each is bound from its capitalized JSON key.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Extra keys are ignored. Any of the three parts missing from the JSON stays null, so code built
 * on this object needs a null check for each one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestIndexResp implements Serializable {

    @JsonProperty(value = "ExamChoose")
    private ExamChooseBean examChoose;
    @JsonProperty(value = "ActualQSList")
    private List<ActualQSListBean> actualQSList;
    @JsonProperty(value = "ExamTypeList")
    private List<ExamTypeBean> examTypeList;

    public ExamChooseBean getExamChoose() {
        return examChoose;
    }

    public void setExamChoose(ExamChooseBean examChoose) {
        this.examChoose = examChoose;
    }

    public List<ActualQSListBean> getActualQSList() {
        return actualQSList;
    }

    public void setActualQSList(List<ActualQSListBean> actualQSList) {
        this.actualQSList = actualQSList;
    }

    public List<ExamTypeBean> getExamTypeList() {
        return examTypeList;
    }

    public void setExamTypeList(List<ExamTypeBean> examTypeList) {
        this.examTypeList = examTypeList;
    }
}
