/*
 * Two typed results, responeT1 and responeT2, plus error-text and invalid-token callbacks.
 */
package com.dravobex.kaola_exam_android.view;

public interface ReportCallback<T1, T2> {

    void responeT1(T1 obj);

    void responeT2(T2 obj);

    void showError(String errMsg);

    void tokenInvalid();
}
