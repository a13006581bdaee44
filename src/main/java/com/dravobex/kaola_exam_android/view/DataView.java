/*
 * Delivers one typed result, an error message, or an invalid-token signal.
 */
package com.dravobex.kaola_exam_android.view;

public interface DataView<T> {

    void responeSuc(T obj);

    void showError(String errMsg);

    void tokenInvalid();
}
