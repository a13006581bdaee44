/*
 * Keeps one NetWorkReceiver registered for connectivity changes for as long as the service lives:
 * it registers the receiver once in onCreate and unregisters that same instance in onDestroy. Each
 * start only returns START_STICKY, so the system recreates the service if its process is killed.
 */
package com.dravobex.kaola_exam_android.netUtils;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

/**
 * Started by KaoLaApplication below Android 8: keeps a NetWorkReceiver registered for network
 * changes while the service runs.
 */
public class NetworkStatusService extends Service {

    private NetWorkReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new NetWorkReceiver();
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregisters the instance made in onCreate, which always runs first, so receiver is set
        // here.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
