/*
 * Carries the outcome of a finished test: level ids, old and new level numbers and names, ability
 * and credit amounts, a refusal message, elapsed time and advertisement entries. Jackson binds
 * each annotated field from its capitalized key. The accessors only read or write, so any
 * comparison between old and new values is left to callers.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TestResultResp implements Serializable{

    /**
     * levelId, oldLevel and levelNumber are separate ints that the class never relates to each
     * other. Each is 0 when its key is absent.
     */
    @JsonProperty(value = "LevelId")
    private int levelId;
    @JsonProperty(value = "NextLevelRequestAbility")
    private int nextLevelRequestAbility;
    @JsonProperty(value = "Ability")
    private int ability;
    @JsonProperty(value = "PromptedUpgrade")
    private int promptedUpgrade;
    /**
     * The field names getAbility and getCredit give the accessors getGetAbility and getGetCredit.
     * The annotations keep the JSON keys as GetAbility and GetCredit.
     */
    @JsonProperty(value = "GetAbility")
    private int getAbility;
    @JsonProperty(value = "OldLevelName")
    private String oldLevelName;
    @JsonProperty(value = "LevelName")
    private String levelName;
    @JsonProperty(value = "OldLevel")
    private int oldLevel;
    @JsonProperty(value = "GetCredit")
    private int getCredit;
    /**
     * This is null when the key is absent, so calling isEmpty on it without a null check would
     * throw.
     */
    @JsonProperty(value = "RefuseMsg4NextCheckPoint")
    private String refuseMsg4NextCheckPoint;
    /**
     * Unlike the other numbers, this is a boxed Long. A missing or null WithTime leaves it null,
     * and unboxing getWithTime() into a long then throws NullPointerException.
     */
    @JsonProperty(value = "WithTime")
    private Long withTime;
    /**
     * This field has no annotation, so Jackson names the property levelNumber from its accessors.
     * A JSON key LevelNumber does not match it and is dropped by ignoreUnknown.
     */
    private int levelNumber;
    @JsonProperty(value = "VideoADList")
    private List<VideoADList> videoADList;

    public List<VideoADList> getVideoADList() {
        return videoADList;
    }

    public void setVideoADList(List<VideoADList> videoADList) {
        this.videoADList = videoADList;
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

    public String getRefuseMsg4NextCheckPoint() {
        return refuseMsg4NextCheckPoint;
    }

    public void setRefuseMsg4NextCheckPoint(String refuseMsg4NextCheckPoint) {
        this.refuseMsg4NextCheckPoint = refuseMsg4NextCheckPoint;
    }

    public int getPromptedUpgrade() {
        return promptedUpgrade;
    }

    public void setPromptedUpgrade(int promptedUpgrade) {
        this.promptedUpgrade = promptedUpgrade;
    }

    public int getGetCredit() {
        return getCredit;
    }

    public void setGetCredit(int getCredit) {
        this.getCredit = getCredit;
    }

    public int getGetAbility() {
        return getAbility;
    }

    public void setGetAbility(int getAbility) {
        this.getAbility = getAbility;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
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

    public Long getWithTime() {
        return withTime;
    }

    public void setWithTime(Long withTime) {
        this.withTime = withTime;
    }
}
