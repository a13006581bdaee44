/*
 * Holds the two login strings bound from IMLogAccount and IMLogPsd. Either is null if its key is
 * missing, and the accessors keep the lowercase i in their names, as in getiMLogAccount.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IMLoginResp implements Serializable{

    @JsonProperty("IMLogAccount")
    private String iMLogAccount;

    @JsonProperty("IMLogPsd")
    private String iMLogPsd;

    public String getiMLogAccount() {
        return iMLogAccount;
    }

    public void setiMLogAccount(String iMLogAccount) {
        this.iMLogAccount = iMLogAccount;
    }

    public String getiMLogPsd() {
        return iMLogPsd;
    }

    public void setiMLogPsd(String iMLogPsd) {
        this.iMLogPsd = iMLogPsd;
    }
}
