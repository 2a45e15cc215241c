// Stand-in for the Tencent search SDK's TencentSearch, written from the app's call sites: a small replacement for
// the web service that answers from the shipped places table, on the main looper, never inside the call.
// geo2address: the 10 nearest places within 50 km, nearest first (if asked for), and the nearest one's city;
// onFailure(404) when no place is that near. suggestion: up to 10 places of the region whose name or address holds
// the keyword, name matches first (an empty list when none).
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TencentSearch {
    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(final Geo2AddressParam param, final HttpResponseListener<BaseObject> listener) {
        main.post(() -> {
            LatLng at = param == null ? null : param.location();
            if (at == null) {
                listener.onFailure(400, "no location given", null);
                return;
            }
            List<PlaceTable.Place> near = PlaceTable.nearest(at.latitude, at.longitude, 10);
            if (near.isEmpty()) {
                listener.onFailure(404, "no known place within 50 km of " + at, null);
                return;
            }
            Geo2AddressResultObject answer = new Geo2AddressResultObject();
            answer.result = new Geo2AddressResultObject.ReverseAddressResult();
            answer.result.ad_info = new AdInfo();
            answer.result.ad_info.city = near.get(0).city;
            if (param.wantsPois()) {
                answer.result.pois = new ArrayList<>();
                for (PlaceTable.Place p : near) {
                    Poi poi = new Poi();
                    poi.title = p.name;
                    poi.address = p.address;
                    poi.latLng = new LatLng(p.lat, p.lng);
                    answer.result.pois.add(poi);
                }
            }
            listener.onSuccess(200, answer);
        });
    }

    public void suggestion(final SuggestionParam param, final HttpResponseListener<BaseObject> listener) {
        main.post(() -> {
            if (param == null || param.keyword() == null || param.keyword().trim().isEmpty()) {
                listener.onFailure(400, "no keyword given", null);
                return;
            }
            SuggestionResultObject answer = new SuggestionResultObject();
            answer.data = new ArrayList<>();
            for (PlaceTable.Place p : PlaceTable.matching(param.region(), param.keyword(), 10)) {
                SuggestionResultObject.SuggestionData d = new SuggestionResultObject.SuggestionData();
                d.title = p.name;
                d.address = p.address;
                d.city = p.city;
                d.latLng = new LatLng(p.lat, p.lng);
                answer.data.add(d);
            }
            listener.onSuccess(200, answer);
        });
    }
}
