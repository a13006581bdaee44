/*
 * Holds a question-set response: the main question list, a total count, an id, a category list and
 * an optional feature question list. When FeatureQSList is absent, its getter falls back to the
 * main list.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GuangxiASTestResp implements Serializable {

    @JsonProperty("QSList")
    private List<QuestionResp> qSList;

    @JsonProperty("TotalAmount")
    private int totalAmount;

    @JsonProperty("FeaExeId")
    private int feaExeId;

    @JsonProperty("QSCategoryList")
    private List<QSCategory1stListBean> qSCategoryList;

    @JsonProperty("FeatureQSList")
    private List<QuestionResp> featureQSList;

    public List<QuestionResp> getqSList() {
        return qSList;
    }

    public void setqSList(List<QuestionResp> qSList) {
        this.qSList = qSList;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getFeaExeId() {
        return feaExeId;
    }

    public void setFeaExeId(int feaExeId) {
        this.feaExeId = feaExeId;
    }

    public List<QSCategory1stListBean> getqSCategoryList() {
        return qSCategoryList;
    }

    public void setqSCategoryList(List<QSCategory1stListBean> qSCategoryList) {
        this.qSCategoryList = qSCategoryList;
    }

    /**
     * When no FeatureQSList was supplied, the getter falls back to qSList and stores that
     * reference. Both fields then point to the same list, so a later setqSList does not change it.
     * If qSList is also null, the result is null and the fallback is tried again on the next call.
     */
    public List<QuestionResp> getFeatureQSList() {
        if (featureQSList == null)
            featureQSList = qSList;
        return featureQSList;
    }

    public void setFeatureQSList(List<QuestionResp> featureQSList) {
        this.featureQSList = featureQSList;
    }

}
