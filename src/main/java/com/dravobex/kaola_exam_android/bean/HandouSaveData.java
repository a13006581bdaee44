/*
 * Describes one handout. Server fields such as title, size, extension, URL and id come in through
 * @JsonProperty, while local fields track save path, length, order number, progress, status and
 * course id. Status is held twice, as the Status enum and as an int code. getStatusInt and
 * setStatusInt translate between the two, so either form can be stored or restored.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HandouSaveData implements Serializable {
    @JsonProperty("HandoutTitle")
    private String handoutTitle;
    /**
     * Boxed Long, so it is null when the key is missing. Unboxing it into a long without a check
     * throws NullPointerException.
     */
    @JsonProperty("FileSize")
    private Long fileSize;
    @JsonProperty("FileExtension")
    private String fileExtension;
    @JsonProperty("HandoutURL")
    private String handoutURL;
    @JsonProperty("HandoutId")
    private int handoutId;


    private String savePath;
    private long countLength;
    private int orderNo;


    private int progress;


    private Status status;
    /**
     * Cached int form of status; getStatusInt overwrites it from status whenever status is
     * non-null.
     */
    private int statusInt;


    private int courseId;

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getHandoutTitle() {
        return handoutTitle;
    }

    public void setHandoutTitle(String handoutTitle) {
        this.handoutTitle = handoutTitle;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getHandoutURL() {
        return handoutURL;
    }

    public void setHandoutURL(String handoutURL) {
        this.handoutURL = handoutURL;
    }

    public int getHandoutId() {
        return handoutId;
    }

    public void setHandoutId(int handoutId) {
        this.handoutId = handoutId;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }


    /**
     * Lifecycle states of a transfer. Their int codes are written out in getStatusInt and
     * setStatusInt instead of coming from ordinal(). Reordering constants therefore leaves stored
     * codes unchanged, but a new constant needs a branch in both methods.
     */
    public static enum Status implements Serializable {
        /**
         * 闲置状态
         */
        Idle,

        /**
         * 准备中
         */
        Prepare,

        /**
         * 等待中
         */
        Wait,

        /**
         * 开始[下载中/上传中]
         */
        Start,

        /**
         * 停止（未开始，下载暂停）
         */
        Stop,
        /**
         * 结束[上传完成/下载完成]
         */
        Complete,
        /**
         * 错误
         */
        Error
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Recomputes the code from status on each call: Idle is 0 through Error 6, in declaration
     * order, so Complete gives 5. If status is null no branch runs, and the last stored statusInt
     * is returned.
     */
    public int getStatusInt() {
        if (status == Status.Idle)
            statusInt = 0;
        else if (status == Status.Prepare)
            statusInt = 1;
        else if (status == Status.Wait)
            statusInt = 2;
        else if (status == Status.Start)
            statusInt = 3;
        else if (status == Status.Stop)
            statusInt = 4;
        else if (status == Status.Complete)
            statusInt = 5;
        else if (status == Status.Error)
            statusInt = 6;
        return statusInt;
    }

    /**
     * Stores the raw code first, then sets status only for 0 to 6. Any other value, say 9, leaves
     * status as it was, so a following getStatusInt returns the old status's code instead of 9.
     */
    public void setStatusInt(int statusInt) {
        this.statusInt = statusInt;
        if (statusInt == 0)
            this.status = Status.Idle;
        else if (statusInt == 1)
            this.status = Status.Prepare;
        else if (statusInt == 2)
            this.status = Status.Wait;
        else if (statusInt == 3)
            this.status = Status.Start;
        else if (statusInt == 4)
            this.status = Status.Stop;
        else if (statusInt == 5)
            this.status = Status.Complete;
        else if (statusInt == 6)
            this.status = Status.Error;

    }

    /**
     * Does not touch statusInt; the next getStatusInt call brings it back in line, so
     * setStatus(Complete) followed by getStatusInt() yields 5.
     */
    public void setStatus(Status status) {
        this.status = status;
    }
}
