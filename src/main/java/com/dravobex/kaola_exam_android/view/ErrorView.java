/*
 * Three typed success callbacks, responeTn taking Tn, plus error and invalid-token callbacks.
 */
package com.dravobex.kaola_exam_android.view;

public interface ErrorView<T1, T2, T3> {
    void responeT1(T1 obj);

    void responeT2(T2 obj);

    void responeT3(T3 obj);

    void showError(String errMsg);

    void tokenInvalid();
}
