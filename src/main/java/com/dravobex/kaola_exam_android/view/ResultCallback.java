package com.dravobex.kaola_exam_android.view;

/**
 * Single-type result delivered through the DataView callbacks.
 */
public interface ResultCallback<T> extends DataView<T> {
}
