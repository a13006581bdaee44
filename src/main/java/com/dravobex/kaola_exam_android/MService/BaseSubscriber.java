/*
 * An RxJava Subscriber base whose onError turns common network exceptions into a user-facing
 * message in errorMsg and then unsubscribes. Subclasses call super.onError and then read errorMsg.
 */
package com.dravobex.kaola_exam_android.MService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * Stays null until onError runs.
     */
    public String errorMsg;

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof SocketTimeoutException) {
            errorMsg = "连接超时，请检查您的网络状态";
        } else if (e instanceof ConnectException) {
            errorMsg = "连接失败，请检查您的网络状态";
        } else if (e instanceof HttpException) {     //   HTTP错误
            HttpException exception = (HttpException) e;
            //如果有错误码 这里需要对错误码进行判断
            exception.code();
            // Every HTTP status code gets this same message.
            errorMsg = "网络错误，请检查您的网络状态";
        } else {
            errorMsg = "数据获取失败";
        }
        // The check avoids unsubscribing twice.
        if (!isUnsubscribed()){
            unsubscribe();
        }
    }


    @Override
    public void onNext(T t) {
    }
}
