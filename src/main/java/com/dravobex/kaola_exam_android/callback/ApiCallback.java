/*
 * Callback-package alias of the view package's ApiCallback, adding no members.
 */
package com.dravobex.kaola_exam_android.callback;

public interface ApiCallback<T2, T3> extends com.dravobex.kaola_exam_android.view.ApiCallback<T2, T3> {
}
