package com.dravobex.kaola_exam_android.utils;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Watches how the device is held while it is enabled and tells the listener each time it turns
 * from portrait to landscape or back (the video screen uses it for full screen).
 */
public class DeviceStateHelper {

    public interface RotationListener {
        void onPortrait();

        void onLandscape();
    }

    private final OrientationEventListener orientationListener;
    private RotationListener rotationListener;
    /** Null until the first reading, so the first reading is always reported. */
    private Boolean landscape;

    public DeviceStateHelper(Context context) {
        // The application context keeps the listener from holding on to an activity.
        orientationListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                // This value comes when the device lies close to flat. It neither changes the
                // state nor reports it.
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Within 30 degrees of upright or upside down is portrait, within 30 degrees of
                // either side is landscape; the angles between keep the last state.
                boolean nowLandscape;
                if (degrees <= 30 || degrees >= 330 || (degrees >= 150 && degrees <= 210)) {
                    nowLandscape = false;
                } else if ((degrees >= 60 && degrees <= 120) || (degrees >= 240 && degrees <= 300)) {
                    nowLandscape = true;
                } else {
                    return;
                }
                // Only a change is reported, so readings within the same range do not call the
                // listener again.
                if (landscape != null && landscape == nowLandscape) {
                    return;
                }
                landscape = nowLandscape;
                // A reading taken before a listener is set still updates the state, so that
                // listener later hears only changes.
                if (rotationListener != null) {
                    if (nowLandscape) {
                        rotationListener.onLandscape();
                    } else {
                        rotationListener.onPortrait();
                    }
                }
            }
        };
    }

    public void setRotationListener(RotationListener listener) {
        this.rotationListener = listener;
    }

    public void enable() {
        // Without a usable sensor nothing is enabled, and the listener is never called.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    public void disable() {
        orientationListener.disable();
        // Forgetting the state means the first reading after the next enable() is reported even if
        // it has not changed.
        landscape = null;
    }
}
