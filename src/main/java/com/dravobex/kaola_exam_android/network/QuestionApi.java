/*
 * Gets question lists and details, submits answers, and fetches favorite ids and share data
 * through one QuestionService per instance. Each method computes the signature from the caller's
 * map, puts it under "sign", then sends the map with headers built from the same timestamp. All
 * five methods take a plain Subscriber, which gets the result on the Android main thread after the
 * request runs on the IO scheduler.
 */
package com.dravobex.kaola_exam_android.network;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.api2.QuestionService;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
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
 * Description: 题目api实现
 * Each call adds a "sign" parameter and subscribes the given subscriber to the service request.
 */

public class QuestionApi implements com.dravobex.kaola_exam_android.api.QuestionApi{

    /**
     * Built per instance in the field initializer, so each QuestionApi has its own Retrofit and
     * client.
     */
    QuestionService service = new Retrofit.Builder()
            .baseUrl(AppConfig.SERVER_HOST)
            .client(HttpClientFactory.createClient())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .build().create(QuestionService.class);


    @Override
    public void getQuestionList(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<QuestionResp>> subscriber) {
        // sign reads the map before "sign" is added, so a map reused from an earlier call still
        // holds the old signature while the new one is computed.
        params.put("sign", SignUtils.sign(params, timestamp));
        // The interface name getQuestionList maps to QuestionService.getExamQuestion and parses
        // into QuestionResp, unlike ExamQuestionApi.getExamQuestion, which returns
        // ExamQuestionBean.
        service.getExamQuestion(SignUtils.getHeaderMap(timestamp),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void submitAnswer(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // Submitting an answer returns a raw BaseResponse, so only the envelope is typed.
        service.answerQuestion(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getFavoriteId(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<GetFavoriteIdBean>> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // Maps to QuestionService.favorite, while ExamApi.getFavoriteId uses
        // AppService.getFavorite with an ErrorSubscriber.
        service.favorite(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getQuestionDetail(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<QuestionResp>> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // Details go to getQuestionInfo but share the QuestionResp type with the list call.
        service.getQuestionInfo(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getShareData(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // Same response type as ExamApi.getShareDataCallback, but sent through QuestionService.
        service.getShareData(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
