/*
 * Declares candidate recording sample rates in hertz, highest first, and the states a recorder
 * passes through.
 */
package com.dravobex.kaola_exam_android.audio;

public class ExtAudioRecorder {

    private static final int[] sampleRates = {44100, 22050, 11025, 8000};

    public enum State {

        // Recorder states
        INITIALIZING,
        READY,
        RECORDING,
        ERROR,
        STOPPED

    }

}
