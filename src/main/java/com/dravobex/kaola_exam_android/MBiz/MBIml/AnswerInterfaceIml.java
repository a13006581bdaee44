/*
 * Sends requests through a Retrofit service that returns RxJava Observables and parses JSON with
 * Jackson. Each public method follows one sequence. It adds a "sign" entry to the caller's map
 * from getSign with the given timestamp, and passes that map with the headers from getHeadMap
 * built from the same timestamp. It then runs the call on the IO scheduler and delivers the result
 * to the subscriber on the Android main thread. Methods return at once; results and errors arrive
 * only through the subscriber.
 */
package com.dravobex.kaola_exam_android.MBiz.MBIml;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.MBiz.AnswerInterfaceBiz;
import com.dravobex.kaola_exam_android.MService.AnswerInterfaceService;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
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
 * Function: 答题界面接口实现类
 */
public class AnswerInterfaceIml implements AnswerInterfaceBiz {
    AnswerInterfaceService service;

    /**
     * SERVER_HOST is read when the instance is built, so changing it later affects only instances
     * created afterwards; Retrofit rejects a base URL that does not end in "/" with an
     * IllegalArgumentException.
     */
    public AnswerInterfaceIml() {
        service = new Retrofit.Builder()
                .baseUrl(AppConfig.SERVER_HOST)
                .client(HttpClientFactory.createClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(AnswerInterfaceService.class);
    }

    @Override
    public void getQuestions(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<QuestionResp>> subscriber) {
        // The caller's map is changed in place and keeps the "sign" entry after the call; it must
        // hold every other parameter before this line, because getSign receives it here.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getQuestions(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void commitAnswer(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.commitAnswer(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void setFavorite(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<GetFavoriteIdBean>> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.setFavorite(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getCollectData(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<QuestionResp>> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getCollectData(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getQSShareDataGet(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber) {
        // The Subscription returned by subscribe is dropped, so cancelling is done through the
        // subscriber, which is itself a Subscription in RxJava 1.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getQSShareDataGet(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
