package com.dravobex.kaola_exam_android.utils;

import java.util.Locale;

/**
 * Play times of the video screens: the position and length labels and the trial time left.
 */
public class TimeUtils {

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on; for example 83000 gives "01:23". */
    public static String formatTime(int ms) {
        // Integer division drops the milliseconds, so 83999 also gives "01:23".
        return formatSeconds(ms / 1000);
    }

    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on; a negative count shows as "00:00". */
    public static String formatSeconds(int seconds) {
        int total = Math.max(seconds, 0);
        int hours = total / 3600;
        int minutes = total / 60 % 60;
        int secs = total % 60;
        if (hours > 0) {
            // Hours are not capped: 90000 seconds gives "25:00:00".
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
