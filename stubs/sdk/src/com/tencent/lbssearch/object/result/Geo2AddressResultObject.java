// Stand-in for the Tencent search SDK's Geo2AddressResultObject, written from the app's call sites: the places
// nearest a point (from the shipped places table) and the nearest one's city.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public static class ReverseAddressResult {
        /** Null unless the request asked for places. */
        public List<Poi> pois;
        public AdInfo ad_info;
    }

    public ReverseAddressResult result;
}
