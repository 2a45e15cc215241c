// Stand-in for the Baidu location SDK's LocationClient, written from the app's call sites: a device stand-in that
// reports, once per start()/requestLocation() while started, the newest of Android's last known positions (GPS,
// network, passive providers as the option allows), posted to the main looper, never inside the call. With no
// position (or no permission) it reports a BDLocation whose latitude is Double.MIN_VALUE.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started, pending;
    private final Runnable report = this::report;

    public LocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void start() {
        started = true;
        schedule();
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when a fix is on its way (one pending fix answers several requests), 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        schedule();
        return 0;
    }

    public void stop() {
        started = false;
        pending = false;
        main.removeCallbacks(report);
    }

    private void schedule() {
        if (pending) return;
        pending = true;
        main.post(report);
    }

    private void report() {
        pending = false;
        if (!started) return;
        Location fix = lastKnown();
        BDLocation location;
        if (fix == null) {
            location = new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null);
        } else {
            String address = null;
            if (option.needAddress) {
                List<PlaceTable.Place> near = PlaceTable.nearest(fix.getLatitude(), fix.getLongitude(), 1);
                address = near.isEmpty() ? "" : near.get(0).address;
            }
            location = new BDLocation(fix.getLatitude(), fix.getLongitude(), address);
        }
        for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
    }

    private Location lastKnown() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        List<String> providers = new ArrayList<>();
        if (option.openGps && option.mode != LocationClientOption.LocationMode.Battery_Saving) providers.add(LocationManager.GPS_PROVIDER);
        if (option.mode != LocationClientOption.LocationMode.Device_Sensors) providers.add(LocationManager.NETWORK_PROVIDER);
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
}
