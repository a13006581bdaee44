/*
 * Holds display text and a time-limit number read from JSON by key, with unknown keys ignored; the
 * accessors only copy values.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZhenTiReadyResp implements Serializable {
    /**
     * All text fields stay null when their keys are missing; no defaults are set here.
     */
    @JsonProperty("ExplainTitle")
    private String explainTitle; // 限时标题
    @JsonProperty("Describe")
    private String describe; // 描述
    @JsonProperty("TimeLimitDescribe")
    private String timeLimitDescribe; // 限时标语
    /**
     * A boxed Integer, so an absent key leaves null instead of 0, and unboxing it into an int
     * without a null check throws NullPointerException.
     */
    @JsonProperty("TimeLimitValue")
    private Integer timeLimitValue; // 限时数值
    @JsonProperty("ButtonDescribe")
    private String buttonDescribe; // 按钮文案

    public String getExplainTitle() {
        return explainTitle;
    }

    public void setExplainTitle(String explainTitle) {
        this.explainTitle = explainTitle;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTimeLimitDescribe() {
        return timeLimitDescribe;
    }

    public void setTimeLimitDescribe(String timeLimitDescribe) {
        this.timeLimitDescribe = timeLimitDescribe;
    }

    /**
     * Returns the boxed value, so a null from the response passes straight to the caller.
     */
    public Integer getTimeLimitValue() {
        return timeLimitValue;
    }

    public void setTimeLimitValue(Integer timeLimitValue) {
        this.timeLimitValue = timeLimitValue;
    }

    public String getButtonDescribe() {
        return buttonDescribe;
    }

    public void setButtonDescribe(String buttonDescribe) {
        this.buttonDescribe = buttonDescribe;
    }
}
