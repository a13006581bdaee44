/*
 * Eight typed success callbacks, where responeTn takes Tn, plus a callback for an error text and a
 * no-argument tokenInvalid.
 */
package com.dravobex.kaola_exam_android.view;

public interface MainView<T1, T2, T3, T4, T5, T6, T7, T8> {

    void responeT1(T1 obj);

    void responeT2(T2 obj);

    void responeT3(T3 obj);

    void responeT4(T4 obj);

    void responeT5(T5 obj);

    void responeT6(T6 obj);

    void responeT7(T7 obj);

    void responeT8(T8 obj);

    void showError(String errMsg);

    void tokenInvalid();
}
