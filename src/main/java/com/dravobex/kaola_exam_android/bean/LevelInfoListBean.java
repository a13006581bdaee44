/*
 * A Jackson-mapped row with two read-only fields.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One row of the level table.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LevelInfoListBean implements Serializable {

    /**
     * An absent key gives 0, which would equal a user level that is also 0.
     */
    @JsonProperty("LevelNumber")
    private int levelNumber;
    @JsonProperty("LevelName")
    private String levelName;

    public int getLevelNumber() {
        return levelNumber;
    }

    public String getLevelName() {
        return levelName;
    }
}
