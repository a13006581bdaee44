/*
 * Holds one question as Jackson reads it from JSON: its text, type, answer options, analysis,
 * images, category ids and names, progress counts, favorite ids and error statistics. Nested data
 * goes to QuestionImageListBean, AnswerBean and QSGuideBean, the last giving the total and the
 * previous and next question ids for stepping through a set. A few fields carry no @JsonProperty
 * and are not tied to a server key: the list position and the done and right flags. There is no
 * logic beyond getters and setters, so each value is exactly what was parsed or last set.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Keys not declared here are ignored during reading, so the server may send more fields than this
 * class lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionResp implements Serializable{

    /**
     * Most numeric fields are int and become 0 when their key is absent, so a sent 0 cannot be
     * told apart from a missing value.
     */
    @JsonProperty("QuestionId")
    private int questionId;
    @JsonProperty("QueType")
    private int queType;
    @JsonProperty("QueContent")
    private String queContent;
    @JsonProperty("ComeFromDescription")
    private String comeFromDescription;
    @JsonProperty("Ability")
    private int ability;
    @JsonProperty("QueAmount")
    private int queAmount;

    @JsonProperty("DataContent")
    private String dataContent;

    /**
     * Both lists stay null, not empty, if the JSON omits them.
     */
    @JsonProperty("QuestionImageList")
    private List<QuestionImageListBean> questionImageList;

    @JsonProperty("AnswerOptionList")
    private List<AnswerBean> answerOptionList;

    @JsonProperty("Analysis")
    private String analysis;
    @JsonProperty("Category2ndName")
    private String category2ndName;
    @JsonProperty("Category3rdName")
    private String category3rdName;

    /**
     * category1stId, totalAmount and doesQuestionAmount are boxed Integers and stay null when
     * missing, unlike the int category2ndId beside them.
     */
    @JsonProperty("Category1stId")
    private Integer category1stId;

    @JsonProperty("Category2ndId")
    private int category2ndId;

    @JsonProperty("TotalAmount")
    private Integer totalAmount;

    @JsonProperty("DoesQuestionAmount")
    private Integer doesQuestionAmount;

    @JsonProperty("CurrentSerialNumber")
    private int currentSerialNumber;

    /**
     * FavoriteId and FavoriteID are two distinct keys filled into two separate fields; neither
     * getter falls back to the other, so code must read the field the server actually sent.
     */
    @JsonProperty("FavoriteId")
    private int favoriteId;

    @JsonProperty("FavoriteID")
    private int favoriteID;

    @JsonProperty("FavoriteType")
    private int favoriteType;

    @JsonProperty("LittleRedDotChanged")
    private int littleRedDotChanged;

    private int position;
    /**
     * ErrorRate:错误率
     * CategoryRootId:根id
     */
    @JsonProperty("ErrorRate")
    private int errorRate;

    @JsonProperty("ClearState")
    private int clearState;

    @JsonProperty("ErrorProneAnswerId")
    private int errorProneAnswerId;//易错点id

    @JsonProperty("Accuracy")
    private int accuracy;
    /**
     * 打卡是否正确
     */
    private boolean isRight;
    /**
     * 是否做过
     */
    private boolean ifDo;

    /**
     * The -1 start value survives only when QSOrdinal is absent, which tells a missing ordinal
     * apart from a sent one; for example, JSON with QSOrdinal 5 gives 5, and JSON without it gives
     * -1.
     */
    @JsonProperty("QSOrdinal")
    private int qSOrdinal = -1;// 题目序号  如果有值 就用它 如果没值 就用顺序号+1
    @JsonProperty("CategoryRootId")
    private int categoryRootId;
    @JsonProperty("CategoryId")
    private int categoryId;
    /**
     * Stays null when QSGuide is absent, so callers must check it before reading the previous or
     * next id.
     */
    @JsonProperty("QSGuide")
    private QSGuideBean qSGuide;

    @JsonProperty("CheckPointId")
    private int checkPointId;

    public int getCategoryRootId() {
        return categoryRootId;
    }

    public void setCategoryRootId(int categoryRootId) {
        this.categoryRootId = categoryRootId;
    }

    public int getLittleRedDotChanged() {
        return littleRedDotChanged;
    }

    public void setLittleRedDotChanged(int littleRedDotChanged) {
        this.littleRedDotChanged = littleRedDotChanged;
    }

    /**
     * The accessor pair isRight and setRight makes Jackson name this property right, not isRight,
     * when it reads or writes JSON.
     */
    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public boolean isIfDo() {
        return ifDo;
    }

    public void setIfDo(boolean ifDo) {
        this.ifDo = ifDo;
    }

    public int getClearState() {
        return clearState;
    }

    public void setClearState(int clearState) {
        this.clearState = clearState;
    }

    public int getErrorRate() {
        return errorRate;
    }

    public void setErrorRate(int errorRate) {
        this.errorRate = errorRate;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public QSGuideBean getqSGuide() {
        return qSGuide;
    }

    public void setqSGuide(QSGuideBean qSGuide) {
        this.qSGuide = qSGuide;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getqSOrdinal() {
        return qSOrdinal;
    }

    public void setqSOrdinal(int qSOrdinal) {
        this.qSOrdinal = qSOrdinal;
    }

    public List<QuestionImageListBean> getQuestionImageList() {
        return questionImageList;
    }

    public void setQuestionImageList(List<QuestionImageListBean> questionImageList) {
        this.questionImageList = questionImageList;
    }

    public String getCategory3rdName() {
        return category3rdName;
    }

    public void setCategory3rdName(String category3rdName) {
        this.category3rdName = category3rdName;
    }

    public int getFavoriteID() {
        return favoriteID;
    }

    public void setFavoriteID(int favoriteID) {
        this.favoriteID = favoriteID;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCategory2ndName() {
        return category2ndName;
    }

    public void setCategory2ndName(String category2ndName) {
        this.category2ndName = category2ndName;
    }

    public Integer getCategory1stId() {
        return category1stId;
    }

    public void setCategory1stId(Integer category1stId) {
        this.category1stId = category1stId;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getDoesQuestionAmount() {
        return doesQuestionAmount;
    }

    public void setDoesQuestionAmount(Integer doesQuestionAmount) {
        this.doesQuestionAmount = doesQuestionAmount;
    }

    public String getDataContent() {
        return dataContent;
    }

    public void setDataContent(String dataContent) {
        this.dataContent = dataContent;
    }

    public int getCategory2ndId() {
        return category2ndId;
    }

    public void setCategory2ndId(int category2ndId) {
        this.category2ndId = category2ndId;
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
     * Returns the list object held in the field, not a copy, so changes made through it show up in
     * this question.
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

    public int getAbility() {
        return ability;
    }

    public void setAbility(int ability) {
        this.ability = ability;
    }

    public int getQueAmount() {
        return queAmount;
    }

    public void setQueAmount(int queAmount) {
        this.queAmount = queAmount;
    }

    public int getCurrentSerialNumber() {
        return currentSerialNumber;
    }

    public void setCurrentSerialNumber(int currentSerialNumber) {
        this.currentSerialNumber = currentSerialNumber;
    }

    public int getCheckPointId() {
        return checkPointId;
    }

    public void setCheckPointId(int checkPointId) {
        this.checkPointId = checkPointId;
    }
}
