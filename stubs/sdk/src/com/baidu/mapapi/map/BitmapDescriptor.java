// Stand-in for the Baidu map SDK's BitmapDescriptor, written from the app's call sites: an icon given as a
// drawable resource id or as a bitmap rendered from a view (the map view draws neither).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
