package com.aliyun.vodplayer.downloader;

/**
 * Stand-in for the Aliyun video downloader SDK, which no registry serves: one video download,
 * with its source, state, progress and saved file.
 */
public class AliyunDownloadMediaInfo {

    public enum Status { Idle, Prepare, Wait, Start, Stop, Complete, Error }

    private String vid;
    private String title;
    private String coverUrl;
    private String quality;
    private String format;
    private long size;
    private long duration;
    private int progress;
    private int downloadIndex;
    private String savePath;
    private Status status = Status.Idle;

    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }

    public String getQuality() { return quality; }
    public void setQuality(String quality) { this.quality = quality; }

    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }

    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }

    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }

    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }

    public int getDownloadIndex() { return downloadIndex; }
    public void setDownloadIndex(int downloadIndex) { this.downloadIndex = downloadIndex; }

    public String getSavePath() { return savePath; }
    public void setSavePath(String savePath) { this.savePath = savePath; }

    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
}
