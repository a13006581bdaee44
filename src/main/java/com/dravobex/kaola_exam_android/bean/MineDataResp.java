/*
 * Carries the user's profile and status data: ability and credit totals, district and exam
 * information, name and head portrait, level data including the previous level and the ability
 * needed for the next, the permissions and refusal messages for changing pet name and head
 * portrait, a check-in value and several reminder counters. Each annotated field binds to a
 * capitalized JSON key and unknown keys are ignored. The class only stores and returns values; it
 * does no checks or conversions.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MineDataResp implements Serializable {
    /**
     * Ability is a primitive long, so a missing key reads as 0; it is the only long-sized counter
     * in the class.
     */
    @JsonProperty("Ability")
    private long ability;
    @JsonProperty("Credit")
    private int credit;
    @JsonProperty("DistrictId")
    private int districtId;
    @JsonProperty("DistrictName")
    private String districtName;
    @JsonProperty("WrittenExamDate")
    private String writtenExamDate;
    @JsonProperty("ExamTitle")
    private String examTitle;
    /**
     * StudentId, LevelId and IsCheckIn are boxed Long values, so unlike the primitive fields they
     * stay null when the key is missing; unboxing them without a check throws
     * NullPointerException.
     */
    @JsonProperty("StudentId")
    private Long studentId;
    @JsonProperty("StuName")
    private String stuName;
    @JsonProperty("HeadPortrait")
    private String headPortrait;
    @JsonProperty("LevelId")
    private Long levelId;
    @JsonProperty("LevelName")
    private String levelName;
    private int levelNumber;
    @JsonProperty("IsCheckIn")
    private Long isCheckIn;
    @JsonProperty("OldLevelName")
    private String oldLevelName;
    /**
     * OldLevel is a primitive int while LevelId is a boxed Long, so the two level values differ in
     * type and in how a missing key shows up (0 versus null).
     */
    @JsonProperty("OldLevel")
    private int oldLevel;
    /**
     * NextLevelRequestAbility is an int while Ability is a long, so any arithmetic or comparison
     * between them widens this value to long.
     */
    @JsonProperty("NextLevelRequestAbility")
    private int nextLevelRequestAbility;
    /**
     * The two EnableUpdate values are plain ints that read 0 when absent; the matching RefuseMsg4
     * strings stay null when absent.
     */
    @JsonProperty("EnableUpdatePetName")
    private int enableUpdatePetName;
    @JsonProperty("EnableUpdateHeadPortrait")
    private int enableUpdateHeadPortrait;
    @JsonProperty("RefuseMsg4HeadPortrait")
    private String refuseMsg4HeadPortrait;
    @JsonProperty("RefuseMsg4PetName")
    private String refuseMsg4PetName;
    /**
     * PromptedUpgrade and the four Remind fields below are ints that default to 0 when the server
     * omits them.
     */
    @JsonProperty("PromptedUpgrade")
    private int promptedUpgrade;
    @JsonProperty("WrongQSRemind")
    private int wrongQSRemind;
    @JsonProperty("MineFavoriteRemind")
    private int mineFavoriteRemind;
    @JsonProperty("DailyTaskRemind")
    private int dailyTaskRemind;
    @JsonProperty("MineFeedbackRemind")
    private int mineFeedbackRemind;

    /**
     * The accessors do not follow field order; the reminder and level getters come first, then
     * identity and exam fields, and each one simply returns or assigns its field.
     */
    public int getWrongQSRemind() {
        return wrongQSRemind;
    }

    public void setWrongQSRemind(int wrongQSRemind) {
        this.wrongQSRemind = wrongQSRemind;
    }

    public int getMineFavoriteRemind() {
        return mineFavoriteRemind;
    }

    public void setMineFavoriteRemind(int mineFavoriteRemind) {
        this.mineFavoriteRemind = mineFavoriteRemind;
    }

    public int getDailyTaskRemind() {
        return dailyTaskRemind;
    }

    public void setDailyTaskRemind(int dailyTaskRemind) {
        this.dailyTaskRemind = dailyTaskRemind;
    }

    public int getMineFeedbackRemind() {
        return mineFeedbackRemind;
    }

    public void setMineFeedbackRemind(int mineFeedbackRemind) {
        this.mineFeedbackRemind = mineFeedbackRemind;
    }

    public int getPromptedUpgrade() {
        return promptedUpgrade;
    }

    public void setPromptedUpgrade(int promptedUpgrade) {
        this.promptedUpgrade = promptedUpgrade;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public void setLevelNumber(int levelNumber) {
        this.levelNumber = levelNumber;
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

    public int getNextLevelRequestAbility() {
        return nextLevelRequestAbility;
    }

    public void setNextLevelRequestAbility(int nextLevelRequestAbility) {
        this.nextLevelRequestAbility = nextLevelRequestAbility;
    }

    public int getEnableUpdateHeadPortrait() {
        return enableUpdateHeadPortrait;
    }

    public void setEnableUpdateHeadPortrait(int enableUpdateHeadPortrait) {
        this.enableUpdateHeadPortrait = enableUpdateHeadPortrait;
    }

    public int getEnableUpdatePetName() {
        return enableUpdatePetName;
    }

    public void setEnableUpdatePetName(int enableUpdatePetName) {
        this.enableUpdatePetName = enableUpdatePetName;
    }

    public String getRefuseMsg4HeadPortrait() {
        return refuseMsg4HeadPortrait;
    }

    public void setRefuseMsg4HeadPortrait(String refuseMsg4HeadPortrait) {
        this.refuseMsg4HeadPortrait = refuseMsg4HeadPortrait;
    }

    public String getRefuseMsg4PetName() {
        return refuseMsg4PetName;
    }

    public void setRefuseMsg4PetName(String refuseMsg4PetName) {
        this.refuseMsg4PetName = refuseMsg4PetName;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public Long getLevelId() {
        return levelId;
    }

    public void setLevelId(Long levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public long getAbility() {
        return ability;
    }

    public void setAbility(long ability) {
        this.ability = ability;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getWrittenExamDate() {
        return writtenExamDate;
    }

    public void setWrittenExamDate(String writtenExamDate) {
        this.writtenExamDate = writtenExamDate;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    /**
     * Returns the boxed value, which is null when the response had no IsCheckIn key.
     */
    public Long getIsCheckIn() {
        return isCheckIn;
    }

    public void setIsCheckIn(Long isCheckIn) {
        this.isCheckIn = isCheckIn;
    }
}
