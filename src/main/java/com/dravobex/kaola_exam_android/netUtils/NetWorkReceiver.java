package com.dravobex.kaola_exam_android.netUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;

/**
 * Tells every open screen when the network comes or goes. Screens add themselves to listeners in
 * BaseTopActivity.onCreate and remove themselves in onDestroy. The receiver is registered for
 * CONNECTIVITY_ACTION by NetworkStatusService (below Android 8) or MultiJobService (from 8 on).
 */
public class NetWorkReceiver extends BroadcastReceiver {

    public interface NetChangeListener {
        void onNetChange(boolean enable);
    }

    /**
     * Screens change this in onCreate and onDestroy and onReceive reads it, all on the main
     * thread.
     */
    public static ArrayList<NetChangeListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // One connectivity check per broadcast, shared by every listener.
            boolean enable = NetUtil.isNetConnected(context);
            // A copy, so a listener that finishes its screen (and removes itself) while being told
            // does not break the loop.
            for (NetChangeListener listener : new ArrayList<>(listeners)) {
                listener.onNetChange(enable);
            }
        }
    }
}
