/*
 * Drives the older home fragment, built through FragmentModule's generated factory, inside a bare
 * AppCompatActivity against the test server's tables. Each test logs in, hosts the fragment, then
 * runs idle() so the fragment's replies reach its views. Assertions compare screen text and
 * started intents with rows read back through table(). The host and controller fields are replaced
 * by every host() call, so a test that hosts more than once, like the session test, always works
 * on the latest activity.
 */
package com.elvotec.androidcar.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.dagger.module.FragmentModule;
import com.elvotec.androidcar.dagger.module.FragmentModule_ProvideHomeFragmentFactory;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the older home screen, as FragmentModule provides it, hosted in a plain activity. */
public class HomeFragmentTest extends JobTest {
    private AppCompatActivity host;
    private ActivityController<AppCompatActivity> controller;

    /** Hosts the fragment in a resumed activity; the server's answers wait in the main looper. */
    private void host() {
        // setup() takes the activity through create, start and resume before the fragment is
        // added, and commitNow adds it synchronously, so its views exist as soon as host()
        // returns.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FragmentModule_ProvideHomeFragmentFactory.create(new FragmentModule()).get())
                .commitNow();
    }

    private String text(int id) {
        return text(host, id);
    }

    /**
     * Clicks the view and returns what next(host) gives for that click; the link test expects one
     * intent per click and reads next() again at the end to show nothing else was started.
     */
    private Intent clicked(int id) {
        host.findViewById(id).performClick();
        return next(host);
    }

    @Test
    public void itShowsTheProjectAndTheTwoCounts() {
        loginAs("zhanggz", "123456");
        host();
        idle();
        // The first project row is the one the logged-in foreman's home shows, so its name and
        // address must appear verbatim.
        Map<String, Object> project = table("projects").get(0);
        assertEquals(project.get("name"), text(R.id.product_name));
        assertEquals(project.get("address"), text(R.id.icon_address));
        assertEquals("1", text(R.id.pendingreviewNum)); // the seed's one pending demand
        assertEquals("1", text(R.id.auditedNum)); // and one car pending review
        Map<String, Object> user = table("users").get(0);
        // Loading the home also registers the phone for push: the user row ends up holding the
        // push service's device id and a device type of 1.
        assertEquals(PushServiceFactory.getCloudPushService().getDeviceId(), user.get("device_id"));
        assertEquals(1, user.get("device_type"));
    }

    @Test
    public void itsLinksOpenTheDemandTabTheMapAndPublish() {
        loginAs("zhanggz", "123456");
        host();
        idle();
        // Each count and its label go to the demand tab (index 1); the pending pair passes params
        // "1" and the reviewed pair passes "3", which the ternary picks per id.
        for (int id : new int[] {R.id.pendingreviewNum, R.id.pendingreview, R.id.auditedNum, R.id.audited}) {
            Intent demands = clicked(id);
            assertEquals(MainActivity.class.getName(), demands.getComponent().getClassName());
            assertEquals(1, demands.getIntExtra("index", -1));
            assertEquals(id == R.id.pendingreviewNum || id == R.id.pendingreview ? "1" : "3", demands.getStringExtra("params"));
        }
        // The position icon and the address text open the same map, carrying the project's
        // coordinates as fixed-precision decimal strings and its address.
        for (int id : new int[] {R.id.icon_pos, R.id.icon_address}) {
            Intent map = clicked(id);
            assertEquals(PosTencentMapActivity.class.getName(), map.getComponent().getClassName());
            assertEquals("30.208420", map.getStringExtra("lat_point"));
            assertEquals("120.211930", map.getStringExtra("lng_point"));
            assertEquals(table("projects").get(0).get("address"), map.getStringExtra("address"));
        }
        assertEquals(PublishDemandActivity.class.getName(), clicked(R.id.piblishDemand).getComponent().getClassName());
        // After the last link nothing more is queued, so each click started one screen only.
        assertNull(next(host));
    }

    @Test
    public void anEndedSessionGoesBackToLogin() {
        // Ended after the check answered "1": user/index refuses with 401.
        String token = loginAs("zhanggz", "123456").getToken();
        host();
        Map<String, Object> session = token(token);
        // The token row is changed in place after host() but before idle(), so the requests still
        // queued meet an ended session.
        session.put("status", 0);
        idle();
        assertTrue(texts(dialog()).contains("登录已失效，请重新登录"));
        assertBackToLogin(host);

        // Ended by a login on another phone: the check refuses.
        loginAs("zhanggz", "123456");
        // A second login through the API for the same account replaces the session the first one
        // made, and the fragment's check then refuses it.
        api().login("zhanggz", "123456", 1).blockingFirst();
        host();
        idle();
        assertTrue(texts(dialog()).contains("您的账号已在其它手机端登录，请联系相关司机确保账号安全"));
        assertBackToLogin(host);

        // The same, and the screen is closed within the tip's three seconds.
        loginAs("zhanggz", "123456");
        api().login("zhanggz", "123456", 1).blockingFirst();
        host();
        idle();
        // Destroying the activity before the tip's delay has run must still lead back to login and
        // leave the host finishing.
        controller.pause().stop().destroy();
        assertBackToLogin(host);
        assertTrue(host.isFinishing());
    }

    @Test
    public void aNetworkFailureSaysSoAndLeavesNoSpinner() {
        loginAs("zhanggz", "123456");
        host();
        // offline() runs the block with the network down, so requests made inside it fail; the
        // checks show the failure is reported by a toast and no loading dialog stays open.
        offline(() -> { // the check has answered; the network goes before user/index
            idle();
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
            assertNull(dialog());
        });
    }
}
