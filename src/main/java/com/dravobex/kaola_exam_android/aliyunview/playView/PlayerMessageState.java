package com.dravobex.kaola_exam_android.aliyunview.playView;

/**
 * The states a {@link com.dravobex.kaola_exam_android.aliyunview.playView.manager.VideoPlayerManager}
 * reports to a {@link com.dravobex.kaola_exam_android.aliyunview.ui.VideoPlayerView}.
 */
public enum PlayerMessageState {
    /**
     * Constants are compared by ordinal in switch and compareTo, so inserting or reordering
     * entries changes those results.
     */
    IDLE, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, COMPLETED, RELEASED, ERROR
}
