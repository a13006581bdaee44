/*
 * Forwards eleven calls to CommitService, and every subscriber receives a raw BaseResponse. Each
 * method writes a "sign" entry into the caller's map using getSign and the given timestamp, then
 * sends the map with headers from getHeadMap for that same timestamp. The call is subscribed on
 * the IO scheduler and observed on the Android main thread. The map is mutated and must be a
 * non-null, writable HashMap; a null map throws a NullPointerException at the put.
 */
package com.dravobex.kaola_exam_android.MBiz.MBIml;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.MBiz.CommitBiz;
import com.dravobex.kaola_exam_android.MService.CommitService;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.utils.HttpClientFactory;
import com.dravobex.kaola_exam_android.utils.RequestUtils;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommitImpl implements CommitBiz {
    CommitService service;

    /**
     * SERVER_HOST is captured here, at construction; a value set later reaches only instances
     * built afterwards.
     */
    public CommitImpl() {
        // Each instance builds its own Retrofit and client from HttpClientFactory.createClient().
        service = new Retrofit.Builder()
                .baseUrl(AppConfig.SERVER_HOST)
                .client(HttpClientFactory.createClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(CommitService.class);
    }

    @Override
    public void changeNic(long timeStamp, HashMap<String, Object> map,
                          Subscriber<BaseResponse> subscriber) {
        // Signing happens after the caller has filled the map and before the request is built, so
        // nothing added to the map after this line is seen by getSign.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        // getHeadMap is given the same timeStamp as getSign, so the headers and the sign are built
        // from one value.
        service.changeNic(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void commitExerciseTestAnswer(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.commitExerciseTestAnswer(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void regStep2VCResend(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.regStep2VCResend(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getBackPsdStep1(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber) {
        // Returns right after scheduling; the Retrofit Observable is cold, so the request starts
        // only because subscribe is called here.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getBackPsdStep1(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getRegStep1MobileCheck(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getRegStep1MobileCheck(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void commitZhenTiTestAnswer(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber) {
        // An error during the request, such as a network failure, reaches subscriber.onError on
        // the main thread rather than the caller of this method.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.commitZhenTiTestAnswer(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void changePsd(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber) {
        // Calling this twice with the same map signs it again: the earlier "sign" entry is still
        // in the map when getSign runs.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.changePsd(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void currectPsdCheck(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.currectPsdCheck(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void commitMockExamTestAnswer(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber) {
        // An RxJava 1 Subscriber that has already been unsubscribed gets no events, so each call
        // needs a fresh or still-subscribed one.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.commitMockExamTestAnswer(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void shareSubmit(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        // The returned Subscription is discarded; cancel through the subscriber, which is itself a
        // Subscription in RxJava 1.
        service.shareSubmit(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void commitFeatureQSAnswer(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        // Each call uses the single CommitService built in the constructor, so all eleven methods
        // share one HTTP client and its settings.
        service.commitFeatureQSAnswer(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
