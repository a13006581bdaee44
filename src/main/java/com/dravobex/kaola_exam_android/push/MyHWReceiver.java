/*
 * Receives callbacks from the Huawei HMS push channel by extending PushReceiver; each override
 * writes the incoming event, payload, channel state or token to LogUtility and passes the same
 * call to the superclass, so any handling beyond logging is left to PushReceiver.
 */
package com.dravobex.kaola_exam_android.push;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.dravobex.kaola_exam_android.utils.LogUtility;

//处理华为厂商通道的receiver
public class MyHWReceiver extends PushReceiver {

    /**
     * 事件回调
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        LogUtility.d("onEvent=="+event+" Bundle =="+extras);
    }

    /**
     * 透传消息回调
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // The payload bytes are decoded with the platform default charset only for this log line,
        // and the boolean result is whatever the superclass returns.
        LogUtility.d("onPushMsg=="+new String(msg)+" Bundle =="+bundle);
        return super.onPushMsg(context, msg, bundle);
    }

    /**
     * 透传消息回调
     */
    @Override
    public void onPushMsg(Context context, byte[] msg, String bundle) {
        LogUtility.d("onPushMsg=="+new String(msg)+" arg2 =="+bundle);
        super.onPushMsg(context, msg, bundle);
    }

    /**
     * 华为通道状态回调
     */
    @Override
    public void onPushState(Context context, boolean pushState) {
        LogUtility.d("onPushState=="+pushState);
        super.onPushState(context, pushState);
    }

    /**
     * 获取token
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // The superclass runs before the token is logged, unlike onPushMsg, which logs first.
        super.onToken(context, token, extras);
        LogUtility.d(" onToke=="+token+"bundke =="+extras);
    }

    /**
     * 获取token
     */
    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
        LogUtility.d(" onToken=="+ token);
    }
}
