/*
 * Alias named ImLoginListener that extends the view package's ImLoginView, adding no members.
 */
package com.dravobex.kaola_exam_android.callback;

public interface ImLoginListener<T> extends com.dravobex.kaola_exam_android.view.ImLoginView<T> {
}
