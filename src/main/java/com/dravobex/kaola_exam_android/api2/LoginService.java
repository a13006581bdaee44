/*
 * Declares the form-encoded POST calls for logging in, fetching instant-messaging login details
 * and registering a push token. Each takes a header map and a field map and returns an Observable
 * that posts only when subscribed.
 */
package com.dravobex.kaola_exam_android.api2;

import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.IMLoginResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginService {
    /**
     * Decodes into LoginResp, the same payload returned by UserService's mobile check,
     * password-recovery verification and final registration step.
     */
    @POST("/api/User/Login")
    @FormUrlEncoded
    Observable<BaseResponse<LoginResp>> login(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/User/IMLogInfoGet")
    @FormUrlEncoded
    Observable<BaseResponse<IMLoginResp>> getImLoginInfo(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Posts to the same path as AppService.collectPushToken.
     */
    @POST("/api/User/PushTokenCollect")
    @FormUrlEncoded
    Observable<BaseResponse> collectPushToken(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );
}
