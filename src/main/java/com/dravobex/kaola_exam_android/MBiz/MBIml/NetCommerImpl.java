/*
 * Sends six signed exam-related requests to the server through one Retrofit service and hands each
 * response to a caller-supplied RxJava subscriber. Every method follows the same steps: compute a
 * signature from the caller's request map and timestamp, add it to that map under "sign", build
 * headers from the same timestamp, then call the matching NetCommerService endpoint. The network
 * work runs on the IO scheduler and results arrive on the Android main thread. Each method adds
 * "sign" to the map it is given, so the caller's map is changed by the call.
 */
package com.dravobex.kaola_exam_android.MBiz.MBIml;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.MBiz.NetCommerBiz;
import com.dravobex.kaola_exam_android.MService.NetCommerService;
import com.dravobex.kaola_exam_android.MService.BaseSubscriber;
import com.dravobex.kaola_exam_android.bean.QuickExeQSListResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamQuestionBean;
import com.dravobex.kaola_exam_android.bean.GuangxiASTestResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;
import com.dravobex.kaola_exam_android.utils.HttpClientFactory;
import com.dravobex.kaola_exam_android.utils.RequestUtils;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetCommerImpl implements NetCommerBiz {
    /**
     * The Retrofit service is built once per NetCommerImpl instance and shared by all methods. It
     * uses AppConfig.SERVER_HOST as the base URL, the project's HTTP client, the RxJava call
     * adapter so endpoints return Observables, and Jackson for JSON conversion.
     */
    NetCommerService service = new Retrofit.Builder()
            .baseUrl(AppConfig.SERVER_HOST)
            .client(HttpClientFactory.createClient())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .build()
            .create(NetCommerService.class);

    @Override
    public void getExamQuestionById(long timeStamp, HashMap<String, Object> requestMap, Subscriber<BaseResponse<ExamQuestionBean>> subscriber) {
        // The signature is computed before "sign" is put into the map, so getSign sees the map
        // without a sign entry unless the caller reuses a map from an earlier call. The same
        // timeStamp goes to both getSign and getHeadMap so signature and headers are built from
        // one value.
        String sign = RequestUtils.getSign(requestMap, timeStamp);
        requestMap.put("sign", sign);
        // subscribeOn(Schedulers.io()) keeps the HTTP call off the UI thread.
        // observeOn(mainThread()) delivers onNext and onError on the main thread, where presenters
        // can update views directly.
        service.getExamQuestionById(RequestUtils.getHeadMap(timeStamp), requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getAnalysis(long timeStamp, HashMap<String, Object> requestMap, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber) {
        String sign = RequestUtils.getSign(requestMap, timeStamp);
        requestMap.put("sign", sign);
        service.getAnalysis(RequestUtils.getHeadMap(timeStamp), requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void adminZoneUpdate(long timeStamp, HashMap<String, Object> requestMap, Subscriber<BaseResponse> subscriber) {
        String sign = RequestUtils.getSign(requestMap, timeStamp);
        requestMap.put("sign", sign);
        service.adminZoneUpdate(RequestUtils.getHeadMap(timeStamp), requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getMockExamAnalysis(long timeStamp, HashMap<String, Object> requestMap, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber) {
        String sign = RequestUtils.getSign(requestMap, timeStamp);
        requestMap.put("sign", sign);
        service.getMockExamAnalysis(RequestUtils.getHeadMap(timeStamp), requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getFeatureQSAnalysis(long timeStamp, HashMap<String, Object> requestMap, Subscriber<BaseResponse<GuangxiASTestResp>> subscriber) {
        String sign = RequestUtils.getSign(requestMap, timeStamp);
        requestMap.put("sign", sign);
        service.getFeatureQSAnalysis(RequestUtils.getHeadMap(timeStamp), requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getQuickExeQSAnalysis(long timeStamp, HashMap<String, Object> map, BaseSubscriber<BaseResponse<QuickExeQSListResp>> subscriber) {
        // Same signing steps as the other methods written inline; this one takes a BaseSubscriber
        // rather than a plain Subscriber.
        map.put("sign", RequestUtils.getSign(map, timeStamp));
        service.getQuickExeQSAnalysis(RequestUtils.getHeadMap(timeStamp), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
