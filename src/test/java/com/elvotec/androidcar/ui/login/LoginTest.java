/*
 * Drives LoginActivity under Robolectric against the server data that JobTest exposes through
 * table, server and token. Each test fills the form's fields and clicks. It then calls idle so the
 * answers arrive, and checks the intent started, toasts, field errors and the server's tables. A
 * successful login is confirmed on the server side: the token the app stored in SPUtils is used to
 * look up its session row. A refused one is confirmed by an unchanged tokens table, no started
 * intent and the form left in place.
 */
package com.elvotec.androidcar.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.home.WebViewActivity;
import com.vs.library.utils.SPUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends JobTest {

    @Test
    public void logInWithMobileAndSmsCode() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.mobileField.setText("13800000001");
        // Sending asks the server for a code; idle lets that request finish before the issued code
        // is read back from the server's record for the mobile.
        login.sendlogin.performClick();
        idle();
        // The code is taken from the server rather than typed, so the test holds whatever value
        // was drawn.
        login.codeField.setText(server.lastSmsCode("13800000001"));
        // The agreement box has to be ticked or the login stops with a toast, as
        // passwordModeChecksItsOwnFieldsAndTheAgreement shows.
        login.agree.setChecked(true);
        login.mButtonLoginBtn.performClick();
        idle();

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The session row found through the stored token must belong to user 1 and have status 1;
        // MainActivityTest ends sessions by setting status 0.
        Map<String, Object> session = session();
        assertEquals(1, ((Number) session.get("user_id")).intValue());
        assertEquals(1, ((Number) session.get("status")).intValue());
        // After a successful login the SMS row is marked used; the wrong-code test checks that it
        // stays 0.
        assertEquals(1, ((Number) lastSms("13800000001").get("used")).intValue());
    }

    @Test
    public void sendCodeNeedsAMobileAndLocksTheButtonForSixtySeconds() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Counted first, so the click with an empty mobile can be shown to add no SMS row.
        int sent = table("sms").size();
        login.sendlogin.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(login.sendlogin.isEnabled());
        assertEquals(sent, table("sms").size());

        login.mobileField.setText("13800000002");
        login.sendlogin.performClick();
        idle();
        assertEquals(sent + 1, table("sms").size());
        assertFalse(login.sendlogin.isEnabled());
        // The countdown starts at 60; one second later it reads 59, and after 60 more the button
        // is enabled again with its original label.
        assertEquals("60秒后重发", login.sendlogin.getText().toString());
        later(1);
        assertEquals("59秒后重发", login.sendlogin.getText().toString());
        later(60);
        assertTrue(login.sendlogin.isEnabled());
        assertEquals("发送验证码", login.sendlogin.getText().toString());
    }

    @Test
    public void aMalformedOrWrongCodeKeepsTheForm() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.mobileField.setText("13800000003");
        login.sendlogin.performClick();
        idle();
        login.agree.setChecked(true);
        // The session count before any attempt, compared at the end to show that neither attempt
        // created a session.
        int sessions = table("tokens").size();

        // A two-digit code fails the form's own check, so the error appears on the code field
        // instead of as a toast.
        login.codeField.setText("12");
        login.mButtonLoginBtn.performClick();
        idle();
        assertEquals("验证码不正确", login.codeField.getError().toString());

        login.codeField.setText("0000"); // the server issues 1000..9999
        login.mButtonLoginBtn.performClick();
        idle();
        // A well-formed but wrong code is refused with a toast.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the refusal, nothing is started and the form stays open with the mobile still
        // filled in. No session or token is stored, and the issued code stays unused.
        assertNull(next(login));
        assertFalse(login.isFinishing());
        assertEquals("13800000003", login.mobileField.getText().toString());
        assertEquals(sessions, table("tokens").size());
        assertNull(SPUtils.getInstance(login).getString("last_token"));
        assertEquals(0, ((Number) lastSms("13800000003").get("used")).intValue());
    }

    @Test
    public void logInWithUsernameAndPassword() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Switches the form to username and password mode.
        login.mButtonuser.performClick();
        login.username.setText("lishy");
        login.password.setText("654321");
        login.agree.setChecked(true);
        login.mButtonLoginBtn.performClick();
        idle();

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(2, ((Number) session().get("user_id")).intValue());
        // A password login also stores the user's group id, kept as a string.
        assertEquals("3", SPUtils.getInstance(login).getString("last_group_id"));
    }

    @Test
    public void passwordModeChecksItsOwnFieldsAndTheAgreement() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.mButtonuser.performClick();
        assertTrue(login.username.isShown());
        assertFalse(login.mobileField.isShown());
        int sessions = table("tokens").size();

        login.username.setText("wanggz");
        login.password.setText("12ab");
        login.agree.setChecked(true);
        login.mButtonLoginBtn.performClick();
        idle();
        // A four-character password is outside 6 to 18, so only the password field gets the error;
        // the mobile field of the other mode stays clear.
        assertEquals("请输入6-18位密码", login.password.getError().toString());
        assertNull(login.mobileField.getError());

        // The password is still four characters, yet with the box unticked the agreement toast is
        // what shows, so the agreement check comes first.
        login.password.setText("1234");
        login.agree.setChecked(false);
        login.mButtonLoginBtn.performClick();
        idle();
        assertEquals("请同意服务协议条款", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
        assertEquals(sessions, table("tokens").size());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Each entry holds the link's label, the expected page title and the URL the page must
        // load.
        String[][] links = {{"《用户协议》", "用户协议书", "http://app.example/index/index/register_article"},
                {"《隐私政策》", "隐私政策", "http://www.app.example/guanliyinsi.html"}};
        for (String[] link : links) {
            (link[0].equals(login.agreeBnt.getText().toString()) ? login.agreeBnt : login.tvYinsi).performClick();
            Intent intent = next(login);
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

            // The captured intent is replayed into a real WebViewActivity to read its title bar
            // and the URL its WebView last loaded.
            WebViewActivity page = start(WebViewActivity.class, intent);
            Toolbar bar = page.findViewById(R.id.common_title_bar);
            assertEquals(link[1], bar.getTitle().toString());
            assertEquals(link[2], shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    /** The server's session row of the token the app stored. */
    private static Map<String, Object> session() {
        return token(SPUtils.getInstance(RuntimeEnvironment.getApplication()).getString("last_token"));
    }

    /**
     * Walks the whole sms table and keeps the last match, so with several codes sent to one mobile
     * it returns the newest row, or null when none was sent.
     */
    private static Map<String, Object> lastSms(String mobile) {
        Map<String, Object> last = null;
        for (Map<String, Object> row : table("sms")) {
            if (mobile.equals(String.valueOf(row.get("mobile")))) {
                last = row;
            }
        }
        return last;
    }
}
