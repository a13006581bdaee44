/*
 * Jackson-mapped response holding an exam info object and a sign-up result object, with each
 * nested bean filled from its own JSON key.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignUpThirdPageResp implements Serializable {
    @JsonProperty("ExamInfo")
    private ExamInfoBean examInfo;
    /**
     * Null when the SignUpResultInfo key is absent, so the nested getters cannot be called without
     * a check.
     */
    @JsonProperty("SignUpResultInfo")
    private SignUpResultInfoBean signUpResultInfo;

    public ExamInfoBean getExamInfo() {
        return examInfo;
    }

    public void setExamInfo(ExamInfoBean examInfo) {
        this.examInfo = examInfo;
    }

    public SignUpResultInfoBean getSignUpResultInfo() {
        return signUpResultInfo;
    }

    public void setSignUpResultInfo(SignUpResultInfoBean signUpResultInfo) {
        this.signUpResultInfo = signUpResultInfo;
    }
}
