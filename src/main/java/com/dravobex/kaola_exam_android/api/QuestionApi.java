package com.dravobex.kaola_exam_android.api;

import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Question calls. Each takes a request id and a key-value body, and delivers its result to an i
 * subscriber.
 */
public interface QuestionApi {
    void getQuestionList(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse<QuestionResp>> subscriber);
    void submitAnswer(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void getFavoriteId(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse<GetFavoriteIdBean>> subscriber);
    void getQuestionDetail(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse<QuestionResp>> subscriber);
    void getShareData(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber);
}
