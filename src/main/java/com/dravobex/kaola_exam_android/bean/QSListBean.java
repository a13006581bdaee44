/*
 * A read-only Jackson holder for two fields of a search result.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One question found by a search.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QSListBean implements Serializable {

    @JsonProperty("QuestionId")
    private int questionId;
    /**
     * Kept as the server's string, and null when the key is absent.
     */
    @JsonProperty("QueContent")
    private String queContent;

    public int getQuestionId() {
        return questionId;
    }

    public String getQueContent() {
        return queContent;
    }
}
