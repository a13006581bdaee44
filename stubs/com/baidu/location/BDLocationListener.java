package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK, which no registry serves: the listener a LocationClient
 * hands each location to.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
