// Stand-in for the Baidu location SDK's BDLocation, written from the app's call sites: a fix read from Android's
// last known position, with the nearest shipped place's address. A failed fix has latitude and longitude
// Double.MIN_VALUE (what the callers test) and no address.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String addrStr;

    BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
