/*
 * Holds passing-score data parsed by Jackson, with unknown keys skipped.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PassScoreListBean implements Serializable {

    @JsonProperty("PassingScoreDescription")
    private String passingScoreDescription;
    /**
     * The threshold is kept as a String while the individual scores are floats, so comparing it
     * with list entries requires the caller to parse it first.
     */
    @JsonProperty("PassingScore")
    private String passingScore;
    /**
     * Boxed Float list: elements can be null if the JSON array contains null, and the whole list
     * is null when the key is absent.
     */
    @JsonProperty("ScoreList")
    private List<Float> scoreList;

    public String getPassingScoreDescription() {
        return passingScoreDescription;
    }

    public void setPassingScoreDescription(String passingScoreDescription) {
        this.passingScoreDescription = passingScoreDescription;
    }

    public String getPassingScore() {
        return passingScore;
    }

    public void setPassingScore(String passingScore) {
        this.passingScore = passingScore;
    }

    public List<Float> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<Float> scoreList) {
        this.scoreList = scoreList;
    }
}
