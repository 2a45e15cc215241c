// Stand-in shared by the Baidu and Tencent MapView stand-ins (as PlaceTable is by their searches), written from
// the app's call sites: a plain view that draws no map. A tap (or a click without a touch point, at the centre)
// goes to onTap; points are mapped linearly around the camera target at the current zoom (256 dp per world
// width at zoom 0).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public abstract class PlainMapView extends FrameLayout {
    private float downX, downY, tapX, tapY;
    private boolean tapPending;

    protected PlainMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        if (getBackground() == null) setBackgroundColor(0xFFEDEAE2);
    }

    /** A tap at (x, y) in view pixels. */
    protected abstract void onTap(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(e.getX() - downX, e.getY() - downY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            tapX = e.getX();
            tapY = e.getY();
            tapPending = true;
            performClick();
        }
        return true;
    }

    /** A click without a touch point (accessibility, performClick) taps the view centre. */
    @Override
    public boolean performClick() {
        super.performClick();
        float x = tapPending ? tapX : getWidth() / 2f, y = tapPending ? tapY : getHeight() / 2f;
        tapPending = false;
        onTap(x, y);
        return true;
    }

    /** How near (in pixels) a tap must be to a marker or info window to hit it. */
    public float hitRadius() {
        return 32 * getResources().getDisplayMetrics().density;
    }

    private double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom) * getResources().getDisplayMetrics().density);
    }

    /** {latitude, longitude} under the view point (x, y), with the camera at (lat, lng). */
    protected double[] latLngAt(double lat, double lng, float zoom, float x, float y) {
        double d = degreesPerPixel(zoom);
        double at = lat - (y - getHeight() / 2f) * d * Math.cos(Math.toRadians(lat));
        return new double[]{Math.max(-85, Math.min(85, at)), lng + (x - getWidth() / 2f) * d};
    }

    /** The view point of (pLat, pLng), with the camera at (lat, lng). */
    protected float[] screenPoint(double lat, double lng, float zoom, double pLat, double pLng) {
        double d = degreesPerPixel(zoom);
        return new float[]{
                (float) (getWidth() / 2f + (pLng - lng) / d),
                (float) (getHeight() / 2f - (pLat - lat) / (d * Math.cos(Math.toRadians(lat))))};
    }
}
