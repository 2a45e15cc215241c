package com.elvotec.androidcar.ui.main.baidumap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.elvotec.androidcar.JobTest;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PosTencentMapTest extends JobTest {

    private static Intent byId(int id, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), PosTencentMapActivity.class).putExtra("id", id).putExtra("type", type);
    }

    private static TencentMap map(PosTencentMapActivity a) {
        return a.mMapView.getMap();
    }

    private static Marker onlyMarker(PosTencentMapActivity a) {
        assertEquals(1, map(a).getMarkers().size());
        return map(a).getMarkers().get(0);
    }

    private static void installTencentMap() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.map";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void demandDestinationShowsItsMarkerAndTheInfoWindowStartsTheRoute() {
        loginAs("zhanggz", "123456");
        // as the demand detail opens it for demand 1's destination
        PosTencentMapActivity a = start(PosTencentMapActivity.class, byId(1, 1));

        Marker m = onlyMarker(a);
        assertEquals("杭州市萧山区宁围街道渣土消纳场", m.getTitle());
        assertTrue(m.isInfoWindowShown());
        assertEquals(30.23987, m.getPosition().latitude, 1e-6);
        assertEquals(120.27931, m.getPosition().longitude, 1e-6);
        assertEquals(30.23987, map(a).getCameraPosition().target.latitude, 1e-6);
        assertEquals(18f, map(a).getCameraPosition().zoom, 0f);

        // a tap on the info window (the camera is on the marker): a fix, then the route from there
        installTencentMap();
        lastKnownAt(30.2084, 120.2119);
        a.mMapView.performClick();
        idle();
        Intent route = next(a);
        assertEquals("qqmap://map/routeplan?type=drive&fromcoord=30.2084,120.2119&to=" + Uri.encode("杭州市萧山区宁围街道渣土消纳场")
                + "&tocoord=30.23987,120.27931&referer=YOUR_TENCENT_MAP_KEY", route.getData().toString());
    }

    @Test
    public void theScreenTypePicksThePoint() {
        loginAs("zhanggz", "123456");
        // demand 1 (types 1, 2, 6 from the demand detail), order 1 (3, 4, 5 from the order detail),
        // task_car 1 (7 from the car list and detail) all belong to demand 1
        Object[][] cases = {
                {6, "杭州市滨江区江南大道1088号（滨江花园二期工地）", 30.20842, 120.21193}, // demand start
                {2, "浙江省杭州市滨江区江南大道1088号", 30.20842, 120.21193},               // demand project
                {3, "杭州市萧山区宁围街道渣土消纳场", 30.23987, 120.27931},                  // order destination
                {4, "浙江省杭州市滨江区江南大道1088号", 30.20842, 120.21193},               // order project
                {5, "杭州市滨江区江南大道1088号（滨江花园二期工地）", 30.20842, 120.21193}, // order start
                {7, "浙A3K512", 30.2103, 120.2156},                                        // where the car is now
        };
        for (Object[] c : cases) {
            Marker m = onlyMarker(start(PosTencentMapActivity.class, byId(1, (Integer) c[0])));
            assertEquals("type " + c[0], c[1], m.getTitle());
            assertEquals((Double) c[2], m.getPosition().latitude, 1e-6);
            assertEquals((Double) c[3], m.getPosition().longitude, 1e-6);
        }

        // the home tab's project address: the point comes with the intent
        Intent home = new Intent(RuntimeEnvironment.getApplication(), PosTencentMapActivity.class)
                .putExtra("lat_point", "30.208420").putExtra("lng_point", "120.211930").putExtra("address", "滨江花园");
        Marker m = onlyMarker(start(PosTencentMapActivity.class, home));
        assertEquals("滨江花园", m.getTitle());
        assertEquals(120.21193, m.getPosition().longitude, 1e-6);
    }

    @Test
    public void noPointNoAppOrNoFix() {
        loginAs("zhanggz", "123456");
        // demand 2 has no start point (the server sends 0): no marker
        PosTencentMapActivity a = start(PosTencentMapActivity.class, byId(2, 6));
        assertEquals(0, map(a).getMarkers().size());
        // the home tab tapped before its data came: no extras, nothing shown
        a = start(PosTencentMapActivity.class, new Intent(RuntimeEnvironment.getApplication(), PosTencentMapActivity.class));
        assertEquals(0, map(a).getMarkers().size());

        // no Tencent map app: a toast, no route
        a = start(PosTencentMapActivity.class, byId(1, 1));
        lastKnownAt(30.2084, 120.2119);
        a.mMapView.performClick();
        idle();
        assertEquals("请先安装腾讯地图", ShadowToast.getTextOfLatestToast());
        assertNull(next(a));

        // the app is there but no location fix: no route
        installTencentMap();
        lastKnownAt(null, null);
        a.mMapView.performClick();
        idle();
        assertNull(next(a));
    }
}
