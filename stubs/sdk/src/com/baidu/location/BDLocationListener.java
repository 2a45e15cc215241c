// Stand-in for the Baidu location SDK's BDLocationListener, written from the app's call sites.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
