/*
 * Callback-package alias of the view package's AnalysisCallback, adding no members.
 */
package com.dravobex.kaola_exam_android.callback;

public interface AnalysisCallback<T> extends com.dravobex.kaola_exam_android.view.AnalysisCallback<T> {
}
