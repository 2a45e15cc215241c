// Stand-in for the Tencent map SDK's MapView, written from the app's call sites: a plain view that draws no map
// (PlainMapView, shared with the Baidu stand-in). Its TencentMap keeps the camera and markers; a tap is reported
// as the LatLng under it; "map loaded" callbacks run once, posted to the main looper after the view is laid out.
// After onDestroy nothing more is reported.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.baidu.mapapi.map.PlainMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends PlainMapView {
    private final TencentMap map = new TencentMap(this);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<TencentMap.OnMapLoadedCallback> waiting = new ArrayList<>();
    private final Runnable fireLoaded = this::fireLoaded;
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

    public TencentMap getMap() {
        return map;
    }

    /** Nothing to restart: the view loads no tiles and runs no threads. */
    public void onResume() {
    }

    /** Nothing to pause, for the same reason. */
    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        waiting.clear();
        main.removeCallbacks(fireLoaded);
    }

    void whenLoaded(TencentMap.OnMapLoadedCallback callback) {
        if (destroyed) return;
        waiting.add(callback);
        if (isLaidOut()) postLoaded();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!waiting.isEmpty()) postLoaded();
    }

    private void postLoaded() {
        main.removeCallbacks(fireLoaded);
        main.post(fireLoaded);
    }

    private void fireLoaded() {
        List<TencentMap.OnMapLoadedCallback> now = new ArrayList<>(waiting);
        waiting.clear();
        for (TencentMap.OnMapLoadedCallback c : now) c.onMapLoaded();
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
