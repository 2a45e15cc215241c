package com.elvotec.androidcar.ui.main.baidumap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;
import com.elvotec.androidcar.ui.main.demand.PublishSuccessActivity;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.vs.library.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@Config(qualifiers = "w360dp-h800dp")
public class ChooseTencentMapTest extends JobTest {

    private static Marker marker(ChooseTencentMapActivity a) {
        List<Marker> markers = a.tencentMap.getMarkers();
        assertEquals(1, markers.size());
        return markers.get(0);
    }

    private static void assertAt(double lat, double lng, LatLng p) {
        assertEquals(lat, p.latitude, 1e-6);
        assertEquals(lng, p.longitude, 1e-6);
    }

    /** The name of the nearby row that carries the check mark (Tencent's and Baidu's choose screens). */
    static String checkedRow(RecyclerView near) {
        for (int i = 0; i < near.getChildCount(); i++) {
            View row = near.getChildAt(i);
            if (row.findViewById(R.id.iv_selector).getVisibility() == View.VISIBLE) {
                return text(row, R.id.tv_name);
            }
        }
        return null;
    }

    /**
     * Taps the choose button after 杭州东站 was picked as the destination (Tencent's and Baidu's screens): the screen
     * closes with result 1 and sends the place back; returns what it sent.
     */
    static Intent confirmsEastStation(Activity map, View chooseButton) {
        chooseButton.performClick();
        assertTrue(map.isFinishing());
        assertEquals(1, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(2, result.getIntExtra("pos_type", 0));
        assertEquals(30.291, result.getDoubleExtra("lat_point", 0), 1e-9);
        assertEquals(120.213, result.getDoubleExtra("lng_point", 0), 1e-9);
        assertEquals("杭州市上城区天城路1号", result.getStringExtra("address"));
        return result;
    }

    @Test
    public void publishFormPicksItsDestinationOnTheMap() {
        loginAs("zhanggz", "123456");
        // "order again" on demand 1, as the demand detail opens the form; then the destination's map button
        PublishDemandActivity form = start(PublishDemandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishDemandActivity.class).putExtra("id", 1).putExtra("dtype", 1));
        form.findViewById(R.id.downH).performClick();
        idle();
        Intent toMap = next(form);
        assertEquals(ChooseTencentMapActivity.class.getName(), toMap.getComponent().getClassName());

        ChooseTencentMapActivity map = start(ChooseTencentMapActivity.class, toMap);
        assertAt(30.23987, 120.27931, map.tencentMap.getCameraPosition().target);
        assertAt(30.23987, 120.27931, marker(map).getPosition());
        assertEquals(Arrays.asList("杭州奥体中心体育场", "杭州市滨江区飞虹路", "杭州市民中心", "杭州市上城区解放东路18号"),
                texts(map.rvNear).subList(0, 4));
        assertEquals("杭州奥体中心体育场", checkedRow(map.rvNear));

        map.etSearch.setText("东站"); // searched in the city of the point: 杭州市
        idle();
        assertEquals(View.INVISIBLE, map.rvNear.getVisibility());
        assertEquals(Arrays.asList("杭州东站", "杭州市上城区天城路1号"), texts(map.rvSearch));
        map.rvSearch.getChildAt(0).performClick();
        idle();
        assertEquals(View.GONE, map.rvSearch.getVisibility());
        assertEquals("", map.etSearch.getText().toString());
        assertAt(30.291, 120.213, marker(map).getPosition());
        assertAt(30.291, 120.213, map.tencentMap.getCameraPosition().target);
        assertEquals("杭州东站", checkedRow(map.rvNear));

        Intent result = confirmsEastStation(map, map.choosebtn);

        // back in the form: the destination shows, and publishing sends the chosen point
        shadowOf(form).receiveResult(toMap, 1, result);
        idle();
        assertEquals("杭州市上城区天城路1号", text(form, R.id.finishing_point));
        form.findViewById(R.id.start_date).performClick();
        idle();
        click(dialog(), "确定");
        form.findViewById(R.id.SaveBnt).performClick();
        idle();
        assertEquals(PublishSuccessActivity.class.getName(), next(form).getComponent().getClassName());
        List<Map<String, Object>> tasks = table("tasks");
        Map<String, Object> task = tasks.get(tasks.size() - 1);
        assertEquals("杭州市上城区天城路1号", task.get("finishing_point"));
        assertEquals("30.291", String.valueOf(task.get("finishing_lat_point")));
        assertEquals("120.213", String.valueOf(task.get("finishing_lng_point")));
    }

    @Test
    public void tappingTheMapOrANearbyRowMovesThePoint() {
        // between 河坊街 (nearer) and 杭州站, as the form sends a chosen start point
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChooseTencentMapActivity.class)
                .putExtra("pos_type", 1).putExtra("lat_point", 30.2435).putExtra("lng_point", 120.174).putExtra("address", "河坊街");
        ChooseTencentMapActivity map = start(ChooseTencentMapActivity.class, open);
        assertEquals("河坊街", checkedRow(map.rvNear));

        // a tap 100 px east of the centre: the marker goes there, the nearby list now starts at 杭州站
        View mv = map.mMapView;
        tapAt(mv, mv.getWidth() / 2f + 100, mv.getHeight() / 2f);
        LatLng tapped = marker(map).getPosition();
        assertEquals(30.2435, tapped.latitude, 1e-6);
        assertTrue(tapped.longitude > 120.18);
        assertEquals(tapped.longitude, map.tencentMap.getCameraPosition().target.longitude, 1e-9);
        assertEquals("杭州站", texts(map.rvNear).get(0));
        assertEquals("杭州站", checkedRow(map.rvNear));

        // a nearby row is taken as it is
        map.rvNear.getChildAt(1).performClick();
        idle();
        String second = text(map.rvNear.getChildAt(1), R.id.tv_name);
        assertEquals(second, checkedRow(map.rvNear));
        map.choosebtn.performClick();
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(1, result.getIntExtra("pos_type", 0));
        assertEquals(text(map.rvNear.getChildAt(1), R.id.tv_address),
                result.getStringExtra("address"));
        assertAt(result.getDoubleExtra("lat_point", 0), result.getDoubleExtra("lng_point", 0), marker(map).getPosition());
    }

    @Test
    public void aResumeKeepsOneMarkerAndAPointWithoutAnAddressIsNotSentBack() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChooseTencentMapActivity.class)
                .putExtra("pos_type", 1).putExtra("lat_point", 30.2435).putExtra("lng_point", 120.174).putExtra("address", "河坊街");
        ActivityController<ChooseTencentMapActivity> c = Robolectric.buildActivity(ChooseTencentMapActivity.class, open).setup();
        idle();
        c.pause().resume(); // the phone locked and unlocked
        idle();
        ChooseTencentMapActivity map = c.get();
        marker(map);

        // a tap far from every known place: no address is found for it
        map.tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.0, 90.0), 14));
        View mv = map.mMapView;
        tapAt(mv, mv.getWidth() / 2f, mv.getHeight() / 2f);
        map.choosebtn.performClick();
        assertEquals("地址坐标未选择成功，请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());
    }

    @Test
    public void withoutAPointItFallsBackToTheHomeTabsOrRefusesToConfirm() {
        // the plain publish form sends no point (null): nothing from the home tab either, so nothing to confirm
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChooseTencentMapActivity.class)
                .putExtra("pos_type", 1).putExtra("lat_point", (Double) null).putExtra("lng_point", (Double) null).putExtra("address", "");
        ChooseTencentMapActivity map = start(ChooseTencentMapActivity.class, open);
        assertEquals(0, map.rvNear.getChildCount());
        map.choosebtn.performClick();
        assertEquals("地址坐标未选择成功，请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());

        // once the home tab has stored the project's point, the map starts there
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.putString("lat_point", "30.208420");
        sp.putString("lng_point", "120.211930");
        map = start(ChooseTencentMapActivity.class, open);
        assertAt(30.20842, 120.21193, map.tencentMap.getCameraPosition().target);
        assertEquals("杭州奥体中心体育场", checkedRow(map.rvNear));
    }
}
