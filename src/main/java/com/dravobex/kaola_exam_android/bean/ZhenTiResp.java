package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Past-paper list page: its title and the papers; ActualQSList stays null when the key is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZhenTiResp implements Serializable {

    /**
     * Null when the Title key is absent.
     */
    @JsonProperty("Title")
    private String title;
    /**
     * Callers must handle null here before iterating.
     */
    @JsonProperty("ActualQSList")
    private List<ActualQSZhentiBean> actualQSList;

    public String getTitle() {
        return title;
    }

    public List<ActualQSZhentiBean> getActualQSList() {
        return actualQSList;
    }
}
