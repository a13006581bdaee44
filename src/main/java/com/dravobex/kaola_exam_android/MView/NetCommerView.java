package com.dravobex.kaola_exam_android.MView;

/**
 * Callbacks delivering a generic result, an error string, or token invalidation.
 */
public interface NetCommerView<T>{
    void getSuccess(T b);
    void getError(String e);

    void tokenInvalid();
}
