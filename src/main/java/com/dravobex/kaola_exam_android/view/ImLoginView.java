/*
 * A single callback receiving the typed result of a login, with no error path.
 */
package com.dravobex.kaola_exam_android.view;

public interface ImLoginView<T> {
    void loginImSuccess(T obj);
}
