/*
 * Jackson reads only AgencyName into this read-only bean and skips every other key; agencyName
 * stays null when that key is missing.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One agency of the sign-up second page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondPageAgencyResp implements Serializable {

    @JsonProperty("AgencyName")
    private String agencyName;

    public String getAgencyName() {
        return agencyName;
    }
}
