package com.dravobex.kaola_exam_android.wheel;

/**
 * Told each time the item in the middle of a WheelView changes.
 */
public interface OnWheelChangedListener {
    /**
     * Both values are item indexes. This is called only when they differ, and getCurrentItem()
     * already returns newValue.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
