/*
 * A Jackson-mapped task row; every int defaults to 0, and the prize list to null, when the server
 * leaves a key out.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One daily task with its progress and the prizes it gives.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DailyTaskResp implements Serializable {

    @JsonProperty("TaskId")
    private int taskId;
    @JsonProperty("TaskType")
    private int taskType;
    @JsonProperty("TaskDescribe")
    private String taskDescribe;
    /**
     * A raw int state; this class gives its values no meaning.
     */
    @JsonProperty("TaskStatus")
    private int taskStatus;
    @JsonProperty("DoneAmount")
    private int doneAmount;
    /**
     * Done and total come as separate ints, so a progress ratio built from them has to allow for a
     * total of 0.
     */
    @JsonProperty("TaskTotalAmount")
    private int taskTotalAmount;
    @JsonProperty("PrizeInfoList")
    private List<PrizeInfo> prizeInfoList;

    public int getTaskId() {
        return taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTaskDescribe() {
        return taskDescribe;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public int getDoneAmount() {
        return doneAmount;
    }

    public int getTaskTotalAmount() {
        return taskTotalAmount;
    }

    public List<PrizeInfo> getPrizeInfoList() {
        return prizeInfoList;
    }
}
