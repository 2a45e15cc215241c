/*
 * Checks the member tab of MainActivity: the profile header, each entry and the screen it starts,
 * the customer service dialog, logout, and what happens on a network failure and on a session
 * ended elsewhere. memberTab() starts MainActivity, switches the bottom bar to item 3, idles and
 * drains every intent already queued, so the first next() a test reads belongs to the member tab.
 * Entries are found by their visible text through click(), and each click is followed by one
 * next() read.
 */
package com.elvotec.androidcar.ui.main.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.ShareBean;
import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.elvotec.androidcar.ui.login.LoginActivity;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.home.WebViewToJSActivity;
import com.vs.library.utils.SPUtils;
import com.vs.library.widget.bottombar.BottomBar;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MemberFragmentTest extends JobTest {

    /** The main screen on its member tab (tab 3), as a tap on the bottom bar opens it. */
    private static MainActivity memberTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(3);
        idle();
        // next() returns null once nothing is queued, which ends the loop.
        while (next(main) != null) {
            // drop what the home tab opened
        }
        return main;
    }

    private static String startedClass(MainActivity main) {
        // Throws a NullPointerException if the click started nothing, failing the test at that
        // point.
        return next(main).getComponent().getClassName();
    }

    @Test
    public void showsTheProfileAndOpensEveryEntry() {
        UserinfoBean user = loginAs("zhanggz", "123456");
        MainActivity main = memberTab();
        View root = main.getWindow().getDecorView();

        assertEquals("张工长", text(main, R.id.nickname));
        assertEquals("工长", text(main, R.id.groupName));
        // The float layout holds the order and collection counts followed by their labels; tapping
        // the count 5 opens the orders.
        assertEquals(Arrays.asList("5", "1", "我的订单", "我的收藏"), texts(main.findViewById(R.id.qmuidemo_floatlayout)));

        click(root, "5");
        assertEquals(OrderActivity.class.getName(), startedClass(main));
        click(root, "我的收藏");
        Intent collection = next(main);
        assertEquals(CollectionActivity.class.getName(), collection.getComponent().getClassName());
        // The collection entry passes the tjsc page as a serializable bean.
        assertEquals("tjsc", ((com.elvotec.androidcar.model.bean.H5Bean) collection.getSerializableExtra("bean")).getSign());

        click(root, "常用联系人");
        assertEquals(ContactsActivity.class.getName(), startedClass(main));
        click(root, "我的消息");
        assertEquals(MessageActivity.class.getName(), startedClass(main));
        click(root, "修改密码");
        assertEquals(PasswordActivity.class.getName(), startedClass(main));
        click(root, "系统设置");
        assertEquals(SystemActivity.class.getName(), startedClass(main));
        main.findViewById(R.id.user).performClick();
        assertEquals(UserActivity.class.getName(), startedClass(main));

        click(root, "关于板栗");
        Intent about = next(main);
        assertEquals(WebViewToJSActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8360/h5/gybl?token=" + user.getToken(), about.getStringExtra("url"));
        assertEquals("关于板栗", about.getStringExtra("title"));
        assertTrue(about.getBooleanExtra("header", false));

        click(root, "推荐邀请");
        Intent invite = next(main);
        assertEquals(WebViewToJSActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8360/h5/tjyq?token=" + user.getToken(), invite.getStringExtra("url"));
        // Unlike the about page, the invite page is opened with header false and a ShareBean extra
        // for its share action.
        assertFalse(invite.getBooleanExtra("header", true));
        assertTrue(invite.getSerializableExtra("share") instanceof ShareBean);

        click(root, "联系客服");
        // Customer service first shows a dialog with the hotline; its confirm button then opens
        // the dialer with that number.
        assertTrue(texts(dialog()).contains("客服专线:400-826-8899"));
        click(dialog(), "确定");
        Intent call = next(main);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-826-8899", call.getDataString());
    }

    @Test
    public void logoutAfterConfirmationEndsTheSession() {
        UserinfoBean user = loginAs("zhanggz", "123456");
        MainActivity main = memberTab();

        click(main.getWindow().getDecorView(), "退出登录");
        // Cancelling leaves the token row active with status 1 and starts nothing.
        click(dialog(), "取消");
        assertNull(next(main));
        assertEquals(1, token(user.getToken()).get("status"));

        click(main.getWindow().getDecorView(), "退出登录");
        click(dialog(), "确定");
        // Confirming ends the token with reason logout, clears the stored last_token, starts login
        // and finishes the main screen.
        assertEquals(0, token(user.getToken()).get("status"));
        assertEquals("logout", token(user.getToken()).get("end_reason"));
        assertNull(SPUtils.getInstance(RuntimeEnvironment.getApplication()).getString("last_token"));
        assertEquals(LoginActivity.class.getName(), startedClass(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNetworkFailureLeavesNoLoadingView() {
        loginAs("zhanggz", "123456");
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(3);
        // Only the pending fragment transactions run, not the looper, so the tab's request is
        // queued but not answered before offline() begins.
        main.getSupportFragmentManager().executePendingTransactions(); // the tab asks for the session check
        offline(() -> { // the check has answered; the network goes before user/user
            idle();
            assertTrue(ShadowToast.showedToast("网络异常"));
            assertNull(dialog());
        });
    }

    @Test
    public void aSessionEndedElsewhereReturnsToLogin() {
        loginAs("zhanggz", "123456");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        idle();
        ((BottomBar) c.get().findViewById(R.id.bottomBar)).setCurrentItem(3);
        idle();
        while (next(c.get()) != null) {
            // drop what the home tab opened
        }
        // This second login on the same account ends the session the test's first login made.
        api().login("zhanggz", "123456", 1).blockingFirst(); // the same account logs in on another phone
        // Pausing and resuming makes the tab check the session again, and that check now refuses.
        c.pause().resume(); // back to the app
        idle();

        assertTrue(texts(dialog()).contains("您的账号已在其它手机端登录，请联系相关司机确保账号安全"));
        assertBackToLogin(c.get());
    }
}
