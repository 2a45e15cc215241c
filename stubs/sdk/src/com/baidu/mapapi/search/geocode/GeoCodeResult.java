// Stand-in for the Baidu search SDK's GeoCodeResult, written from the app's call sites: the app implements
// onGetGeoCodeResult but never asks for forward geocoding, so none is ever made.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private GeoCodeResult() {
    }
}
