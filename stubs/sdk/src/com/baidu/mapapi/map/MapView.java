// Stand-in for the Baidu map SDK's MapView, written from the app's call sites: a plain view that draws no map
// (PlainMapView). Its BaiduMap keeps the camera, overlays and info window; a tap is reported as the LatLng under it.
// After onDestroy nothing more is reported.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.mapapi.model.LatLng;

public class MapView extends PlainMapView {
    private final BaiduMap map = new BaiduMap(this);
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing to restart: the view loads no tiles and runs no threads. */
    public void onResume() {
    }

    /** Nothing to pause, for the same reason. */
    public void onPause() {
    }

    /** After this no tap is reported. */
    public void onDestroy() {
        destroyed = true;
    }

    @Override
    protected void onTap(float x, float y) {
        if (!destroyed) map.tap(x, y);
    }

    LatLng toLatLng(LatLng target, float zoom, float x, float y) {
        double[] p = latLngAt(target.latitude, target.longitude, zoom, x, y);
        return new LatLng(p[0], p[1]);
    }

    float[] toScreen(LatLng target, float zoom, LatLng p) {
        return screenPoint(target.latitude, target.longitude, zoom, p.latitude, p.longitude);
    }
}
