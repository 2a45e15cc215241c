// Stand-in for the Tencent search SDK's Geo2AddressParam, written from the app's call sites: the point to reverse
// geocode and whether nearby places are wanted. The POI policy is kept but changes nothing.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    public static class PoiOptions {
        int policy = 1;

        public PoiOptions setPolicy(int policy) {
            this.policy = policy;
            return this;
        }
    }

    private final LatLng location;
    private boolean withPois;
    private PoiOptions poiOptions;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    /** Whether the answer lists nearby places (not a getter: the SDK's name for the "get_poi" flag). */
    public Geo2AddressParam getPoi(boolean withPois) {
        this.withPois = withPois;
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        this.poiOptions = poiOptions;
        return this;
    }

    /** Read by TencentSearch. */
    public LatLng location() {
        return location;
    }

    /** Read by TencentSearch. */
    public boolean wantsPois() {
        return withPois;
    }
}
