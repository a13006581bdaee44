/*
 * Declares Retrofit calls for account actions (registration steps, password recovery and change,
 * nickname update), for submitting answers from several exercise modes, and for a share action.
 * Every method posts a form-encoded body built from its field map, takes request headers from its
 * header map, and returns an RxJava Observable that emits the parsed BaseResponse once subscribed.
 * Methods typed with LoginResp parse the response data into that bean, while the others leave it
 * untyped. Retrofit rejects a null key or value in either map, so callers must fill both
 * completely.
 */
package com.dravobex.kaola_exam_android.MService;

import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 提交接口合集
 */

public interface CommitService {
    /**
     * 注册第三步合成所有注册信息
     */
    @FormUrlEncoded
    @POST("/api/User/RegStep3")
    Observable<BaseResponse<LoginResp>> getRegStep3(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     * 注册第一步校验手机号
     */
    @FormUrlEncoded
    @POST("/api/User/RegStep1MobileCheck")
    Observable<BaseResponse<LoginResp>> getRegStep1MobileCheck(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    //输入注册验证码的第一次获取
    @FormUrlEncoded
    @POST("/api/User/RegStep2")
    Observable<BaseResponse> getRegStep2(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     * 重新发送验证码第二次获取验证码
     */
    @FormUrlEncoded
    @POST("/api/User/RegStep2VCResend")
    Observable<BaseResponse> regStep2VCResend(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     * 找回密码第一步
     */
    @FormUrlEncoded
    @POST("/api/User/GetBackPsdStep1")
    Observable<BaseResponse> getBackPsdStep1( @HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     * 找回密码第二步
     */
    @FormUrlEncoded
    @POST("/api/User/GetBackPsdStep2")
    Observable<BaseResponse<LoginResp>> getBackPsdStep2(@HeaderMap HashMap<String,Object> hmap, @FieldMap HashMap<String,Object> fMap);

    /**
     * 修改密码前进行现密码验证
     */
    @FormUrlEncoded
    @POST("/api/Mine/CurrectPsdCheck")
    Observable<BaseResponse> currectPsdCheck(@HeaderMap HashMap<String,Object> hMap,@FieldMap HashMap<String,Object> fMap);

    /**
     * 修改用户名
     */
    @FormUrlEncoded
    @POST("/api/User/Mine_PetNameUpdate")
    Observable<BaseResponse> changeNic(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     * 修改密码 最终提交
     */
    @FormUrlEncoded
    @POST("/api/Mine/PsdModify")
    Observable<BaseResponse> changePsd(@HeaderMap HashMap<String,Object> hMap,@FieldMap HashMap<String,Object> fMap);


    /**
     * This answer submission posts to the FeatureQS module; the untyped BaseResponse means no
     * response data bean is parsed.
     */
    @FormUrlEncoded
    @POST("/api/FeatureQS/AnswerQuestion")
    Observable<BaseResponse> commitFeatureQSAnswer(@HeaderMap HashMap<String,Object> hMap,@FieldMap HashMap<String,Object> fieldParams);

    /**
     * Posts answers to the ActualQS module; each fieldParams value is sent as its string form, so
     * an Integer id of 42 travels as "42".
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/AnswerQuestion")
    Observable<BaseResponse> commitZhenTiTestAnswer(@HeaderMap HashMap<String,Object> hMap,@FieldMap HashMap<String,Object> fieldParams);

    /**
     * Posts answers to the Test module, using the same header and field layout as the other answer
     * submissions.
     */
    @FormUrlEncoded
    @POST("/api/Test/AnswerQuestion")
    Observable<BaseResponse> commitExerciseTestAnswer(@HeaderMap HashMap<String,Object> hMap,@FieldMap HashMap<String,Object> fieldParams);

    /**
     * Posts answers to the MockExam module; no request is sent until the returned Observable is
     * subscribed.
     */
    @FormUrlEncoded
    @POST("/api/MockExam/AnswerQuestion")
    Observable<BaseResponse> commitMockExamTestAnswer(@HeaderMap HashMap<String,Object> hMap,@FieldMap HashMap<String,Object> fieldParams);

    /**
     * Reports a share to the server, with the same form-encoded request shape as the answer
     * submissions.
     */
    @FormUrlEncoded
    @POST("/api/Share/Submit")
    Observable<BaseResponse> shareSubmit(@HeaderMap HashMap<String,Object> hMap,@FieldMap HashMap<String,Object> fMap);
}
