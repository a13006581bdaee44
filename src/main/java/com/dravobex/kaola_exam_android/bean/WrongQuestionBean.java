/*
 * Describes one wrong-question record read from JSON, with each field tied to a key by annotation
 * and unknown keys ignored. The accessors are plain copies, so the two time fields stay as
 * separate strings, one as sent and one for display. Nothing here derives one time field from the
 * other.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 错题记录列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WrongQuestionBean implements Serializable {
    /**
     * Capitalised field; the setter assigns it without this because its parameter name differs
     * only in case.
     */
    @JsonProperty("QuestionId")
    private int QuestionId; // 错题Id
    @JsonProperty("QueContent")
    private String queContent; // 错题题干
    /**
     * Int count, 0 when the key is absent.
     */
    @JsonProperty("WrongCount")
    private int wrongCount; // 错题次数
    @JsonProperty("LastWrongTime")
    private String lastWrongTime; // 最后一次错题时间
    @JsonProperty("LastWrongTime4View")
    private String lastWrongTime4View; // 最后一次错题时间，展示用
    @JsonProperty("CategoryRootId")
    private int categoryRootId; // 一级分类ID
    /**
     * Stored as text; it is null when the key is missing.
     */
    @JsonProperty("CategoryRootFirstLetter")
    private String categoryRootFirstLetter; // 一级分类首字母
    /**
     * An int flag next to RemindLittleRedDot, with no comment of its own; the two are stored
     * independently and nothing here ties them together.
     */
    @JsonProperty("LittleRedDotChanged")
    private int littleRedDotChanged;
    /**
     * An int rather than a boolean, so callers compare numbers; it is 0 when the key is missing.
     */
    @JsonProperty("RemindLittleRedDot")
    private int remindLittleRedDot; // 是否显示小红点

    public int getLittleRedDotChanged() {
        return littleRedDotChanged;
    }

    public void setLittleRedDotChanged(int littleRedDotChanged) {
        this.littleRedDotChanged = littleRedDotChanged;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public String getQueContent() {
        return queContent;
    }

    public void setQueContent(String queContent) {
        this.queContent = queContent;
    }

    public String getLastWrongTime() {
        return lastWrongTime;
    }

    public void setLastWrongTime(String lastWrongTime) {
        this.lastWrongTime = lastWrongTime;
    }

    public String getLastWrongTime4View() {
        return lastWrongTime4View;
    }

    public void setLastWrongTime4View(String lastWrongTime4View) {
        this.lastWrongTime4View = lastWrongTime4View;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public int getCategoryRootId() {
        return categoryRootId;
    }

    public void setCategoryRootId(int categoryRootId) {
        this.categoryRootId = categoryRootId;
    }

    public String getCategoryRootFirstLetter() {
        return categoryRootFirstLetter;
    }

    public void setCategoryRootFirstLetter(String categoryRootFirstLetter) {
        this.categoryRootFirstLetter = categoryRootFirstLetter;
    }

    public int getRemindLittleRedDot() {
        return remindLittleRedDot;
    }

    public void setRemindLittleRedDot(int remindLittleRedDot) {
        this.remindLittleRedDot = remindLittleRedDot;
    }
}
