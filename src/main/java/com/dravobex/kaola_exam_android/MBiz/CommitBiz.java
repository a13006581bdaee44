/*
 * Declares eleven operations that all share one shape: a long timestamp, a string-keyed parameter
 * map, and an RxJava Subscriber receiving a raw BaseResponse, so callers get only the untyped
 * response envelope and no method returns a value directly.
 */
package com.dravobex.kaola_exam_android.MBiz;

import com.dravobex.kaola_exam_android.bean.BaseResponse;

import java.util.HashMap;

import rx.Subscriber;

public interface CommitBiz {
    /**
     * Every input besides the timestamp travels in the map, whose keys and value types the
     * signature does not check, so a misspelt key is not caught by the compiler.
     */
    public void commitZhenTiTestAnswer(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber);

    public void commitFeatureQSAnswer(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber);

    public void shareSubmit(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber);

    public void commitExerciseTestAnswer(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber);

    public void commitMockExamTestAnswer(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber);

    /**
     * 注册第一步的电话号码验证
     */
    public void getRegStep1MobileCheck(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber);

    public void regStep2VCResend(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber);

    /**
     * 遗忘密码第一步
     */
    public void getBackPsdStep1(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber);

    /**
     * 当前密码验证
     */
    public void currectPsdCheck(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber);

    /**
     * 修改密码的接口
     */
    public void changePsd(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber);

    /**
     * 修改用户昵称
     */
    public void changeNic(long timeStamp,HashMap<String,Object>map,Subscriber<BaseResponse> subscriber);


}
