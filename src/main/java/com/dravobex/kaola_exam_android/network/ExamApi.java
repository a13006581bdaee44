/*
 * Lets callers send signed sign-up, wrong-question, share, favorite, core-data, version, gift and
 * tracking requests by passing a timestamp, a mutable parameter map and an RxJava subscriber.
 * Every timestamped method takes the same steps in the same order: compute a signature over the
 * map as it stands, store it under "sign", then hand the map to the matching AppService method
 * with header values built from the same timestamp. The request runs on the RxJava IO scheduler,
 * and its result or error reaches the subscriber on the Android main thread. The caller's map is
 * changed in place and goes out as the request parameters.
 */
package com.dravobex.kaola_exam_android.network;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.api2.AppService;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.bean.AnonymousUserResp;
import com.dravobex.kaola_exam_android.bean.AppCoreDataResp;
import com.dravobex.kaola_exam_android.bean.AppNewUserRegGiftResp;
import com.dravobex.kaola_exam_android.bean.AppShareDataGetResp;
import com.dravobex.kaola_exam_android.bean.AppVersionBean;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.ExamInfoBean;
import com.dravobex.kaola_exam_android.bean.GetFavoriteIdBean;
import com.dravobex.kaola_exam_android.bean.KeFuMessage;
import com.dravobex.kaola_exam_android.bean.QuestionResp;
import com.dravobex.kaola_exam_android.bean.RegGiftGetNoticeResp;
import com.dravobex.kaola_exam_android.bean.SecondPageEmpPostsResp;
import com.dravobex.kaola_exam_android.bean.SignUpFirstPageResp;
import com.dravobex.kaola_exam_android.utils.HttpClientFactory;
import com.dravobex.kaola_exam_android.utils.SignUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 考试api实现
 * Each call adds a "sign" parameter and subscribes the given subscriber to the service request.
 */

public class ExamApi implements com.dravobex.kaola_exam_android.api.MainApi {

    /**
     * Built in the field initializer, so each new ExamApi creates its own Retrofit instance and
     * asks HttpClientFactory for a client. The RxJava adapter makes AppService methods return
     * Observables, which the methods below schedule. The Jackson converter maps JSON bodies onto
     * the BaseResponse type named in each signature.
     */
    AppService service = new Retrofit.Builder()
            .baseUrl(AppConfig.SERVER_HOST)
            .client(HttpClientFactory.createClient())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .build().create(AppService.class);

    @Override
    public void getSignUpFirstPage(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<SignUpFirstPageResp>> subscriber) {
        // Java evaluates SignUtils.sign before put runs, so the signature is computed from the map
        // without its new "sign" entry. A map reused from an earlier call still holds the previous
        // "sign" while the new one is computed.
        params.put("sign", SignUtils.sign(params, timestamp));
        // The header map and the signature must come from one timestamp value; this method passes
        // the same argument to both. The Subscription returned by subscribe is not kept, so a
        // caller cancels by unsubscribing the subscriber it passed in, for example when its screen
        // closes.
        service.getSignUpFirstPage(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getSignUpAgencyList(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<List<Object>>> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // The payload is typed List<Object>, so Jackson fills each element with generic maps,
        // lists, strings or numbers rather than a bean.
        service.getSignUpAgencyList(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getSecondPagePosts(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<SecondPageEmpPostsResp>> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // The interface name getSecondPagePosts maps to the service method getSignUpEmpPosts, and
        // its result is parsed into SecondPageEmpPostsResp.
        service.getSignUpEmpPosts(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getSignUpEndPage(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<ExamInfoBean>> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // Same signing and threading steps; the end-page result is parsed into ExamInfoBean.
        service.getSignUpEndPage(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void deleteWrongQuestion(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // The response type is raw BaseResponse, so only the envelope is typed and any payload is
        // left to Jackson's generic types. An ErrorSubscriber is passed straight to subscribe,
        // like the plain Subscribers above.
        service.deleteWrongQuestion(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getWrongQuestionInfo(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<QuestionResp>> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // Fetches wrong-question details as a QuestionResp, the same type that QuestionApi uses
        // for its question list and detail calls.
        service.getWrongQuestionInfo(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void answerWrongQuestion(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // Answering returns a raw BaseResponse, so callers read only the envelope.
        service.answerWrongQuestion(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getShareDataCallback(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<AppShareDataGetResp>> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // The interface name getShareDataCallback maps to AppService.getShareData; QuestionApi has
        // its own getShareData that goes through QuestionService.
        service.getShareData(SignUtils.getHeaderMap(timestamp),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getFavoriteId(long timestamp, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<GetFavoriteIdBean>> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // Goes through AppService.getFavorite with an ErrorSubscriber, while
        // QuestionApi.getFavoriteId uses QuestionService.favorite with a plain Subscriber.
        service.getFavorite(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadCoreData(long time, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AppCoreDataResp>> subscriber) {
        params.put("sign", SignUtils.sign(params, time));
        // Uses AppService.getAppCoreData; getCoreData further down uses getAppCoreDataV2, and both
        // parse into AppCoreDataResp.
        service.getAppCoreData(SignUtils.getHeaderMap(time), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void updateAdminZone(long time, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, time));
        // Sends the zone update signed like the others; the reply is a raw BaseResponse.
        service.updateAdminZone(SignUtils.getHeaderMap(time), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void checkAppVersion(long time, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AppVersionBean>> subscriber) {
        params.put("sign", SignUtils.sign(params, time));
        // The version reply is parsed into AppVersionBean.
        service.getAppVersion(SignUtils.getHeaderMap(time), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getRegGiftNotice(long time, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<RegGiftGetNoticeResp>> subscriber) {
        params.put("sign", SignUtils.sign(params, time));
        service.getRegGiftNotice(SignUtils.getHeaderMap(time), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void reportPushToken(long time, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, time));
        // LoginApi also has a reportPushToken, which goes through LoginService.collectPushToken;
        // this one goes through AppService.
        service.collectPushToken(SignUtils.getHeaderMap(time), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void collectUserAction(long time, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, time));
        // Sends the tracked action; only the raw envelope comes back.
        service.collectUserAction(SignUtils.getHeaderMap(time), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getAnonymousUser(long time, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AnonymousUserResp>> subscriber) {
        params.put("sign", SignUtils.sign(params, time));
        // The reply is parsed into AnonymousUserResp.
        service.getAnonymousUser(SignUtils.getHeaderMap(time), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void updateOldUserLoginState(long time, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AnonymousUserResp>> subscriber) {
        params.put("sign", SignUtils.sign(params, time));
        // Calls a separate endpoint but expects the same AnonymousUserResp as getAnonymousUser.
        service.updateOldUserLoginState(SignUtils.getHeaderMap(time), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getNewUserGifts(long time, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<List<AppNewUserRegGiftResp>>> subscriber) {
        params.put("sign", SignUtils.sign(params, time));
        // The interface name getNewUserGifts maps to getRegGiftList, and the payload is a list of
        // AppNewUserRegGiftResp.
        service.getRegGiftList(SignUtils.getHeaderMap(time), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getCoreData(long time, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<AppCoreDataResp>> subscriber) {
        params.put("sign", SignUtils.sign(params, time));
        // The V2 core-data endpoint; results share AppCoreDataResp with loadCoreData.
        service.getAppCoreDataV2(SignUtils.getHeaderMap(time), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getKeFuMessage(String message, ErrorSubscriber<KeFuMessage> subscriber) {
        // No timestamp is taken here, so no signature or header map is built and getGreetings is
        // called without arguments; the reply is parsed straight into KeFuMessage with no
        // BaseResponse envelope.
        service.getGreetings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
