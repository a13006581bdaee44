/*
 * Holds one quick-exercise set: its id, a category note name, a total count and its questions as
 * QuickQuestionResp items, which the server may send under either of two keys.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuickExeQSListResp implements Serializable{

    @JsonProperty("QuickExeId")
    private int quickExeId;
    /**
     * 当QuickExerciseQSList为空时使用QSList
     */
    @JsonProperty("QSList")
    private List<QuickQuestionResp> qSList;

    @JsonProperty("CategoryNoteName")
    private String categoryNoteName;

    @JsonProperty("QuickExerciseQSList")
    private List<QuickQuestionResp> quickExerciseQSList;
    /**
     * An int, so 0 when TotalAmount is absent.
     */
    @JsonProperty("TotalAmount")
    private int totalAmount;


    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getQuickExeId() {
        return quickExeId;
    }

    public void setQuickExeId(int quickExeId) {
        this.quickExeId = quickExeId;
    }

    public String getCategoryNoteName() {
        return categoryNoteName;
    }

    public void setCategoryNoteName(String categoryNoteName) {
        this.categoryNoteName = categoryNoteName;
    }

    /**
     * Returns quickExerciseQSList unless it is null, then qSList; a present but empty list is
     * returned as is. For example, JSON with only QSList of three items yields those three, while
     * QuickExerciseQSList given as an empty array yields an empty list.
     */
    public List<QuickQuestionResp> getQuickExerciseQSList() {
        // 当quickExerciseQSList为空的时候就使用qSList
        return quickExerciseQSList == null ? qSList : quickExerciseQSList;
    }

    public void setQuickExerciseQSList(List<QuickQuestionResp> quickExerciseQSList) {
        this.quickExerciseQSList = quickExerciseQSList;
    }

    public List<QuickQuestionResp> getqSList() {
        return qSList;
    }

    public void setqSList(List<QuickQuestionResp> qSList) {
        this.qSList = qSList;
    }
}
