/*
 * Fills and submits PublishDemandActivity, then checks the row it appends to the tasks table field
 * by field. The helpers tap a view and call idle so dialogs and sheets exist before Ui.pick or a
 * row click reads them. submitRefused checks the other side: no new task, the save button still
 * clickable, and the toast naming the first bad field. Per the stored rows, tapping 按趟 records
 * workload 1, 按小时 records 3, and no tap records 4.
 */
package com.elvotec.androidcar.ui.main.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.baidumap.ChooseTencentMapActivity;
import com.elvotec.androidcar.ui.main.member.ContactsActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Publishing a demand (PublishDemandActivity from the home tab, then PublishSuccessActivity). */
public class PublishDemandActivityTest extends JobTest {
    @Before
    public void placeThePhoneInXian() {
        // Sets the device location that the place sheet lists first as the current position; its
        // latitude 34.2613 is stored when that row is picked.
        lastKnownAt(34.2613, 108.9425);
    }

    private static void tap(PublishDemandActivity form, int id) {
        form.findViewById(id).performClick();
        idle();
    }

    /** Taps a field, then picks in the picker it opens. */
    private static void pick(PublishDemandActivity form, int id, int... rows) {
        tap(form, id);
        Ui.pick(rows);
    }

    /** Taps a field, then the row of the sheet it opens that shows this text. */
    private static void choose(PublishDemandActivity form, int id, String row) {
        tap(form, id);
        row(Ui.sheetList(), row).performClick();
    }

    private static String submitRefused(PublishDemandActivity form) {
        int before = table("tasks").size();
        // Resetting first ensures the returned toast comes from this submit, not an earlier one.
        ShadowToast.reset();
        tap(form, R.id.SaveBnt);
        assertEquals(before, table("tasks").size());
        assertTrue(form.findViewById(R.id.SaveBnt).isClickable());
        return ShadowToast.getTextOfLatestToast();
    }

    private static Map<String, Object> lastTask() {
        // Expects at least one task; the newest is last because submits append.
        return table("tasks").get(table("tasks").size() - 1);
    }

    @Test
    public void foremanPublishesADemandFromTheHomeTab() {
        loginAs("zhanggz", "123456");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_publishdemand).performClick();
        PublishDemandActivity form = start(PublishDemandActivity.class, next(main));

        // Picker rows 1 and 1 give 挖掘机-中型挖掘机, stored below as car_type 22.
        pick(form, R.id.cartype_input1, 1, 1);
        assertEquals("挖掘机-中型挖掘机", text(form, R.id.cartype_input1));
        // By trip shows the start point row and relabels the destination as unloading place.
        tap(form, R.id.type_btn3);
        assertEquals("按趟", text(form, R.id.type_text3));
        assertEquals(View.VISIBLE, form.findViewById(R.id.addresshwo).getVisibility());
        assertEquals("卸货地点", text(form, R.id.tv_finished));
        ((EditText) form.findViewById(R.id.workload_text)).setText("基础承台破碎");
        // Plus raises the default count 1 to 2.
        tap(form, R.id.plus);
        assertEquals("2", text(form, R.id.num));
        // Rows 1, 2, 3 give a date, hour 02 and minute 30; the text pads date, hour and minute
        // with spaces, but work_starttime is stored as date plus 02:30.
        pick(form, R.id.start_date, 1, 2, 3);
        String when = text(form, R.id.start_date);
        assertTrue(when, when.matches("\\d{4}-\\d\\d-\\d\\d 周.     02时  30分"));

        // The sheet lists the current position, marked 当前位置, before the saved addresses; a saved
        // address brings its own coordinates, here 30.18056 and 120.16382.
        tap(form, R.id.starting_point);
        List<String> places = new ArrayList<>();
        for (View row : rows(Ui.sheetList())) {
            places.add(texts(row).get(0));
        }
        assertEquals(List.of("西安市碑林区东大街与南大街交汇处(当前位置)", "杭州市滨江区浦沿街道东信大道66号",
                "杭州市萧山区宁围街道渣土消纳场", "杭州市滨江区江南大道1088号（滨江花园二期工地）"), places);
        row(Ui.sheetList(), "杭州市滨江区浦沿街道东信大道66号").performClick();
        assertEquals("杭州市滨江区浦沿街道东信大道66号", text(form, R.id.starting_point));

        tap(form, R.id.downH);
        Intent map = next(form);
        assertEquals(ChooseTencentMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(2, map.getIntExtra("pos_type", 0));
        // The map picker's answer, with pos_type 2, sets the destination's address and
        // coordinates.
        shadowOf(form).receiveResult(map, 1, new Intent().putExtra("pos_type", 2).putExtra("lat_point", 30.23987)
                .putExtra("lng_point", 120.27931).putExtra("address", "杭州市萧山区宁围街道渣土消纳场"));
        assertEquals("杭州市萧山区宁围街道渣土消纳场", text(form, R.id.finishing_point));

        // The sheet row joins name and role with a dash, but only the name goes into contacts,
        // with that contact's phone.
        choose(form, R.id.linkman_text, "何丽-材料员");
        assertEquals("何丽-材料员", text(form, R.id.linkman_text));
        ((EditText) form.findViewById(R.id.describe)).setText("夜间施工需降噪");

        int before = table("tasks").size();
        tap(form, R.id.SaveBnt);
        assertEquals(before + 1, table("tasks").size());
        Map<String, Object> t = lastTask();
        // Coordinates are stored as strings, status starts at 0 and car_id is empty when no car is
        // chosen.
        assertEquals(List.of("基础承台破碎", 22, 2, 1, 0, 1, "杭州市滨江区浦沿街道东信大道66号", "30.18056", "120.16382",
                        "杭州市萧山区宁围街道渣土消纳场", "30.23987", "120.27931", "何丽", "13600000202", "夜间施工需降噪", ""),
                List.of(t.get("title"), t.get("car_type"), t.get("num"), t.get("workload"), t.get("status"), t.get("user_id"),
                        t.get("starting_point"), t.get("starting_lat_point"), t.get("starting_lng_point"),
                        t.get("finishing_point"), t.get("finishing_lat_point"), t.get("finishing_lng_point"),
                        t.get("contacts"), t.get("contacts_phone"), t.get("describe"), t.get("car_id")));
        assertEquals(when.substring(0, 10) + " 02:30", t.get("work_starttime"));
        // On success the form opens PublishSuccessActivity and finishes.
        assertEquals(PublishSuccessActivity.class.getName(), next(form).getComponent().getClassName());
        assertTrue(form.isFinishing());

        PublishSuccessActivity done = start(PublishSuccessActivity.class, new Intent());
        assertTrue(texts(done.getWindow().getDecorView()).contains("需求发布成功"));
        // Going home opens MainActivity at index 0 and finishes; repeat opens a fresh form.
        done.findViewById(R.id.btn_to_home).performClick();
        Intent home = next(done);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("index", -1));
        assertTrue(done.isFinishing());
        done = start(PublishSuccessActivity.class, new Intent());
        done.findViewById(R.id.btn_repeat).performClick();
        assertEquals(PublishDemandActivity.class.getName(), next(done).getComponent().getClassName());
    }

    @Test
    public void theFormRefusesAMissingOrWrongFieldWithItsMessage() {
        loginAs("zhanggz", "123456");
        PublishDemandActivity form = start(PublishDemandActivity.class, new Intent());
        // With no type tapped the destination is labelled work place and the start point row is
        // hidden.
        assertEquals("工作地点", text(form, R.id.tv_finished));
        assertEquals(View.GONE, form.findViewById(R.id.addresshwo).getVisibility());

        // Checks run in a fixed order, so each refusal names the next missing field: type,
        // content, count, the 1 to 20 range, date, then the place the chosen type needs.
        assertEquals("车辆类型不能为空", submitRefused(form));
        pick(form, R.id.cartype_input1, 2, 0);
        assertEquals("汽车吊-25吨", text(form, R.id.cartype_input1));
        assertEquals("工作内容不能为空", submitRefused(form));
        ((EditText) form.findViewById(R.id.workload_text)).setText("钢结构吊装");
        EditText num = form.findViewById(R.id.num);
        num.setText("");
        assertEquals("数量不能为空", submitRefused(form));
        num.setText("0");
        assertEquals("数量不能小于0", submitRefused(form));
        num.setText("21");
        assertEquals("需求车辆不能大于20辆", submitRefused(form));
        num.setText("1");
        // Minus at 1 keeps the count at 1.
        tap(form, R.id.less);
        assertEquals("1", num.getText().toString());
        assertEquals("请选择进场日期", submitRefused(form));
        pick(form, R.id.start_date, 0, 0, 0);
        tap(form, R.id.type_btn3);
        assertEquals("出发地点不能为空", submitRefused(form));
        // By hour drops the start point check and asks for the destination instead.
        tap(form, R.id.type_btn2);
        assertEquals("按小时", text(form, R.id.type_text2));
        assertEquals("目的地点不能为空", submitRefused(form));

        choose(form, R.id.finishing_point, "杭州市滨江区江南大道1088号（滨江花园二期工地）");
        tap(form, R.id.SaveBnt);
        Map<String, Object> t = lastTask();
        // 汽车吊-25吨 is car_type 31, and the sheet's destination carries latitude 30.20842.
        assertEquals(List.of("钢结构吊装", 31, 1, 3, "30.20842"), List.of(t.get("title"), t.get("car_type"), t.get("num"),
                t.get("workload"), t.get("finishing_lat_point")));
    }

    @Test
    public void aTypeWithoutSubTypesOrADateWithoutHoursKeepsThePickersInStep() {
        loginAs("zhanggz", "123456");
        // a first-level type the server lists before the others, with no sub-types yet
        Map<String, Object> bare = new LinkedHashMap<>();
        bare.put("id", 4);
        bare.put("pid", 0);
        bare.put("name", "推土机");
        // Inserting a first-level type at index 0 shifts every other type down one, so the
        // excavator type moves from index 1 to 2.
        table("car_types").add(0, bare);
        PublishDemandActivity form = start(PublishDemandActivity.class, new Intent());
        tap(form, R.id.cartype_input1);
        ListView types = views(dialog(), ListView.class).get(0);
        // Clicking index 2 in the first list must refill the second list with that type's
        // sub-types even though index 0 has none; Ui.pick(2, 1) then lands on 中型挖掘机.
        types.performItemClick(null, 2, 2);
        idle();
        assertEquals(List.of("小型挖掘机", "中型挖掘机"), texts(views(dialog(), ListView.class).get(1)));
        Ui.pick(2, 1);
        assertEquals("挖掘机-中型挖掘机", text(form, R.id.cartype_input1));

        // dates as a server may send them late at night: today has no hours left
        ResultBean<Object> dates = new ResultBean<>();
        // The first date has no hours, so picking the second date and its first hour and minute
        // must show 2026-12-19 08时 30分, not a value left from the empty date.
        dates.setData(List.of(Map.of("name", "2026-12-18 周五", "child", List.of()), Map.of("name", "2026-12-19 周六",
                "child", List.of(Map.of("name", "08时", "child", List.of(Map.of("name", "30分")))))));
        form.getDateData(dates);
        idle();
        Ui.pick(1, 0, 0);
        assertEquals("2026-12-19 周六     08时  30分", text(form, R.id.start_date));
    }

    @Test
    public void aCollectedCarOfTheTypeLimitsTheCountToOne() {
        loginAs("zhanggz", "123456");
        PublishDemandActivity form = start(PublishDemandActivity.class, new Intent());
        // The car field needs a type, and a type without collected cars is refused by toast.
        tap(form, R.id.car_text);
        assertEquals("请先选择车辆类型", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.cartype_input1, 1, 0);
        tap(form, R.id.car_text);
        assertEquals("暂无收藏车辆可选择", ShadowToast.getTextOfLatestToast());

        pick(form, R.id.cartype_input1, 0, 0);
        assertEquals("渣土车-20吨", text(form, R.id.cartype_input1));
        choose(form, R.id.car_text, "浙A3K512");
        assertEquals("浙A3K512", text(form, R.id.car_text));
        ((EditText) form.findViewById(R.id.workload_text)).setText("渣土外运");
        tap(form, R.id.plus);
        // A collected car makes this an assigned order, so a count of 2 is refused until minus
        // brings it back to 1.
        assertEquals("指派订单，数量只能选择1，请修改？", submitRefused(form));
        tap(form, R.id.less);
        pick(form, R.id.start_date, 0, 0, 0);
        // Picking the current position stores the address without the 当前位置 mark and the location's
        // latitude.
        choose(form, R.id.finishing_point, "西安市碑林区东大街与南大街交汇处(当前位置)");

        tap(form, R.id.linkman_text);
        // The contact sheet can open ContactsActivity; the save below still succeeds without a
        // chosen contact.
        click(dialog(), "添加联系人");
        assertEquals(ContactsActivity.class.getName(), next(form).getComponent().getClassName());

        tap(form, R.id.SaveBnt);
        Map<String, Object> t = lastTask();
        // The chosen car is stored as car_id 1 with driver 101, and no type tap gives workload 4.
        assertEquals(List.of(11, 1, 4, "1", "101", "西安市碑林区东大街与南大街交汇处", "34.2613"), List.of(t.get("car_type"),
                t.get("num"), t.get("workload"), t.get("car_id"), t.get("drive_id"), t.get("finishing_point"),
                t.get("finishing_lat_point")));
        assertEquals(PublishSuccessActivity.class.getName(), next(form).getComponent().getClassName());
    }
}
