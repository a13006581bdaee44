/*
 * Declares three calls, each passing a timestamp and parameter map and reporting its BaseResponse
 * through a callback; the first takes an RxJava Subscriber and the other two a BaseSubscriber.
 */
package com.dravobex.kaola_exam_android.MBiz;

import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.IMLoginResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;

import java.util.HashMap;

import rx.Subscriber;

public interface ILoginBiz {
    public void gotoLogin(long timeStamp, HashMap<String,Object>map, Subscriber<BaseResponse<LoginResp>> subscriber);

    public void gotoLoginIM(long timeStamp, HashMap<String,Object>map, BaseSubscriber<BaseResponse<IMLoginResp>> callBack);

    public void commitPushIDCollect(long timeStamp, HashMap<String,Object>map,BaseSubscriber<BaseResponse> callBack);
}
