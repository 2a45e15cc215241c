// Stand-in for the Baidu map SDK's Overlay, written from the app's call sites: an overlay kept by BaiduMap (drawn by
// nothing), holding the options it was added with. Text overlays are plain Overlays; markers are Markers.
package com.baidu.mapapi.map;

public class Overlay {
    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
