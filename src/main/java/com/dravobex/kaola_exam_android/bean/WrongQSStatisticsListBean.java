/*
 * Jackson fills the id, the name, the wrong-question count and the page count of one category. The
 * two setters let code change the count and the page total in place without a new request.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Wrong-question count of one category; the counts are also updated locally.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WrongQSStatisticsListBean implements Serializable {

    @JsonProperty("CategoryId")
    private int categoryId;
    @JsonProperty("CategoryName")
    private String categoryName;
    @JsonProperty("WrongQSAmount")
    private int wrongQSAmount;
    @JsonProperty("TotalPage")
    private int totalPage;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getWrongQSAmount() {
        return wrongQSAmount;
    }

    /**
     * No range check: any value, including a negative one, is stored as given.
     */
    public void setWrongQSAmount(int wrongQSAmount) {
        this.wrongQSAmount = wrongQSAmount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
