package com.dravobex.kaola_exam_android.utils;

/**
 * Shared constants.
 */
public class Constants {

    /**
     * Item type of a MultiStateAdapter row, under which a visibility is kept. No adapter names a
     * value yet.
     */
    public enum Type {
    }
}
