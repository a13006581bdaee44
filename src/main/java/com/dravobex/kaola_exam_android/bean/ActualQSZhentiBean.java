/*
 * Holds one row of a questions list read from JSON. It is close to ActualQSListBean but adds a
 * favorite id, an exercise switch with its refusal text, and a needed level number. Values are
 * stored and returned unchanged, and unknown keys are skipped.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActualQSZhentiBean implements Serializable {

    @JsonProperty("ActualQueTitle")
    private String actualQueTitle;
    @JsonProperty("ActualQueId")
    private int actualQueId;
    /**
     * An int, so an absent FavoriteID key reads as 0.
     */
    @JsonProperty("FavoriteID")
    private int favoriteID;
    @JsonProperty("RemindLittleRedDot")
    private int remindLittleRedDot;
    @JsonProperty("ExamYear")
    private int examYear;
    /**
     * Unlike the other numbers, this is a boxed Integer, so an absent or null EnableExercise stays
     * null, and unboxing it to int throws NullPointerException; check for null first.
     */
    @JsonProperty("EnableExercise")
    private Integer enableExercise;
    /**
     * Text sent alongside EnableExercise; null when the key is absent.
     */
    @JsonProperty("RefuseMsg4Exercise")
    private String refuseMsg4Exercise;
    /**
     * The key is spelled NeedlevelNumber with a lowercase l, and it must match the JSON exactly
     * for the value to bind.
     */
    @JsonProperty("NeedlevelNumber")
    private int needlevelNumber;

    public int getNeedlevelNumber() {
        return needlevelNumber;
    }

    public void setNeedlevelNumber(int needlevelNumber) {
        this.needlevelNumber = needlevelNumber;
    }

    public int getExamYear() {
        return examYear;
    }

    public void setExamYear(int examYear) {
        this.examYear = examYear;
    }

    public Integer getEnableExercise() {
        return enableExercise;
    }

    public void setEnableExercise(Integer enableExercise) {
        this.enableExercise = enableExercise;
    }

    public String getRefuseMsg4Exercise() {
        return refuseMsg4Exercise;
    }

    public void setRefuseMsg4Exercise(String refuseMsg4Exercise) {
        this.refuseMsg4Exercise = refuseMsg4Exercise;
    }

    public String getActualQueTitle() {
        return actualQueTitle;
    }

    public void setActualQueTitle(String actualQueTitle) {
        this.actualQueTitle = actualQueTitle;
    }

    public int getActualQueId() {
        return actualQueId;
    }

    public void setActualQueId(int actualQueId) {
        this.actualQueId = actualQueId;
    }

    public int getFavoriteID() {
        return favoriteID;
    }

    public void setFavoriteID(int favoriteID) {
        this.favoriteID = favoriteID;
    }

    public int getRemindLittleRedDot() {
        return remindLittleRedDot;
    }

    public void setRemindLittleRedDot(int remindLittleRedDot) {
        this.remindLittleRedDot = remindLittleRedDot;
    }
}
