// Stand-in for the Tencent map SDK's TencentMap, written from the app's call sites: the map view draws no map; this
// keeps the camera (target, zoom) and the markers added, and turns taps on its MapView into onMapClick(LatLng) or,
// within a small radius of a marker whose info window is shown, onInfoWindowClick(marker).
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);

        /** width, height: the window's hit box; x, y: the tap inside it. */
        void onInfoWindowClickLocation(int width, int height, int x, int y);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(39.9087, 116.3975);
    private float zoom = 10f;
    private OnMapClickListener clickListener;
    private OnInfoWindowClickListener infoWindowListener;

    TencentMap(MapView view) {
        this.view = view;
    }

    /** Called once, on the main looper, after the view has been laid out. */
    public void addOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) view.whenLoaded(callback);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** Nothing is drawn, so there is nothing to animate: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = Math.max(3f, Math.min(20f, update.zoom));
    }

    /** The markers the map holds, oldest first (read by tests). */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    /** Removes every marker (and with them their info windows). */
    public void clearAllOverlays() {
        markers.clear();
    }

    /** Nothing to clear: the view downloads and caches no tiles. */
    public void clearCache() {
    }

    void tap(float x, float y) {
        if (infoWindowListener != null) {
            float r = view.hitRadius();
            Marker hit = null;
            float[] at = null;
            for (Marker m : markers) {
                if (!m.isInfoWindowShown() || m.getPosition() == null) continue;
                float[] p = view.toScreen(target, zoom, m.getPosition());
                if (Math.hypot(x - p[0], y - p[1]) <= r && (at == null || Math.hypot(x - p[0], y - p[1]) < Math.hypot(x - at[0], y - at[1]))) {
                    hit = m;
                    at = p;
                }
            }
            if (hit != null) {
                infoWindowListener.onInfoWindowClick(hit);
                infoWindowListener.onInfoWindowClickLocation((int) (2 * r), (int) (2 * r), (int) (x - at[0] + r), (int) (y - at[1] + r));
                return;
            }
        }
        if (clickListener != null) clickListener.onMapClick(view.toLatLng(target, zoom, x, y));
    }
}
