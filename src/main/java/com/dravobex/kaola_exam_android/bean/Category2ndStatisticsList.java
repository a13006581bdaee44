/*
 * Holds statistics for one category read from JSON. It uses the same keys and types as
 * Category1stStatisticsList plus an int CategoryRootId, and values are stored and returned as
 * sent.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Category2ndStatisticsList implements Serializable {

    /**
     * An extra int id that Category1stStatisticsList lacks; this class does not check it against
     * any other list, and a missing key leaves 0.
     */
    @JsonProperty("CategoryRootId")
    private int categoryRootId;
    /**
     * The right-answer and total counts are separate ints, with no derived ratio here.
     */
    @JsonProperty("AnswerRightAmount")
    private int answerRightAmount;
    @JsonProperty("TotalAmount")
    private int totalAmount;
    @JsonProperty("CategoryName")
    private String categoryName;
    /**
     * The field order here differs from Category1stStatisticsList, which does not matter because
     * Jackson binds by key name.
     */
    @JsonProperty("WithTime")
    private int withTime;
    @JsonProperty("CategoryId")
    private int categoryId;

    public int getCategoryRootId() {
        return categoryRootId;
    }

    public void setCategoryRootId(int categoryRootId) {
        this.categoryRootId = categoryRootId;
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
