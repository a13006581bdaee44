package com.dravobex.kaola_exam_android.aliyunview.playView.meta;

/**
 * Holds data of the item passed to the player.
 */
public interface MetaData {}
