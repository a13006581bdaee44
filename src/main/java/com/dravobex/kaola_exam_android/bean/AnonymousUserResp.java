/*
 * Holds the JSON reply with an IM account, its IMLogPsd value, a token string and an int login
 * state. These are bound by the capitalized keys on the fields, and other keys are ignored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnonymousUserResp implements Serializable {

    @JsonProperty("IMLogAccount")
    private String iMLogAccount;
    @JsonProperty("IMLogPsd")
    private String iMLogPsd;
    @JsonProperty("Token")
    private String token;
    /**
     * The raw int state as sent, or 0 if the key is missing.
     */
    @JsonProperty("UserLoginState")
    private int userLoginState;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserLoginState() {
        return userLoginState;
    }

    public void setUserLoginState(int userLoginState) {
        this.userLoginState = userLoginState;
    }
}
