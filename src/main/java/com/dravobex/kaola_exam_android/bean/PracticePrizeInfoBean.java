/*
 * Describes one prize tier for practice, read from JSON by Jackson with unknown keys ignored; all
 * five values are stored exactly as received.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PracticePrizeInfoBean implements Serializable {

    @JsonProperty("Gradient")
    private int gradient; //阶梯
    /**
     * The field starts with a lowercase q, producing getqSNumber and setqSNumber; mapping uses the
     * annotated key regardless.
     */
    @JsonProperty("QSNumber")
    private int qSNumber;
    @JsonProperty("PrizeTitle")
    private String prizeTitle;
    /**
     * Both reward fields start with get in their Java names, which gives the doubled accessor
     * names getGetAbility and getGetCredit.
     */
    @JsonProperty("GetAbility")
    private int getAbility;
    @JsonProperty("GetCredit")
    private int getCredit;

    public int getGradient() {
        return gradient;
    }

    public void setGradient(int gradient) {
        this.gradient = gradient;
    }

    public int getqSNumber() {
        return qSNumber;
    }

    public void setqSNumber(int qSNumber) {
        this.qSNumber = qSNumber;
    }

    public String getPrizeTitle() {
        return prizeTitle;
    }

    public void setPrizeTitle(String prizeTitle) {
        this.prizeTitle = prizeTitle;
    }

    public int getGetAbility() {
        return getAbility;
    }

    public void setGetAbility(int getAbility) {
        this.getAbility = getAbility;
    }

    public int getGetCredit() {
        return getCredit;
    }

    public void setGetCredit(int getCredit) {
        this.getCredit = getCredit;
    }
}
