/*
 * Pairs the current user's ranking, a MineRankingBean, with a list of APPRankingBeanList entries,
 * both read from JSON; either stays null when its key is absent.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Keys other than MineRanking and APPRanking are ignored when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankingBean implements Serializable {

    @JsonProperty("MineRanking")
    private MineRankingBean mineRanking;

    @JsonProperty("APPRanking")
    private List<APPRankingBeanList> aPPRanking;

    public MineRankingBean getMineRanking() {
        return mineRanking;
    }

    public void setMineRanking(MineRankingBean mineRanking) {
        this.mineRanking = mineRanking;
    }

    public List<APPRankingBeanList> getaPPRanking() {
        return aPPRanking;
    }

    public void setaPPRanking(List<APPRankingBeanList> aPPRanking) {
        this.aPPRanking = aPPRanking;
    }
}
