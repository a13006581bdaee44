/*
 * The type parameters are ordered T1, T4, T2, T3; T4 is the type resAnwserSheet receives.
 */
package com.dravobex.kaola_exam_android.view;

public interface ExamCallback<T1, T4, T2, T3> {

    void responeSuc(T1 obj);

    void responeT2(T2 obj);

    void responeT3(T3 obj);

    void resAnwserSheet(T4 obj);

    void showError(String errMsg);

    void tokenInvalid();
}
