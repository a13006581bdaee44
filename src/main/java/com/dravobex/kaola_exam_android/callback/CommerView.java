/*
 * Callback-package alias of the view package's CommerView, adding no members.
 */
package com.dravobex.kaola_exam_android.callback;

public interface CommerView extends com.dravobex.kaola_exam_android.view.CommerView {
}
