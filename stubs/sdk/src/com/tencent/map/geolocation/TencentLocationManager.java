// Stand-in for the Tencent location SDK's TencentLocationManager, written from the app's call sites: a device
// stand-in. requestSingleFreshLocation reports once, posted to the given looper (main looper if null), never inside
// the call: the newest of Android's last known positions (GPS if allowed, network, passive) with code 0 and the
// nearest shipped place's address; with no position or no permission, code 404 and a location whose latitude and
// longitude are Double.MIN_VALUE (what the callers test; they ignore a null location). removeUpdates cancels a
// report not yet delivered. The coordinate type is kept but positions are reported as Android gives them.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TencentLocationManager {
    private static TencentLocationManager instance;

    private Context context;
    private int coordinateType;
    private final Map<TencentLocationListener, Handler> pending = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        Context app = context.getApplicationContext();
        instance.context = app != null ? app : context;
        return instance;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    /** 0: the report is on its way; 1: no listener. */
    public synchronized int requestSingleFreshLocation(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        if (listener == null) return 1;
        removeUpdates(listener);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        pending.put(listener, handler);
        handler.post(() -> {
            synchronized (TencentLocationManager.this) {
                if (pending.get(listener) != handler) return;
                pending.remove(listener);
            }
            report(request != null ? request : TencentLocationRequest.create(), listener);
        });
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        Handler handler = pending.remove(listener);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    private void report(TencentLocationRequest request, TencentLocationListener listener) {
        Location fix = lastKnown(request.allowGps);
        if (fix == null) {
            listener.onLocationChanged(new Fix(Double.MIN_VALUE, Double.MIN_VALUE, ""), 404,
                    "no last known position on this device (or no location permission)");
            return;
        }
        String address = "";
        if (request.requestLevel > 0) {
            List<PlaceTable.Place> near = PlaceTable.nearest(fix.getLatitude(), fix.getLongitude(), 1);
            if (!near.isEmpty()) address = near.get(0).address;
        }
        listener.onLocationChanged(new Fix(fix.getLatitude(), fix.getLongitude(), address), 0, "OK");
    }

    private Location lastKnown(boolean allowGps) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        List<String> providers = new ArrayList<>();
        if (allowGps) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        providers.add(LocationManager.PASSIVE_PROVIDER);
        Location best = null;
        for (String provider : providers) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for, or no such, provider: try the next one
            }
        }
        return best;
    }

    private static final class Fix implements TencentLocation {
        private final double latitude, longitude;
        private final String address;

        Fix(double latitude, double longitude, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getAddress() {
            return address;
        }
    }
}
