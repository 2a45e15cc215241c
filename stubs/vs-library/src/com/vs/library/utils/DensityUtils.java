/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.utils;

import android.content.Context;

/** Unit conversion. */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp to pixels for the context's display, rounded. */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
