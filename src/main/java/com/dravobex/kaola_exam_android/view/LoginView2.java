/*
 * Two typed successes, T1 through oneResponeSuc and T2 through loginSuc, plus an error text.
 */
package com.dravobex.kaola_exam_android.view;

public interface LoginView2<T1, T2> {
    void oneShowError(String errMsg);
    void oneResponeSuc(T1 obj);
    void loginSuc(T2 obj);

}
