package com.dravobex.kaola_exam_android.MView;

/**
 * Callbacks for five separately typed results, one method per type parameter, plus token
 * invalidation and error text.
 */
public interface FiveRequestView<T1,T2,T3,T4,T5> {
    void tokenInvalid();

    void showError(String msg);

    void responeT1(T1 categoryResp);
    void responeT2(T2 bean);
    void responeT3(T3 bean);
    void responeT4(T4 bean);
    void responeT5(T5 bean);
}
