/*
 * Carries the user's highest test score and the exam paper it came from, both kept as strings read
 * from capitalized JSON keys.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MineTestHighestScoreBean implements Serializable {

    /**
     * The score is a String, not a number, so it is returned as received and is null when the key
     * is missing.
     */
    @JsonProperty("TestHighestScore")
    private String testHighestScore;
    @JsonProperty("HighestScoreComeFromExamPaper")
    private String highestScoreComeFromExamPaper;

    public String getTestHighestScore() {
        return testHighestScore;
    }

    public void setTestHighestScore(String testHighestScore) {
        this.testHighestScore = testHighestScore;
    }

    public String getHighestScoreComeFromExamPaper() {
        return highestScoreComeFromExamPaper;
    }

    public void setHighestScoreComeFromExamPaper(String highestScoreComeFromExamPaper) {
        this.highestScoreComeFromExamPaper = highestScoreComeFromExamPaper;
    }
}
