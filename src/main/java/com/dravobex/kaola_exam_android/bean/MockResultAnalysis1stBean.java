/*
 * Holds statistics for one category of a mock result, filled by Jackson from PascalCase JSON keys,
 * with unknown keys skipped. The parent id lets callers relate rows to each other; this class
 * itself does no grouping or calculation.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MockResultAnalysis1stBean implements Serializable {

    @JsonProperty("CategoryId")
    private int categoryId;
    /**
     * The parent id is a plain int; a missing key yields 0, which callers may need to tell apart
     * from a real id.
     */
    @JsonProperty("ParentCategoryId")
    private int parentCategoryId;
    @JsonProperty("CategoryName")
    private String categoryName;
    @JsonProperty("TotalAmount")
    private int totalAmount;
    @JsonProperty("WithTime")
    private int withTime;
    /**
     * Stored as an int exactly as sent. It is not computed from the right-answer count and the
     * total, so the three values are only as consistent as the server makes them.
     */
    @JsonProperty("AccuracyRate")
    private int accuracyRate;
    @JsonProperty("AnswerRightAmount")
    private int answerRightAmount;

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
