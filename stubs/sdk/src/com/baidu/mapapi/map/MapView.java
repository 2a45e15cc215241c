// Stand-in for the Baidu map SDK's MapView, written from the app's call sites: a plain view that draws no map.
// Its BaiduMap keeps the camera, overlays and info window; a tap is reported as the LatLng under it, mapped
// linearly around the camera target at the current zoom (256 dp per world width at zoom 0).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private float downX, downY, tapX, tapY;
    private boolean tapPending;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        if (getBackground() == null) setBackgroundColor(0xFFEDEAE2);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing to restart: the view loads no tiles and runs no threads. */
    public void onResume() {
    }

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
        map.tap(x, y);
        return true;
    }

    float hitRadius() {
        return 32 * getResources().getDisplayMetrics().density;
    }

    private double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom) * getResources().getDisplayMetrics().density);
    }

    LatLng toLatLng(LatLng target, float zoom, float x, float y) {
        double d = degreesPerPixel(zoom);
        double lat = target.latitude - (y - getHeight() / 2f) * d * Math.cos(Math.toRadians(target.latitude));
        return new LatLng(Math.max(-85, Math.min(85, lat)), target.longitude + (x - getWidth() / 2f) * d);
    }

    float[] toScreen(LatLng target, float zoom, LatLng p) {
        double d = degreesPerPixel(zoom);
        return new float[]{
                (float) (getWidth() / 2f + (p.longitude - target.longitude) / d),
                (float) (getHeight() / 2f - (p.latitude - target.latitude) / (d * Math.cos(Math.toRadians(target.latitude))))};
    }
}
