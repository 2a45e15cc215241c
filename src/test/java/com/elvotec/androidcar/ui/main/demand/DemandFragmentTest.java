/*
 * Drives the demand tab of the main screen as a reviewer or a foreman, comparing each row's task
 * number and status with the shared tasks table. openDemandTab must run first in each test,
 * because it stores the MainActivity that selectTab and the intent checks use. Each action goes
 * through a confirm dialog; the test then reads the new status from the table and, after later(3),
 * the reloaded list. Status codes in the table: 0 pending, 1 rejected, 2 approved, 3 cancelled.
 */
package com.elvotec.androidcar.ui.main.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The demand tab of the main screen (DemandFragment). */
public class DemandFragmentTest extends JobTest {
    private MainActivity main;

    /**
     * Logs in before starting MainActivity, so the list holds that user's demands; the bottom bar
     * entry 需求 switches to the demand tab.
     */
    private RecyclerView openDemandTab(String user, String password) {
        loginAs(user, password);
        main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.bottomBar), "需求");
        return main.findViewById(R.id.recyclerView);
    }

    /**
     * Per the assertions, index 0 lists all demands, 1 pending, 2 rejected and 3 approved;
     * later(1) lets the reload finish before the caller reads rows.
     */
    private void selectTab(int index) {
        tapTab(main.findViewById(R.id.segment), index);
        later(1);
    }

    /** Each row as "task number status" (the texts of the empty view when there is no row). */
    private static List<String> shown(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            // A row without a task number view is the empty view, so its texts stand for the whole
            // list, e.g. [暂无数据] once no pending demand is left.
            if (row.findViewById(R.id.tv_task_no) == null) {
                return texts(row);
            }
            out.add(text(row, R.id.tv_task_no) + " " + text(row, R.id.status_text));
        }
        return out;
    }

    @Test
    public void reviewerApprovesAndRejectsPendingDemands() {
        RecyclerView list = openDemandTab("lishy", "654321");
        assertEquals(List.of("XQ202612170006 待审核", "XQ202612170005 已取消", "XQ202612160004 已驳回",
                "XQ202612160003 待审核", "XQ202612150002 已通过", "XQ202612140001 已通过"), shown(list));

        selectTab(1);
        assertEquals(List.of("XQ202612170006 待审核", "XQ202612160003 待审核"), shown(list));
        View row = row(list, "XQ202612170006");
        // The last two texts of a pending row are its reject and approve buttons, in that order.
        assertEquals(List.of("驳回", "审核通过"), JobTest.texts(row).subList(JobTest.texts(row).size() - 2, JobTest.texts(row).size()));
        click(row, "审核通过");
        assertTrue(texts(dialog()).contains("确定要审核通过吗"));
        click(dialog(), "确定");
        // Task id 6 is row XQ202612170006; approving sets status 2 before the success dialog
        // shows.
        assertEquals(2, row("tasks", 6).get("status"));
        assertTrue(texts(dialog()).contains("审核通过"));
        later(3);
        assertEquals(List.of("XQ202612160003 待审核"), shown(list));

        click(row(list, "XQ202612160003"), "驳回");
        click(dialog(), "确定");
        // An empty reason is refused by toast and leaves status 0; only a reason typed into the
        // dialog lets rejection set status 1 and store it.
        assertEquals("驳回原因不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, row("tasks", 3).get("status"));
        Ui.edit(dialog()).setText("吊装方案未报审");
        click(dialog(), "确定");
        assertEquals(1, row("tasks", 3).get("status"));
        assertEquals("吊装方案未报审", row("tasks", 3).get("reason"));
        later(3);
        assertEquals(List.of("暂无数据"), shown(list));

        selectTab(2);
        assertEquals(List.of("XQ202612160004 已驳回", "XQ202612160003 已驳回"), shown(list));
        selectTab(3);
        assertEquals(List.of("XQ202612170006 已通过", "XQ202612150002 已通过", "XQ202612140001 已通过"), shown(list));
    }

    @Test
    public void foremansRowsOfferCancelOrderAgainAndRepublish() {
        RecyclerView list = openDemandTab("zhanggz", "123456");
        // The foreman's list lacks 0006 and shows no review buttons on any row.
        assertEquals(List.of("XQ202612170005 已取消", "XQ202612160004 已驳回", "XQ202612160003 待审核",
                "XQ202612150002 已通过", "XQ202612140001 已通过"), shown(list));
        assertNull(withText(list, "审核通过"));
        assertNull(withText(list, "驳回"));

        // Republish on a cancelled row and order again on a rejected one both open the form with
        // that task's id.
        click(row(list, "XQ202612170005"), "重新发布");
        Intent republish = next(main);
        assertEquals(PublishDemandActivity.class.getName(), republish.getComponent().getClassName());
        assertEquals(5, republish.getIntExtra("id", 0));
        assertEquals(1, republish.getIntExtra("dtype", 0));
        click(row(list, "XQ202612160004"), "再来一单");
        assertEquals(4, next(main).getIntExtra("id", 0));
        // Tapping the row body instead of a button opens ShowDemandActivity.
        row(list, "XQ202612150002").performClick();
        Intent open = next(main);
        assertEquals(ShowDemandActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("id", 0));

        View pending = row(list, "XQ202612160003");
        assertNull(withText(pending, "再来一单"));
        click(pending, "取消需求");
        assertTrue(texts(dialog()).contains("确认要取消吗"));
        click(dialog(), "确定");
        // Once the list reloads, the same row reads 已取消 and swaps cancel for republish.
        assertEquals(3, row("tasks", 3).get("status"));
        assertTrue(texts(dialog()).contains("取消成功"));
        later(3);
        View cancelled = row(list, "XQ202612160003");
        assertEquals("已取消", text(cancelled, R.id.status_text));
        assertNull(withText(cancelled, "取消需求"));
        assertTrue(withText(cancelled, "重新发布") != null);
    }

    @Test
    public void listLoadsMorePagesAndPullToRefreshShowsTheServersState() throws Exception {
        // Twenty copies of task 2 with ids 101 to 120 give 26 rows together with the six seeded
        // ones.
        for (int id = 101; id <= 120; id++) {
            Map<String, Object> copy = new LinkedHashMap<>(row("tasks", 2));
            copy.put("id", id);
            copy.put("task_no", "XQ20261220" + id);
            table("tasks").add(copy);
        }
        RecyclerView list = openDemandTab("lishy", "654321");
        layOutTall(list);
        // Only 20 rows are laid out at first; after idle all 26 show, id 120 first and 0001 last,
        // and a second idle must not add rows.
        assertEquals(20, list.getChildCount());
        idle();
        List<String> all = shown(list);
        assertEquals(26, all.size());
        assertEquals("XQ20261220120 已通过", all.get(0));
        assertEquals("XQ202612140001 已通过", all.get(25));
        idle();
        assertEquals(26, shown(list).size());

        selectTab(1);
        assertEquals(List.of("XQ202612170006 待审核", "XQ202612160003 待审核"), shown(list));
        // Cancelling behind the shown list makes the approval meet a demand that is no longer
        // pending, so it is refused and status 3 stays.
        row("tasks", 3).put("status", 3); // the foreman cancels it meanwhile
        click(row(list, "XQ202612160003"), "审核通过");
        click(dialog(), "确定");
        assertEquals("该需求已处理，请刷新后查看", ShadowToast.getTextOfLatestToast());
        assertEquals(3, row("tasks", 3).get("status"));

        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeLayout);
        pull(swipe);
        assertEquals(List.of("XQ202612170006 待审核"), shown(list));
        assertFalse(swipe.isRefreshing());
    }
}
