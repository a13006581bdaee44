/*
 * Forwards ten requests to FiveRequestService through one Retrofit instance built in the
 * constructor with an RxJava call adapter and a Jackson converter. Every method first stores a
 * "sign" value in the caller's map from getSign and the timestamp. It then sends the map with
 * headers from getHeadMap for that same timestamp, runs the call on the IO scheduler and hands the
 * result to the subscriber on the Android main thread. Four methods take a BaseSubscriber instead
 * of a plain Subscriber; both are handed to subscribe in the same way.
 */
package com.dravobex.kaola_exam_android.MBiz.MBIml;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.MBiz.FiveRequestBiz;
import com.dravobex.kaola_exam_android.MService.FiveRequestService;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.NetSignUpResp;
import com.dravobex.kaola_exam_android.bean.SecondPageAgencyResp;
import com.dravobex.kaola_exam_android.bean.SecondPageEmpPostsResp;
import com.dravobex.kaola_exam_android.bean.SignUpFirstPageResp;
import com.dravobex.kaola_exam_android.bean.ExamInfoBean;
import com.dravobex.kaola_exam_android.utils.HttpClientFactory;
import com.dravobex.kaola_exam_android.utils.RequestUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FiveRequestIml implements FiveRequestBiz {
    FiveRequestService service;

    /**
     * The service is created once per instance; AppConfig.SERVER_HOST is read here, so later
     * changes to it reach only new instances.
     */
    public FiveRequestIml() {
        service = new Retrofit.Builder()
                .baseUrl(AppConfig.SERVER_HOST)
                .client(HttpClientFactory.createClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(FiveRequestService.class);
    }

    @Override
    public void getSignUpFirstPage(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<SignUpFirstPageResp>> subscriber) {
        // The caller's HashMap gains a "sign" key; all request parameters must already be in it,
        // since getSign receives the map at this point.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getSignUpFirstPage(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getSecondPageAgencyList(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<List<SecondPageAgencyResp>>> subscriber) {
        // The element type SecondPageAgencyResp reaches Jackson only through the generic return
        // type declared in FiveRequestService, which Retrofit reads by reflection.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getSecondPageAgencyList(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getSecondPageEmpPostsList(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<SecondPageEmpPostsResp>> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        // The Subscription from subscribe is not kept; the subscriber, an RxJava 1 Subscription
        // itself, is the handle for cancelling.
        service.getSecondPageEmpPostsList(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void commitSignUp(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<ExamInfoBean>> subscriber) {
        // Errors from the network or from Jackson decoding go to the subscriber's onError on the
        // main thread, not to the caller of this method.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.commitSignUp(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getNetSignUpData(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<NetSignUpResp>> subscriber) {
        // Nothing is sent until subscribe runs at the end of this chain, because the Retrofit
        // Observable is cold.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getNetSignUpData(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getQSShareDataGet(long timeStamp, HashMap<String, Object> map, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getQSShareDataGet(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getWrongQSInfoGetById(long timeStamp, HashMap<String, Object> map, BaseSubscriber<BaseResponse<QuestionResp>> subscriber) {
        // BaseSubscriber is passed to subscribe exactly like a plain Subscriber, so any handling
        // it adds happens inside that class.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getWrongQSInfoGetById(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void commitWrongQSAnswerQuestion(long timeStamp, HashMap<String, Object> map, BaseSubscriber<BaseResponse> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        // A reused map carries the previous "sign" entry into the next getSign call.
        service.commitWrongQSAnswerQuestion(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void DeleteWrongQS2018(long timeStamp, HashMap<String, Object> map, BaseSubscriber<BaseResponse> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        // Runs on Schedulers.io(), so the caller's thread is not blocked; the subscriber's
        // callbacks come back on the main thread.
        service.DeleteWrongQS2018(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void setFavorite(long timeStamp, HashMap<String, Object> map, BaseSubscriber<BaseResponse<GetFavoriteIdBean>> subscriber) {
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        // Uses the same service instance as the nine other methods, so all share one OkHttp client
        // from HttpClientFactory.createClient().
        service.setFavorite(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
