/*
 * A read-only reply: both fields come only from the server.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The user's level number and the table of all levels.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LevelExplainResp implements Serializable {

    /**
     * Uses the same key as LevelInfoListBean, so the user's row is the one whose number equals
     * this one.
     */
    @JsonProperty("LevelNumber")
    private int levelNumber;
    @JsonProperty("LevelInfoList")
    private List<LevelInfoListBean> levelInfoList;

    public int getLevelNumber() {
        return levelNumber;
    }

    public List<LevelInfoListBean> getLevelInfoList() {
        return levelInfoList;
    }
}
