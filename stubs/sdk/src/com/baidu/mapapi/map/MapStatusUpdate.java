// Stand-in for the Baidu map SDK's MapStatusUpdate, written from the app's call sites: a camera change to apply.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
