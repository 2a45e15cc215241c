package com.elvotec.androidcar.ui.main.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PasswordActivityTest extends JobTest {

    private static void type(PasswordActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static PasswordActivity form(String old, String password, String confirm) {
        PasswordActivity a = start(PasswordActivity.class, new Intent());
        type(a, R.id.oldpassword, old);
        type(a, R.id.password, password);
        type(a, R.id.confrim_pass, confirm);
        return a;
    }

    private static void save(PasswordActivity a, String code) {
        type(a, R.id.code, code);
        a.findViewById(R.id.save_btn).performClick();
        idle();
    }

    private static Map<String, Object> user(String username) {
        return table("users").stream().filter(u -> username.equals(u.get("username"))).findFirst().get();
    }

    private static String otherThan(String code) {
        return "1000".equals(code) ? "1001" : "1000";
    }

    @Test
    public void changesThePasswordWithTheTextedCode() {
        loginAs("zhanggz", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        idle();
        PasswordActivity a = form("123456", "112233", "112233");
        try {
            a.findViewById(R.id.sendcode).performClick();
            idle();
            TextView send = a.findViewById(R.id.sendcode);
            assertFalse(send.isEnabled());
            assertTrue(send.getText().toString().endsWith("秒后重发"));
            String code = server.lastSmsCode("zhanggz");

            save(a, code);
            assertTrue(texts(dialog()).contains("密码修改成功"));
            assertEquals("112233", user("zhanggz").get("password"));
            assertEquals(1, api().login("zhanggz", "112233", 1).blockingFirst().getCode());
            later(3);
            Intent back = next(a);
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            assertTrue(a.isFinishing());
            main.newIntent(back); // MainActivity is singleTask
            idle();
            assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof MemberFragment);
        } finally {
            user("zhanggz").put("password", "123456");
        }
    }

    @Test
    public void aWrongOldPasswordOrCodeShowsTheServersMessage() {
        loginAs("wanggz", "1234");
        PasswordActivity a = form("", "5678", "5678");
        a.findViewById(R.id.sendcode).performClick();
        idle();
        assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("wanggz"));

        type(a, R.id.oldpassword, "1234");
        a.findViewById(R.id.sendcode).performClick();
        idle();
        String code = server.lastSmsCode("wanggz");

        save(a, "12");
        assertEquals("验证码不正确", String.valueOf(((EditText) a.findViewById(R.id.code)).getError()));

        save(a, otherThan(code));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.oldpassword, "9999");
        save(a, code);
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", user("wanggz").get("password"));
    }
}
