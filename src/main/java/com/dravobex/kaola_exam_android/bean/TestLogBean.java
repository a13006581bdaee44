/*
 * Pairs a highest-score bean with a list of test log entries, both read by Jackson from
 * capitalized keys. Either one is null if its key is missing.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TestLogBean implements Serializable{
    @JsonProperty(value = "MineTestHighestScore")
    private MineTestHighestScoreBean mineTestHighestScore;
    /**
     * Jackson builds one MineTestLogBeanList per array element and keeps the JSON order.
     */
    @JsonProperty(value = "MineTestLog")
    private List<MineTestLogBeanList> mineTestLog;

    public MineTestHighestScoreBean getMineTestHighestScore() {
        return mineTestHighestScore;
    }

    public void setMineTestHighestScore(MineTestHighestScoreBean mineTestHighestScore) {
        this.mineTestHighestScore = mineTestHighestScore;
    }

    public List<MineTestLogBeanList> getMineTestLog() {
        return mineTestLog;
    }

    public void setMineTestLog(List<MineTestLogBeanList> mineTestLog) {
        this.mineTestLog = mineTestLog;
    }
}
