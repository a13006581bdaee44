/*
 * One callback that receives two long values, progress and secondProgress.
 */
package com.dravobex.kaola_exam_android.aliyunview.custom;

public interface PositionListener {
    void setPosition(long progress, long secondProgress);
}
