/*
 * Opens CollectionActivity with the tjsc H5Bean taken from a get_h5_url call, the extra the member
 * tab passes, and checks the collected car list, its swipe delete, its top button and a failed
 * refresh. The top button starts WebViewToJSActivity with the page's URL and title, or, once the
 * tjsc row's status is 0, only shows a toast. The third test's change to that row is undone in a
 * finally block.
 */
package com.elvotec.androidcar.ui.main.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.H5Bean;
import com.elvotec.androidcar.ui.main.home.WebViewToJSActivity;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CollectionActivityTest extends JobTest {

    /** Opened as the member tab's collection count opens it, with the tjsc page of get_h5_url. */
    private static CollectionActivity open(String token) {
        // blockingFirst waits for the API call on the test thread, so the bean is ready before the
        // activity starts; get() throws if no tjsc row comes back.
        H5Bean tjsc = api().getH5Url(token, 1).blockingFirst().getData().stream()
                .filter(h -> "tjsc".equals(h.getSign())).findFirst().get();
        return start(CollectionActivity.class, new Intent().putExtra("bean", tjsc));
    }

    private static Map<String, Object> h5(String sign) {
        return table("h5").stream().filter(h -> sign.equals(h.get("sign"))).findFirst().get();
    }

    @Test
    public void listsCollectedCarsDeletesOneAndOpensTheTopPage() {
        String token = loginAs("zhanggz", "123456").getToken();
        CollectionActivity activity = open(token);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The logged-in foreman has one collected car in the seed.
        assertEquals(Collections.singletonList("浙A3K512"), column(list, R.id.car_number));

        activity.findViewById(R.id.btn_save).performClick();
        Intent page = next(activity);
        assertEquals(WebViewToJSActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8360/h5/tjsc?token=" + token, page.getStringExtra("url"));
        assertEquals("推荐收藏", page.getStringExtra("title"));
        assertTrue(page.getBooleanExtra("header", false));

        // Swipes row 0 and taps its action; afterwards the list is empty and no collection row for
        // user 1 is left in the table.
        swipeAction(list, 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(column(list, R.id.car_number).isEmpty());
        assertTrue(table("collections").stream().noneMatch(c -> Integer.valueOf(1).equals(c.get("user_id"))));
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() {
        CollectionActivity activity = open(loginAs("zhanggz", "123456").getToken());
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayout);
        offline(() -> {
            pull(swipe);
            // startsWith is used because the toast may carry more text after the network-error
            // words.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络异常"));
            assertFalse(swipe.isRefreshing());
        });
    }

    @Test
    public void aTopPageStillInDevelopmentIsNotOpened() {
        String token = loginAs("wanggz", "1234").getToken();
        // The status is changed before open(), so the bean fetched from the server already carries
        // status 0.
        h5("tjsc").put("status", 0);
        try {
            CollectionActivity activity = open(token);
            activity.findViewById(R.id.btn_save).performClick();
            assertEquals("开发中", ShadowToast.getTextOfLatestToast());
            assertEquals(null, next(activity));
        } finally {
            h5("tjsc").put("status", 1);
        }
    }
}
