/*
 * Opens MainActivity through a Robolectric controller kept in a field, so tests can send it new
 * intents or drive its lifecycle. The phone's last known location is set before each test. The
 * helpers read the fragment in fl_container and the texts it shows, and click bottom-bar children
 * by index. Tests log in with loginAs first. They end a session by logging the same account in
 * again through api() or by editing its row, then expect the relogin tip and a return to login.
 */
package com.elvotec.androidcar.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.car.CarFragment;
import com.elvotec.androidcar.ui.main.demand.DemandFragment;
import com.elvotec.androidcar.ui.main.home.HomeNewFragment;
import com.elvotec.androidcar.ui.main.member.MemberFragment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 6: the main shell (bottom bar, service line, back, tab intents, ended sessions). */
public class MainActivityTest extends JobTest {
    /**
     * Both are set by open(); the helpers shown, screen and tab need open() to have run.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void placeThePhone() {
        // Runs before every test, so a location is known before any activity is built.
        lastKnownAt(30.2101, 120.2102);
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
        // idle after setup so the first data requests have answered before the screen is read.
        idle();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private List<String> screen() {
        return texts(main.findViewById(R.id.fl_container));
    }

    private void tab(int index) {
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(index).performClick();
        idle();
    }

    @Test
    public void bottomBarSwitchesBetweenTheFourTabs() {
        loginAs("zhanggz", "123456");
        open();
        assertEquals(Arrays.asList("首页", "需求", "车辆", "我的"), texts(main.findViewById(R.id.bottomBar)));
        assertTrue(shown() instanceof HomeNewFragment);
        assertTrue(screen().contains("滨江花园二期工程"));

        tab(1);
        assertTrue(shown() instanceof DemandFragment);
        assertTrue(screen().contains("XQ202612170005"));
        tab(2);
        assertTrue(shown() instanceof CarFragment);
        assertTrue(screen().contains("【浙A4G718】"));
        tab(3);
        assertTrue(shown() instanceof MemberFragment);
        assertTrue(screen().contains("张工长"));
        // Back to home: the home fragment was destroyed by the replace and builds itself again.
        tab(0);
        assertTrue(shown() instanceof HomeNewFragment);
        assertTrue(screen().contains("滨江花园二期工程"));
    }

    @Test
    public void serviceLineDialsTheStoredNumberAndBackAsksBeforeLeaving() {
        loginAs("zhanggz", "123456");
        open();
        // The expected number comes from the server's config row, so the dialog text and the dial
        // URI are checked against the data.
        String tel = (String) table("config").get(0).get("service_tel");

        main.findViewById(R.id.swt).performClick();
        assertTrue(texts(dialog()).contains("客服专线:" + tel));
        click(dialog(), "确定");
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + tel, dial.getDataString());

        // Back does not leave at once but asks first; the dialog is cancelled once, then opened
        // again and confirmed.
        main.onBackPressed();
        assertTrue(texts(dialog()).contains("您确定要退出APP吗?"));
        click(dialog(), "取消");
        main.onBackPressed();
        click(dialog(), "确定");
        assertFalse(main.isFinishing());
    }

    @Test
    public void anIntentWithIndexAndParamsOpensThatTabOnThatFilter() {
        loginAs("zhanggz", "123456");
        open();

        // The home tile "完工审核" asks MainActivity (singleTask) for the car tab on "待审核" (tab 3).
        click(main.findViewById(R.id.cl_wangong), "完工审核");
        Intent toCars = next(main);
        assertEquals(MainActivity.class.getName(), toCars.getComponent().getClassName());
        // The intent is delivered to the running activity through newIntent instead of building a
        // second one.
        controller.newIntent(toCars);
        idle();
        assertTrue(shown() instanceof CarFragment);
        // Segment 3 is the filter the tile asked for, and the list then shows only rows in that
        // state.
        assertEquals(3, ((QMUITabSegment) main.findViewById(R.id.segment)).getSelectedIndex());
        assertTrue(screen().contains("待审核"));
        assertFalse(screen().contains("已完工"));

        // The demand tab showing "全部", then the intent a demand's page sends: index 1, "待审核".
        tab(1);
        assertTrue(screen().contains("XQ202612170005"));
        // index chooses the tab (1 is demand) and params the filter, here segment 1.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("index", 1).putExtra("params", "1"));
        idle();
        assertTrue(shown() instanceof DemandFragment);
        assertEquals(1, ((QMUITabSegment) main.findViewById(R.id.segment)).getSelectedIndex());
        assertTrue(screen().contains("XQ202612160003")); // the foreman's one demand in status 0
        assertFalse(screen().contains("XQ202612170005")); // cancelled

        // No index: the home tab.
        controller.newIntent(new Intent(main, MainActivity.class));
        idle();
        assertTrue(shown() instanceof HomeNewFragment);
    }

    @Test
    public void aSessionEndedByAnotherLoginGoesBackToLogin() {
        loginAs("zhanggz", "123456");
        // The token stored on this phone now belongs to an ended session, so opening the screen
        // meets the relogin tip.
        api().login("zhanggz", "123456", 1).blockingFirst(); // the same account on another phone
        open();
        assertTrue(texts(dialog()).contains("您的账号已在其它手机端登录，请联系相关司机确保账号安全"));

        assertBackToLogin(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void anEndedSessionStillGoesBackToLoginWhenTheScreenClosesDuringTheTip() {
        // Ends the session once for each tab. For tab 0 this happens before open, so home's first
        // check sees it; for tabs 1 to 3 it happens after open, followed by a switch to that tab.
        // Each round destroys the activity while the tip shows and still expects login to open.
        for (int index = 0; index < 4; index++) {
            loginAs("zhanggz", "123456");
            if (index == 0) {
                api().login("zhanggz", "123456", 1).blockingFirst(); // ended before the home tab checks
            }
            open();
            if (index > 0) {
                api().login("zhanggz", "123456", 1).blockingFirst();
                tab(index);
            }
            assertTrue("tab " + index, texts(dialog()).contains("您的账号已在其它手机端登录，请联系相关司机确保账号安全"));
            controller.pause().stop().destroy(); // the user leaves within the tip's three seconds
            assertBackToLogin(main);
        }
    }

    @Test
    public void aSessionRefusedByUserIndexGoesBackToLogin() {
        // The token is kept to find its session row once the check has answered.
        String token = loginAs("zhanggz", "123456").getToken();
        // Up to onResume only: the check's answer waits in the main looper.
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).create().start().postCreate(null).resume().get();
        // The check has answered "1"; the session ends before the home data is asked for.
        Map<String, Object> session = token(token);
        // Status 0 with a relogin reason marks the session ended, so the home request made when
        // idle runs is refused.
        session.put("status", 0);
        session.put("end_reason", "relogin");
        idle();

        assertTrue(texts(dialog()).contains("账号已在其它手机端登录"));
        // The home data never appears on screen.
        assertFalse(screen().contains("滨江花园二期工程"));

        assertBackToLogin(main);
    }
}
