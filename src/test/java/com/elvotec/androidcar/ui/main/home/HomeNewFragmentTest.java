/*
 * Opens MainActivity, whose home tab is HomeNewFragment, after logging in as the seeded foreman
 * with a pinned location fix, then checks what the tab shows and which screens its tiles and links
 * start. open() fills the controller, activity and token fields that clicked() and the tests read
 * afterwards, so it must run first in each test. The before-method sets a fix for every test, and
 * the third test clears it to cover the tab without one. Expected values come from table() rows;
 * one test edits an h5 row in place and restores it in a finally block.
 */
package com.elvotec.androidcar.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.elvotec.androidcar.ui.main.car.ApplyActivity;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;
import com.elvotec.androidcar.ui.main.member.MessageActivity;
import com.youth.banner.Banner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 8: the home tab (HomeNewFragment) as MainActivity shows it. */
public class HomeNewFragmentTest extends JobTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private String token;

    @Before
    public void openHome() {
        // Every test starts with a fix at these coordinates; the first test then finds them stored
        // in the user row as strings.
        lastKnownAt(30.2101, 120.2102);
    }

    private void open() {
        token = loginAs("zhanggz", "123456").getToken();
        // idle() after setup lets the tab's queued requests answer before any view is read.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
        idle();
    }

    private String text(int id) {
        return text(main, id);
    }

    /**
     * Filters banner rows by their name column; the notice line and the carousel are both fed from
     * this table and told apart by that name.
     */
    private static List<Map<String, Object>> banners(String name) {
        return table("banners").stream().filter(b -> name.equals(b.get("name"))).collect(Collectors.toList());
    }

    /**
     * Idles after the click so any request the click makes has answered before next(main) is read;
     * returns null when the click started nothing.
     */
    private Intent clicked(int id) {
        main.findViewById(id).performClick();
        idle();
        return next(main);
    }

    @Test
    public void homeShowsTheProjectWeatherCountsCarouselAndNotices() {
        open();
        Map<String, Object> project = table("projects").get(0);
        assertEquals(project.get("name"), text(R.id.tv_project_name));
        assertEquals(project.get("address"), text(R.id.tv_project_address));
        assertEquals("陈建国   13900001111", text(R.id.tv_site_user));
        assertEquals("浙江省杭州市", text(R.id.tv_location));
        assertEquals("12℃", text(R.id.tv_temp));
        // The weather icon is checked through the resource id its drawable was created from, since
        // the drawable itself cannot be compared.
        assertEquals(R.mipmap.icon_cloudy, shadowOf(((ImageView) main.findViewById(R.id.iv_weather)).getDrawable()).getCreatedFromResId());
        // The seed's counts for the foreman: 1 demand pending, 1 car pending review, 1 objection, 3 unread messages.
        assertEquals("1", text(R.id.btn_xuqiu));
        assertEquals("1", text(R.id.btn_wangong));
        assertEquals("1", text(R.id.btn_yiyi));
        assertEquals("3", text(R.id.btn_xitong));
        // Every message read elsewhere: back on the tab, that badge is gone and the others stay.
        table("messages").forEach(m -> m.put("is_see", 1));
        // Pausing and resuming makes the tab reload its counts, so it picks up the messages just
        // marked as seen.
        controller.pause().resume();
        idle();
        // With no unread messages left the badge is hidden rather than showing 0.
        assertEquals(View.GONE, main.findViewById(R.id.btn_xitong).getVisibility());
        assertEquals("1", text(R.id.btn_xuqiu));
        assertEquals(banners("project_notice").get(0).get("title"), text(R.id.tv_notice));
        Banner banner = main.findViewById(R.id.banner);
        // The banner's first child is its ViewPager; the adapter must hold one page per focus row.
        assertEquals(banners("project_focus").size(), ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // The server now has the push device id and the phone's position.
        Map<String, Object> user = table("users").get(0);
        assertEquals(PushServiceFactory.getCloudPushService().getDeviceId(), user.get("device_id"));
        assertEquals(1, user.get("device_type"));
        assertEquals("30.2101", user.get("last_lat_point"));
        assertEquals("120.2102", user.get("last_lng_point"));
    }

    @Test
    public void tilesAndLinksOpenTheirScreens() {
        open();
        Intent demands = clicked(R.id.cl_xuqiu);
        assertEquals(MainActivity.class.getName(), demands.getComponent().getClassName());
        // The demand tile lands on MainActivity's tab 1 with params "1"; the car tile below lands
        // on tab 2 with params "3".
        assertEquals(1, demands.getIntExtra("index", -1));
        assertEquals("1", demands.getStringExtra("params"));
        Intent cars = clicked(R.id.cl_wangong);
        assertEquals(2, cars.getIntExtra("index", -1));
        assertEquals("3", cars.getStringExtra("params"));

        Intent objections = clicked(R.id.cl_yiyi);
        assertEquals(WebViewToJSActivity.class.getName(), objections.getComponent().getClassName());
        // The objections URL is the server base plus the page path, with the session token stored
        // by open() appended as a query parameter.
        assertEquals(server.baseUrl() + "/h5/yydd?token=" + token, objections.getStringExtra("url"));
        assertEquals("异议订单", objections.getStringExtra("title"));
        assertTrue(objections.getBooleanExtra("header", false));

        Intent messages = clicked(R.id.cl_xitong);
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(0, messages.getIntExtra("index", -1));

        Intent map = clicked(R.id.ll_project_address);
        assertEquals(PosTencentMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("30.208420", map.getStringExtra("lat_point"));
        assertEquals("120.211930", map.getStringExtra("lng_point"));
        assertEquals(table("projects").get(0).get("address"), map.getStringExtra("address"));

        assertEquals(PublishDemandActivity.class.getName(), clicked(R.id.ll_publishdemand).getComponent().getClassName());
        Intent apply = clicked(R.id.ll_apply_jiaban);
        assertEquals(ApplyActivity.class.getName(), apply.getComponent().getClassName());
        // The overtime entry reuses ApplyActivity and tells it apart with the isOverTime flag.
        assertTrue(apply.getBooleanExtra("isOverTime", false));

        Intent dial = clicked(R.id.btn_user);
        // The site user button opens the dialer prefilled with the number shown in the site user
        // line; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());

        // Carousel: the first item links to a page, the second ("/") to nothing.
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        // Carousel items are clicked through the ViewPager's children, so this relies on the first
        // two items being laid out.
        pages.getChildAt(0).performClick();
        Intent page = next(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/h5/article?id=1", page.getStringExtra("url"));
        assertEquals("冬季施工安全提醒", page.getStringExtra("title"));
        pages.getChildAt(1).performClick();
        assertNull(next(main));
    }

    @Test
    public void withoutALocationFixTheProjectIsNotLoadedAndAPageInDevelopmentSaysSo() {
        // With no fix before open(), the project request is not made, so the name stays empty
        // while the notice, which does not need a position, still loads.
        lastKnownAt(null, null);
        open();
        assertEquals("", text(R.id.tv_project_name));
        assertEquals(banners("project_notice").get(0).get("title"), text(R.id.tv_notice));

        Map<String, Object> objections = table("h5").stream().filter(h -> "yydd".equals(h.get("sign"))).findFirst().get();
        // Status 0 marks the objections page as in development; the click then only toasts and
        // starts nothing, and the finally block puts status 1 back so the seed row is unchanged
        // for later tests.
        objections.put("status", 0);
        try {
            assertNull(clicked(R.id.cl_yiyi));
            assertEquals("开发中", ShadowToast.getTextOfLatestToast());
        } finally {
            objections.put("status", 1);
        }
    }
}
