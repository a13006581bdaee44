/*
 * A LoginResp on success or an error text, with no invalid-token callback.
 */
package com.dravobex.kaola_exam_android.view;

import com.dravobex.kaola_exam_android.bean.LoginResp;

public interface LoginView {
    void loginSuccess(LoginResp obj);

    void showError(String errMsg);
}
