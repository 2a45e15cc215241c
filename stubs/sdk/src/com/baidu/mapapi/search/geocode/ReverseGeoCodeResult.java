// Stand-in for the Baidu search SDK's ReverseGeoCodeResult, written from the app's call sites: the places nearest a
// point (from the shipped places table) and the city of the nearest one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String city;
    }

    private final List<PoiInfo> poiList;
    private final AddressComponent addressDetail = new AddressComponent();

    ReverseGeoCodeResult(List<PoiInfo> poiList, String city) {
        this.poiList = poiList;
        addressDetail.city = city;
        if (poiList == null || poiList.isEmpty()) error = ERRORNO.RESULT_NOT_FOUND;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
