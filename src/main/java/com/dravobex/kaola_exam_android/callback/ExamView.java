/*
 * Alias named ExamView that extends the view package's MainView, passing through all eight type
 * parameters.
 */
package com.dravobex.kaola_exam_android.callback;

public interface ExamView<T1, T2, T3, T4, T5, T6, T7, T8> extends com.dravobex.kaola_exam_android.view.MainView<T1, T2, T3, T4, T5, T6, T7, T8> {
}
