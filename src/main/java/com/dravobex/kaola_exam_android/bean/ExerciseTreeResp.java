/*
 * Checkpoint-tree response read by Jackson: a checkpoint total, a count of checkpoints passed and
 * a list of CheckPointInfoListBean entries, with unknown keys ignored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExerciseTreeResp implements Serializable {
    /**
     * Boxed Integer, unlike the int fields elsewhere, so a missing or null key stays null.
     * Unboxing it, for example in arithmetic or in a comparison with an int, then throws
     * NullPointerException, so check for null first.
     */
    @JsonProperty(value = "CheckPointAmout")
    private Integer checkPointAmout;
    @JsonProperty(value = "CheckPointInfoList")
    private List<CheckPointInfoListBean> checkPointInfoList;
    /**
     * Follows the same null rule as the total: a total of 10 and a passed count of 4 can only be
     * combined once both are non-null.
     */
    @JsonProperty(value = "ThroughCheckpointCount")
    private Integer throughCheckpointCount;

    public Integer getCheckPointAmout() {
        return checkPointAmout;
    }

    public List<CheckPointInfoListBean> getCheckPointInfoList() {
        return checkPointInfoList;
    }

    public void setCheckPointInfoList(List<CheckPointInfoListBean> checkPointInfoList) {
        this.checkPointInfoList = checkPointInfoList;
    }

    public void setCheckPointAmout(Integer checkPointAmout) {
        this.checkPointAmout = checkPointAmout;
    }

    public Integer getThroughCheckpointCount() {
        return throughCheckpointCount;
    }

    public void setThroughCheckpointCount(Integer throughCheckpointCount) {
        this.throughCheckpointCount = throughCheckpointCount;
    }
}
