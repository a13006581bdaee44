package com.dravobex.kaola_exam_android.aliyunview.playView.manager;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.dravobex.kaola_exam_android.aliyunview.playView.meta.MetaData;
import com.dravobex.kaola_exam_android.aliyunview.ui.VideoPlayerView;

/**
 * Manages the video players.
 */
public interface VideoPlayerManager<T extends MetaData> {

    /**
     * Plays a new video from an aliyun VidSts source.
     *
     * @param currentItemMetaData the meta data
     * @param player              the player that should play the new video
     * @param aliyunVidSts        the aliyun VidSts object
     */
    void playNewVideo(T currentItemMetaData, VideoPlayerView player, AliyunVidSts aliyunVidSts);

    /**
     * Plays a new video by its local file source.
     *
     * @param currentItemMetaData the meta data
     * @param player              the player that should play the new video
     * @param localSource         AliyunLocalSource used as video data source
     */
    void playNewVideo(T currentItemMetaData, VideoPlayerView player, AliyunLocalSource localSource);

    /**
     * 若有正在播放的资源, 则停止播放
     */
    void stopAnyPlayback();

    /**
     * 重置播放器
     */
    void resetMediaPlayer();

}
