/*
 * Wraps one page of recent learning: a LearningSummaryData summary, the list of
 * LatelyLearningListResult rows and the total page count. Jackson fills all three from capitalized
 * keys.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Description 最近学习列表返回格式
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class LatelyLearningResp implements Serializable{

    @JsonProperty("SummaryData")
    private LearningSummaryData summaryData;

    /**
     * Null, not empty, when the key is missing, so loops over it need a null check. totalPage
     * likewise reads 0 when its key is absent.
     */
    @JsonProperty("ListResult")
    private List<LatelyLearningListResult> listResult;

    @JsonProperty("TotalPage")
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public LearningSummaryData getSummaryData() {
        return summaryData;
    }

    public void setSummaryData(LearningSummaryData summaryData) {
        this.summaryData = summaryData;
    }

    public List<LatelyLearningListResult> getListResult() {
        return listResult;
    }

    public void setListResult(List<LatelyLearningListResult> listResult) {
        this.listResult = listResult;
    }
}
