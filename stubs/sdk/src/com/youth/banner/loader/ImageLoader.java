/*
 * Stand-in for youth Banner 1.x's ImageLoader (com.youth.banner.loader), which is not served here.
 * Written from the app's call sites only (no code of the real library).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Fills one banner page's ImageView from an image path (URL, resource, file...). */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
