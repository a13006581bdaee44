/*
 * Holds a private table of four sample rates, highest first.
 */
package com.dravobex.kaola_exam_android.audio;

public class AudioConstants {

    private static final int[] sampleRates = {44100, 22050, 11025, 8000};
}
