/*
 * Accuracy-rate summary read by Jackson: an overall int rate, a list of per-category entries, one
 * nested ExerciseQSAccuracyRateHighestPersonBean and an analysis text. Jackson builds the nested
 * object and the list elements from the sub-objects under their own keys, so the whole tree comes
 * from one parse. Unrecognized keys in this object are dropped.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExerciseQSAccuracyRateBean implements Serializable {
    /**
     * Primitive int, so a missing "AccuracyRate" reads as 0 and cannot be told apart from a real
     * zero.
     */
    @JsonProperty(value = "AccuracyRate")
    private int accuracyRate;
    /**
     * Stays null rather than empty when the key is missing.
     */
    @JsonProperty(value = "CategoryExerciseQSAccuracyRateList")
    private List<CategoryExerciseQSAccuracyRateBeanList> categoryExerciseQSAccuracyRateList;
    /**
     * Null when the JSON omits this key or sends null, so callers that read its fields must check
     * it first.
     */
    @JsonProperty(value = "ExerciseQSAccuracyRateHighestPerson")
    private ExerciseQSAccuracyRateHighestPersonBean exerciseQSAccuracyRateHighestPerson;
    @JsonProperty(value = "AnalysisContent")
    private String analysisContent;

    public int getAccuracyRate() {
        return accuracyRate;
    }

    public void setAccuracyRate(int accuracyRate) {
        this.accuracyRate = accuracyRate;
    }

    public List<CategoryExerciseQSAccuracyRateBeanList> getCategoryExerciseQSAccuracyRateList() {
        return categoryExerciseQSAccuracyRateList;
    }

    public void setCategoryExerciseQSAccuracyRateList(List<CategoryExerciseQSAccuracyRateBeanList> categoryExerciseQSAccuracyRateList) {
        this.categoryExerciseQSAccuracyRateList = categoryExerciseQSAccuracyRateList;
    }

    public ExerciseQSAccuracyRateHighestPersonBean getExerciseQSAccuracyRateHighestPerson() {
        return exerciseQSAccuracyRateHighestPerson;
    }

    public void setExerciseQSAccuracyRateHighestPerson(ExerciseQSAccuracyRateHighestPersonBean exerciseQSAccuracyRateHighestPerson) {
        this.exerciseQSAccuracyRateHighestPerson = exerciseQSAccuracyRateHighestPerson;
    }

    public String getAnalysisContent() {
        return analysisContent;
    }

    public void setAnalysisContent(String analysisContent) {
        this.analysisContent = analysisContent;
    }
}
