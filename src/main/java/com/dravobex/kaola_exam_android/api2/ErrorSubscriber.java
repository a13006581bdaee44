/*
 * Subscriber base class that drops values and completion. On error it logs the stack trace, stores
 * a user-facing Chinese message in errorMessage, and unsubscribes.
 */
package com.dravobex.kaola_exam_android.api2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.exceptions.Exceptions;

public class ErrorSubscriber<T> extends Subscriber<T> {
    /**
     * Null until onError runs, and afterwards holds the message chosen there.
     */
    public String errorMessage;

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        try {
            // Exceptions.propagate always throws. It rethrows a RuntimeException or Error
            // unchanged and wraps anything else in a RuntimeException, so the catch block always
            // runs with e2 set to whatever was thrown.
            Exceptions.propagate(e);
        } catch (Throwable e2) {
            // The branches are tried in order and the first instanceof match picks the text: a
            // timeout message, a connection-failure message, a network-error message or a
            // data-fetch-failure message. Any Exception not matched earlier gets the
            // connection-failure text.
            if (e2 instanceof SocketTimeoutException) {
                errorMessage = "连接超时，请检查您的网络状态";
            } else if (e2 instanceof ConnectException) {
                errorMessage = "连接失败，请检查您的网络状态";
            } else if (e2 instanceof Exception) {
                errorMessage = "连接失败，请检查您的网络状态";
            } else if (e2 instanceof HttpException) {
                HttpException httpException = (HttpException)e2;
                int code = httpException.code();
                errorMessage = "网络错误，请检查您的网络状态";
            } else {
                errorMessage = "数据获取失败";
            }
            // Unsubscribing stops further delivery to this subscriber, and the check keeps it from
            // being repeated.
            if (!isUnsubscribed()) {
                unsubscribe();
            }
        }
    }

    @Override
    public void onNext(T t) {
    }
}
