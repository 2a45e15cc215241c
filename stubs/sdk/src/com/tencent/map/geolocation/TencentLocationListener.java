// Stand-in for the Tencent location SDK's TencentLocationListener, written from the app's call sites.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** code 0 is a fix; otherwise reason says why there is none. */
    void onLocationChanged(TencentLocation location, int code, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
