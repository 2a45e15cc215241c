// Stand-in for the Baidu search SDK's PoiInfo, written from the app's call sites: one place from the shipped table.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }
}
