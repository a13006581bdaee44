/*
 * Carries a question count and the list of wrong questions as QuestionResp objects, both bound
 * from JSON keys with unknown keys ignored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 错题记录列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WrongQSListResp implements Serializable {
    @JsonProperty("QueAmount")
    private int queAmount; // 题目数
    /**
     * Null when the WrongQSList key is missing; the count beside it is not checked against the
     * list size.
     */
    @JsonProperty("WrongQSList")
    private List<QuestionResp> wrongQSList; // 错题数据

    public int getQueAmount() {
        return queAmount;
    }

    public void setQueAmount(int queAmount) {
        this.queAmount = queAmount;
    }

    public List<QuestionResp> getWrongQSList() {
        return wrongQSList;
    }

    public void setWrongQSList(List<QuestionResp> wrongQSList) {
        this.wrongQSList = wrongQSList;
    }
}
