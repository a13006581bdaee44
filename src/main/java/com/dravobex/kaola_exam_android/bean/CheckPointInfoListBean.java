/*
 * Holds one checkpoint's ordinal, status code and refusal message, bound by Jackson from
 * PascalCase keys such as "CheckPointStatus". Undeclared keys are ignored, and missing keys leave
 * the ints at 0 and the message null. Every field is a plain getter/setter pair with no checks or
 * derived values.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * dec: 考点信息实体bean
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckPointInfoListBean implements Serializable {

    @JsonProperty("CheckPointOrdinal")
    private int checkPointOrdinal;
    @JsonProperty("CheckPointStatus")
    private int checkPointStatus;
    /**
     * The key must match the payload text exactly, including the digit.
     */
    @JsonProperty("RefuseMsg4Exercise")
    private String refuseMsg4Exercise;

    public int getCheckPointOrdinal() {
        return checkPointOrdinal;
    }

    public void setCheckPointOrdinal(int checkPointOrdinal) {
        this.checkPointOrdinal = checkPointOrdinal;
    }

    public int getCheckPointStatus() {
        return checkPointStatus;
    }

    public void setCheckPointStatus(int checkPointStatus) {
        this.checkPointStatus = checkPointStatus;
    }

    public String getRefuseMsg4Exercise() {
        return refuseMsg4Exercise;
    }

    public void setRefuseMsg4Exercise(String refuseMsg4Exercise) {
        this.refuseMsg4Exercise = refuseMsg4Exercise;
    }
}
