/*
 * Jackson-mapped response wrapping a single list of wrong-question statistics entries.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WrongQS1stResp implements Serializable {
    /**
     * Null rather than empty when the JSON omits the key.
     */
    @JsonProperty("WrongQSStatisticsList")
    private List<WrongQSStatisticsListBean> wrongQSStatisticsList;

    public List<WrongQSStatisticsListBean> getWrongQSStatisticsList() {
        return wrongQSStatisticsList;
    }

    public void setWrongQSStatisticsList(List<WrongQSStatisticsListBean> wrongQSStatisticsList) {
        this.wrongQSStatisticsList = wrongQSStatisticsList;
    }

}
