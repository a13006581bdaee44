/*
 * Report-card result read by Jackson: current level id and name, ability figures, an upgrade
 * prompt value with the old level, answer totals and a per-category list. Most fields bind to the
 * capitalized key in their annotation. levelNumber has no annotation and so follows Jackson's
 * default naming from its getter and setter. Unknown keys are ignored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FeatureQSReportCardResp implements Serializable {
    @JsonProperty(value = "LevelId")
    private int levelId;
    @JsonProperty(value = "LevelName")
    private String levelName;
    /**
     * With no annotation, Jackson maps this to the key "levelNumber" through getLevelNumber and
     * setLevelNumber. Matching is case-sensitive, so a capitalized "LevelNumber" key is not
     * matched; because unknown keys are ignored, it is dropped silently and the field stays 0.
     */
    private int levelNumber;
    @JsonProperty(value = "NextLevelRequestAbility")
    private int nextLevelRequestAbility;
    /**
     * Bound to "GetAbility" through getGetAbility. The method named getAbility() returns the
     * separate ability field below, not this one, so choose accessors with care.
     */
    @JsonProperty(value = "GetAbility")
    private int getAbility;
    /**
     * Bound to "Ability"; Jackson links it with the getAbility()/setAbility() pair, which is
     * distinct from the GetAbility value.
     */
    @JsonProperty(value = "Ability")
    private int ability;
    @JsonProperty(value = "PromptedUpgrade")
    private int promptedUpgrade;
    @JsonProperty(value = "OldLevelName")
    private String oldLevelName;
    @JsonProperty(value = "OldLevel")
    private int oldLevel;
    @JsonProperty(value = "FeaQSSumAmout")
    private int feaQSSumAmout;
    /**
     * Answer totals are independent ints. For example, 20 answered with 15 right is stored as two
     * numbers, and no ratio is kept here.
     */
    @JsonProperty(value = "AnswerAmount")
    private int answerAmount;
    @JsonProperty(value = "AnswerRightAmount")
    private int answerRightAmount;
    /**
     * An int total; an absent key leaves 0, as for every primitive in this class.
     */
    @JsonProperty(value = "SumWithTime")
    private int sumWithTime;
    /**
     * Null when omitted, not an empty list.
     */
    @JsonProperty(value = "ResultAnalysisByCategory")
    private List<ResultAnalysisByCategoryBean> resultAnalysisByCategory;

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

    public int getFeaQSSumAmout() {
        return feaQSSumAmout;
    }

    public void setFeaQSSumAmout(int feaQSSumAmout) {
        this.feaQSSumAmout = feaQSSumAmout;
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

    public List<ResultAnalysisByCategoryBean> getResultAnalysisByCategory() {
        return resultAnalysisByCategory;
    }

    public void setResultAnalysisByCategory(List<ResultAnalysisByCategoryBean> resultAnalysisByCategory) {
        this.resultAnalysisByCategory = resultAnalysisByCategory;
    }

}
