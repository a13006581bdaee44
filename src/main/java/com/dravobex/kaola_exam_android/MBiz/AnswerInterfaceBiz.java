/*
 * Declares five question operations that return nothing and hand their result to a caller-supplied
 * RxJava Subscriber typed on the BaseResponse payload; every call also takes a long timestamp and
 * a string-keyed parameter map.
 */
package com.dravobex.kaola_exam_android.MBiz;

import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;

import java.util.HashMap;

import rx.Subscriber;

public interface AnswerInterfaceBiz {
    public void getQuestions(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<QuestionResp>> subscriber);

    /**
     * The subscriber takes a raw BaseResponse, so no typed payload is declared for this call.
     */
    public void commitAnswer(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber);

    public void getCollectData(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<QuestionResp>> subscriber);

    public void setFavorite(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<GetFavoriteIdBean>> subscriber);

    public void getQSShareDataGet(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber);
}
