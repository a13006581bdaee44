/*
 * Carries the total question count and the ids of the questions before and after the current one,
 * read from the QSGuide object inside QuestionResp.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QSGuideBean implements Serializable{


    /**
     * All three fields are int, so a key missing from the JSON leaves its field at 0.
     */
    @JsonProperty("TotalAmount")
    private int totalAmount;
    @JsonProperty("PreviousQSId")
    private int previousQSId;
    @JsonProperty("NextQSId")
    private int nextQSId;

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getPreviousQSId() {
        return previousQSId;
    }

    public void setPreviousQSId(int previousQSId) {
        this.previousQSId = previousQSId;
    }

    public int getNextQSId() {
        return nextQSId;
    }

    public void setNextQSId(int nextQSId) {
        this.nextQSId = nextQSId;
    }

}
