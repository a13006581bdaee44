/*
 * Holds a location result only as given through its setters; nothing here works out a position,
 * address or point of interest.
 */
package com.baidu.location;

import java.util.List;

/**
 * Stand-in for the Baidu location SDK, which no registry serves: one location result. A run or
 * test builds it with the setters and hands it to {@link LocationClient#setLocation}; the result
 * type constants are the SDK's codes.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeCriteriaException;
    private String time;
    private double latitude;
    private double longitude;
    private float radius;
    private float speed;
    private int satelliteNumber;
    private double altitude;
    private float direction;
    private int operators;
    private String locationDescribe;
    private Address address = new Address.Builder().build();
    private List<Poi> poiList;

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }

    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }

    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }

    public int getSatelliteNumber() { return satelliteNumber; }
    public void setSatelliteNumber(int n) { this.satelliteNumber = n; }

    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }

    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }

    public int getOperators() { return operators; }
    public void setOperators(int operators) { this.operators = operators; }

    public String getLocationDescribe() { return locationDescribe; }
    public void setLocationDescribe(String d) { this.locationDescribe = d; }

    public List<Poi> getPoiList() { return poiList; }
    public void setPoiList(List<Poi> poiList) { this.poiList = poiList; }

    /** Never null, as in the SDK: a location without an address has an empty one. */
    public Address getAddress() { return address; }
    public void setAddr(Address address) { this.address = address != null ? address : new Address.Builder().build(); }

    public String getAddrStr() { return address.address; }
    public String getProvince() { return address.province; }
}
