/*
 * A Jackson-mapped holder with getters only, which keeps the server's underscored key names as its
 * Java names.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Order content passed on to the payment: trade number, amount, body and passback params.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BizContentData implements Serializable {

    @JsonProperty("Out_trade_no")
    private String out_trade_no;
    /**
     * The amount stays a string, so no rounding happens here; like the other fields, it is null
     * when its key is absent.
     */
    @JsonProperty("Total_amount")
    private String total_amount;
    @JsonProperty("Body")
    private String body;
    @JsonProperty("Passback_params")
    private String passback_params;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getBody() {
        return body;
    }

    public String getPassback_params() {
        return passback_params;
    }
}
