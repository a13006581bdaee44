/*
 * Holds one page of wrong-question records from JSON: the counts and page total sit beside a list
 * of WrongQuestionBean entries. Each field is bound to its key by annotation, unknown keys are
 * ignored, and the accessors only copy values.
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
public class WrongQSListBean implements Serializable {
    /**
     * Capitalised field name; the JSON key comes from the annotation, and the setter writes the
     * field without this.
     */
    @JsonProperty("WrongQSAmount")
    private int WrongQSAmount; // 错误题目数量
    @JsonProperty("WrongQSSumAmount")
    private int wrongQSSumAmount; // 错误题目总记录数
    @JsonProperty("TotalPage")
    private int totalPage; // 错误题目总页数
    /**
     * Null when the ResultList key is absent, so callers check it before iterating.
     */
    @JsonProperty("ResultList")
    private List<WrongQuestionBean> resultList; // 数据列表
    @JsonProperty("Position")
    private int position;

    public int getWrongQSSumAmount() {
        return wrongQSSumAmount;
    }

    public void setWrongQSSumAmount(int wrongQSSumAmount) {
        this.wrongQSSumAmount = wrongQSSumAmount;
    }

    public int getWrongQSAmount() {
        return WrongQSAmount;
    }

    public void setWrongQSAmount(int wrongQSAmount) {
        WrongQSAmount = wrongQSAmount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<WrongQuestionBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<WrongQuestionBean> resultList) {
        this.resultList = resultList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
