/*
 * Checks the detail screen of one demand: the fields it shows, which action buttons appear for the
 * logged-in user and status, and what each button does. Actions confirm through a dialog, update
 * the tasks table at once and redraw the screen only after later(3). The same screen is reached
 * from the demand list or, through open, from an intent carrying just the id. Per the assertions,
 * a reviewer sees pass and reject on a pending demand, a foreman sees cancel, and a rejected
 * demand shows neither.
 */
package com.elvotec.androidcar.ui.main.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** One demand (ShowDemandActivity), opened from the demand list or from a demand message. */
public class ShowDemandActivityTest extends JobTest {
    /** As a demand message opens it. */
    private static ShowDemandActivity open(int id) {
        return start(ShowDemandActivity.class, new Intent().putExtra("id", id));
    }

    /**
     * INVISIBLE and GONE both count as not shown.
     */
    private static boolean shown(ShowDemandActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aNetworkFailureLeavesNoLoadingView() {
        loginAs("zhanggz", "123456");
        // The load fails offline, so the screen must toast 网络异常 and leave no dialog behind.
        offline(() -> {
            open(1);
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
            assertNull(dialog());
        });
    }

    @Test
    public void reviewerOpensAPendingDemandFromTheListAndApprovesIt() {
        loginAs("lishy", "654321");
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.bottomBar), "需求");
        // The list row for 0006 sends id 6, so this screen shows task 6.
        row((RecyclerView) main.findViewById(R.id.recyclerView), "XQ202612170006").performClick();
        ShowDemandActivity screen = start(ShowDemandActivity.class, next(main));

        assertEquals("XQ202612170006", text(screen, R.id.tv_task_no));
        assertEquals("待审核", text(screen, R.id.status_text));
        assertEquals("2026-12-19 08:00", text(screen, R.id.jinchang_time_text));
        assertEquals("渣土车-20吨", text(screen, R.id.car_type_text));
        assertEquals("按趟", text(screen, R.id.workload_text));
        assertEquals("1辆", text(screen, R.id.num));
        assertTrue(shown(screen, R.id.startshow));
        assertEquals("杭州市西湖区转塘街道建材市场", text(screen, R.id.start_point));
        assertEquals("卸货地点:", text(screen, R.id.tv_finishing_name));
        assertEquals("杭州市萧山区宁围街道渣土消纳场", text(screen, R.id.finishing_point));
        assertEquals("建筑垃圾清运", text(screen, R.id.content_work));
        assertEquals("滨江花园二期工程", text(screen, R.id.name));
        assertEquals("王工长", text(screen, R.id.gongzhang));
        assertEquals("13800000003", text(screen, R.id.gongzhang_phone));
        assertEquals("王工长", text(screen, R.id.linkman));
        assertEquals("13800000003", text(screen, R.id.linkman_phone));
        // Order is pass, reject, cancel, car, reason: a pending demand with no car and no reason
        // for a reviewer.
        assertEquals(List.of(true, true, false, false, false), List.of(shown(screen, R.id.pass), shown(screen, R.id.reject),
                shown(screen, R.id.cancel), shown(screen, R.id.car_show), shown(screen, R.id.reasonShow)));

        screen.findViewById(R.id.pass).performClick();
        assertTrue(texts(dialog()).contains("确定要审核通过吗"));
        click(dialog(), "确定");
        assertEquals(2, row("tasks", 6).get("status"));
        // Approval sets status 2 and adds exactly one task_cars row for task 6.
        assertEquals(1, table("task_cars").stream().filter(c -> c.get("task_id").equals(6)).count());
        assertTrue(texts(dialog()).contains("审核通过"));
        later(3);
        assertEquals("已通过", text(screen, R.id.status_text));
        // After the redraw the status reads 已通过 and both review buttons are hidden.
        assertEquals(List.of(false, false), List.of(shown(screen, R.id.pass), shown(screen, R.id.reject)));
    }

    @Test
    public void rejectNeedsAReasonCancelReturnsToTheListAndOrderAgainOpensTheForm() {
        loginAs("lishy", "654321");
        ShowDemandActivity screen = open(6);
        screen.findViewById(R.id.reject).performClick();
        // An empty reason is refused and status stays 0; a typed one sets status 1 and is shown in
        // the reason area after the redraw.
        click(dialog(), "确定");
        assertEquals("驳回原因不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, row("tasks", 6).get("status"));
        Ui.edit(dialog()).setText("消纳场今日不收建筑垃圾");
        click(dialog(), "确定");
        assertEquals(1, row("tasks", 6).get("status"));
        assertEquals("消纳场今日不收建筑垃圾", row("tasks", 6).get("reason"));
        later(3);
        assertEquals("已驳回", text(screen, R.id.status_text));
        assertTrue(shown(screen, R.id.reasonShow));
        assertEquals("消纳场今日不收建筑垃圾", text(screen, R.id.reason));

        // Switching to the foreman shows cancel only on pending task 3.
        loginAs("zhanggz", "123456");
        screen = open(3);
        assertEquals(List.of(true, false, false), List.of(shown(screen, R.id.cancel), shown(screen, R.id.pass),
                shown(screen, R.id.reject)));
        screen.findViewById(R.id.buy).performClick();
        Intent again = next(screen);
        assertEquals(PublishDemandActivity.class.getName(), again.getComponent().getClassName());
        // Order again sends task 3 with dtype 1, the demand form's repeat mode.
        assertEquals(List.of(3, 1), List.of(again.getIntExtra("id", 0), again.getIntExtra("dtype", 0)));
        screen.findViewById(R.id.cancel).performClick();
        assertTrue(texts(dialog()).contains("确定要取消吗"));
        click(dialog(), "确定");
        assertEquals(3, row("tasks", 3).get("status"));
        assertTrue(texts(dialog()).contains("取消成功"));
        later(3);
        // After a cancel the screen returns to MainActivity at index 1 with params 1 instead of
        // redrawing.
        Intent back = next(screen);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("index", 0));
        assertEquals("1", back.getStringExtra("params"));
    }

    @Test
    public void phonesDialAndPositionsOpenTheMap() {
        // Giving task 4 a car before opening makes the car section show that car's plate.
        row("tasks", 4).put("car_id", "4");
        loginAs("zhanggz", "123456");
        ShowDemandActivity screen = open(4);
        assertEquals("已驳回", text(screen, R.id.status_text));
        assertEquals("夜间22点后渣土车限行，请改为白天进场后重新提交", text(screen, R.id.reason));
        assertTrue(shown(screen, R.id.car_show));
        assertEquals("浙A2F871", text(screen, R.id.car_number));
        // A rejected demand offers the foreman no cancel and the reviewer buttons stay hidden.
        assertEquals(List.of(false, false, false), List.of(shown(screen, R.id.cancel), shown(screen, R.id.pass),
                shown(screen, R.id.reject)));

        screen.findViewById(R.id.gongzhang_phone).performClick();
        Intent dial = next(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Each phone view opens the dialer with a tel: URI of the number it shows.
        assertEquals("tel:13800000001", dial.getDataString());
        screen.findViewById(R.id.linkman_phone).performClick();
        assertEquals("tel:13600000201", next(screen).getDataString());

        // Each pair is a position view and the map type it must send: start 6, destination 1,
        // project 2; every map intent also carries task id 4.
        int[][] positions = {{R.id.stnartingpos, 6}, {R.id.mudipos, 1}, {R.id.xiangmupos, 2}};
        for (int[] position : positions) {
            screen.findViewById(position[0]).performClick();
            Intent map = next(screen);
            assertEquals(PosTencentMapActivity.class.getName(), map.getComponent().getClassName());
            assertEquals(4, map.getIntExtra("id", 0));
            assertEquals(position[1], map.getIntExtra("type", 0));
        }
    }
}
