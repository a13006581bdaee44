/*
 * Declares the form-encoded POST calls for account management: a three-step registration,
 * resending its code, a two-step password recovery, changing and checking the current password,
 * updating the pet name and submitting a share. Every call takes a header map and a field map and
 * returns an Observable that posts only when subscribed. The interface keeps no state and enforces
 * no order between the numbered steps, so callers must invoke them in turn. The mobile check,
 * registration completion and recovery verification return LoginResp, and the rest return a
 * BaseResponse with no declared payload.
 */
package com.dravobex.kaola_exam_android.api2;

import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

public interface UserService {
    @POST("/api/User/Mine_PetNameUpdate")
    @FormUrlEncoded
    Observable<BaseResponse> updatePetName(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Resends the step-two code, while submitRegVerifyCode below posts step two itself.
     */
    @POST("/api/User/RegStep2VCResend")
    @FormUrlEncoded
    Observable<BaseResponse> resendRegVerifyCode(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/User/GetBackPsdStep1")
    @FormUrlEncoded
    Observable<BaseResponse> requestPasswordReset(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Second recovery step; it returns LoginResp, the same payload as login.
     */
    @POST("/api/User/GetBackPsdStep2")
    @FormUrlEncoded
    Observable<BaseResponse<LoginResp>> verifyPasswordReset(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/User/RegStep3")
    @FormUrlEncoded
    Observable<BaseResponse<LoginResp>> completeRegistration(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * First registration step, yet it decodes into LoginResp just like the final step.
     */
    @POST("/api/User/RegStep1MobileCheck")
    @FormUrlEncoded
    Observable<BaseResponse<LoginResp>> checkMobileRegistration(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/User/RegStep2")
    @FormUrlEncoded
    Observable<BaseResponse> submitRegVerifyCode(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/Mine/PsdModify")
    @FormUrlEncoded
    Observable<BaseResponse> modifyPassword(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * The path is matched literally, so its spelling must stay as written.
     */
    @POST("/api/Mine/CurrectPsdCheck")
    @FormUrlEncoded
    Observable<BaseResponse> checkCurrentPassword(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/Share/Submit")
    @FormUrlEncoded
    Observable<BaseResponse> submitShare(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

}
