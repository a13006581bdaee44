/*
 * Sends signed login, IM login and push-token requests through one LoginService per instance.
 * login alone adds a location string read from the "provice_data" preferences before signing, so
 * that string is part of the map the signature is computed from. As in the other network classes,
 * the caller's map is changed in place, the request runs on the IO scheduler, and results are
 * delivered on the Android main thread.
 */
package com.dravobex.kaola_exam_android.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dravobex.kaola_exam_android.AppConfig;
import com.dravobex.kaola_exam_android.KaoLaApplication;
import com.dravobex.kaola_exam_android.api2.ErrorSubscriber;
import com.dravobex.kaola_exam_android.api2.LoginService;
import com.dravobex.kaola_exam_android.bean.BaseResponse;
import com.dravobex.kaola_exam_android.bean.IMLoginResp;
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
 * Description: 登陆api实现
 */

public class LoginApi implements com.dravobex.kaola_exam_android.api.LoginApi {
    /**
     * Built per instance in the field initializer, with the same base URL and converters as the
     * other network classes.
     */
    LoginService service = new Retrofit.Builder()
            .baseUrl(AppConfig.SERVER_HOST)
            .client(HttpClientFactory.createClient())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .build().create(LoginService.class);

    @Override
    public void login(long timestamp, HashMap<String, Object> params, Subscriber<BaseResponse<LoginResp>> subscriber) {
        // Reads through the static KaoLaApplication.appContext, so no Activity is needed, but
        // appContext must already be set. The "" defaults mean a missing key adds nothing. For
        // example, a stored province "P" with no city or district gives "P,,", and a stored city
        // with no province gives "".
        SharedPreferences preferences = KaoLaApplication.appContext.getSharedPreferences("provice_data", Context.MODE_PRIVATE);
        // "province,city,district" of the stored location, or empty when no province is stored
        params.put("AdministrativeZoneName",
                TextUtils.isEmpty(preferences.getString("province", "")) ? "" :
                        preferences.getString("province", "") +
                                "," + preferences.getString("city", "") + "," + preferences.getString("district", ""));
        // The zone name must be put before this line so that sign sees it; moving it after would
        // leave it out of the signature.
        params.put("sign", SignUtils.sign(params, timestamp));
        service.login(SignUtils.getHeaderMap(timestamp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loginIm(long time, HashMap<String, Object> params, ErrorSubscriber<BaseResponse<IMLoginResp>> subscriber) {
        params.put("sign", SignUtils.sign(params, time));
        // The IM login adds no location; the reply is parsed into IMLoginResp and delivered to an
        // ErrorSubscriber.
        service.getImLoginInfo(SignUtils.getHeaderMap(time), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void reportPushToken(long time, HashMap<String, Object> params, ErrorSubscriber<BaseResponse> subscriber) {
        params.put("sign", SignUtils.sign(params, time));
        // Same push-token endpoint name as ExamApi.reportPushToken, but sent through LoginService.
        service.collectPushToken(SignUtils.getHeaderMap(time), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
