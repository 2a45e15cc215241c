/*
 * Opens PublishDemandActivity the way order again does, with an existing task id and dtype 1 for a
 * demand or 2 for a car's order, and checks which fields it copies. The start date is never
 * copied, so every save first calls pickStartTime; the save then appends a new task. Because these
 * tests click the save button directly, they call idle themselves.
 */
package com.elvotec.androidcar.ui.main.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Repeating a demand or a car's order: PublishDemandActivity with id and dtype 1 (a demand) or 2 (a car). */
public class RepeatDemandTest extends JobTest {
    /** As "order again" opens it. */
    private static PublishDemandActivity repeat(int id, int dtype) {
        loginAs("zhanggz", "123456");
        // Logging in first lets the form load the copied task for that user.
        return start(PublishDemandActivity.class, new Intent().putExtra("id", id).putExtra("dtype", dtype));
    }

    private static void pickStartTime(PublishDemandActivity form) {
        form.findViewById(R.id.start_date).performClick();
        idle();
        // The first date, hour and minute are enough, since only the presence of a date is checked
        // here.
        Ui.pick(0, 0, 0);
    }

    private static Map<String, Object> lastTask() {
        return table("tasks").get(table("tasks").size() - 1);
    }

    @Test
    public void aDemandRepeatedFillsTheFormAndPublishesANewDemand() {
        PublishDemandActivity form = repeat(4, 1);
        // Type, content, count, places and contact are copied; car and date stay empty, and the
        // unloading label shows that task 4 is by trip.
        assertEquals(List.of("渣土车-30吨", "夜间土方外运", "4", "杭州市滨江区江南大道1088号（滨江花园二期工地）",
                        "杭州市萧山区宁围街道渣土消纳场", "卸货地点", "刘明", "", ""),
                List.of(text(form, R.id.cartype_input1), text(form, R.id.workload_text), text(form, R.id.num),
                        text(form, R.id.starting_point), text(form, R.id.finishing_point), text(form, R.id.tv_finished),
                        text(form, R.id.linkman_text), text(form, R.id.car_text), text(form, R.id.start_date)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.addresshwo).getVisibility());

        form.findViewById(R.id.SaveBnt).performClick();
        assertEquals("请选择进场日期", ShadowToast.getTextOfLatestToast());
        pickStartTime(form);
        int before = table("tasks").size();
        form.findViewById(R.id.SaveBnt).performClick();
        idle();
        assertEquals(before + 1, table("tasks").size());
        Map<String, Object> t = lastTask();
        // The new task starts at status 0 with type 0 and no car, while keeping the copied count 4
        // and both coordinates.
        assertEquals(List.of("夜间土方外运", 12, 4, 1, 0, 0, "杭州市滨江区江南大道1088号（滨江花园二期工地）", "30.20842", "120.21193",
                        "杭州市萧山区宁围街道渣土消纳场", "30.23987", "120.27931", "刘明", "13600000201", ""),
                List.of(t.get("title"), t.get("car_type"), t.get("num"), t.get("workload"), t.get("status"), t.get("type"),
                        t.get("starting_point"), t.get("starting_lat_point"), t.get("starting_lng_point"),
                        t.get("finishing_point"), t.get("finishing_lat_point"), t.get("finishing_lng_point"),
                        t.get("contacts"), t.get("contacts_phone"), t.get("car_id")));
        assertEquals(PublishSuccessActivity.class.getName(), next(form).getComponent().getClassName());
    }

    @Test
    public void aDemandWithoutAStartPointRepeatsWithItsDestination() {
        PublishDemandActivity form = repeat(2, 1); // the server sends no start coordinates
        // Task 2 has no start coordinates, so the start field stays empty while the destination is
        // still filled.
        assertEquals(List.of("地下车库回填平整", "", "杭州市滨江区江南大道1088号（滨江花园二期工地）"),
                List.of(text(form, R.id.workload_text), text(form, R.id.starting_point), text(form, R.id.finishing_point)));
    }

    @Test
    public void aCarsOrderRepeatedAssignsThatCarAndKeepsTheCountAtOne() {
        PublishDemandActivity form = repeat(1, 2);
        // A car's order copies the car, its driver and a count of 1.
        assertEquals(List.of("渣土车-20吨", "浙A3K512", "赵师傅", "1"), List.of(text(form, R.id.cartype_input1),
                text(form, R.id.car_text), text(form, R.id.drvier_text), text(form, R.id.num)));
        assertEquals("卸货地点", text(form, R.id.tv_finished));
        pickStartTime(form);
        ((EditText) form.findViewById(R.id.num)).setText("2");
        form.findViewById(R.id.SaveBnt).performClick();
        assertEquals("指派订单，数量只能选择1，请修改？", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.num)).setText("1");
        form.findViewById(R.id.SaveBnt).performClick();
        idle();
        Map<String, Object> t = lastTask();
        // The save keeps car_id 1 and driver 101 and finishes the form.
        assertEquals(List.of("基坑土方外运", 11, 1, "1", "101"), List.of(t.get("title"), t.get("car_type"), t.get("num"),
                t.get("car_id"), t.get("drive_id")));
        assertTrue(form.isFinishing());
    }
}
