/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Questions about other installed apps. */
public final class AppMagengerUtils {

    private AppMagengerUtils() {
    }

    /** Whether the app with this package name is installed, as the PackageManager sees it. */
    public static boolean isAvilible(Context context, String packageName) {
        if (context == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
