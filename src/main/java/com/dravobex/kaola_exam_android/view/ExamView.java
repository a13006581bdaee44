package com.dravobex.kaola_exam_android.view;

/**
 * Same shape as MainView, with five typed success callbacks instead of eight.
 */
public interface ExamView<T1, T2, T3, T4, T5> {

    void responeT1(T1 obj);

    void responeT2(T2 obj);

    void responeT3(T3 obj);

    void responeT4(T4 obj);

    void responeT5(T5 obj);

    /**
     * One error callback and one token callback serve all five result types.
     */
    void showError(String errMsg);

    void tokenInvalid();
}
