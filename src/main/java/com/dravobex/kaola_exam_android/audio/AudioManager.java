package com.dravobex.kaola_exam_android.audio;

import android.media.MediaRecorder;

import java.io.File;

/**
 * One shared voice recorder writing to AudioStorage.getFinalAudioPath(). startRecord answers with
 * an ErrorCode value; getVoiceLevel gives 1..7 while recording and -1 when nothing is recording.
 */
public class AudioManager {
    private static AudioManager instance;

    private MediaRecorder recorder;

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance and one
     * recorder.
     */
    public static synchronized AudioManager getInstance() {
        if (instance == null) {
            instance = new AudioManager();
        }
        return instance;
    }

    public int startRecord() {
        if (!AudioStorage.isExternalStorageMounted()) {
            return ErrorCode.E_NOSDCARD;
        }
        // A non-null recorder means a recording is running, so a second start is refused rather
        // than replacing it.
        if (recorder != null) {
            return ErrorCode.E_STATE_RECODING;
        }
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(AudioStorage.getFinalAudioPath());
            recorder.prepare();
            recorder.start();
            return ErrorCode.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing and clearing the field on failure matters; otherwise every later
            // startRecord would report E_STATE_RECODING.
            recorder.release();
            recorder = null;
            return ErrorCode.E_UNKOWN;
        }
    }

    /**
     * Stops and keeps the file. stop() throws when no audio was captured yet; the recorder is
     * released either way.
     */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }

    /**
     * Stops if still recording and deletes the recorded file.
     */
    public void cancelRecord() {
        stopRecord();
        // Deletes whatever file sits at the shared path, even one left by an earlier recording
        // that has already stopped.
        File file = new File(AudioStorage.getFinalAudioPath());
        if (file.exists()) {
            file.delete();
        }
    }

    public int getVoiceLevel() {
        if (recorder == null) {
            return -1;
        }
        // Amplitude 16384 gives 7*16384/32768+1 = 4. 32767 gives 7 and 0 gives 1, so a running
        // recorder always reports 1..7.
        try {
            // getMaxAmplitude is 0..32767 since the previous call.
            return 7 * recorder.getMaxAmplitude() / 32768 + 1;
        } catch (IllegalStateException e) {
            return -1;
        }
    }
}
