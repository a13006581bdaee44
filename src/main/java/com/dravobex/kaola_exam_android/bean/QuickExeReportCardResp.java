/*
 * Holds the result of a finished quick exercise as read from JSON: time and answer counts, the
 * right-answer count, the old and current level with their names, ability values, a
 * PromptedUpgrade value, per-category analysis as AnswerSheetBean items and a list of VideoADList
 * entries. Only levelNumber lacks a JSON key. Every method is a plain getter or setter with no
 * derived values.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON keys are skipped, so fields added by the server do not fail the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuickExeReportCardResp implements Serializable {

    /**
     * All count and level fields are int and read as 0 when their key is missing, so an absent
     * count and a true zero look the same.
     */
    @JsonProperty("SumWithTime")
    private int sumWithTime;

    @JsonProperty("AnswerAmount")
    private int answerAmount;
    @JsonProperty("QSSumAmout")
    private int qSSumAmout;
    @JsonProperty("AnswerRightAmount")
    private int answerRightAmount;
    @JsonProperty("OldLevel")
    private int oldLevel;

    /**
     * Name strings stay null when their keys are absent.
     */
    @JsonProperty("OldLevelName")
    private String oldLevelName;

    @JsonProperty("PromptedUpgrade")
    private int promptedUpgrade;

    @JsonProperty("Ability")
    private int ability;

    /**
     * This field is named getAbility and is read through getGetAbility; the method getAbility()
     * returns the separate ability field from the Ability key.
     */
    @JsonProperty("GetAbility")
    private int getAbility;

    @JsonProperty("NextLevelRequestAbility")
    private int nextLevelRequestAbility;

    @JsonProperty("LevelName")
    private String levelName;

    @JsonProperty("CategoryNoteName")
    private String categoryNoteName;

    @JsonProperty("LevelId")
    private int levelId;

    /**
     * Stays null, not empty, when ResultAnalysisByCategory is missing.
     */
    @JsonProperty("ResultAnalysisByCategory")
    private List<AnswerSheetBean> resultAnalysisByCategory;
    private int levelNumber;

    /**
     * Null when VideoADList is absent, so callers iterating it need a null check.
     */
    @JsonProperty("VideoADList")
    private List<VideoADList> videoADList;

    public List<VideoADList> getVideoADList() {
        return videoADList;
    }

    public void setVideoADList(List<VideoADList> videoADList) {
        this.videoADList = videoADList;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public void setLevelNumber(int levelNumber) {
        this.levelNumber = levelNumber;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Holds the server figure as is; no comparison with ability is made in this class.
     */
    public int getNextLevelRequestAbility() {
        return nextLevelRequestAbility;
    }

    public void setNextLevelRequestAbility(int nextLevelRequestAbility) {
        this.nextLevelRequestAbility = nextLevelRequestAbility;
    }

    public int getGetAbility() {
        return getAbility;
    }

    public void setGetAbility(int getAbility) {
        this.getAbility = getAbility;
    }

    public int getAbility() {
        return ability;
    }

    public void setAbility(int ability) {
        this.ability = ability;
    }

    public int getPromptedUpgrade() {
        return promptedUpgrade;
    }

    public void setPromptedUpgrade(int promptedUpgrade) {
        this.promptedUpgrade = promptedUpgrade;
    }

    public String getOldLevelName() {
        return oldLevelName;
    }

    public void setOldLevelName(String oldLevelName) {
        this.oldLevelName = oldLevelName;
    }

    public int getOldLevel() {
        return oldLevel;
    }

    public void setOldLevel(int oldLevel) {
        this.oldLevel = oldLevel;
    }

    public int getqSSumAmout() {
        return qSSumAmout;
    }

    public void setqSSumAmout(int qSSumAmout) {
        this.qSSumAmout = qSSumAmout;
    }

    public int getAnswerAmount() {
        return answerAmount;
    }

    public void setAnswerAmount(int answerAmount) {
        this.answerAmount = answerAmount;
    }

    public int getAnswerRightAmount() {
        return answerRightAmount;
    }

    public void setAnswerRightAmount(int answerRightAmount) {
        this.answerRightAmount = answerRightAmount;
    }

    public int getSumWithTime() {
        return sumWithTime;
    }

    public void setSumWithTime(int sumWithTime) {
        this.sumWithTime = sumWithTime;
    }

    public String getCategoryNoteName() {
        return categoryNoteName;
    }

    public void setCategoryNoteName(String categoryNoteName) {
        this.categoryNoteName = categoryNoteName;
    }

    public List<AnswerSheetBean> getResultAnalysisByCategory() {
        return resultAnalysisByCategory;
    }

    public void setResultAnalysisByCategory(List<AnswerSheetBean> resultAnalysisByCategory) {
        this.resultAnalysisByCategory = resultAnalysisByCategory;
    }
}
