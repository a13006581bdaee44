/*
 * Describes one zone entry read from JSON: an int zone id, a display name and an int flag, each
 * bound to its capitalized key, with unknown keys skipped.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 试题专区激活城市列表类
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivateExamQesZoneBean implements Serializable {

    @JsonProperty("AdminZoneId")
    private int adminZoneId;
    @JsonProperty("AdminName")
    private String adminName;
    /**
     * Kept as the raw int the server sends; nothing here turns it into a boolean, and an absent
     * key leaves 0.
     */
    @JsonProperty("IsCurrentLocation")
    private int isCurrentLocation;

    public int getAdminZoneId() {
        return adminZoneId;
    }

    public void setAdminZoneId(int adminZoneId) {
        this.adminZoneId = adminZoneId;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public int getIsCurrentLocation() {
        return isCurrentLocation;
    }

    public void setIsCurrentLocation(int isCurrentLocation) {
        this.isCurrentLocation = isCurrentLocation;
    }
}
