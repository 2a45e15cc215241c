/*
 * Drives the overtime request screen through its UI and checks what reaches the server tables.
 * Each test logs in and starts the screen with or without a task_car id. It fills the duration
 * through the two-column picker and the content field, then taps 提交申请. pickTime and pick stand in
 * for a user's taps on that picker. Assertions read the last row of the tasks table, the toasts
 * and dialogs shown, and the intent the screen starts once its success message has had time to
 * close.
 */
package com.elvotec.androidcar.ui.main.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.ui.main.MainActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ApplyActivityTest extends CarScreens {

    /** Taps the overtime field and picks hours and minutes in the picker, then its 确定. */
    private static void pickTime(ApplyActivity apply, String hours, String minutes) {
        apply.findViewById(R.id.starttime).performClick();
        idle();
        // The picker is opened by tapping the duration field itself. Its title is checked first,
        // so a missing dialog fails here rather than inside pick.
        assertTrue(texts(dialog()).contains("加班时间选择"));
        pick(hours);
        pick(minutes);
        click(dialog(), "确定");
    }

    /** Taps the row showing text in a column of the picker. */
    private static void pick(String text) {
        View row = withText(dialog(), text);
        // The matched row's parent is taken as the picker column. Its position comes from
        // getPositionForView, so performItemClick reaches the same listener a real tap would, with
        // the index the adapter uses.
        ListView column = (ListView) row.getParent();
        column.performItemClick(row, column.getPositionForView(row), 0);
        idle();
    }

    @Test
    public void asksForOvertimeForACarAndOpensTheDemandTabOnPendingReview() {
        loginAs("zhanggz", "123456");
        ApplyActivity apply = start(ApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class).putExtra("id", 1));
        assertEquals(Arrays.asList("浙A3K512", "渣土车（20吨）", "杭州市萧山区宁围街道渣土消纳场", "基坑土方外运"),
                Arrays.asList(text(apply, R.id.car_no), text(apply, R.id.car_text), text(apply, R.id.address),
                        text(apply, R.id.content)));

        pickTime(apply, "2小时", "30分钟");
        // The chosen hours and minutes are shown joined by two spaces.
        assertEquals("2小时  30分钟", text(apply, R.id.starttime));
        ((EditText) apply.findViewById(R.id.content)).setText("夜间加班清运");
        click(apply.getWindow().getDecorView(), "提交申请");

        assertEquals(Arrays.asList("加班申请已提交，等待审核"), texts(dialog()));
        Map<String, Object> asked = table("tasks").get(table("tasks").size() - 1);
        // 2小时 and 30分钟 are stored as 2 × 60 + 30 = 150 minutes. The new task is a type-1 request
        // with status 0, and its parent_task_car_id points at the car the screen was opened for.
        assertEquals(Arrays.asList(1, 0, 1, 150, "夜间加班清运"), Arrays.asList(asked.get("type"), asked.get("status"),
                asked.get("parent_task_car_id"), asked.get("jiaban_minutes"), asked.get("jiaban_content")));
        // Only after later(3), once the success message has run its course, does the screen open
        // the main screen on index 1 with params "1" and finish itself.
        later(3);
        Intent demands = next(apply);
        assertEquals(MainActivity.class.getName(), demands.getComponent().getClassName());
        assertEquals(1, demands.getIntExtra("index", 0));
        assertEquals("1", demands.getStringExtra("params"));
        assertTrue(apply.isFinishing());
    }

    @Test
    public void fromTheHomeTabTheCarIsChosenAmongThoseThatMayWorkOvertime() {
        loginAs("zhanggz", "123456");
        MainActivity main = start(MainActivity.class, new Intent());
        // Intents the home tab started are drained, so the next one read is the one the overtime
        // button starts.
        while (next(main) != null) {
            // drop what the home tab opened
        }
        main.findViewById(R.id.ll_apply_jiaban).performClick();
        Intent opened = next(main);
        assertEquals(ApplyActivity.class.getName(), opened.getComponent().getClassName());
        ApplyActivity apply = start(ApplyActivity.class, opened);
        // Opened from the home tab, the intent carries no id, so no car is filled in until one is
        // chosen.
        assertEquals("", text(apply, R.id.car_no));

        apply.findViewById(R.id.car_no).performClick();
        idle();
        RecyclerView cars = dialog().findViewById(R.id.recyclerView);
        List<View> rows = rows(cars);
        // Only the car at work is offered in the chooser. Choosing it closes the dialog and fills
        // in plate, car and content, but no address.
        assertEquals(Arrays.asList(Arrays.asList("浙A3K512")), Arrays.asList(texts(rows.get(0))));
        assertEquals(1, rows.size());
        rows.get(0).performClick();
        idle();
        assertNull(dialog());
        assertEquals(Arrays.asList("浙A3K512", "渣土车（20吨）", "基坑土方外运"),
                Arrays.asList(text(apply, R.id.car_no), text(apply, R.id.car_text), text(apply, R.id.content)));

        pickTime(apply, "0小时", "10分钟");
        assertEquals("0小时  10分钟", text(apply, R.id.starttime));
        click(apply.getWindow().getDecorView(), "提交申请");
        // Zero hours and 10 minutes give 0 × 60 + 10 = 10.
        assertEquals(10, table("tasks").get(table("tasks").size() - 1).get("jiaban_minutes"));
        later(3);

        // a foreman without a car at work has none to choose
        loginAs("wanggz", "1234");
        // The same intent is reused under another account that has no car at work. The tap shows a
        // toast and opens no chooser.
        ApplyActivity other = start(ApplyActivity.class, opened);
        other.findViewById(R.id.car_no).performClick();
        idle();
        assertEquals("没有加班车辆可用", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
    }

    @Test
    public void anHourWithoutMinutesKeepsTheOthersInStep() {
        loginAs("zhanggz", "123456");
        ApplyActivity apply = start(ApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class).putExtra("id", 1));
        // overtime lengths as a server may send them: the first hour has no minutes
        ResultBean<Object> lengths = new ResultBean<>();
        // Each hour is built as the picker's data expects it: a name plus a child list of minute
        // entries. The first hour's list is empty.
        lengths.setData(Arrays.asList(Map.of("name", "0小时", "child", Arrays.asList()),
                Map.of("name", "1小时", "child", Arrays.asList(Map.of("name", "30分钟")))));
        apply.getDateData(lengths);
        idle();
        // Picking the second hour must bring its own 30分钟 into the minutes column, even though the
        // hour before it had none, so the two columns stay aligned.
        pick("1小时");
        pick("30分钟");
        click(dialog(), "确定");
        assertEquals("1小时  30分钟", text(apply, R.id.starttime));
    }

    @Test
    public void aNetworkFailureLeavesNoLoadingView() {
        loginAs("zhanggz", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class).putExtra("id", 1);
        ApplyActivity apply = start(ApplyActivity.class, open);
        pickTime(apply, "2小时", "30分钟");
        ((EditText) apply.findViewById(R.id.content)).setText("夜间加班清运");
        // Inside offline both calls fail. Each must show 网络异常 and leave no dialog open, so a
        // loading view shown for the request is closed on failure too.
        offline(() -> {
            click(apply.getWindow().getDecorView(), "提交申请"); // the overtime request fails
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
            assertNull(dialog());
            // Resetting the toasts makes the next check read the toast from reloading the screen,
            // not the one left by the submit.
            ShadowToast.reset();
            start(ApplyActivity.class, open); // the car's detail fails
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
            assertNull(dialog());
        });
    }

    @Test
    public void aMissingFieldIsRefused() {
        loginAs("zhanggz", "123456");
        // Counting tasks first lets the end of the test prove that none of the refused submits
        // added a row.
        int demands = table("tasks").size();
        ApplyActivity apply = start(ApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class).putExtra("isOverTime", true));
        View root = apply.getWindow().getDecorView();

        ((EditText) apply.findViewById(R.id.content)).setText("夜间加班清运");
        click(root, "提交申请");
        // With content but no time, the screen refuses before sending.
        assertEquals("时间不能为空", ShadowToast.getTextOfLatestToast());

        // no car chosen: the server refuses
        pickTime(apply, "1小时", "00分钟");
        click(root, "提交申请");
        assertEquals("车辆记录不存在", ShadowToast.getTextOfLatestToast());

        // without content nothing is sent
        ((EditText) apply.findViewById(R.id.content)).setText("");
        click(root, "提交申请");
        // With the content cleared, the submit shows no third toast and adds no task.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(demands, table("tasks").size());
    }
}
