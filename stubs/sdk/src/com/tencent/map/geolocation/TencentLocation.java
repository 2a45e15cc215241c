// Stand-in for the Tencent location SDK's TencentLocation, written from the app's call sites: a position fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    String getAddress();
}
