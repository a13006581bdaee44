package com.dravobex.kaola_exam_android.aliyunview.playView.manager;

import com.dravobex.kaola_exam_android.aliyunview.playView.PlayerMessageState;
import com.dravobex.kaola_exam_android.aliyunview.playView.meta.MetaData;
import com.dravobex.kaola_exam_android.aliyunview.ui.VideoPlayerView;

/**
 * This is used as a callback from a {@link VideoPlayerManager} to keep a
 * {@link com.dravobex.kaola_exam_android.aliyunview.ui.VideoPlayerView} informed of player states.
 */
public interface VideoPlayerManagerCallback {

    /**
     * @see PlayerMessageState
     *
     * @param message the new player state
     * @param player the player
     */
    void setVideoPlayerState(VideoPlayerView player, PlayerMessageState message);

    /**
     * @see MetaData
     *
     * @param currentItemMetaData meta data
     * @param player player
     */
    void setCurrentItem(MetaData currentItemMetaData, VideoPlayerView player);

    /**
     * Returns the state most recently passed to setVideoPlayerState, so the manager can check it
     * before sending the next one.
     */
    PlayerMessageState getCurrentPlayerState();

}
