/*
 * Jackson bean for a question-pager reply, holding the question list, an exam id, a total,
 * first-level categories and an optional second question list. Its only logic is getActualQSList,
 * which falls back to the plain question list when the second list was not sent.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZhenTiViewPagerResp implements Serializable {
    @JsonProperty(value = "QSList")
    private List<QuestionResp> qSList;
    /**
     * This is a boxed Integer, so it is null when the key is absent, unlike totalAmount, which
     * defaults to 0.
     */
    @JsonProperty(value = "MockExamId")
    private Integer mockExamId;
    @JsonProperty(value = "TotalAmount")
    private int totalAmount;
    @JsonProperty(value = "QSCategory1stList")
    private List<QSCategory1stListBean> qSCategory1stList;
    @JsonProperty(value = "ActualQSList")
    private List<QuestionResp> actualQSList;

    public List<QuestionResp> getqSList() {
        return qSList;
    }

    public void setqSList(List<QuestionResp> qSList) {
        this.qSList = qSList;
    }

    public Integer getMockExamId() {
        return mockExamId;
    }

    public void setMockExamId(Integer mockExamId) {
        this.mockExamId = mockExamId;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<QSCategory1stListBean> getqSCategory1stList() {
        return qSCategory1stList;
    }

    public void setqSCategory1stList(List<QSCategory1stListBean> qSCategory1stList) {
        this.qSCategory1stList = qSCategory1stList;
    }

    public List<QuestionResp> getActualQSList() {
        // When ActualQSList was absent, was JSON null or was set to null, this returns QSList
        // instead, and if both are missing it returns null.
        if (actualQSList == null) {
            return getqSList();
        }
        return actualQSList;
    }

    public void setActualQSList(List<QuestionResp> actualQSList) {
        this.actualQSList = actualQSList;
    }
}
