package com.dravobex.kaola_exam_android.MService;

import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.IMLoginResp;
import com.dravobex.kaola_exam_android.bean.LoginResp;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 登录接口合集
 */

public interface LoginService {

    /**
     * 登录获取登录信息
     */
    @FormUrlEncoded
    @POST("/api/User/Login")
    Observable<BaseResponse<LoginResp>> gotoLogin(@HeaderMap HashMap<String, Object> hMap, @FieldMap HashMap<String, Object> fMap);

    /**
     * 获取IM登录账号和密码
     */
    @FormUrlEncoded
    @POST("/api/User/IMLogInfoGet")
    Observable<BaseResponse<IMLoginResp>> gotoLoginIM(@HeaderMap HashMap<String, Object> hMap, @FieldMap HashMap<String, Object> fMap);

    /**
     * 提交推送token
     */
    @FormUrlEncoded
    @POST("/api/User/PushTokenCollect")
    Observable<BaseResponse> commitPushIDCollect(@HeaderMap HashMap<String, Object> hMap, @FieldMap HashMap<String, Object> fMap);

}
