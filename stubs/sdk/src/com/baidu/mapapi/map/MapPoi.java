// Stand-in for the Baidu map SDK's MapPoi, written from the app's call sites: the type of
// OnMapClickListener.onMapPoiClick. The map view draws no map and so no POI labels to tap: none is ever made.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
