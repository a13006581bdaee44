/*
 * Holds the detail fields of one video as read from JSON, with each field bound to a fixed key by
 * its annotation and unknown keys ignored. Every accessor passes its value straight through with
 * no conversion, so prices, dates and the expiry time keep the exact text that was sent. For
 * example, "12.00" stays "12.00" here, unlike the trimmed prices of VideoBeanList.
 */
package com.dravobex.kaola_exam_android.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoInfoData implements Serializable {
    @JsonProperty("VideoId")
    private int videoId; // 课件Id
    /**
     * Kept as raw text; nothing here parses it into a date, so any format check falls to the
     * caller.
     */
    @JsonProperty("PreEndTime")
    private String preEndTime; // 优惠截至日期
    /**
     * A long that defaults to 0 when the key is absent; no unit conversion happens here.
     */
    @JsonProperty("TryToSeeTime")
    private long tryToSeeTime; // 课件试看时长
    @JsonProperty("ServiceWeiXin")
    private String serviceWeiXin; // 微信号
    @JsonProperty("FalseLearnAmount")
    private String falseLearnAmount; // 学习人数的文案
    @JsonProperty("VideoTitle")
    private String videoTitle; // 课件标题
    /**
     * Kept as text, unlike the int videoId, so the two are separate identifiers with no link
     * enforced here.
     */
    @JsonProperty("Vid")
    private String vid;
    /**
     * Price text kept as a String; it is null when the key is missing.
     */
    @JsonProperty("VideoPrice")
    private String videoPrice; // 价格
    @JsonProperty("TeacherDescriptionURL")
    private String teacherDescriptionURL; // 讲师介绍文件地址
    @JsonProperty("VideoOriginalPrice")
    private String videoOriginalPrice; // 原价
    /**
     * An int flag rather than a boolean, so callers compare numbers; a missing key reads as 0.
     */
    @JsonProperty("IsBought")
    private int isBought; // 是否购买
    @JsonProperty("PlayExpiration")
    private String playExpiration; // 播放过期时间
    /**
     * Also an int flag that defaults to 0 when the key is missing.
     */
    @JsonProperty("IsViewAll")
    private int isViewAll; // 是否允许试看完整课件
    /**
     * An int that defaults to 0 when the key is absent; nothing here checks it against the trial
     * length above.
     */
    @JsonProperty("LastPlayPosition")
    private int lastPlayPosition; // 上次播放位置
    @JsonProperty("VideoDuration")
    private int videoDuration; // 短视频时长
    @JsonProperty("VideoDescription")
    private String videoDescription; // 短视频描述
    @JsonProperty("VideoImage")
    private String videoImage; // 短视频图片

    public String getPreEndTime() {
        return preEndTime;
    }

    public void setPreEndTime(String preEndTime) {
        this.preEndTime = preEndTime;
    }

    public long getTryToSeeTime() {
        return tryToSeeTime;
    }

    public void setTryToSeeTime(long tryToSeeTime) {
        this.tryToSeeTime = tryToSeeTime;
    }

    public String getServiceWeiXin() {
        return serviceWeiXin;
    }

    public void setServiceWeiXin(String serviceWeiXin) {
        this.serviceWeiXin = serviceWeiXin;
    }

    public String getFalseLearnAmount() {
        return falseLearnAmount;
    }

    public void setFalseLearnAmount(String falseLearnAmount) {
        this.falseLearnAmount = falseLearnAmount;
    }

    public String getPlayExpiration() {
        return playExpiration;
    }

    public void setPlayExpiration(String playExpiration) {
        this.playExpiration = playExpiration;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    /**
     * Returns the stored text as it is, with no fallback to "0" for null.
     */
    public String getVideoOriginalPrice() {
        return videoOriginalPrice;
    }

    public void setVideoOriginalPrice(String videoOriginalPrice) {
        this.videoOriginalPrice = videoOriginalPrice;
    }

    public int getIsBought() {
        return isBought;
    }

    public void setIsBought(int isBought) {
        this.isBought = isBought;
    }

    public int getIsViewAll() {
        return isViewAll;
    }

    public void setIsViewAll(int isViewAll) {
        this.isViewAll = isViewAll;
    }

    public int getLastPlayPosition() {
        return lastPlayPosition;
    }

    public void setLastPlayPosition(int lastPlayPosition) {
        this.lastPlayPosition = lastPlayPosition;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getTeacherDescriptionURL() {
        return teacherDescriptionURL;
    }

    public void setTeacherDescriptionURL(String teacherDescriptionURL) {
        this.teacherDescriptionURL = teacherDescriptionURL;
    }
}
