package com.dravobex.kaola_exam_android.MView;

import com.dravobex.kaola_exam_android.bean.LoginResp;

/**
 * Callbacks reporting a LoginResp on success or an error string.
 */
public interface SetPsdView {
    void responeSucc(LoginResp data);
    void responeError(String e);
}
