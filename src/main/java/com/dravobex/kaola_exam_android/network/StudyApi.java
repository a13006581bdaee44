/*
 * Implements ActionApi with seven account and sharing requests: pet name, verify-code resend,
 * password reset request, mobile registration check, password change, current-password check and
 * share submission. All seven go through one UserService per instance. Each method signs the
 * caller's map, puts the result under "sign", then sends the map with headers from the same
 * timestamp; the request runs on the IO scheduler and the subscriber gets the result on the
 * Android main thread. Every reply is a raw BaseResponse, so callers read only the envelope.
 */
package com.dravobex.kaola_exam_android.network;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.api.ActionApi;
import com.dravobex.kaola_exam_android.api2.UserService;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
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
 * Each call adds a "sign" parameter and subscribes the given subscriber to the user service request.
 */

public class StudyApi implements ActionApi {
    /**
     * UserApi uses the same UserService interface, but each class builds its own instance in its
     * field initializer.
     */
    UserService service = new Retrofit.Builder()
            .baseUrl(AppConfig.SERVER_HOST)
            .client(HttpClientFactory.createClient())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .build().create(UserService.class);

    @Override
    public void updatePetName(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber) {
        // The signature is computed before "sign" is put, so it covers only the entries the caller
        // supplied.
        params.put("sign", SignUtils.sign(params, timestamp));
        service.updatePetName(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void resendRegVerifyCode(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // The resend goes to resendRegVerifyCode; UserApi.requestRegVerifyCode sends the first
        // request to submitRegVerifyCode.
        service.resendRegVerifyCode(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void requestPasswordReset(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // A password reset request is signed the same way; this class adds no location, unlike
        // UserApi.verifyPasswordReset.
        service.requestPasswordReset(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void checkMobileRegistration(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // The check result comes back only in the raw envelope, so callers read it from
        // BaseResponse fields.
        service.checkMobileRegistration(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void modifyPassword(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // The password change is signed like the other calls; the map travels as the request
        // parameters.
        service.modifyPassword(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void checkCurrentPassword(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // Checks the current password; only the raw envelope is returned.
        service.checkCurrentPassword(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void submitShare(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // Share submission shares the UserService instance built above.
        service.submitShare(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
