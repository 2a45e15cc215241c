/*
 * Robolectric tests for the message screen, run against the rows of table("messages"): each test
 * logs in as a seeded user, starts MessageActivity and checks the list through its rec_id column
 * and the table's fields. The helper message reads a row back by rec_id, pull fires the pull
 * layout's action directly, and row builds extra rows. The paging test adds rows and removes them
 * again in finally, so later tests see only the seeded messages.
 */
package com.elvotec.androidcar.ui.main.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.demand.ShowDemandActivity;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MessageActivityTest extends JobTest {

    /**
     * Returns null once a row is gone, which the delete check relies on;
     * Integer.valueOf(recId).equals means a row whose rec_id is not an Integer never matches.
     */
    private static Map<String, Object> message(int recId) {
        return table("messages").stream().filter(m -> Integer.valueOf(recId).equals(m.get("rec_id"))).findFirst().orElse(null);
    }

    /** Pulls the list past its top or bottom edge until the pull layout triggers its action. */
    private static void pull(MessageActivity activity, int edge) throws Exception {
        QMUIPullLayout layout = activity.findViewById(R.id.pull_layout);
        // Asserting the edge first makes a pull on a disabled edge fail the test instead of firing
        // an action the screen would not allow.
        assertTrue(layout.isEdgeEnabled(edge));
        // getPullAction and mActionListener are private in QMUIPullLayout, so reflection builds
        // the action and hands it to the listener instead of faking a drag; both names must match
        // the library exactly.
        Method action = QMUIPullLayout.class.getDeclaredMethod("getPullAction", int.class);
        action.setAccessible(true);
        Field listener = QMUIPullLayout.class.getDeclaredField("mActionListener");
        listener.setAccessible(true);
        ((QMUIPullLayout.ActionListener) listener.get(layout))
                .onActionTriggered((QMUIPullLayout.PullAction) action.invoke(layout, edge));
        // Advances the main looper by 300 ms so work the action posted with a delay has run before
        // the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void readsOpensDeletesAndSwitchesMessageTabs() {
        loginAs("zhanggz", "123456");
        MessageActivity activity = start(MessageActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Newest first for zhanggz: rows 3, 2, 1; row 1 (rec_id 2) is unread and shows the red
        // dot, row 2 (rec_id 1) is read.
        assertEquals(Arrays.asList("3", "2", "1"), column(list, R.id.rec_id));
        assertEquals(View.VISIBLE, rows(list).get(1).findViewById(R.id.iv_red).getVisibility());
        assertEquals(View.INVISIBLE, rows(list).get(2).findViewById(R.id.iv_red).getVisibility());

        rows(list).get(1).performClick(); // an order message
        idle();
        // The tap marks the message read in the table before the next screen is checked.
        assertEquals(1, message(2).get("is_see"));
        Intent order = next(activity);
        assertEquals(ShowOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("id", 0));
        ShowOrderActivity detail = start(ShowOrderActivity.class, order);
        assertEquals("DD202612140002", text(detail, R.id.order_no));

        rows(list).get(0).performClick(); // a demand message
        idle();
        assertEquals(1, message(3).get("is_see"));
        Intent demand = next(activity);
        assertEquals(ShowDemandActivity.class.getName(), demand.getComponent().getClassName());
        // The demand id 4 differs from rec_id 3, so the opened id is not the message's rec_id.
        assertEquals(4, demand.getIntExtra("id", 0));

        // Row index 2 is rec_id 1; after the delete the list keeps 3 and 2.
        swipeAction(list, 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(message(1));
        assertEquals(Arrays.asList("3", "2"), column(list, R.id.rec_id));

        ((QMUITabSegment) activity.findViewById(R.id.segment)).selectTab(1);
        idle();
        assertEquals(Collections.singletonList("4"), column(list, R.id.rec_id));
        rows(list).get(0).performClick(); // a system message opens nothing
        idle();
        assertNull(next(activity));
        // The system message stays unread (is_see 0) because the tap opened nothing.
        assertEquals(0, message(4).get("is_see"));
    }

    @Test
    public void pullsToRefreshAndLoadsMore() throws Exception {
        loginAs("lishy", "654321");
        // Adds rec_ids 100 to 124; the first page shows 20 rows with 124 on top.
        for (int i = 0; i < 25; i++) {
            table("messages").add(row(100 + i, "订单消息" + i));
        }
        try {
            MessageActivity activity = start(MessageActivity.class, new Intent());
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            assertEquals(20, list.getAdapter().getItemCount());
            assertEquals("124", column(list, R.id.rec_id).get(0));

            pull(activity, QMUIPullLayout.PULL_EDGE_BOTTOM);
            // Loading more grows the list to 26 and turns the bottom edge off, so no further page
            // is requested.
            assertEquals(26, list.getAdapter().getItemCount());
            assertFalse(((QMUIPullLayout) activity.findViewById(R.id.pull_layout)).isEdgeEnabled(QMUIPullLayout.PULL_EDGE_BOTTOM));

            table("messages").add(row(200, "新的订单消息"));
            pull(activity, QMUIPullLayout.PULL_EDGE_TOP);
            // A top pull reloads only the first page: back to 20 rows, now led by the new rec_id
            // 200.
            assertEquals(20, list.getAdapter().getItemCount());
            assertEquals("200", column(list, R.id.rec_id).get(0));
        } finally {
            // Runs even when an assertion fails, so the added rows never leak into other tests.
            table("messages").removeIf(m -> ((Integer) m.get("rec_id")) >= 100);
        }
    }

    @Test
    public void aTabWithoutMessagesSaysSo() {
        loginAs("wanggz", "1234");
        MessageActivity activity = start(MessageActivity.class, new Intent().putExtra("index", 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_nodata).getVisibility());
        assertTrue(texts(activity.findViewById(R.id.ll_nodata)).contains("暂无消息"));
    }

    /**
     * An unread row (is_see 0) shaped like the seeded ones; only rec_id and content vary.
     */
    private static Map<String, Object> row(int recId, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rec_id", recId);
        m.put("user_id", 2);
        m.put("type", "user");
        m.put("msg_type", 3);
        m.put("id", 1);
        m.put("msg_id", 1);
        m.put("content", content);
        m.put("is_see", 0);
        m.put("createtime", "2026-12-18 09:00");
        return m;
    }
}
