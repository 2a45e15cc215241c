/*
 * Checks the car tab of the main screen: which cars each status tab lists, which action buttons
 * each row shows, and what those buttons change on the server or open. openCarTab starts the main
 * screen, switches its bottom bar to the car tab and drops the intents the home tab started, so a
 * test's next(main) yields only what its own tap opened. plates flattens each row into its
 * bracketed plate followed by the buttons it shows, in screen order. That lets one assertion cover
 * both the list contents and the button rules. Server state is read and edited directly through
 * row and table.
 */
package com.elvotec.androidcar.ui.main.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;
import com.elvotec.androidcar.ui.main.home.WebViewToJSActivity;
import com.vs.library.widget.bottombar.BottomBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CarFragmentTest extends CarScreens {
    /**
     * Only texts in this list count as buttons in plates. Any other text on a row, apart from its
     * first, is ignored.
     */
    private static final List<String> BUTTONS = Arrays.asList("再来一单", "申请加班", "设为闲置", "确认完工", "加班核对",
            "跟踪定位", "申请完工", "收藏车辆");

    private MainActivity main;
    private RecyclerView list;

    /** The main screen on the car tab (tab 2), as a tap on the bottom bar opens it. */
    private void openCarTab() {
        main = start(MainActivity.class, new Intent());
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(2);
        idle();
        while (next(main) != null) {
            // drop what the home tab opened
        }
        list = main.findViewById(R.id.recyclerView);
    }

    private void tab(int index) {
        tapTab(main.findViewById(R.id.segment), index);
    }

    /** Each row as its plate followed by the buttons it shows. */
    private List<String> plates() {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            List<String> shown = texts(row);
            // A row's first text is taken as its plate, so plates relies on the plate being laid
            // out before everything else in the row.
            StringBuilder line = new StringBuilder(shown.get(0));
            shown.stream().filter(BUTTONS::contains).forEach(b -> line.append(' ').append(b));
            out.add(line.toString());
        }
        return out;
    }

    private View row(String plate) {
        // Rows show the plate inside 【】, so the plain plate is wrapped before matching.
        return row(list, "【" + plate + "】");
    }

    @Test
    public void applyingForCompletionMovesAWorkingCarToPendingReview() {
        loginAs("zhanggz", "123456");
        openCarTab();
        tab(2);
        assertEquals(Arrays.asList("【浙A3K512】 申请加班 设为闲置 跟踪定位 申请完工"), plates());

        click(row("浙A3K512"), "申请完工");
        assertEquals(Arrays.asList("申请完工操作\u200b", "确定要申请完工吗？", "取消", "确定"), texts(dialog()));
        click(dialog(), "确定");

        assertEquals(Arrays.asList("完工申请已提交"), texts(dialog()));
        // The confirmed request sets task_car 1 to status 2 at once. The list only changes after
        // the success message is gone.
        assertEquals(2, row("task_cars", 1).get("status"));
        later(3);
        assertNull(dialog());
        assertEquals(Arrays.asList("暂无数据"), texts(rows(list).get(0)));
        tab(3);
        // On tab 3 the car now shows no buttons, unlike 浙A7M208, which the same account may still
        // collect.
        assertEquals(Arrays.asList("【浙A7M208】 收藏车辆", "【浙A3K512】"), plates());
    }

    @Test
    public void eachTabListsItsStatusAndEachRowTheButtonsItsFlagsAllow() {
        loginAs("zhanggz", "123456");
        openCarTab();
        // Tab 0 lists all five cars. Tabs 1 to 4 each list the cars of one task_car status, 0, 1,
        // 2 and 4 in turn, as the status changes in the other tests show.
        assertEquals(Arrays.asList("【浙A4G718】 再来一单 收藏车辆", "【浙A8B126】 再来一单 收藏车辆",
                "【浙A6H390】 设为闲置 跟踪定位 收藏车辆", "【浙A7M208】 收藏车辆",
                "【浙A3K512】 申请加班 设为闲置 跟踪定位 申请完工"), plates());
        tab(1);
        assertEquals(Arrays.asList("【浙A6H390】 设为闲置 跟踪定位 收藏车辆"), plates());
        tab(2);
        assertEquals(Arrays.asList("【浙A3K512】 申请加班 设为闲置 跟踪定位 申请完工"), plates());
        tab(3);
        assertEquals(Arrays.asList("【浙A7M208】 收藏车辆"), plates());
        tab(4);
        assertEquals(Arrays.asList("【浙A4G718】 再来一单 收藏车辆", "【浙A8B126】 再来一单 收藏车辆"), plates());

        // the project reviewer may confirm completion, and orders nothing himself
        loginAs("lishy", "654321");
        // The same data under the reviewer account: only the button rules change, here adding 确认完工
        // on the car awaiting review.
        openCarTab();
        tab(3);
        assertEquals(Arrays.asList("【浙A7M208】 确认完工 收藏车辆"), plates());
    }

    @Test
    public void pullingRefreshesTheTabAndScrollingToTheEndLoadsTheNextPage() throws Exception {
        loginAs("zhanggz", "123456");
        openCarTab();
        tab(2);
        assertEquals(1, rows(list).size());

        // the driver of 浙A6H390 clocks in (the driver's side, set on the server)
        row("task_cars", 3).put("status", 1);
        row("task_cars", 3).put("jinchang_time", "2026-12-18 08:10");
        pull(main.findViewById(R.id.swipeLayout));
        // With status 1, 浙A6H390 moves into tab 2, listed before the car already there, and gains
        // the working-car buttons.
        assertEquals(Arrays.asList("【浙A6H390】 申请加班 设为闲置 跟踪定位 申请完工 收藏车辆", "【浙A3K512】 申请加班 设为闲置 跟踪定位 申请完工"),
                plates());

        // 21 more finished cars: 26 in all, 20 a page
        for (int id = 101; id <= 121; id++) {
            // Each copy is a new map, so the original row 4 stays unchanged. Only the copy's id
            // differs.
            Map<String, Object> done = new LinkedHashMap<>(row("task_cars", 4));
            done.put("id", id);
            table("task_cars").add(done);
        }
        tab(0);
        List<String> all = plates();
        // Five cars plus 21 copies make 26, more than one 20-row page, so the second page has been
        // appended. 22 of them are 浙A8B126: its original plus 21 copies.
        assertEquals(26, all.size());
        assertEquals(22, all.stream().filter(p -> p.startsWith("【浙A8B126】")).count());
        assertEquals(26, rows(list).size());
        pull(main.findViewById(R.id.swipeLayout));
        // A refresh gives 26 again, not 46, so pulling replaces the pages loaded so far.
        assertEquals(26, rows(list).size());
    }

    @Test
    public void confirmedActionsChangeTheServerAndCancelledOnesNothing() {
        loginAs("zhanggz", "123456");
        openCarTab();
        tab(1);
        click(row("浙A6H390"), "设为闲置");
        assertEquals(Arrays.asList("车辆【浙A6H390】,\n\r确定要设为闲置吗", "取消", "确定"), texts(dialog()));
        click(dialog(), "取消");
        // Cancelling leaves the status at 0.
        assertEquals(0, row("task_cars", 3).get("status"));

        click(row("浙A6H390"), "收藏车辆");
        click(dialog(), "确定");
        assertEquals(Arrays.asList("收藏成功"), texts(dialog()));
        // The new collection row is the second one, for car 5. After the message closes, the row
        // no longer offers 收藏车辆.
        assertEquals(5, table("collections").get(1).get("car_id"));
        later(3);
        assertEquals(Arrays.asList("【浙A6H390】 设为闲置 跟踪定位"), plates());

        click(row("浙A6H390"), "设为闲置");
        click(dialog(), "确定");
        assertEquals(Arrays.asList("已设为闲置"), texts(dialog()));
        // Setting idle finishes the task_car (status 4) and sets its order's status to 2. The tab
        // then has no car left.
        assertEquals(4, row("task_cars", 3).get("status"));
        assertEquals(2, table("orders").get(2).get("status"));
        later(3);
        assertEquals(Arrays.asList("暂无数据"), texts(rows(list).get(0)));

        // 浙A3K512 was finished meanwhile: the server refuses, the app says why
        tab(2);
        // The row keeps its buttons because the list is not reloaded. The server sees status 4 and
        // refuses, and is_free stays 0.
        row("task_cars", 1).put("status", 4);
        click(row("浙A3K512"), "设为闲置");
        click(dialog(), "确定");
        assertEquals("当前状态不能设为闲置", ShadowToast.getTextOfLatestToast());
        assertEquals(0, row("task_cars", 1).get("is_free"));

        // the reviewer confirms a completion
        loginAs("lishy", "654321");
        openCarTab();
        tab(3);
        click(row("浙A7M208"), "确认完工");
        assertEquals(Arrays.asList("车辆【浙A7M208】,\n\r确认要确认完工吗", "取消", "确定"), texts(dialog()));
        click(dialog(), "确定");
        // Confirming sets task_car 2 to status 4 and the order at index 1 to status 1. After the
        // message closes, the car is the fourth row of tab 4.
        assertEquals(4, row("task_cars", 2).get("status"));
        assertEquals(1, table("orders").get(1).get("status"));
        later(3);
        tab(4);
        assertEquals("【浙A7M208】 收藏车辆", plates().get(3));
    }

    @Test
    public void rowsAndTheirButtonsOpenTheirScreens() {
        // Puts a second task_car for 浙A3K512 on overtime and at work, leaving the owner logged in,
        // so the last token row is the one the receipt URL must carry.
        int overtime = overtimeCarAtWork();
        String token = table("tokens").get(table("tokens").size() - 1).get("token").toString();
        openCarTab();
        tab(2);
        // The overtime task_car is listed first. It offers 加班核对 instead of 申请加班.
        assertEquals(Arrays.asList("【浙A3K512】 设为闲置 加班核对 跟踪定位 申请完工", "【浙A3K512】 申请加班 设为闲置 跟踪定位 申请完工"),
                plates());
        View onOvertime = rows(list).get(0);
        View atWork = rows(list).get(1);

        click(onOvertime, "加班核对");
        Intent receipt = next(main);
        assertEquals(WebViewToJSActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt page's URL carries the session token and the order id of the overtime
        // task_car.
        assertEquals("http://127.0.0.1:8360/h5/jbsh?token=" + token + "&orderId="
                + row("task_cars", overtime).get("order_id"), receipt.getStringExtra("url"));
        assertEquals("加班回单", receipt.getStringExtra("title"));
        assertEquals(true, receipt.getBooleanExtra("header", false));

        click(onOvertime, "跟踪定位");
        Intent track = next(main);
        assertEquals(PosTencentMapActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(overtime, track.getIntExtra("id", 0));
        // Tracking opens the map with the task_car's own id and type 7.
        assertEquals(7, track.getIntExtra("type", 0));

        // Tapping the row itself, outside its buttons, opens the detail of task_car 1.
        atWork.performClick();
        Intent detail = next(main);
        assertEquals(ShowCarActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));

        click(atWork, "申请加班");
        Intent apply = next(main);
        assertEquals(ApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(1, apply.getIntExtra("id", 0));

        tab(4);
        click(row("浙A8B126"), "再来一单");
        Intent again = next(main);
        assertEquals(PublishDemandActivity.class.getName(), again.getComponent().getClassName());
        // 再来一单 reopens publishing with the id of task_car 4 and dtype 2.
        assertEquals(4, again.getIntExtra("id", 0));
        assertEquals(2, again.getIntExtra("dtype", 0));
    }
}
