package com.dravobex.kaola_exam_android.MView;

/**
 * Callbacks for two typed results, plus token invalidation and an error message.
 */
public interface TwoRequestView<T1,T2> {
    void tokenInvalid();

    void showError(String msg);

    void responeT1(T1 categoryResp);
    void responeT2(T2 bean);
}
