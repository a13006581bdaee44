/*
 * Describes one growth level as sent in the JSON: its number, its name, a list of unlock
 * descriptions and a reached value, all bound by Jackson.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskGrowthResp implements Serializable{

    @JsonProperty(value = "LevelNumber")
    private int levelNumber;
    @JsonProperty(value = "LevelName")
    private String levelName;
    /**
     * Bound from a JSON array of strings. It is null if the key is absent and an empty list if the
     * array is empty.
     */
    @JsonProperty(value = "UnlockDescribe")
    private List<String> unlockDescribe;
    /**
     * Stored as an int, not a boolean, so any whole number in the JSON is kept as is.
     */
    @JsonProperty(value = "IsReach")
    private int isReach;

    public int getIsReach() {
        return isReach;
    }

    public void setIsReach(int isReach) {
        this.isReach = isReach;
    }

    public List<String> getUnlockDescribe() {
        return unlockDescribe;
    }

    public void setUnlockDescribe(List<String> unlockDescribe) {
        this.unlockDescribe = unlockDescribe;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public void setLevelNumber(int levelNumber) {
        this.levelNumber = levelNumber;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
