/*
 * Represents one entry of a practice learning list parsed by Jackson, with unknown keys ignored.
 * Every accessor passes its field through unchanged except the day-count getter, which clamps the
 * value it returns.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PractiseLearningListResult implements Serializable {

    @JsonProperty("QuestionId")
    private int questionId;
    @JsonProperty("QueContent")
    private String queContent;
    @JsonProperty("ExerciseMode")
    private int exerciseMode;
    /**
     * Three category ids at different levels are stored side by side; the class does not enforce
     * any relationship among them.
     */
    @JsonProperty("CategoryRootId")
    private int categoryRootId;
    @JsonProperty("CategoryNodeId")
    private int categoryNodeId;
    @JsonProperty("CategoryId")
    private int categoryId;
    @JsonProperty("QSComeFrom")
    private String qSComeFrom;
    @JsonProperty("AnswerQSDay")
    private int answerQSDay;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQueContent() {
        return queContent;
    }

    public void setQueContent(String queContent) {
        this.queContent = queContent;
    }

    public int getExerciseMode() {
        return exerciseMode;
    }

    public void setExerciseMode(int exerciseMode) {
        this.exerciseMode = exerciseMode;
    }

    public int getCategoryRootId() {
        return categoryRootId;
    }

    public void setCategoryRootId(int categoryRootId) {
        this.categoryRootId = categoryRootId;
    }

    public int getCategoryNodeId() {
        return categoryNodeId;
    }

    public void setCategoryNodeId(int categoryNodeId) {
        this.categoryNodeId = categoryNodeId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getqSComeFrom() {
        return qSComeFrom;
    }

    public void setqSComeFrom(String qSComeFrom) {
        this.qSComeFrom = qSComeFrom;
    }

    /**
     * Caps the returned value at 3 without changing the stored field. A stored 5 reads as 3 and a
     * stored 2 reads as 2. A negative value passes through unchanged, since only the upper bound
     * is checked. Anything that reads through this getter, including Jackson when writing the
     * object back out, sees the capped value, while Java serialization keeps the raw field.
     */
    public int getAnswerQSDay() {
        return answerQSDay > 3 ? 3 : answerQSDay;
    }

    public void setAnswerQSDay(int answerQSDay) {
        this.answerQSDay = answerQSDay;
    }
}
