/*
 * A Jackson-mapped page of learning-log rows with its page count.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the practice learning log.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PractiseLearningResp implements Serializable {

    @JsonProperty("ListResult")
    private List<PractiseLearningListResult> listResult;
    /**
     * Left at 0 when the key is missing, and the list at null.
     */
    @JsonProperty("TotalPage")
    private int totalPage;

    public List<PractiseLearningListResult> getListResult() {
        return listResult;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
