package com.dravobex.kaola_exam_android.api;

import com.dravobex.kaola_exam_android.bean.BaseResponse;

import java.util.HashMap;

import rx.Subscriber;

/**
 * User account calls (nickname, registration and password-reset codes, password change and
 * check, share record). All results come back as a raw BaseResponse without a typed payload.
 */
public interface ActionApi {
    void updatePetName(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void resendRegVerifyCode(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void requestPasswordReset(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void checkMobileRegistration(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void modifyPassword(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void checkCurrentPassword(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void submitShare(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
}
