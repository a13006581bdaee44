/*
 * Describes one answer-sheet cell parsed from JSON, with nullable Integer ids, an ordinal and
 * result flags. It also holds categoryName and position, which have no @JsonProperty and are
 * filled by their setters. The two category getters fall back to each other, so whichever id the
 * server sent is returned by both.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerSheetBean implements Serializable {

    @JsonProperty("CategoryId")
    private Integer categoryId;
    @JsonProperty("QSOrdinal")
    private Integer qSOrdinal;
    @JsonProperty("DoneResult")
    private Integer doneResult;
    @JsonProperty("IsDone")
    private Integer isDone;
    @JsonProperty("Category1stId")
    private Integer category1stId;
    /**
     * Not bound to a capitalized server key; it stays null until setCategoryName is called.
     */
    private String categoryName;

    /**
     * A primitive, so it starts at 0 until setPosition runs.
     */
    private int position;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    // falls back to category1stId when categoryId is missing
    public Integer getCategoryId() {
        // Example: if only Category1stId=5 arrives, categoryId is null and this returns 5. With
        // CategoryId=7 and Category1stId=5 it returns 7. With neither key it returns null.
        if (categoryId == null) {
            return category1stId;
        } else {
            return categoryId;
        }
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Integer getDoneResult() {
        return doneResult;
    }

    public void setDoneResult(Integer doneResult) {
        this.doneResult = doneResult;
    }

    public Integer getqSOrdinal() {
        return qSOrdinal;
    }

    public void setqSOrdinal(Integer qSOrdinal) {
        this.qSOrdinal = qSOrdinal;
    }

    public Integer getIsDone() {
        return isDone;
    }

    public void setIsDone(Integer isDone) {
        this.isDone = isDone;
    }

    // falls back to categoryId when category1stId is missing
    public Integer getCategory1stId() {
        if (category1stId == null) {
            return categoryId;
        } else {
            return category1stId;
        }
    }

    public void setCategory1stId(Integer category1stId) {
        this.category1stId = category1stId;
    }
}
