// Stand-in for the Tencent map SDK's CameraPosition, written from the app's call sites: the camera target and zoom
// TencentMap keeps (the map view draws no map).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
