/*
 * Holds a practice category read from JSON: name, id, parent id, total and done question counts
 * and an accuracy value. One object can hold a single child in category and a list of children in
 * categoryList, and setCategory writes to both.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON keys are skipped, so extra server fields do not fail the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PractiseResp implements Serializable{

    /**
     * Boxed Integer fields stay null when their key is missing, while the int accuracy falls back
     * to 0.
     */
    @JsonProperty("TotalAmount")
    private Integer totalAmount;

    @JsonProperty("DoesQuestionAmount")
    private Integer doesQuestionAmount;

    @JsonProperty("CategoryName")
    private String categoryName;

    @JsonProperty("CategoryId")
    private Integer categoryId;
    private PractiseResp category;
    /**
     * Starts as an empty list so setCategory can append at once; setCategoryList swaps in another
     * list, and later setCategory calls add to that one.
     */
    private List<PractiseResp> categoryList = new ArrayList<>();

    @JsonProperty("ParentCategoryId")
    private Integer parentCategoryId;

    @JsonProperty("Accuracy")
    private int accuracy;//正确率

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

    public PractiseResp getCategory() {
        return category;
    }

    /**
     * Each call appends, so setting the same child twice lists it twice, and a null argument adds
     * a null entry.
     */
    public void setCategory(PractiseResp category) {
        this.category = category;
        categoryList.add(category);
    }

    public List<PractiseResp> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<PractiseResp> categoryList) {
        this.categoryList = categoryList;
    }

}
