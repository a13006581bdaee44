package com.dravobex.kaola_exam_android.api;

import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Password-reset and registration calls. Every result goes through the plain rx.Subscriber,
 * not ErrorSubscriber.
 */
public interface LoginApi2 {
    /**
     * Password reset, step 2: sets the new password with the SMS code.
     */
    void verifyPasswordReset(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<LoginResp>> subscriber);

    /**
     * This delivers the same LoginResp as verifyPasswordReset.
     */
    void completeRegistration(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<LoginResp>> subscriber);

    /**
     * The response carries no typed payload.
     */
    void requestRegVerifyCode(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber);

}
