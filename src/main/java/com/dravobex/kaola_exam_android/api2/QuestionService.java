/*
 * Declares the form-encoded POST calls for exercise questions: fetching an exam question,
 * submitting an answer, calling the favorite endpoint, fetching a question by id and fetching
 * share data. Each takes a header map and a field map and returns an Observable that sends its
 * request when subscribed. Every call except answerQuestion decodes into a typed BaseResponse
 * payload.
 */
package com.dravobex.kaola_exam_android.api2;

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

public interface QuestionService {
    /**
     * Both this method and getQuestionInfo decode into QuestionResp, so one bean type serves both
     * question endpoints.
     */
    @POST("/api/Exercise/ExamQuestionGet")
    @FormUrlEncoded
    Observable<BaseResponse<QuestionResp>> getExamQuestion(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * The payload type is undeclared, so callers get only the BaseResponse wrapper.
     */
    @POST("/api/Exercise/AnswerQuestion")
    @FormUrlEncoded
    Observable<BaseResponse> answerQuestion(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Same path and GetFavoriteIdBean payload as AppService.getFavorite.
     */
    @POST("/api/Mine/Favorite")
    @FormUrlEncoded
    Observable<BaseResponse<GetFavoriteIdBean>> favorite(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    @POST("/api/Question/QSInfoGetById2018")
    @FormUrlEncoded
    Observable<BaseResponse<QuestionResp>> getQuestionInfo(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );

    /**
     * Posts to the same path as AppService.getShareData.
     */
    @POST("/api/Share/QSShareDataGet")
    @FormUrlEncoded
    Observable<BaseResponse<AppShareDataGetResp>> getShareData(
        @HeaderMap HashMap<String, Object> header,
        @FieldMap HashMap<String, Object> body
    );
}
