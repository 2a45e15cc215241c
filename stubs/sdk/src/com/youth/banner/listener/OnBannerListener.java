/*
 * Stand-in for youth Banner 1.x's OnBannerListener (com.youth.banner.listener), which is not served
 * here. Written from the app's call sites only (no code of the real library).
 */
package com.youth.banner.listener;

/** Told which page (0-based, in the order of the images given) was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
