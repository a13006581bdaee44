/*
 * Holds statistics for one category read from JSON: a right-answer count, a total amount, a time
 * value, a name and an id, all stored as sent.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Category1stStatisticsList implements Serializable {

    /**
     * The counts are ints, so absent keys give 0. The class keeps no link between
     * answerRightAmount and totalAmount and computes no ratio.
     */
    @JsonProperty("AnswerRightAmount")
    private int answerRightAmount;
    @JsonProperty("TotalAmount")
    private int totalAmount;
    /**
     * An int as sent; no unit is set or converted here.
     */
    @JsonProperty("WithTime")
    private int withTime;
    @JsonProperty("CategoryName")
    private String categoryName;
    /**
     * A primitive id, so a missing CategoryId reads as 0 rather than null, unlike the nullable
     * category ids in AnswerSheetBean.
     */
    @JsonProperty("CategoryId")
    private int categoryId;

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
