/*
 * Jackson fills the rows of one page and the page count, and skips unknown keys.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the test learning log.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestLearningResp implements Serializable {

    /**
     * Null, not an empty list, when ListResult is missing; totalPage then reads 0.
     */
    @JsonProperty("ListResult")
    private List<TestLearningListResult> listResult;
    @JsonProperty("TotalPage")
    private int totalPage;

    public List<TestLearningListResult> getListResult() {
        return listResult;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
