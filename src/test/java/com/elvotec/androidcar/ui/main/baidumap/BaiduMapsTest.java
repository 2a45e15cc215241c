/*
 * Checks PosMapActivity, ChooseMapActivity and LocationUtils on a fixed 360 by 800 dp screen, so
 * map taps land at known pixels. Intents are built by pos and choose, and camera state is read
 * from the Baidu map status. The choose tests reuse ChooseTencentMapTest's checkedRow and
 * confirmsEastStation, so both choose screens are held to the same rows and result. LocationUtils
 * is checked first with no location, then with a last known fix.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatus;
import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.utils.LocationUtils;
import com.vs.library.interfaces.OnDataResponseListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Baidu twins of the Tencent map screens (nothing in the app opens them) and LocationUtils. */
@Config(qualifiers = "w360dp-h800dp")
public class BaiduMapsTest extends JobTest {

    /**
     * id and type select the point the screen shows; type 7 shows the car's current position
     * titled with its plate.
     */
    private static Intent pos(int id, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), PosMapActivity.class).putExtra("id", id).putExtra("type", type);
    }

    /**
     * The coordinates are boxed Doubles so a test can pass null for both, as a form without a
     * point does.
     */
    private static Intent choose(int posType, Double lat, Double lng, String address) {
        return new Intent(RuntimeEnvironment.getApplication(), ChooseMapActivity.class)
                .putExtra("pos_type", posType).putExtra("lat_point", lat).putExtra("lng_point", lng).putExtra("address", address);
    }

    /** Taps where the info window stands (47 px above the point at the centre); returns the intent it started. */
    private static Intent tapInfoWindow(PosMapActivity a) {
        // next returns null when the tap hits no info window, as with a demand that has no start
        // point.
        tapAt(a.mMapView, a.mMapView.getWidth() / 2f, a.mMapView.getHeight() / 2f - 47);
        return next(a);
    }

    /**
     * Coordinates must match within 1e-6 degrees and the zoom must match exactly.
     */
    private static void assertCamera(double lat, double lng, float zoom, MapStatus s) {
        assertEquals(lat, s.target.latitude, 1e-6);
        assertEquals(lng, s.target.longitude, 1e-6);
        assertEquals(zoom, s.zoom, 0f);
    }

    @Test
    public void positionMapShowsThePointAndItsWindowOpensBaiduMap() {
        loginAs("zhanggz", "123456");
        PosMapActivity a = start(PosMapActivity.class, pos(1, 1));
        // The screen opens at zoom 18 on the point. Tapping the window starts a baidumap marker
        // URI with the URI-encoded place name, traffic on and the app's package as src.
        assertCamera(30.23987, 120.27931, 18f, a.mBaiduMap.getMapStatus());
        assertEquals("baidumap://map/marker?location=30.23987,120.27931&title=" + Uri.encode("杭州市萧山区宁围街道渣土消纳场") + "&traffic=on"
                + "&src=com.elvotec.androidcar", tapInfoWindow(a).getData().toString());

        // type 7: where the car is now, titled with its plate
        a = start(PosMapActivity.class, pos(1, 7));
        assertCamera(30.2103, 120.2156, 18f, a.mBaiduMap.getMapStatus());
        assertTrue(tapInfoWindow(a).getData().toString().contains("location=30.2103,120.2156&title=" + Uri.encode("浙A3K512") + "&"));

        // the point given with the intent (as the home tab sends it)
        a = start(PosMapActivity.class, new Intent(RuntimeEnvironment.getApplication(), PosMapActivity.class)
                .putExtra("lat_point", "30.208420").putExtra("lng_point", "120.211930").putExtra("address", "滨江花园"));
        assertCamera(30.20842, 120.21193, 18f, a.mBaiduMap.getMapStatus());
        assertTrue(tapInfoWindow(a).getData().toString().contains("location=30.20842,120.21193&title=" + Uri.encode("滨江花园") + "&"));

        // demand 2 has no start point (0): no window to tap
        a = start(PosMapActivity.class, pos(2, 6));
        assertNull(tapInfoWindow(a));
    }

    @Test
    public void chooseMapSearchesInTheCityAndReturnsThePickedPlace() {
        ChooseMapActivity map = start(ChooseMapActivity.class, choose(2, 30.23987, 120.27931, "杭州市萧山区宁围街道渣土消纳场"));
        assertCamera(30.23987, 120.27931, 18f, map.mBaiduMap.getMapStatus());
        // The first two nearby rows are checked, and the first of them starts out ticked.
        assertEquals(Arrays.asList("杭州奥体中心体育场", "杭州市滨江区飞虹路"), texts(map.rvNear).subList(0, 2));
        assertEquals("杭州奥体中心体育场", ChooseTencentMapTest.checkedRow(map.rvNear));

        map.etSearch.setText("东站"); // the city of the point: 杭州市
        idle();
        assertEquals(Arrays.asList("杭州市 -- 上城区-- 杭州东站", "杭州市上城区天城路1号"), texts(map.rvSearch));
        map.rvSearch.getChildAt(0).performClick();
        idle();
        assertEquals(View.GONE, map.rvSearch.getVisibility());
        // Picking a search result hides the list, moves the camera to it at zoom 20, and ticks the
        // same place among the nearby rows.
        assertCamera(30.291, 120.213, 20f, map.mBaiduMap.getMapStatus());
        assertEquals("杭州东站", ChooseTencentMapTest.checkedRow(map.rvNear));

        // Held to the same result as the Tencent screen: result 1, pos_type 2, and the station's
        // point and address.
        ChooseTencentMapTest.confirmsEastStation(map, map.choosebtn);
    }

    @Test
    public void chooseMapTapsAndRowsMoveThePointAndNoPointCannotBeConfirmed() {
        ChooseMapActivity map = start(ChooseMapActivity.class, choose(1, 30.2435, 120.174, "河坊街"));
        // a tap on the map: the camera goes there, the nearest place is selected
        View mv = map.mMapView;
        // 100 px right of centre lies east, so the longitude grows; the zoom becomes 20 and the
        // nearest place stays ticked.
        tapAt(mv, mv.getWidth() / 2f + 100, mv.getHeight() / 2f);
        MapStatus s = map.mBaiduMap.getMapStatus();
        assertTrue(s.target.longitude > 120.174);
        assertEquals(20f, s.zoom, 0f);
        assertEquals("河坊街", ChooseTencentMapTest.checkedRow(map.rvNear));

        // a nearby row is taken as it is
        map.rvNear.getChildAt(1).performClick();
        idle();
        String name = text(map.rvNear.getChildAt(1), R.id.tv_name);
        assertEquals(name, ChooseTencentMapTest.checkedRow(map.rvNear));
        map.choosebtn.performClick();
        // Confirming sends back the address of the picked row.
        assertEquals(text(map.rvNear.getChildAt(1), R.id.tv_address),
                shadowOf(map).getResultIntent().getStringExtra("address"));

        // no point given and none stored by the home tab: nothing nearby, nothing to confirm
        map = start(ChooseMapActivity.class, choose(1, null, null, ""));
        assertEquals(0, map.rvNear.getChildCount());
        map.choosebtn.performClick();
        assertEquals("地址坐标未选择成功，请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());
    }

    @Test
    public void chooseMapKeepsOneMarkerOverResumes() {
        // Pausing and resuming must not add a second overlay; exactly one remains.
        ActivityController<ChooseMapActivity> c = Robolectric.buildActivity(ChooseMapActivity.class,
                choose(1, 30.2435, 120.174, "河坊街")).setup();
        idle();
        c.pause().resume();
        idle();
        assertEquals(1, c.get().mBaiduMap.getOverlays().size());
    }

    @Test
    public void locationUtilsReportsAFixOrItsFailure() {
        List<Object> got = new ArrayList<>();
        OnDataResponseListener listener = new OnDataResponseListener() {
            @Override
            public void onDataSuccess(Object data) {
                got.add(data);
            }

            @Override
            public void onDataFailed(Object data) {
                got.add(data);
            }
        };
        // With no location available, the failure callback is called once with the failure text.
        new LocationUtils(RuntimeEnvironment.getApplication(), listener).startLocation();
        idle();
        assertEquals(Arrays.asList("位置获取失败"), got);

        got.clear();
        lastKnownAt(30.2084, 120.2119);
        // Once a last known fix is set, the success callback is called once with a BDLocation that
        // carries those coordinates.
        new LocationUtils(RuntimeEnvironment.getApplication(), listener).startLocation();
        idle();
        assertEquals(1, got.size());
        BDLocation fix = (BDLocation) got.get(0);
        assertEquals(30.2084, fix.getLatitude(), 1e-9);
        assertEquals(120.2119, fix.getLongitude(), 1e-9);
        assertEquals("杭州市滨江区飞虹路", fix.getAddrStr()); // the nearest known place
    }
}
