/*
 * Callback-package alias of the view package's LoginView, adding no members.
 */
package com.dravobex.kaola_exam_android.callback;

public interface LoginView extends com.dravobex.kaola_exam_android.view.LoginView {
}
