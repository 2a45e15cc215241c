// Stand-in for the Tencent map SDK's Marker, written from the app's call sites: a marker kept by TencentMap (drawn by
// nothing) with its options, a position that setPosition moves, and whether its info window is shown. Showing one
// marker's info window hides the others'; TencentMap sends a tap near a shown window's marker to the
// OnInfoWindowClickListener.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> mapMarkers;
    private LatLng position;
    private boolean infoWindowShown;

    /** For TencentMap.addMarker only: mapMarkers is the map's live marker list. */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.options = options;
        this.mapMarkers = mapMarkers;
        position = options.position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return options.title;
    }

    /** Does nothing for a marker whose info window is disabled or that the map no longer holds. */
    public void showInfoWindow() {
        if (!options.infoWindowEnable || !mapMarkers.contains(this)) return;
        for (Marker m : mapMarkers) m.infoWindowShown = false;
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown && mapMarkers.contains(this);
    }
}
