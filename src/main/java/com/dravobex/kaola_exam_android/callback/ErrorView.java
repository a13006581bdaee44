/*
 * Callback-package alias of the view package's ErrorView, adding no members.
 */
package com.dravobex.kaola_exam_android.callback;

public interface ErrorView<T1, T2, T3> extends com.dravobex.kaola_exam_android.view.ErrorView<T1, T2, T3> {
}
