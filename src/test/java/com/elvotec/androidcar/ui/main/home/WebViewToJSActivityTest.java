/*
 * Follows two ways into WebViewToJSActivity, the member tab's invite entry and the home tab's
 * objections tile, and starts the activity with the very intent MainActivity produced, so its
 * extras are the ones the app builds. Each test then checks the URL the WebView loaded, the
 * toolbar's visibility and title, and its menu. The invite page's share item starts a chooser
 * whose text is built from the first share row. The second test also sets the h5 row's header to 0
 * to hide the bar and restores it afterwards.
 */
package com.elvotec.androidcar.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 28: the web page with an optional top bar and share action, as the member and home tabs open it. */
public class WebViewToJSActivityTest extends JobTest {

    /**
     * Starts MainActivity resumed and idles so the tabs' first requests have answered before the
     * test clicks anything.
     */
    private static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        return main;
    }

    private static Map<String, Object> h5(String sign) {
        return table("h5").stream().filter(h -> sign.equals(h.get("sign"))).findFirst().get();
    }

    @Test
    public void theInviteItemOpensItsPageWithAShareAction() {
        String token = loginAs("zhanggz", "123456").getToken();
        MainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        idle();
        click(main.findViewById(R.id.fl_container), "推荐邀请");
        idle();
        Intent intent = next(main);
        assertEquals(WebViewToJSActivity.class.getName(), intent.getComponent().getClassName());

        WebViewToJSActivity page = start(WebViewToJSActivity.class, intent);
        WebView web = page.findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "/h5/tjyq?token=" + token, shadowOf(web).getLastLoadedUrl());
        Toolbar bar = page.findViewById(R.id.common_title_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("推荐邀请", bar.getTitle().toString());
        assertEquals("分享", bar.getMenu().getItem(0).getTitle().toString());

        // Runs the first menu item as if it were tapped; it starts a chooser wrapping an
        // ACTION_SEND intent.
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        Intent chooser = next(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Map<String, Object> share = table("share").get(0);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(share.get("title"), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text is the row's content, one space, then the server base followed by the
        // row's relative url.
        assertEquals(share.get("content") + " " + server.baseUrl() + share.get("url"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theObjectionsTileOpensItsPageUnderTheTopBarTheServerAsksFor() {
        String token = loginAs("zhanggz", "123456").getToken();
        lastKnownAt(30.21, 120.21);
        MainActivity main = openMain();
        main.findViewById(R.id.cl_yiyi).performClick();
        idle();
        WebViewToJSActivity page = start(WebViewToJSActivity.class, next(main));
        assertEquals(server.baseUrl() + "/h5/yydd?token=" + token, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        Toolbar bar = page.findViewById(R.id.common_title_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("异议订单", bar.getTitle().toString());
        assertEquals(0, bar.getMenu().size()); // nothing to share
        // The navigation button has no id to look up, so every ImageButton child of the toolbar is
        // clicked.
        for (int i = 0; i < bar.getChildCount(); i++) { // the up arrow: no page history, so it closes
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(page.isFinishing());

        // header 0: no top bar.
        h5("yydd").put("header", 0);
        try {
            main.findViewById(R.id.cl_yiyi).performClick();
            idle();
            page = start(WebViewToJSActivity.class, next(main));
            // With header 0 in the h5 row, the intent built for the same tile makes the new page
            // hide its toolbar.
            assertEquals(View.GONE, page.findViewById(R.id.common_title_bar).getVisibility());
        } finally {
            h5("yydd").put("header", 1);
        }
    }
}
