/*
 * Stand-in for Alibaba cloud push's CloudPushService (com.alibaba.sdk.android.push), which is not
 * served here. Written from the app's call sites only (no code of the real library). The push service
 * itself is not rebuilt; only the device id the app reports to its server is provided.
 */
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    /** A stable id for this installation of the app. */
    String getDeviceId();
}
