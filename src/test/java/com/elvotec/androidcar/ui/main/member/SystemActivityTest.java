package com.elvotec.androidcar.ui.main.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Switch;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.home.WebViewActivity;
import com.vs.library.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SystemActivityTest extends JobTest {

    private static SPUtils sp() {
        return SPUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Location on or off on the phone, and the switches as the main screen's first start stores them. */
    private static SystemActivity open(boolean locationOn) {
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLocationEnabled(locationOn);
        sp().putBoolean("IsMessage", true);
        sp().putBoolean("IsPos", true);
        return start(SystemActivity.class, new Intent());
    }

    @Test
    public void showsTheVersionStoresAndSendsTheSwitchesOffAndOnAndOpensThePages() {
        loginAs("zhanggz", "123456");
        SystemActivity a = open(true);
        assertEquals("1.0.0", text(a, R.id.tv_version));
        Switch message = a.findViewById(R.id.message);
        Switch pos = a.findViewById(R.id.pos);
        assertTrue(message.isChecked());
        assertTrue(pos.isChecked());

        table("users").get(0).put("device_type", 0);
        message.performClick();
        idle();
        assertFalse(SPUtils.getBoolean("IsMessage", true));
        assertEquals(2, table("users").get(0).get("device_type"));
        message.performClick();
        idle();
        assertTrue(SPUtils.getBoolean("IsMessage", false));
        assertEquals(1, table("users").get(0).get("device_type"));
        pos.performClick();
        assertFalse(SPUtils.getBoolean("IsPos", true));

        a.findViewById(R.id.tv_regist).performClick();
        Intent agreement = next(a);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议书", agreement.getStringExtra("title"));
        assertEquals("http://rental.example/index/index/register_article", agreement.getStringExtra("url"));
        a.findViewById(R.id.tv_yinsi).performClick();
        Intent privacy = next(a);
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals("http://www.rental.example/guanliyinsi.html", privacy.getStringExtra("url"));
    }

    @Test
    public void withLocationOffTheSwitchOpensTheLocationSettings() {
        loginAs("zhanggz", "123456");
        SystemActivity a = open(false);
        Switch pos = a.findViewById(R.id.pos);
        assertFalse(pos.isChecked());

        pos.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(a).getAction());
        assertTrue(SPUtils.getBoolean("IsPos", false));
    }
}
