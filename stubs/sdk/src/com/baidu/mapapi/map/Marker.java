// Stand-in for the Baidu map SDK's Marker, written from the app's call sites: a marker overlay that keeps its
// options and a position that setPosition moves.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;

    Marker(MarkerOptions options) {
        super(options);
        position = options.position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
