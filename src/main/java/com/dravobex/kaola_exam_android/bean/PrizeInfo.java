/*
 * Jackson bean for a prize, holding the integer type and amount read from PrizeType and
 * PrizeAmount and skipping unknown JSON fields.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrizeInfo{
    @JsonProperty(value = "PrizeType")
    private int PrizeType;
    @JsonProperty(value = "PrizeAmount")
    private int PrizeAmount;

    public int getPrizeType() {
        return PrizeType;
    }

    public int getPrizeAmount() {
        return PrizeAmount;
    }
}
