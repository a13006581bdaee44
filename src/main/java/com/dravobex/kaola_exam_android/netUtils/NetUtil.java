/*
 * Reports whether the device has an active network that is available, and logs a message when it
 * does not.
 */
package com.dravobex.kaola_exam_android.netUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dravobex.kaola_exam_android.utils.LogUtility;

public class NetUtil {
    public static boolean isNetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo gives null, and this counts as not
        // connected.
        boolean netConnected = networkInfo != null && networkInfo.isAvailable();
        if(!netConnected){
            LogUtility.i("--->>没有可用网络");
        }
        return netConnected;
    }
}
