/*
 * Holds an int DonateClass and a list of gift title strings read from JSON.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Extra JSON keys are ignored instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegGiftGetNoticeResp implements Serializable {
    @JsonProperty("DonateClass")
    private int donateClass;

    /**
     * Null when GiftTitles is missing, while DonateClass instead falls back to 0.
     */
    @JsonProperty("GiftTitles")
    private List<String> giftTitles;

    public int getDonateClass() {
        return donateClass;
    }

    public void setDonateClass(int donateClass) {
        this.donateClass = donateClass;
    }

    public List<String> getGiftTitles() {
        return giftTitles;
    }

    public void setGiftTitles(List<String> giftTitles) {
        this.giftTitles = giftTitles;
    }
}
