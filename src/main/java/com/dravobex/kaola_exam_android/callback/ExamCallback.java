/*
 * Callback-package alias of the view package's ExamCallback, adding no members.
 */
package com.dravobex.kaola_exam_android.callback;

public interface ExamCallback<T1, T4, T2, T3> extends com.dravobex.kaola_exam_android.view.ExamCallback<T1, T4, T2, T3> {
}
