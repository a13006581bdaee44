/*
 * Callback-package alias of the view package's AccountView, adding no members.
 */
package com.dravobex.kaola_exam_android.callback;

public interface AccountView extends com.dravobex.kaola_exam_android.view.AccountView {
}
