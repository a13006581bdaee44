package com.dravobex.kaola_exam_android.MView;

/**
 * Callbacks for four typed results; the type parameters are declared in the order T1, T4, T2, T3,
 * and T4 goes to resAnwserSheet.
 */
public interface ZhenTiView<T1,T4,T2,T3> {
    void tokenInvalid();

    void showError(String s);

    void responeSuc(T1 s);
    void responeT2(T2 s);
    void responeT3(T3 s);
    void resAnwserSheet(T4 s);
}
