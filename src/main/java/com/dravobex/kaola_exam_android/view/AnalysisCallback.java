/*
 * Delivers a typed result, an error message, or an invalid-token signal.
 */
package com.dravobex.kaola_exam_android.view;

public interface AnalysisCallback<T> {
    void getSuccess(T obj);
    void getError(String errMsg);
    void tokenInvalid();
}
