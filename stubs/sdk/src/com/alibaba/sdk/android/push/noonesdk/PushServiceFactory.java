/*
 * Stand-in for Alibaba cloud push's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk), which
 * is not served here. Written from the app's call sites only (no code of the real library): hands out
 * a CloudPushService whose device id is a random id made on first use and kept in a private
 * SharedPreferences file, so it stays the same for this installation.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;

import java.util.UUID;

public class PushServiceFactory {
    private static final String PREFS = "cloud_push_stand_in";
    private static final String KEY_DEVICE_ID = "device_id";

    private static CloudPushService sService;

    private PushServiceFactory() {
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (sService == null) {
            sService = new DeviceIdService();
        }
        return sService;
    }

    private static final class DeviceIdService implements CloudPushService {
        /** Used only when no application context can be found (the id then lasts for the process). */
        private String mProcessId;

        @Override
        public synchronized String getDeviceId() {
            Context context = currentApplication();
            if (context == null) {
                if (mProcessId == null) {
                    mProcessId = newId();
                }
                return mProcessId;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString(KEY_DEVICE_ID, null);
            if (id == null || id.isEmpty()) {
                id = newId();
                prefs.edit().putString(KEY_DEVICE_ID, id).commit();
            }
            return id;
        }

        private static String newId() {
            return UUID.randomUUID().toString().replace("-", "");
        }

        /** The app's Application, which nothing in the app hands to the push service. */
        private static Context currentApplication() {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                return app instanceof Application ? (Application) app : null;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
