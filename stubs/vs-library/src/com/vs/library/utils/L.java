/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.utils;

import android.util.Log;

/** Short logging helper. */
public final class L {

    private L() {
    }

    /** Log.d; a null message is logged as "null". */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
