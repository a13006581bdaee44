package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK, which no registry serves. The device position comes from
 * a run or test: {@link #setLocation} sets the location that {@link #start} hands, on the main
 * thread, to every registered listener. Until one is set there is no fix and no callback.
 */
public class LocationClient {

    private static volatile BDLocation location;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    /** Sets the location the next started clients report (null: no fix). */
    public static void setLocation(BDLocation l) {
        location = l;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * One delivery per start whatever the scan span; the SDK repeats at a positive span.
     */
    public void start() {
        final BDLocation l = location;
        if (l == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(l);
                }
            }
        });
    }
}
