/*
 * Implements LoginApi2 with three UserService requests. verifyPasswordReset and
 * completeRegistration both add the stored location as "AdministrativeZoneName" before signing and
 * expect a LoginResp. requestRegVerifyCode signs the map as given and returns a raw BaseResponse.
 * Each request runs on the IO scheduler and results reach the subscriber on the Android main
 * thread.
 */
package com.dravobex.kaola_exam_android.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.KaoLaApplication;
import com.dravobex.kaola_exam_android.api2.UserService;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.LoginResp;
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
 * Description: 用户模块api 实现
 */

public class UserApi implements com.dravobex.kaola_exam_android.api.LoginApi2 {

    /**
     * Built per instance in the field initializer; it is a separate instance from the UserService
     * in StudyApi.
     */
    UserService service = new Retrofit.Builder()
            .baseUrl(AppConfig.SERVER_HOST)
            .client(HttpClientFactory.createClient())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .build().create(UserService.class);


    @Override
    public void verifyPasswordReset(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<LoginResp>> subscriber) {
        // Needs KaoLaApplication.appContext to be set before the call. The "" defaults avoid a
        // "null" text: a province "P" with an empty city and district gives "P,,", and no province
        // gives "".
        SharedPreferences preferences = KaoLaApplication.appContext.getSharedPreferences("provice_data", Context.MODE_PRIVATE);
        // "province,city,district" of the stored location, or empty when no province is stored
        params.put("AdministrativeZoneName",
                TextUtils.isEmpty(preferences.getString("province", "")) ? "" :
                        preferences.getString("province", "") +
                                "," + preferences.getString("city", "") + "," + preferences.getString("district", ""));
        // The zone name is put first so that the signature is computed over it as well.
        params.put("sign", SignUtils.sign(params, timestamp));
        service.verifyPasswordReset(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void completeRegistration(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<LoginResp>> subscriber) {
        // The same location lookup as in verifyPasswordReset. It gives "province,city,district", or
        // "" when no province is stored.
        SharedPreferences preferences = KaoLaApplication.appContext.getSharedPreferences("provice_data", Context.MODE_PRIVATE);
        params.put("AdministrativeZoneName",
                TextUtils.isEmpty(preferences.getString("province", "")) ? "" :
                        preferences.getString("province", "") +
                                "," + preferences.getString("city", "") + "," + preferences.getString("district", ""));
        // As in verifyPasswordReset, the zone name is already in the map when sign reads it.
        params.put("sign", SignUtils.sign(params, timestamp));
        service.completeRegistration(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void requestRegVerifyCode(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, timestamp));
        // The interface name requestRegVerifyCode maps to submitRegVerifyCode;
        // StudyApi.resendRegVerifyCode is a separate endpoint on the same service interface.
        service.submitRegVerifyCode(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
