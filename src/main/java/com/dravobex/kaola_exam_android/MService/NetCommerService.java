package com.dravobex.kaola_exam_android.MService;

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
 * 获取网络接口数据
 */

public interface NetCommerService {
    /**
     * 真题练习的获取答案解析接口
     */
    @FormUrlEncoded
    @POST("/api/ActualQS/QSAnalysis")
    Observable<BaseResponse<ZhenTiViewPagerResp>> getAnalysis(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     *  模拟考试的获取答案解析接口
     */
    @FormUrlEncoded
    @POST("/api/MockExam/QSAnalysis")
    Observable<BaseResponse<ZhenTiViewPagerResp>> getMockExamAnalysis(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     *  快速练习的获取答案解析接口
     */
    @FormUrlEncoded
    @POST("/api/QuickExe/QSAnalysis")
    Observable<BaseResponse<QuickExeQSListResp>> getQuickExeQSAnalysis(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     *  特色题练习的获取答案解析接口
     */
    @FormUrlEncoded
    @POST("/api/FeatureQS/QSAnalysis")
    Observable<BaseResponse<GuangxiASTestResp>> getFeatureQSAnalysis(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     * 获取科类的集合
     */
    @FormUrlEncoded
    @POST("/api/Exercise/ExamQuestionCategoryListUpdate")
    Observable<BaseResponse<ExamQuestionBean>> getExamQuestionById(@HeaderMap HashMap<String,Object> headerParams, @FieldMap HashMap<String,Object> fMap);

    /**
     *  更新管理区域
     */
    @FormUrlEncoded
    @POST("/api/Mine/AdminZoneUpdate")
    Observable<BaseResponse> adminZoneUpdate( @HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);
}
