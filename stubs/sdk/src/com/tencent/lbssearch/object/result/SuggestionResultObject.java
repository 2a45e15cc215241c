// Stand-in for the Tencent search SDK's SuggestionResultObject, written from the app's call sites: the places of
// the shipped table that match a keyword.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SuggestionResultObject extends BaseObject {
    public static class SuggestionData {
        public String title;
        public String address;
        public String city;
        public LatLng latLng;
    }

    public List<SuggestionData> data;
}
