/*
 * Question-count summary read by Jackson from one JSON object: total and last-seven-days counts, a
 * QoQ int, per-category entries, a nested ExerciseQSAmountHighestPersonBean and analysis text.
 * Each field binds to the exact capitalized key in its annotation, and keys not listed are
 * skipped.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExerciseQSAmountBean implements Serializable {
    /**
     * Counts are primitive ints: an absent key leaves 0, and a JSON number beyond int range makes
     * Jackson fail the read instead of wrapping.
     */
    @JsonProperty(value = "DoneTotalAmount")
    private int doneTotalAmount;
    @JsonProperty(value = "DoneAmountLast7Days")
    private int doneAmountLast7Days;
    /**
     * The field and its accessors use the name qoQ, but the JSON key is "QoQ" because the
     * annotation overrides Jackson's default naming. Renaming the field alone does not change the
     * wire name.
     */
    @JsonProperty(value = "QoQ")
    private int qoQ;
    /**
     * Null, not empty, when the key is missing.
     */
    @JsonProperty(value = "CategoryExerciseQSAmountList")
    private List<CategoryExerciseQSAmountBeanList> categoryExerciseQSAmountList;
    /**
     * Null when absent; check it before reading the person's fields.
     */
    @JsonProperty(value = "ExerciseQSAmountHighestPerson")
    private ExerciseQSAmountHighestPersonBean exerciseQSAmountHighestPerson;
    @JsonProperty(value = "AnalysisContent")
    private String analysisContent;

    public int getDoneTotalAmount() {
        return doneTotalAmount;
    }

    public void setDoneTotalAmount(int doneTotalAmount) {
        this.doneTotalAmount = doneTotalAmount;
    }

    public int getDoneAmountLast7Days() {
        return doneAmountLast7Days;
    }

    public void setDoneAmountLast7Days(int doneAmountLast7Days) {
        this.doneAmountLast7Days = doneAmountLast7Days;
    }

    public int getQoQ() {
        return qoQ;
    }

    public void setQoQ(int qoQ) {
        this.qoQ = qoQ;
    }

    public List<CategoryExerciseQSAmountBeanList> getCategoryExerciseQSAmountList() {
        return categoryExerciseQSAmountList;
    }

    public void setCategoryExerciseQSAmountList(List<CategoryExerciseQSAmountBeanList> categoryExerciseQSAmountList) {
        this.categoryExerciseQSAmountList = categoryExerciseQSAmountList;
    }

    public ExerciseQSAmountHighestPersonBean getExerciseQSAmountHighestPerson() {
        return exerciseQSAmountHighestPerson;
    }

    public void setExerciseQSAmountHighestPerson(ExerciseQSAmountHighestPersonBean exerciseQSAmountHighestPerson) {
        this.exerciseQSAmountHighestPerson = exerciseQSAmountHighestPerson;
    }

    public String getAnalysisContent() {
        return analysisContent;
    }

    public void setAnalysisContent(String analysisContent) {
        this.analysisContent = analysisContent;
    }
}
