package com.dravobex.kaola_exam_android.MBiz;

import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Second password-reset step and the last two registration steps; the endpoints live in CommitService.
 */
public interface SetPsdBiz {
    /**
     * Each implementation puts "sign" into the given map. timeStamp is the single value that the
     * sign and the headers share.
     */
    public void getBackPsdStep2(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<LoginResp>> subscriber);

    public void getRegStep2(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber);

    public void getRegStep3(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<LoginResp>> subscriber);
}
