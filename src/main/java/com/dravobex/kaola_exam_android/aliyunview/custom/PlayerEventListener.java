/*
 * Callbacks for fullscreen toggle, back, playback error with code and cache state, and speed
 * change.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

import android.app.Activity;

public interface PlayerEventListener {
    void onFullscreenToggle(Activity activity);

    void onBack();

    void onPlayError(int errorCode, int cacheState, String message);

    void onSpeedChanged(int definition);
}
