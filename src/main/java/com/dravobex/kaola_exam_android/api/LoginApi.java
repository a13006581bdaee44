/*
 * Declares the login calls; each takes a request timestamp and a key-value body and hands its
 * result to the given callback.
 */
package com.dravobex.kaola_exam_android.api;

import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.IMLoginResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Login calls. Only login takes an rx.Subscriber; reportPushToken and loginIm take
 * ErrorSubscriber.
 */
public interface LoginApi {
    /**
     * Same signature as reportPushToken in MainApi.
     */
    void reportPushToken(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse> callback);
    void login(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse<LoginResp>> subscriber);
    void loginIm(long timestamp, HashMap<String, Object> reqBody, ErrorSubscriber<BaseResponse<IMLoginResp>> callback);
}
