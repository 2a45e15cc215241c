// Stand-in for the Baidu search SDK's GeoCoder, written from the app's call sites: reverse geocoding answered from
// the shipped places table (the 10 nearest places within 50 km, nearest first, and the nearest one's city;
// RESULT_NOT_FOUND when none is that near). Results reach the listener on the main looper; none after destroy().
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** False (and no answer) without a point or after destroy(). */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        final LatLng at = option.location;
        main.post(() -> {
            List<PlaceTable.Place> near = PlaceTable.nearest(at.latitude, at.longitude, 10);
            List<PoiInfo> pois = new ArrayList<>();
            for (PlaceTable.Place p : near) {
                PoiInfo poi = new PoiInfo();
                poi.name = p.name;
                poi.address = p.address;
                poi.location = new LatLng(p.lat, p.lng);
                pois.add(poi);
            }
            String city = near.isEmpty() ? null : near.get(0).city;
            if (listener != null) listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(pois, city));
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
