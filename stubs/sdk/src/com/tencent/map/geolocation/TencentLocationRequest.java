// Stand-in for the Tencent location SDK's TencentLocationRequest, written from the app's call sites. setAllowGPS
// chooses whether the GPS provider is read; a request level above 0 (REQUEST_LEVEL_GEO) adds the nearest shipped
// place's address. Indoor mode and direction are kept but change nothing.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    boolean allowGps = true;
    int requestLevel = 1;
    boolean indoorLocationMode;
    boolean allowDirection;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setAllowGPS(boolean allowGps) {
        this.allowGps = allowGps;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoorLocationMode) {
        this.indoorLocationMode = indoorLocationMode;
        return this;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
        return this;
    }
}
