/*
 * Carries a wrong-question summary from JSON: a total count, a list of per-subject statistics, and
 * six lists of WrongQuestionBean entries under the keys ResultList0 to ResultList5. The fields for
 * lists 1 to 5 are declared after the accessors. This makes no difference to Jackson, because the
 * binding comes from each field's annotation. The accessors only copy references, and any list
 * whose key is absent stays null.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 错题记录详情列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WrongQuestionSecondResp implements Serializable {
    /**
     * Capitalised field written directly by the setter, whose parameter differs from it only in
     * case.
     */
    @JsonProperty("WrongQSSumAmount")
    private int WrongQSSumAmount; // 错题题目总数
    @JsonProperty("QSCategory1stList")
    private List<WrongQSStatisticsListBean> qSCategory1stList; // 科目及对应错题数
    @JsonProperty("ResultList0")
    private List<WrongQuestionBean> resultList0; // 数据

    public int getWrongQSSumAmount() {
        return WrongQSSumAmount;
    }

    public void setWrongQSSumAmount(int wrongQSSumAmount) {
        WrongQSSumAmount = wrongQSSumAmount;
    }

    /**
     * The accessor name keeps the lower-case q from the field, so callers use
     * getqSCategory1stList.
     */
    public List<WrongQSStatisticsListBean> getqSCategory1stList() {
        return qSCategory1stList;
    }

    public void setqSCategory1stList(List<WrongQSStatisticsListBean> qSCategory1stList) {
        this.qSCategory1stList = qSCategory1stList;
    }

    public List<WrongQuestionBean> getResultList0() {
        return resultList0;
    }

    public void setResultList0(List<WrongQuestionBean> resultList0) {
        this.resultList0 = resultList0;
    }

    /**
     * Each numbered getter returns its own list; nothing here maps a list number to an entry of
     * the statistics list.
     */
    public List<WrongQuestionBean> getResultList1() {
        return resultList1;
    }

    public void setResultList1(List<WrongQuestionBean> resultList1) {
        this.resultList1 = resultList1;
    }

    public List<WrongQuestionBean> getResultList2() {
        return resultList2;
    }

    public void setResultList2(List<WrongQuestionBean> resultList2) {
        this.resultList2 = resultList2;
    }

    public List<WrongQuestionBean> getResultList3() {
        return resultList3;
    }

    public void setResultList3(List<WrongQuestionBean> resultList3) {
        this.resultList3 = resultList3;
    }

    public List<WrongQuestionBean> getResultList4() {
        return resultList4;
    }

    public void setResultList4(List<WrongQuestionBean> resultList4) {
        this.resultList4 = resultList4;
    }

    public List<WrongQuestionBean> getResultList5() {
        return resultList5;
    }

    public void setResultList5(List<WrongQuestionBean> resultList5) {
        this.resultList5 = resultList5;
    }

    /**
     * Same element type as ResultList0; each key fills only its own field.
     */
    @JsonProperty("ResultList1")
    private List<WrongQuestionBean> resultList1; // 数据
    @JsonProperty("ResultList2")
    private List<WrongQuestionBean> resultList2; // 数据
    @JsonProperty("ResultList3")
    private List<WrongQuestionBean> resultList3; // 数据
    @JsonProperty("ResultList4")
    private List<WrongQuestionBean> resultList4; // 数据
    @JsonProperty("ResultList5")
    private List<WrongQuestionBean> resultList5; // 数据
}
