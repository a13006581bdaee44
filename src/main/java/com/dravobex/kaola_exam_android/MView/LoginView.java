package com.dravobex.kaola_exam_android.MView;

import com.dravobex.kaola_exam_android.bean.LoginResp;

/**
 * Callbacks for a login outcome: a LoginResp on success, an error message, or token invalidation.
 */
public interface LoginView {
    void showError(String msg);

    void loginSuccess(LoginResp bean);

    void tokenInvalid();
}
