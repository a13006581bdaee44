/*
 * Sends three requests through a LoginService built with Retrofit, RxJava and Jackson. Each method
 * signs the caller's map with getSign and the given timestamp, sends it with headers from
 * getHeadMap for that timestamp, runs on the IO scheduler and reports to the subscriber on the
 * Android main thread. gotoLogin also changes stored preferences before signing.
 */
package com.dravobex.kaola_exam_android.MBiz.MBIml;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.KaolaSharedPreferences;
import com.dravobex.kaola_exam_android.MBiz.ILoginBiz;
import com.dravobex.kaola_exam_android.MService.LoginService;
import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.bean.IMLoginResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;
import com.dravobex.kaola_exam_android.utils.HttpClientFactory;
import com.dravobex.kaola_exam_android.utils.RequestUtils;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: 登录Biz , 实现接口登录的业务逻辑
 */

public class LoginBizImpl implements ILoginBiz {
    LoginService service;

    public LoginBizImpl() {
        service = new Retrofit.Builder()
                .baseUrl(AppConfig.SERVER_HOST)
                .client(HttpClientFactory.createClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(LoginService.class);
    }

    @Override
    public void gotoLogin(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<LoginResp>> subscriber) {
        // The stored token is overwritten with "" before the request is sent, so it stays empty
        // even if the login then fails; it is written as "", not removed, so get("token", default)
        // returns "" rather than the default.
        KaolaSharedPreferences.getInstance().save("token", "");
        // Added before the sign is computed so getSign receives it; if "local" was never saved, an
        // empty string is sent.
        map.put("AdministrativeZoneName", KaolaSharedPreferences.getInstance().get("local",""));
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.gotoLogin(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void gotoLoginIM(long timeStamp, HashMap<String, Object> map, BaseSubscriber<BaseResponse<IMLoginResp>> subscriber) {
        // Unlike gotoLogin, this adds nothing but "sign" to the map and leaves the stored token
        // untouched.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.gotoLoginIM(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void commitPushIDCollect(long timeStamp, HashMap<String, Object> map, BaseSubscriber<BaseResponse> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.commitPushIDCollect(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
