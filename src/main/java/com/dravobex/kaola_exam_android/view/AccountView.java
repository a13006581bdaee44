/*
 * Receives a LoginResp on success, or an error text on failure.
 */
package com.dravobex.kaola_exam_android.view;

import com.dravobex.kaola_exam_android.bean.LoginResp;

public interface AccountView {

    void responeSucc(LoginResp resp);

    void responeError(String str);
}
