/*
 * Receives a LoginResp or an error message, plus a separate invalid-token callback.
 */
package com.dravobex.kaola_exam_android.view;

import com.dravobex.kaola_exam_android.bean.LoginResp;

public interface CommerView {
    void commerResSuc(LoginResp obj);

    void commerResError(String msg);

    void tokenInvalid();
}
