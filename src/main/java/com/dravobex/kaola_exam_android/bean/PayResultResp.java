/*
 * A single-field Jackson holder.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Result of a payment query; PayResult 100 means paid.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayResultResp implements Serializable {

    /**
     * An absent key leaves 0, which is not 100, so a reply without it reads as unpaid.
     */
    @JsonProperty("PayResult")
    private int payResult;

    public int getPayResult() {
        return payResult;
    }
}
