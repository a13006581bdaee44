/*
 * Models the growth-index response: old and current level fields, ability, credit, practice task
 * counters, a status code and a nested PracticePrizeInfoBean. Jackson binds every field except
 * levelNumber to a capitalized key and ignores unknown keys. The accessors pass values through
 * unchanged.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Description 成长指数返回
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class GrowthIndexResp implements Serializable {

    /**
     * The old level name and number are kept apart from the current level fields below, and
     * nothing here keeps them in step or compares them.
     */
    @JsonProperty("OldLevelName")
    private String oldLevelName;

    @JsonProperty("OldLevel")
    private int oldLevel;

    /**
     * An int flag, not a boolean. Like every int field here it reads 0 when its key is missing,
     * and no value is checked in this class.
     */
    @JsonProperty("PromptedUpgrade")
    private int promptedUpgrade;

    @JsonProperty("HeadPortrait")
    private String headPortrait;

    @JsonProperty("LevelId")
    private int levelId;

    private int levelNumber;

    @JsonProperty("LevelName")
    private String levelName;

    @JsonProperty("Ability")
    private int ability;

    @JsonProperty("NextLevelRequestAbility")
    private int nextLevelRequestAbility;

    @JsonProperty("Credit")
    private int credit;

    /**
     * The total and done counters are separate ints with no relation enforced here, and either
     * reads 0 when its key is missing. A done/total ratio has to handle a zero total; for example,
     * 3 done of 0 total cannot be divided.
     */
    @JsonProperty("TaskPracticeTotalAmount")
    private int taskPracticeTotalAmount;

    @JsonProperty("TaskPracticeDoneAmount")
    private int taskPracticeDoneAmount;

    @JsonProperty("CurrentStatus")
    private int currentStatus;

    /**
     * This nested object is null when its key is absent or null in the JSON, so check it before
     * dereferencing.
     */
    @JsonProperty("PracticePrizeInfo")
    private PracticePrizeInfoBean practicePrizeInfo;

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

    public int getPromptedUpgrade() {
        return promptedUpgrade;
    }

    public void setPromptedUpgrade(int promptedUpgrade) {
        this.promptedUpgrade = promptedUpgrade;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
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

    public int getAbility() {
        return ability;
    }

    public void setAbility(int ability) {
        this.ability = ability;
    }

    public int getNextLevelRequestAbility() {
        return nextLevelRequestAbility;
    }

    public void setNextLevelRequestAbility(int nextLevelRequestAbility) {
        this.nextLevelRequestAbility = nextLevelRequestAbility;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getTaskPracticeTotalAmount() {
        return taskPracticeTotalAmount;
    }

    public void setTaskPracticeTotalAmount(int taskPracticeTotalAmount) {
        this.taskPracticeTotalAmount = taskPracticeTotalAmount;
    }

    public int getTaskPracticeDoneAmount() {
        return taskPracticeDoneAmount;
    }

    public void setTaskPracticeDoneAmount(int taskPracticeDoneAmount) {
        this.taskPracticeDoneAmount = taskPracticeDoneAmount;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public PracticePrizeInfoBean getPracticePrizeInfo() {
        return practicePrizeInfo;
    }

    public void setPracticePrizeInfo(PracticePrizeInfoBean practicePrizeInfo) {
        this.practicePrizeInfo = practicePrizeInfo;
    }
}
