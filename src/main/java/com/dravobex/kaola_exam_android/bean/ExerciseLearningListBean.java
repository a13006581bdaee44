/*
 * Jackson-mapped learning log for one date: the date string, a time value, a count and a list of
 * per-item learning descriptions. It is an element of the ExerciseLearningList in LearningLogResp.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExerciseLearningListBean implements Serializable {

    @JsonProperty("LearningDate")
    private String learningDate;
    @JsonProperty("WithTime")
    private int withTime;
    @JsonProperty("LearningCount")
    private int learningCount;
    /**
     * The field name starts with a capital letter, matching the JSON key instead of the lowercase
     * style of the other fields.
     */
    @JsonProperty("LearningDescribeList")
    private List<LearningDescribeListBean> LearningDescribeList;

    public String getLearningDate() {
        return learningDate;
    }

    public void setLearningDate(String learningDate) {
        this.learningDate = learningDate;
    }

    public int getWithTime() {
        return withTime;
    }

    public void setWithTime(int withTime) {
        this.withTime = withTime;
    }

    public int getLearningCount() {
        return learningCount;
    }

    public void setLearningCount(int learningCount) {
        this.learningCount = learningCount;
    }

    public List<LearningDescribeListBean> getLearningDescribeList() {
        return LearningDescribeList;
    }

    public void setLearningDescribeList(List<LearningDescribeListBean> learningDescribeList) {
        // The field and the parameter differ only in the case of their first letter, so this bare
        // assignment writes the field and needs no this qualifier.
        LearningDescribeList = learningDescribeList;
    }
}
