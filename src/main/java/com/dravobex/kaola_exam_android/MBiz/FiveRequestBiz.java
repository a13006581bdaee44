/*
 * Declares ten operations with the same timestamp-plus-parameter-map input, each delivering a
 * typed BaseResponse to a callback instead of returning it. The first six take an RxJava
 * Subscriber and the last four a BaseSubscriber, so an implementation must accept both callback
 * types.
 */
package com.dravobex.kaola_exam_android.MBiz;

import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamInfoBean;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.NetSignUpResp;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.SecondPageAgencyResp;
import com.dravobex.kaola_exam_android.bean.SecondPageEmpPostsResp;
import com.dravobex.kaola_exam_android.bean.SignUpFirstPageResp;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public interface FiveRequestBiz {
    /**
     * Only this method wraps its payload in a List; the others carry a single response object.
     */
    public void getSecondPageAgencyList(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<List<SecondPageAgencyResp>>> callBack);

    public void getSignUpFirstPage(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<SignUpFirstPageResp>> callBack);

    public void commitSignUp(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<ExamInfoBean>> callBack);

    public void getNetSignUpData(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<NetSignUpResp>> callBack);

    public void getSecondPageEmpPostsList(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<SecondPageEmpPostsResp>> callBack);

    /**
     * Same signature as AnswerInterfaceBiz.getQSShareDataGet, so a class implementing both
     * interfaces satisfies them with one method.
     */
    public void getQSShareDataGet(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<AppShareDataGetResp>> callBack);

    public void getWrongQSInfoGetById(long timeStamp, HashMap<String, Object> map, BaseSubscriber<BaseResponse<QuestionResp>> callBack);

    public void commitWrongQSAnswerQuestion(long timeStamp, HashMap<String, Object> map, BaseSubscriber<BaseResponse> callBack);

    public void DeleteWrongQS2018(long timeStamp, HashMap<String, Object> map, BaseSubscriber<BaseResponse> callBack);

    /**
     * Takes a BaseSubscriber where AnswerInterfaceBiz.setFavorite takes a Subscriber, so a class
     * implementing both interfaces must provide two overloads.
     */
    public void setFavorite(long timeStamp, HashMap<String, Object> map, BaseSubscriber<BaseResponse<GetFavoriteIdBean>> callBack);
}
