package com.dravobex.kaola_exam_android.api;

import com.dravobex.kaola_exam_android.bean.BaseResponse;

import java.util.HashMap;

import rx.Subscriber;

/**
 * User account calls (nickname, registration and password-reset codes, password change and
 * check, share record). All results come back as a raw BaseResponse without a typed payload.
 */
public interface ActionApi {
    void updatePetName(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void resendRegVerifyCode(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void requestPasswordReset(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void checkMobileRegistration(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void modifyPassword(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void checkCurrentPassword(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void submitShare(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
}
