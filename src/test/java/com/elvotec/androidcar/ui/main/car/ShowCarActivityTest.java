/*
 * Checks the single-car detail screen, opened with a task_car id as a list row opens it: its
 * texts, its pictures and their full-screen preview, the driver's phone link and its action
 * buttons. buttons reduces the whole screen to the action labels it shows, so each test can check
 * which actions remain after a server change and the screen's reload. preview taps a picture and
 * follows the intent into the preview screen. It waits until a bitmap is shown and returns the
 * position and file names that screen was given. Server results are checked through row and table.
 */
package com.elvotec.androidcar.ui.main.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ShowCarActivityTest extends CarScreens {
    /**
     * 加班核对 is not among the labels counted here.
     */
    private static final List<String> BUTTONS = Arrays.asList("再来一单", "申请加班", "设为闲置", "确认完工", "跟踪定位",
            "申请完工", "收藏车辆");

    /** The detail screen as a row of the car list opens it. */
    private static ShowCarActivity detail(int taskCarId) {
        return start(ShowCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowCarActivity.class).putExtra("id", taskCarId));
    }

    private static View root(ShowCarActivity car) {
        return car.getWindow().getDecorView();
    }

    private static List<String> buttons(ShowCarActivity car) {
        return texts(root(car)).stream().filter(BUTTONS::contains).collect(Collectors.toList());
    }

    /**
     * Taps the picture at index of a picture row: the full-screen preview it opens, as position and paths,
     * once that screen shows the picture.
     */
    private static String preview(ShowCarActivity car, int row, int index) throws Exception {
        allowPictureTap();
        ((ViewGroup) car.findViewById(row)).getChildAt(index).performClick();
        Intent preview = next(car);
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        List<String> paths = new ArrayList<>();
        for (Object m : preview.getParcelableArrayListExtra("previewSelectList")) {
            // The server's static prefix is stripped, so the paths compare as plain file names.
            paths.add(((LocalMedia) m).getPath().replace("http://127.0.0.1:8360/static/", ""));
        }
        PhotoView shown = start(PictureExternalPreviewActivity.class, preview).findViewById(R.id.preview_image);
        // Waits until the preview holds a bitmap, so the check covers the picture reaching the
        // screen and not only the intent.
        await(() -> shown.getDrawable() instanceof BitmapDrawable);
        // For the second car picture this gives "1 of [car_1a.png, car_1b.png]": position 1 among
        // both paths.
        return preview.getIntExtra("position", -1) + " of " + paths;
    }

    @Test
    public void showsTheCarWithItsPicturesAndAppliesForCompletion() throws Exception {
        loginAs("zhanggz", "123456");
        ShowCarActivity car = detail(1);
        // Every text on the screen, in layout order, covering labels, values and the buttons of a
        // working car.
        assertEquals(Arrays.asList("车辆详情", "车辆信息", "车牌号:", "浙A3K512", "车辆:", "渣土车（20吨）", "车辆类型:", "渣土车-20吨",
                "工作方式:", "按趟", "司机:", "赵师傅", "司机电话:", "13700000101", "项目地址:", "杭州市萧山区宁围街道渣土消纳场",
                "工作详情", "打卡时间:", "2026-12-15 07:42", "工作内容:", "基坑土方外运", "车辆照片", "司机照片",
                "申请加班", "设为闲置", "跟踪定位", "申请完工"), texts(root(car)));

        assertEquals("1 of [car_1a.png, car_1b.png]", preview(car, R.id.carPic, 1));
        assertEquals("0 of [driver_101.png]", preview(car, R.id.driverPic, 0));
        car.findViewById(R.id.driver_phone).performClick();
        Intent dial = next(car);
        // The phone number opens the dialler with a tel: URI rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000101", dial.getDataString());

        click(root(car), "申请完工");
        assertEquals(Arrays.asList("申请完工操作\u200b", "确定要申请完工吗？", "取消", "确定"), texts(dialog()));
        click(dialog(), "确定");
        assertEquals(Arrays.asList("完工申请已提交"), texts(dialog()));
        assertEquals(2, row("task_cars", 1).get("status"));
        later(3);
        // After the confirmed request the car is at status 2. Once the message closes, the screen
        // shows no action button.
        assertEquals(Arrays.asList(), buttons(car));
    }

    @Test
    public void aCarWithoutPicturesStillHasWorkingButtons() {
        loginAs("zhanggz", "123456");
        ShowCarActivity car = detail(4);
        // Only the part from 车辆照片 on is compared. Each picture row shows 暂无照片 when empty, followed
        // by the finished car's buttons.
        assertEquals(Arrays.asList("车辆照片", "暂无照片", "司机照片", "暂无照片", "再来一单", "收藏车辆"),
                texts(root(car)).subList(texts(root(car)).indexOf("车辆照片"), texts(root(car)).size()));

        click(root(car), "再来一单");
        Intent again = next(car);
        assertEquals(PublishDemandActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(4, again.getIntExtra("id", 0));
        assertEquals(2, again.getIntExtra("dtype", 0));

        car.findViewById(R.id.driver_phone).performClick();
        assertEquals("tel:13700000106", next(car).getDataString());

        click(root(car), "收藏车辆");
        assertEquals(Arrays.asList("车辆【浙A8B126】,\n\r确认要收藏吗", "取消", "确定"), texts(dialog()));
        click(dialog(), "确定");
        // On this screen a successful collect shows a toast, where the car list shows a dialog.
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = table("collections").get(table("collections").size() - 1);
        // The collection row links user 1, car 6 and driver 106. The collect button then
        // disappears.
        assertEquals(Arrays.asList(1, 6, 106), Arrays.asList(saved.get("user_id"), saved.get("car_id"), saved.get("driver_id")));
        assertEquals(Arrays.asList("再来一单"), buttons(car));
    }

    @Test
    public void anOvertimeCarShowsItsOvertimeAndIsSetIdle() {
        int overtime = overtimeCarAtWork();
        ShowCarActivity car = detail(overtime);
        List<String> shown = texts(root(car));
        Map<String, Object> row = row("task_cars", overtime);
        // The overtime block shows the start and end stored on the new task_car, and the clock-in
        // time is not shown.
        assertEquals(Arrays.asList("加班详情", "加班开始:", row.get("jiaban_start_time"), "加班结束:", row.get("jiaban_end_time"),
                "加班内容:", "夜间加班清运"), shown.subList(shown.indexOf("加班详情"), shown.indexOf("车辆照片")));
        assertFalse(shown.contains("打卡时间:"));
        // An overtime car offers no 申请加班.
        assertEquals(Arrays.asList("设为闲置", "跟踪定位", "申请完工"), buttons(car));

        click(root(car), "跟踪定位");
        Intent track = next(car);
        assertEquals(PosTencentMapActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(overtime, track.getIntExtra("id", 0));
        assertEquals(7, track.getIntExtra("type", 0));

        click(root(car), "设为闲置");
        assertEquals(Arrays.asList("车辆【浙A3K512】,\n\r确定要设为闲置吗", "取消", "确定"), texts(dialog()));
        click(dialog(), "确定");
        assertEquals(Arrays.asList("已设为闲置"), texts(dialog()));
        assertEquals(Arrays.asList(4, 1),
                Arrays.asList(row("task_cars", overtime).get("status"), row("task_cars", overtime).get("is_free")));
        later(3);
        assertEquals(Arrays.asList(), buttons(car));

        // The car the overtime came from still offers 申请加班, which opens the request screen with
        // its id.
        ShowCarActivity working = detail(1);
        click(root(working), "申请加班");
        Intent apply = next(working);
        assertEquals(ApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(1, apply.getIntExtra("id", 0));
    }

    @Test
    public void theReviewerConfirmsCompletionOnceAndASecondTapIsRefused() {
        loginAs("lishy", "654321");
        ShowCarActivity car = detail(2);
        // The reviewer account sees 确认完工 on the car awaiting review.
        assertEquals(Arrays.asList("确认完工", "收藏车辆"), buttons(car));
        click(root(car), "确认完工");
        assertEquals(Arrays.asList("车辆【浙A7M208】,\n\r确认要确认完工吗", "取消", "确定"), texts(dialog()));
        click(dialog(), "确定");
        assertEquals(Arrays.asList("已确认完工"), texts(dialog()));
        assertEquals(4, row("task_cars", 2).get("status"));
        assertEquals(1, table("orders").get(1).get("status"));

        // tapped again before the screen reloads: the server refuses and the app says why
        click(root(car), "确认完工");
        click(dialog(), "确定");
        assertEquals("当前状态不能确认完工", ShadowToast.getTextOfLatestToast());
        later(3);
        // After the reload only 收藏车辆 is left.
        assertEquals(Arrays.asList("收藏车辆"), buttons(car));
    }
}
