/*
 * Callback-package alias of the view package's ExamListView, adding no members.
 */
package com.dravobex.kaola_exam_android.callback;

public interface ExamListView<T1, T2, T3, T4, T5> extends com.dravobex.kaola_exam_android.view.ExamListView<T1, T2, T3, T4, T5> {
}
