/*
 * Checks start-up routing from SplashActivity. On a first open it goes to WelcomeGuideActivity;
 * once isFirstOpen is true it goes to LoginActivity, which forwards to MainActivity and closes
 * only when a session is already stored.
 */
package com.elvotec.androidcar.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.vs.library.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends JobTest {

    @Test
    public void firstOpenGoesToTheWelcomeGuide() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertEquals(WelcomeGuideActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void laterOpenGoesToLoginWhichForwardsAStoredSession() {
        // The welcome guide sets this flag when it ends, as WelcomeGuideTest checks; setting it
        // here skips the guide.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isFirstOpen", true);
        SplashActivity splash = start(SplashActivity.class, new Intent());
        Intent toLogin = next(splash);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LoginActivity login = start(LoginActivity.class, toLogin);
        // Without a stored session the login form stays open and shows the SMS-code login option.
        assertNull(next(login));
        assertTrue(texts(login.getWindow().getDecorView()).contains("验证码登录"));
        assertFalse(login.isFinishing());

        // loginAs stores a session, so replaying the same intent now makes login forward to
        // MainActivity and finish.
        loginAs("zhanggz", "123456");
        login = start(LoginActivity.class, toLogin);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
