/*
 * Holds an app-update descriptor read by Jackson: a force value, a version string, a version
 * number, a description and a download URL.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdataBean implements Serializable {

    /**
     * Kept as an int, not a boolean, so the value is stored exactly as sent. It is 0 when
     * ForceUpdate is absent.
     */
    @JsonProperty(value = "ForceUpdate")
    private int forceUpdate;
    /**
     * The version appears twice, as unparsed text in versonNO and as an int in versonNumber. Only
     * the int form can be compared numerically without parsing.
     */
    @JsonProperty(value = "VersonNO")
    private String versonNO;
    @JsonProperty(value = "UpdateDescribe")
    private String updateDescribe;
    @JsonProperty(value = "VersonNumber")
    private int versonNumber;
    @JsonProperty(value = "DownloadUrl")
    private String downloadUrl;

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getVersonNO() {
        return versonNO;
    }

    public void setVersonNO(String versonNO) {
        this.versonNO = versonNO;
    }

    public int getVersonNumber() {
        return versonNumber;
    }

    public void setVersonNumber(int versonNumber) {
        this.versonNumber = versonNumber;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateDescribe() {
        return updateDescribe;
    }

    public void setUpdateDescribe(String updateDescribe) {
        this.updateDescribe = updateDescribe;
    }
}
