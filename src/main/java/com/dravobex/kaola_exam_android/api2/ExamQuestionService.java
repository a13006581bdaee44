/*
 * Declares Retrofit form-encoded POST calls, each returning an RxJava Observable of a BaseResponse
 * envelope. Every method takes two maps: the header map becomes request headers and the body map
 * becomes form fields, so the caller builds both for each call. Retrofit rejects a null map, key
 * or value in either one. As a cold Observable, nothing is sent until someone subscribes. The
 * real-question and mock-exam analysis calls share ZhenTiViewPagerResp, while the other calls each
 * have their own payload type.
 */
package com.dravobex.kaola_exam_android.api2;

import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamQuestionBean;
import com.dravobex.kaola_exam_android.bean.GuangxiASTestResp;
import com.dravobex.kaola_exam_android.bean.QuickExeQSListResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Question category and answer-analysis endpoints used by network.ExamQuestionApi (the same paths
 * as MService.NetCommerService).
 */
public interface ExamQuestionService {

    /**
     * Fetches the category list of the exercise section; the payload is a single ExamQuestionBean
     * rather than a list.
     */
    @POST("/api/Exercise/ExamQuestionCategoryListUpdate")
    @FormUrlEncoded
    Observable<BaseResponse<ExamQuestionBean>> getExamQuestion(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * 真题练习的答案解析
     */
    @POST("/api/ActualQS/QSAnalysis")
    @FormUrlEncoded
    Observable<BaseResponse<ZhenTiViewPagerResp>> getZhenTiPagerData(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * 模拟考试的答案解析
     */
    @POST("/api/MockExam/QSAnalysis")
    @FormUrlEncoded
    Observable<BaseResponse<ZhenTiViewPagerResp>> getZhenTiPagerInfo(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * 特色题练习的答案解析
     */
    @POST("/api/FeatureQS/QSAnalysis")
    @FormUrlEncoded
    Observable<BaseResponse<GuangxiASTestResp>> getGuangxiAsTestInfo(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * 快速练习的答案解析
     */
    @POST("/api/QuickExe/QSAnalysis")
    @FormUrlEncoded
    Observable<BaseResponse<QuickExeQSListResp>> getQuickExeQuestions(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );
}
