/*
 * Wraps the about-us payload: a nested UpdataBean that Jackson builds from the AppVersionModel
 * object, plus one plain string, with unknown keys ignored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 关于我们bean类
 *
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AboutUsBean implements Serializable {

    /**
     * Null when the AppVersionModel key is absent, so callers must check it before reading version
     * fields.
     */
    @JsonProperty("AppVersionModel")
    private UpdataBean appVersionModel;
    @JsonProperty("WeChatNo")
    private String weChatNo;

    public UpdataBean getAppVersionModel() {
        return appVersionModel;
    }

    public void setAppVersionModel(UpdataBean appVersionModel) {
        this.appVersionModel = appVersionModel;
    }

    public String getWeChatNo() {
        return weChatNo;
    }

    public void setWeChatNo(String weChatNo) {
        this.weChatNo = weChatNo;
    }
}
