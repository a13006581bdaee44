/*
 * Declares the question calls for listing, detail, answering, favorite ids and share data.
 */
package com.dravobex.kaola_exam_android.api;

import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Question calls. Each takes a request timestamp and a key-value body, and delivers its result
 * to an rx.Subscriber.
 */
public interface QuestionApi {
    /**
     * getQuestionList and getQuestionDetail both deliver a QuestionResp payload.
     */
    void getQuestionList(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse<QuestionResp>> subscriber);
    /**
     * A raw BaseResponse with no payload type.
     */
    void submitAnswer(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    /**
     * MainApi declares getFavoriteId with the same arguments but an ErrorSubscriber, so a class
     * implementing both interfaces needs two separate methods.
     */
    void getFavoriteId(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse<GetFavoriteIdBean>> subscriber);
    void getQuestionDetail(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse<QuestionResp>> subscriber);
    void getShareData(long timestamp, HashMap<String, Object> reqBody, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber);
}
