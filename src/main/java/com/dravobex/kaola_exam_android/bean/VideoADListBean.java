/*
 * Holds one advertisement entry from a JSON response, with Jackson binding each field to the key
 * named in its annotation. Unknown keys are skipped rather than failing the read, and the getters
 * and setters only copy values in and out.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoADListBean implements Serializable {
    @JsonProperty("ADObjectType")
    private int aDObjectType; // 关联类型
    /**
     * Left at 0 when the ObjectId key is missing, since it is a primitive int.
     */
    @JsonProperty("ObjectId")
    private int objectId;
    @JsonProperty("ADImageURL")
    private String aDImageURL; // 图片地址
    public int getaDObjectType() {
        return aDObjectType;
    }

    public void setaDObjectType(int aDObjectType) {
        this.aDObjectType = aDObjectType;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getaDImageURL() {
        return aDImageURL;
    }

    public void setaDImageURL(String aDImageURL) {
        this.aDImageURL = aDImageURL;
    }
}
