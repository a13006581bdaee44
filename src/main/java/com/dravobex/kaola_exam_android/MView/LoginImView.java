package com.dravobex.kaola_exam_android.MView;

/**
 * A single callback that delivers a success result of generic type T.
 */
public interface LoginImView<T> {
    void loginImSuccess(T ob);
}
