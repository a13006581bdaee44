/*
 * A Jackson-mapped page of search results plus one local field.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a course search; key is the searched text, set locally.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseSearchResp implements Serializable {

    /**
     * Has no JsonProperty: it is filled through setKey, and a reply key named key would also land
     * here.
     */
    private String key;
    @JsonProperty("TotalItems")
    private int totalItems;
    @JsonProperty("TotalPages")
    private int totalPages;
    /**
     * Null when the key is absent.
     */
    @JsonProperty("ResultList")
    private List<ResultListBean> resultList;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }
}
