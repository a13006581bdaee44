/*
 * Holds one question category's counts and accuracy as bound from JSON by Jackson, with unknown
 * keys skipped. It mixes boxed and primitive fields, which decides what a missing key looks like:
 * Integer fields read as null, while int fields read as 0.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExamQuestionBean implements Serializable {
    /**
     * This is an Integer, so a missing or null key leaves it null, and unboxing the result of
     * getCategoryId into an int then throws NullPointerException.
     */
    @JsonProperty("CategoryId")
    private Integer categoryId;
    @JsonProperty("CategoryName")
    private String categoryName;
    @JsonProperty("ParentCategoryId")
    private Integer parentCategoryId;
    /**
     * The done and total amounts are both boxed, so any ratio built from them needs a null check
     * on each and a zero check on the total before dividing.
     */
    @JsonProperty("DoesQuestionAmount")
    private Integer doesQuestionAmount;
    @JsonProperty("TotalAmount")
    private Integer totalAmount;
    /**
     * The accuracy values are plain ints, so a missing key cannot be told apart from a real 0.
     */
    @JsonProperty("Accuracy")
    private int accuracy;
    @JsonProperty("ParentCategoryAccuracy")
    private int parentCategoryAccuracy;
    /**
     * The position is text, not a number, and nothing here converts it.
     */
    @JsonProperty("Position")
    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getParentCategoryAccuracy() {
        return parentCategoryAccuracy;
    }

    public void setParentCategoryAccuracy(int parentCategoryAccuracy) {
        this.parentCategoryAccuracy = parentCategoryAccuracy;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getDoesQuestionAmount() {
        return doesQuestionAmount;
    }

    public void setDoesQuestionAmount(Integer doesQuestionAmount) {
        this.doesQuestionAmount = doesQuestionAmount;
    }

    public Integer getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(Integer parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
}
