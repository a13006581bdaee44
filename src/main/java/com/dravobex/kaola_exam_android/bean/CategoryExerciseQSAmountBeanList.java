package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Questions done in one category; text is the bar label, set locally from the category name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryExerciseQSAmountBeanList implements Serializable {

    @JsonProperty("CategoryName")
    private String categoryName;
    /**
     * 0 when DoneAmount is absent.
     */
    @JsonProperty("DoneAmount")
    private int doneAmount;
    /**
     * Not annotated, so it stays null until setText is called, unless the reply carries a
     * lowercase text key.
     */
    private String text;

    public String getCategoryName() {
        return categoryName;
    }

    public int getDoneAmount() {
        return doneAmount;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
