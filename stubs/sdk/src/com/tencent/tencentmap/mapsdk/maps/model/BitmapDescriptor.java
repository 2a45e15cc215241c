// Stand-in for the Tencent map SDK's BitmapDescriptor, written from the app's call sites: a marker icon given as a
// drawable resource id (the map view draws no icons).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
