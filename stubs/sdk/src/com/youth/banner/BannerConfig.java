/*
 * Stand-in for youth Banner 1.x's BannerConfig (com.youth.banner), which is not served here.
 * Written from the app's call sites only (no code of the real library).
 */
package com.youth.banner;

import android.view.Gravity;

/** Settings values for {@link Banner}. */
public final class BannerConfig {
    /** Indicator gravity: the page dots sit centred at the bottom. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;

    private BannerConfig() {
    }
}
