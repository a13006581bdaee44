/*
 * Returns a fixed WAV path under external storage, creating its folder when missing; if storage is
 * not mounted the base stays empty and the result is just the file name.
 */
package com.dravobex.kaola_exam_android.audio;

import android.os.Environment;

import java.io.File;

public class AudioStorage {

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getFinalAudioPath() {

        String savePath = "";
        if (isExternalStorageMounted()) {
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            savePath += "/KaolaApp/recorder";
        }

        File storage = new File(savePath);
        if (!storage.exists()) {
            storage.mkdirs();
        }
        savePath += "FinalAudio" + ".wav";

        return savePath;
    }
}
