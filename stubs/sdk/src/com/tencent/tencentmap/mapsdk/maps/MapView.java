// Stand-in for the Tencent map SDK's MapView, written from the app's call sites: a plain view that draws no map.
// Its TencentMap keeps the camera and markers; a tap is reported as the LatLng under it, mapped linearly around the
// camera target at the current zoom (256 dp per world width at zoom 0); "map loaded" callbacks run once, posted
// to the main looper after the view is laid out. After onDestroy nothing more is reported.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap(this);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<TencentMap.OnMapLoadedCallback> waiting = new ArrayList<>();
    private final Runnable fireLoaded = this::fireLoaded;
    private float downX, downY, tapX, tapY;
    private boolean tapPending, destroyed;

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

    public TencentMap getMap() {
        return map;
    }

    /** Nothing to restart: the view loads no tiles and runs no threads. */
    public void onResume() {
    }

    public void onDestroy() {
        destroyed = true;
        waiting.clear();
        main.removeCallbacks(fireLoaded);
    }

    void whenLoaded(TencentMap.OnMapLoadedCallback callback) {
        if (destroyed) return;
        waiting.add(callback);
        if (isLaidOut()) postLoaded();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!waiting.isEmpty()) postLoaded();
    }

    private void postLoaded() {
        main.removeCallbacks(fireLoaded);
        main.post(fireLoaded);
    }

    private void fireLoaded() {
        List<TencentMap.OnMapLoadedCallback> now = new ArrayList<>(waiting);
        waiting.clear();
        for (TencentMap.OnMapLoadedCallback c : now) c.onMapLoaded();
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
        if (!destroyed) map.tap(x, y);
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
