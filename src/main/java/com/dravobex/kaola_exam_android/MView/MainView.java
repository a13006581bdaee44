package com.dravobex.kaola_exam_android.MView;

/**
 * Callbacks delivering one generic result, an error message, or token invalidation.
 */
public interface MainView<T> {
    void tokenInvalid();

    void showError(String msg);

    void responeSuc(T categoryResp);
}
