/*
 * Sends the password-recovery step and the two later registration steps through one CommitService
 * proxy. Each call adds a "sign" entry to the caller's map and sends the map with headers built
 * from the same timeStamp. The request runs on the io scheduler and the result reaches the
 * caller's Subscriber on the Android main thread. Callers get only the Subscriber callbacks and no
 * return value.
 */
package com.dravobex.kaola_exam_android.MBiz.MBIml;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.MBiz.SetPsdBiz;
import com.dravobex.kaola_exam_android.MService.CommitService;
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
 * Same steps as CommitImpl: sign the map last, attach headers for the same timeStamp, run on io,
 * deliver on the main thread.
 */
public class SetPsdIml implements SetPsdBiz {
    /**
     * One Retrofit proxy per instance, built in the constructor, so each SetPsdIml carries its own
     * OkHttp client from HttpClientFactory.
     */
    CommitService service;

    public SetPsdIml() {
        // RxJavaCallAdapterFactory lets CommitService methods return Observables, and
        // JacksonConverterFactory maps the JSON bodies into BaseResponse types.
        service = new Retrofit.Builder()
                .baseUrl(AppConfig.SERVER_HOST)
                .client(HttpClientFactory.createClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(CommitService.class);
    }

    @Override
    public void getBackPsdStep2(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<LoginResp>> subscriber) {
        // getSign runs before put, so on a fresh map the signature covers only the caller's
        // entries; the same timeStamp goes to getHeadMap below, so the signature and the headers
        // describe one moment.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getBackPsdStep2(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getRegStep2(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getRegStep2(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getRegStep3(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<LoginResp>> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getRegStep3(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
