/*
 * Holds one question of a quick exercise as Jackson reads it: id, type, text, source description,
 * answer options, analysis, accuracy, data content, error-prone answer id, favorite id, ordinal,
 * error rate and category id. It is the element type of both question lists in QuickExeQSListResp
 * and a slimmer form of QuestionResp, carrying a single FavoriteID key and no category names or
 * guide. Apart from field defaults it has no logic.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are dropped during reading, so richer question JSON still parses into this smaller
 * shape.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuickQuestionResp implements Serializable {

    /**
     * int fields read as 0 when their key is missing.
     */
    @JsonProperty("QuestionId")
    private int questionId;
    @JsonProperty("QueType")
    private int queType;
    @JsonProperty("QueContent")
    private String queContent;
    @JsonProperty("ComeFromDescription")
    private String comeFromDescription;
    /**
     * Stays null when AnswerOptionList is absent.
     */
    @JsonProperty("AnswerOptionList")
    private List<AnswerBean> answerOptionList;
    @JsonProperty("Analysis")
    private String analysis;
    @JsonProperty("Accuracy")
    private int accuracy;
    @JsonProperty("DataContent")
    private String dataContent;
    @JsonProperty("ErrorProneAnswerId")
    private int errorProneAnswerId;

    @JsonProperty("FavoriteID")
    private int favoriteID;

    /**
     * The -1 start value survives only when QSOrdinal is absent; for example, JSON with QSOrdinal
     * 7 gives 7, and JSON without it gives -1.
     */
    @JsonProperty("QSOrdinal")
    private int qSOrdinal = -1;// 题目序号  如果有值 就用它 如果没值 就用顺序号+1

    private int position;

    @JsonProperty("ErrorRate")
    private int errorRate;

    @JsonProperty("CategoryId")
    private int categoryId;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getQueType() {
        return queType;
    }

    public void setQueType(int queType) {
        this.queType = queType;
    }

    public String getQueContent() {
        return queContent;
    }

    public void setQueContent(String queContent) {
        this.queContent = queContent;
    }

    public String getComeFromDescription() {
        return comeFromDescription;
    }

    public void setComeFromDescription(String comeFromDescription) {
        this.comeFromDescription = comeFromDescription;
    }

    /**
     * Hands out the list object held in the field, so edits through it change this question.
     */
    public List<AnswerBean> getAnswerOptionList() {
        return answerOptionList;
    }

    public void setAnswerOptionList(List<AnswerBean> answerOptionList) {
        this.answerOptionList = answerOptionList;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getErrorProneAnswerId() {
        return errorProneAnswerId;
    }

    public void setErrorProneAnswerId(int errorProneAnswerId) {
        this.errorProneAnswerId = errorProneAnswerId;
    }

    public String getDataContent() {
        return dataContent;
    }

    public void setDataContent(String dataContent) {
        this.dataContent = dataContent;
    }

    public int getqSOrdinal() {
        return qSOrdinal;
    }

    public void setqSOrdinal(int qSOrdinal) {
        this.qSOrdinal = qSOrdinal;
    }

    public int getErrorRate() {
        return errorRate;
    }

    public void setErrorRate(int errorRate) {
        this.errorRate = errorRate;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getFavoriteID() {
        return favoriteID;
    }

    public void setFavoriteID(int favoriteID) {
        this.favoriteID = favoriteID;
    }
}
