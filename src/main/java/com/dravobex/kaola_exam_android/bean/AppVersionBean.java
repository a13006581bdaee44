/*
 * Describes a version check reply: an int update status, the latest version as a nested
 * UpdataBean, and a list of prize beans, each filled by Jackson from its key.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppVersionBean implements Serializable {

    /**
     * The key is spelled VersonUpdateStatus and must match the JSON exactly for the value to bind;
     * otherwise the field stays 0.
     */
    @JsonProperty("VersonUpdateStatus")
    private int versonUpdateStatus;
    /**
     * The same UpdataBean type that AboutUsBean nests.
     */
    @JsonProperty("LatestVersionInfo")
    private UpdataBean latestVersionInfo;
    @JsonProperty("UpdatePrizeList")
    private List<UpdatePrizeListBean> updatePrizeList;


    public int getVersonUpdateStatus() {
        return versonUpdateStatus;
    }

    public void setVersonUpdateStatus(int versonUpdateStatus) {
        this.versonUpdateStatus = versonUpdateStatus;
    }

    public UpdataBean getLatestVersionInfo() {
        return latestVersionInfo;
    }

    public void setLatestVersionInfo(UpdataBean latestVersionInfo) {
        this.latestVersionInfo = latestVersionInfo;
    }

    public List<UpdatePrizeListBean> getUpdatePrizeList() {
        return updatePrizeList;
    }

    public void setUpdatePrizeList(List<UpdatePrizeListBean> updatePrizeList) {
        this.updatePrizeList = updatePrizeList;
    }
}
