package com.dravobex.kaola_exam_android.MView;

/**
 * Callbacks for three separately typed results, one per type parameter, plus token invalidation
 * and error text.
 */
public interface ThreeRequestView<T1,T2,T3> {
    void tokenInvalid();

    void showError(String msg);

    void responeT1(T1 categoryResp);
    void responeT2(T2 bean);
    void responeT3(T3 bean);
}
