/*
 * Callback-package alias of the view package's LoginView2, adding no members.
 */
package com.dravobex.kaola_exam_android.callback;

public interface LoginView2<T1, T2> extends com.dravobex.kaola_exam_android.view.LoginView2<T1, T2> {
}
