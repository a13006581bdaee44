/*
 * Fetches exam questions and several kinds of question analysis through one ExamQuestionService
 * per instance. Each method first signs the caller's map, then puts the result under "sign", then
 * sends the map with headers built from the same timestamp. The request runs on the IO scheduler
 * and the result reaches the subscriber on the Android main thread. Four of the five methods take
 * a plain Subscriber, and getQuickExeQsAnalysis takes an ErrorSubscriber.
 */
package com.dravobex.kaola_exam_android.network;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.api.QuestionApi2;
import com.dravobex.kaola_exam_android.api2.ExamQuestionService;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamQuestionBean;
import com.dravobex.kaola_exam_android.bean.GuangxiASTestResp;
import com.dravobex.kaola_exam_android.bean.QuickExeQSListResp;
import com.dravobex.kaola_exam_android.bean.ZhenTiViewPagerResp;
import com.dravobex.kaola_exam_android.utils.HttpClientFactory;
import com.dravobex.kaola_exam_android.utils.SignUtils;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each call adds a "sign" parameter and subscribes the given subscriber to the exam question service request.
 */

public class ExamQuestionApi implements QuestionApi2 {
    /**
     * Built per instance in the field initializer, with the same base URL, client factory, RxJava
     * adapter and Jackson converter as the other network classes.
     */
    ExamQuestionService service = new Retrofit.Builder()
            .baseUrl(AppConfig.SERVER_HOST)
            .client(HttpClientFactory.createClient())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .build().create(ExamQuestionService.class);

    @Override
    public void getExamQuestion(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamQuestionBean>> subscriber) {
        // The signature is computed before "sign" is put, so it covers the map as the caller built
        // it.
        params.put("sign", SignUtils.sign(params,timestamp));
        service.getExamQuestion(SignUtils.getHeaderMap(timestamp),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getActualQsAnalysis(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber) {
        params.put("sign", SignUtils.sign(params,timestamp));
        // Actual-question analysis maps to getZhenTiPagerData and parses into ZhenTiViewPagerResp.
        service.getZhenTiPagerData(SignUtils.getHeaderMap(timestamp),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getMockExamAnalysis(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ZhenTiViewPagerResp>> subscriber) {
        params.put("sign", SignUtils.sign(params,timestamp));
        // Mock-exam analysis uses a different endpoint, getZhenTiPagerInfo, but parses into the
        // same ZhenTiViewPagerResp as getActualQsAnalysis.
        service.getZhenTiPagerInfo(SignUtils.getHeaderMap(timestamp),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getFeatureQsAnalysis(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<GuangxiASTestResp>> subscriber) {
        params.put("sign", SignUtils.sign(params,timestamp));
        // The interface name getFeatureQsAnalysis maps to getGuangxiAsTestInfo, and the result is
        // parsed into GuangxiASTestResp.
        service.getGuangxiAsTestInfo(SignUtils.getHeaderMap(timestamp),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getQuickExeQsAnalysis(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuickExeQSListResp>> subscriber) {
        params.put("sign", SignUtils.sign(params,timestamp));
        // The only method in this class that takes an ErrorSubscriber; it is passed to subscribe
        // like the plain Subscribers above.
        service.getQuickExeQuestions(SignUtils.getHeaderMap(timestamp),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
