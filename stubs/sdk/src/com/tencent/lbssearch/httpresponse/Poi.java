// Stand-in for the Tencent search SDK's Poi, written from the app's call sites: one place from the shipped table.
package com.tencent.lbssearch.httpresponse;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {
    public String title;
    public String address;
    public LatLng latLng;
}
