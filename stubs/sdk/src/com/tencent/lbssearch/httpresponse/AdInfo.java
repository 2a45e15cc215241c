// Stand-in for the Tencent search SDK's AdInfo, written from the app's call sites: the administrative area of a
// reverse-geocoded point (the city of the nearest shipped place).
package com.tencent.lbssearch.httpresponse;

public class AdInfo {
    public String city;
}
