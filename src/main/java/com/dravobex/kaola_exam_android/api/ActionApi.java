package com.dravobex.kaola_exam_android.api;

import com.dravobex.kaola_exam_android.bean.BaseResponse;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Order calls. All results come back as a raw BaseResponse without a typed payload.
 */
public interface ActionApi {
    void submitOrder(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void cancelOrder(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void payOrder(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void refundOrder(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void confirmOrder(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void queryOrder(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
    void deleteOrder(long reqID, HashMap<String, Object> reqBody, Subscriber<BaseResponse> subscriber);
}
