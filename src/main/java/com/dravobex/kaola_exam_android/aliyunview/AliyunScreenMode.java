/*
 * Screen modes that the player view switches between and maps to orientations.
 */
package com.dravobex.kaola_exam_android.aliyunview;

/**
 * 播放器的屏幕模式：小屏（竖屏内嵌）或全屏（横屏）
 */
public enum AliyunScreenMode {
    Small, Full
}
