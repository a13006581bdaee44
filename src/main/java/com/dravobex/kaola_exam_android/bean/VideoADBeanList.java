/*
 * Describes one advertisement entry: an image URL, an object type code and an object id, read by
 * Jackson from capitalized keys.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoADBeanList implements Serializable {
    @JsonProperty(value = "ADImageURL")
    private String adImageURL;
    /**
     * adObjectType and objectId are stored as sent, and the class does not check that the id
     * matches the type. Both default to 0 when absent.
     */
    @JsonProperty(value = "ADObjectType")
    private int adObjectType;
    @JsonProperty(value = "ObjectId")
    private int objectId;

    public int getAdObjectType() {
        return adObjectType;
    }

    public void setAdObjectType(int adObjectType) {
        this.adObjectType = adObjectType;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getAdImageURL() {
        return adImageURL;
    }

    public void setAdImageURL(String adImageURL) {
        this.adImageURL = adImageURL;
    }
}
