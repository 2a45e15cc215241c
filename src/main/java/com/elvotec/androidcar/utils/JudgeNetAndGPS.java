package com.elvotec.androidcar.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the phone can give a location at all.
 */
public class JudgeNetAndGPS {

    private JudgeNetAndGPS() {
    }

    /**
     * True when the GPS provider or the network provider is switched on. A missing
     * LocationManager counts as off.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }
}
