/*
 * A single favorite item as read by Jackson: ids for the favorite and its object, title, type,
 * date and description strings, and a red-dot reminder value, each under the capitalized key in
 * its annotation. Unknown keys are skipped, so extra server fields do not break the read.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FavoriteInfoListBean implements Serializable {

    /**
     * An int, not a boolean: any number the server sends is kept as is, and a missing key reads as
     * 0.
     */
    @JsonProperty(value = "RemindLittleRedDot")
    private int remindLittleRedDot;
    @JsonProperty(value = "FavoriteId")
    private int favoriteId;
    @JsonProperty(value = "FavoriteTitle")
    private String favoriteTitle;
    /**
     * Type codes arrive as plain ints with no mapping in this class.
     */
    @JsonProperty(value = "FavoriteType")
    private int favoriteType;
    @JsonProperty(value = "ObjectId")
    private int objectId;
    /**
     * Kept as the raw string from JSON; no date parsing or format check happens here.
     */
    @JsonProperty(value = "FavoriteDate")
    private String favoriteDate;
    @JsonProperty(value = "Describe")
    private String describe;

    public int getRemindLittleRedDot() {
        return remindLittleRedDot;
    }

    public void setRemindLittleRedDot(int remindLittleRedDot) {
        this.remindLittleRedDot = remindLittleRedDot;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getFavoriteTitle() {
        return favoriteTitle;
    }

    public void setFavoriteTitle(String favoriteTitle) {
        this.favoriteTitle = favoriteTitle;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getFavoriteDate() {
        return favoriteDate;
    }

    public void setFavoriteDate(String favoriteDate) {
        this.favoriteDate = favoriteDate;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
