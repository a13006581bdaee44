/*
 * Holds one mock-exam entry read from JSON by Jackson: each field is filled from the PascalCase
 * key named in its annotation, and keys the class does not declare are skipped instead of failing
 * the read.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MockExamInfoBean implements Serializable {
    /**
     * Declared as int, so a response that omits this key leaves it at 0 rather than null.
     */
    @JsonProperty("SignUpNumber")
    private int signUpNumber;
    @JsonProperty("ExamImageURL")
    private String examImageURL;
    @JsonProperty("MockExamStatus")
    private int mockExamStatus;
    @JsonProperty("ExamId")
    private int examId;

    public int getSignUpNumber() {
        return signUpNumber;
    }

    public void setSignUpNumber(int signUpNumber) {
        this.signUpNumber = signUpNumber;
    }

    public String getExamImageURL() {
        return examImageURL;
    }

    public void setExamImageURL(String examImageURL) {
        this.examImageURL = examImageURL;
    }

    public int getMockExamStatus() {
        return mockExamStatus;
    }

    public void setMockExamStatus(int mockExamStatus) {
        this.mockExamStatus = mockExamStatus;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }
}
