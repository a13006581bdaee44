/*
 * Holds only EmployerName; Jackson ignores every other key of an employer entry.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One employer of the sign-up wheel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmployerListBean implements Serializable {

    /**
     * Null when the key is absent.
     */
    @JsonProperty("EmployerName")
    private String employerName;

    public String getEmployerName() {
        return employerName;
    }
}
