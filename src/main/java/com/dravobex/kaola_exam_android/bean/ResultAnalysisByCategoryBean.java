/*
 * Carries one category's answer statistics, read by Jackson from a JSON object with capitalized
 * keys, plus that category's per-question results as a nested list. Counts, rate and time are
 * plain ints stored as sent. The class keeps accuracyRate, answerRightAmount and answerAmount side
 * by side and derives none of them from the others.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are ignored. An absent int key leaves 0, and an absent CategoryName or
 * QSAnswerResult leaves null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultAnalysisByCategoryBean implements Serializable{

    @JsonProperty(value = "CategoryId")
    private int categoryId;
    @JsonProperty(value = "CategoryName")
    private String categoryName;
    @JsonProperty(value = "TotalAmount")
    private int totalAmount;
    /**
     * Only the id is kept; no parent object is held or resolved here.
     */
    @JsonProperty(value = "ParentCategoryId")
    private int parentCategoryId;
    @JsonProperty(value = "AccuracyRate")
    private int accuracyRate;
    @JsonProperty(value = "WithTime")
    private int withTime;
    @JsonProperty(value = "AnswerRightAmount")
    private int answerRightAmount;
    @JsonProperty(value = "AnswerAmount")
    private int answerAmount;
    /**
     * This is null when the key is missing, so code that iterates it needs a null check. The
     * getter name getqSAnswerResult keeps the lowercase q, so Jackson pairs it with this field and
     * writes it under QSAnswerResult.
     */
    @JsonProperty(value = "QSAnswerResult")
    private List<AnswerSheetBean> qSAnswerResult;

    public List<AnswerSheetBean> getqSAnswerResult() {
        return qSAnswerResult;
    }

    public void setqSAnswerResult(List<AnswerSheetBean> qSAnswerResult) {
        this.qSAnswerResult = qSAnswerResult;
    }

    public int getAnswerAmount() {
        return answerAmount;
    }

    public void setAnswerAmount(int answerAmount) {
        this.answerAmount = answerAmount;
    }

    public int getAnswerRightAmount() {
        return answerRightAmount;
    }

    public void setAnswerRightAmount(int answerRightAmount) {
        this.answerRightAmount = answerRightAmount;
    }

    public int getWithTime() {
        return withTime;
    }

    public void setWithTime(int withTime) {
        this.withTime = withTime;
    }

    public int getAccuracyRate() {
        return accuracyRate;
    }

    public void setAccuracyRate(int accuracyRate) {
        this.accuracyRate = accuracyRate;
    }

    public int getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
