package com.aliyun.vodplayer.downloader;

/**
 * Stand-in for the Aliyun video downloader SDK, which no registry serves: where downloads are
 * saved and how many run at once.
 */
public class AliyunDownloadConfig {
    private String downloadDir;
    private int maxNums = 1;

    public String getDownloadDir() { return downloadDir; }
    public void setDownloadDir(String downloadDir) { this.downloadDir = downloadDir; }

    public int getMaxNums() { return maxNums; }
    public void setMaxNums(int maxNums) { this.maxNums = maxNums; }
}
