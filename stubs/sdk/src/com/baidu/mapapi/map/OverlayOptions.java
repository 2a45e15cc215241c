// Stand-in for the Baidu map SDK's OverlayOptions, written from the app's call sites: what BaiduMap.addOverlay takes.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
