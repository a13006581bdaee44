/*
 * Holds one subject category's practice count, correct count and accuracy rate. Jackson binds
 * these from PascalCase keys such as "DoneAmount". Keys the class does not declare are ignored,
 * and absent keys leave the int fields at 0 and categoryName null. Every field is a plain
 * getter/setter pair with no derived values.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * dec: 科目练习量对应正确率
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryExerciseQSAccuracyRateBeanList implements Serializable {

    /**
     * Stored exactly as sent; no getter recomputes it from doneAmount and doneRightAmount.
     */
    @JsonProperty("AccuracyRate")
    private int accuracyRate;
    @JsonProperty("CategoryId")
    private int categoryId;
    @JsonProperty("CategoryName")
    private String categoryName;
    @JsonProperty("DoneAmount")
    private int doneAmount;
    @JsonProperty("DoneRightAmount")
    private int doneRightAmount;

    public int getDoneRightAmount() {
        return doneRightAmount;
    }

    public void setDoneRightAmount(int doneRightAmount) {
        this.doneRightAmount = doneRightAmount;
    }

    public int getAccuracyRate() {
        return accuracyRate;
    }

    public void setAccuracyRate(int accuracyRate) {
        this.accuracyRate = accuracyRate;
    }

    public int getDoneAmount() {
        return doneAmount;
    }

    public void setDoneAmount(int doneAmount) {
        this.doneAmount = doneAmount;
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
