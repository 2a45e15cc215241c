// Stand-in for the Baidu map SDK's BaiduMap, written from the app's call sites: the map view draws no map; this
// keeps the camera (target, zoom), the map type, the overlays added and the info window shown, and turns taps on
// its MapView into onMapClick(LatLng) or, near the shown info window, the window's click listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private LatLng target = new LatLng(39.9087, 116.3975);
    private float zoom = 12f;
    private int mapType = 1;
    private InfoWindow infoWindow;
    private OnMapClickListener clickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus s = update.status;
        if (s.target != null) target = s.target;
        if (!Float.isNaN(s.zoom)) zoom = Math.max(3f, Math.min(21f, s.zoom));
    }

    /** Nothing is drawn, so there is nothing to animate: the camera moves at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom);
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** The overlays the map holds, oldest first (read by tests). */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Shows this window in place of any other. */
    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    void tap(float x, float y) {
        InfoWindow w = infoWindow;
        if (w != null && w.listener != null && w.position != null) {
            float[] p = view.toScreen(target, zoom, w.position);
            if (Math.hypot(x - p[0], y - (p[1] + w.yOffset)) <= view.hitRadius()) {
                w.listener.onInfoWindowClick();
                return;
            }
        }
        if (clickListener != null) clickListener.onMapClick(view.toLatLng(target, zoom, x, y));
    }
}
