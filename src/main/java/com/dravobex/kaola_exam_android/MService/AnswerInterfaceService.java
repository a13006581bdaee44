package com.dravobex.kaola_exam_android.MService;

import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 答题接口
 */

public interface AnswerInterfaceService {

    /**
     * 根据id获取题目数据
     */
    @FormUrlEncoded
    @POST("/api/Question/QSInfoGetById2018")
    Observable<BaseResponse<QuestionResp>> getCollectData(@HeaderMap HashMap<String,Object> hMap,
                                                @FieldMap HashMap<String,Object> fMap);

    /**
     *  获取题库的请求
     */
    @FormUrlEncoded
    @POST("/api/Exercise/ExamQuestionGet")
    Observable<BaseResponse<QuestionResp>> getQuestions(@HeaderMap HashMap<String,Object> headerParams, @FieldMap HashMap<String,Object> fieldParams );

    /**
     * 答案提交
     */
    @FormUrlEncoded
    @POST("/api/Exercise/AnswerQuestion")
    Observable<BaseResponse> commitAnswer(@HeaderMap HashMap<String,Object> headerParams, @FieldMap HashMap<String,Object> fieldParams);

    /**
     *  改变收藏状态
     */
    @FormUrlEncoded
    @POST("/api/Mine/Favorite")
    Observable<BaseResponse<GetFavoriteIdBean>> setFavorite(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

    /**
     *  获取分享的信息
     */
    @FormUrlEncoded
    @POST("/api/Share/QSShareDataGet")
    Observable<BaseResponse<AppShareDataGetResp>> getQSShareDataGet(@HeaderMap HashMap<String,Object> hMap, @FieldMap HashMap<String,Object> fMap);

}
