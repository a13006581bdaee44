package com.dravobex.kaola_exam_android.api;

import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Login calls. Every result goes through the plain rx i subscriber, not ErrorSubscriber.
 */
public interface LoginApi2 {
    /**
     * 使用密码登录
     */
    void loginByPassword(long id, HashMap<String, Object> params, Subscriber<BaseResponse<LoginResp>> subscriber);

    /**
     * This delivers the same LoginResp as loginByPassword.
     */
    void loginByCode(long id, HashMap<String, Object> params, Subscriber<BaseResponse<LoginResp>> subscriber);

    /**
     * The response carries no typed payload.
     */
    void logoutUser(long id, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber);

}
