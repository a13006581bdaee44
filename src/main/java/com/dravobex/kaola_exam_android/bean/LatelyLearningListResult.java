/*
 * One row of a recent-learning list: question id and content, exercise mode, a source string and
 * two answer-time strings. All values pass through without conversion, and ignoreUnknown lets
 * extra keys arrive without breaking parsing.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LatelyLearningListResult implements Serializable{

    @JsonProperty("QuestionId")
    private int questionId;

    @JsonProperty("QueContent")
    private String queContent;

    /**
     * Int code whose values are not checked here; a missing key reads 0.
     */
    @JsonProperty("ExerciseMode")
    private int exerciseMode;

    @JsonProperty("QSComeFrom")
    private String qSComeFrom;

    /**
     * The two time fields are kept side by side as strings. This class neither parses them nor
     * derives one from the other, so each must be set on its own.
     */
    @JsonProperty("AnswerTime")
    private String answerTime;

    @JsonProperty("AnswerTime4View")
    private String answerTime4View;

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

    public String getqSComeFrom() {
        return qSComeFrom;
    }

    public void setqSComeFrom(String qSComeFrom) {
        this.qSComeFrom = qSComeFrom;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public String getAnswerTime4View() {
        return answerTime4View;
    }

    public void setAnswerTime4View(String answerTime4View) {
        this.answerTime4View = answerTime4View;
    }
}
