package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * VIP membership of the user; EndDate is the raw date-time string from the server.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VIPMemberInfoBean implements Serializable {

    /**
     * This is the unparsed string. Any parsing is left to the reader, and it is null when the key
     * is absent.
     */
    @JsonProperty("EndDate")
    private String endDate;

    public String getEndDate() {
        return endDate;
    }
}
