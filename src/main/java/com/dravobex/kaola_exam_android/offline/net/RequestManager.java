/*
 * Holds shared offline-request state: a public flag that starts true, an application context, and
 * a main-thread handler that shows status toasts. DataCallback delivers either the data string or
 * an error string.
 */
package com.dravobex.kaola_exam_android.offline.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public class RequestManager {

    public static boolean offlineEnabled = true;

    private static Context appContext;

    // Shows status toasts on the main thread
    static private Handler toastHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 0 says offline data is shown, 1 that the network is poor; other codes show
            // nothing, and appContext must hold a context first.
            switch (msg.what) {
                case 0:
                    Toast.makeText(appContext, "当前加载离线数据", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(appContext, "您的网络状况不佳", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public interface DataCallback {
        void callData(String data);

        void onError(String error);
    }
}
