/*
 * Records one exercise or mock-exam entry for a learning list: ids, title, question totals, score,
 * timings, mode and two start-time strings. Jackson fills every field from the capitalized key in
 * its annotation. The accessors only read or write fields, so no value here is derived from
 * another.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TestLearningListResult implements Serializable{

    @JsonProperty(value = "ExerciseId")
    private int exerciseId;
    @JsonProperty(value = "ExerciseTitle")
    private String exerciseTitle;
    @JsonProperty(value = "ActualQueMockExamId")
    private int actualQueMockExamId;
    /**
     * The JSON key QSSumAmout maps here. The getter getqSSumAmout keeps a lowercase q, so Jackson
     * matches it to this field instead of creating a second property.
     */
    @JsonProperty(value = "QSSumAmout")
    private int qSSumAmout;
    @JsonProperty(value = "AnswerRightAmount")
    private int answerRightAmount;
    /**
     * mockScore is the only float, so a fractional score such as 87.5 is kept here, whereas the
     * int fields hold whole numbers only.
     */
    @JsonProperty(value = "MockScore")
    private float mockScore;
    /**
     * withTime and limitTime are plain ints with no unit recorded in the class, and both default
     * to 0 when absent.
     */
    @JsonProperty(value = "WithTime")
    private int withTime;
    @JsonProperty(value = "LimitTime")
    private int limitTime;
    @JsonProperty(value = "ExerciseMode")
    private int exerciseMode;
    /**
     * BeginTime4View and BeginTime are both stored untouched, and neither is computed from the
     * other.
     */
    @JsonProperty(value = "BeginTime4View")
    private String beginTime4View;
    @JsonProperty(value = "BeginTime")
    private String beginTime;

    public String getExerciseTitle() {
        return exerciseTitle;
    }

    public void setExerciseTitle(String exerciseTitle) {
        this.exerciseTitle = exerciseTitle;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getActualQueMockExamId() {
        return actualQueMockExamId;
    }

    public void setActualQueMockExamId(int actualQueMockExamId) {
        this.actualQueMockExamId = actualQueMockExamId;
    }

    public int getqSSumAmout() {
        return qSSumAmout;
    }

    public void setqSSumAmout(int qSSumAmout) {
        this.qSSumAmout = qSSumAmout;
    }

    public int getAnswerRightAmount() {
        return answerRightAmount;
    }

    public void setAnswerRightAmount(int answerRightAmount) {
        this.answerRightAmount = answerRightAmount;
    }

    public float getMockScore() {
        return mockScore;
    }

    public void setMockScore(float mockScore) {
        this.mockScore = mockScore;
    }

    public int getWithTime() {
        return withTime;
    }

    public void setWithTime(int withTime) {
        this.withTime = withTime;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public int getExerciseMode() {
        return exerciseMode;
    }

    public void setExerciseMode(int exerciseMode) {
        this.exerciseMode = exerciseMode;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginTime4View() {
        return beginTime4View;
    }

    public void setBeginTime4View(String beginTime4View) {
        this.beginTime4View = beginTime4View;
    }
}
