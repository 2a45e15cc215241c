package com.elvotec.androidcar.ui.main.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.vs.library.utils.SPUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends JobTest {

    private static List<String> orderNos(OrderActivity activity) {
        return column(activity.findViewById(R.id.recyclerView), R.id.order_no);
    }

    @Test
    public void tabsListMyOrdersAndTheObjectionResultIsAgreed() {
        loginAs("zhanggz", "123456");
        ActivityController<OrderActivity> c = Robolectric.buildActivity(OrderActivity.class, new Intent()).setup();
        idle();
        OrderActivity orders = c.get();
        assertEquals(Arrays.asList("DD202612150005", "DD202612150004", "DD202612150003", "DD202612140002",
                "DD202612140001"), orderNos(orders));
        QMUITabSegment tabs = orders.findViewById(R.id.segment);
        tabs.selectTab(1);
        idle();
        assertEquals(Arrays.asList("DD202612150003", "DD202612140002", "DD202612140001"), orderNos(orders));
        tabs.selectTab(3);
        idle();
        assertEquals(Collections.singletonList("DD202612150005"), orderNos(orders));
        tabs.selectTab(2);
        idle();
        assertEquals(Collections.singletonList("DD202612150004"), orderNos(orders));

        View row = rows(orders.findViewById(R.id.recyclerView)).get(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.answerBtn).getVisibility());
        row.findViewById(R.id.answerBtn).performClick();
        click(dialog(), "确定");
        assertEquals(2, row("appeals", 1).get("status"));
        assertEquals("1650.00", row("orders", 4).get("price"));
        assertTrue(texts(dialog()).contains("已同意异议处理结果"));
        later(3);
        row = rows(orders.findViewById(R.id.recyclerView)).get(0);
        assertEquals(View.GONE, row.findViewById(R.id.answerBtn).getVisibility());

        row.performClick();
        Intent detail = next(orders);
        assertEquals(ShowOrderActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("id", 0));
        c.pause().stop().restart().resume(); // back from the detail
        idle();
        assertEquals(2, tabs.getSelectedIndex());
        assertEquals(Collections.singletonList("DD202612150004"), orderNos(orders));
    }

    @Test
    public void detailShowsTheOrderItsPicturesAndItsPlacesOnTheMap() {
        loginAs("zhanggz", "123456");
        ShowOrderActivity detail = start(ShowOrderActivity.class, new Intent().putExtra("id", 1));
        assertEquals("DD202612140001", text(detail, R.id.order_no));
        assertEquals("进行中", text(detail, R.id.status_text));
        assertEquals("浙A3K512", text(detail, R.id.car_number));
        assertEquals("杭州市萧山区宁围街道渣土消纳场", text(detail, R.id.finishing_point));
        assertEquals(View.GONE, detail.findViewById(R.id.priceShow).getVisibility()); // a foreman sees no price
        ViewGroup carPics = detail.findViewById(R.id.carPic);
        assertEquals(2, carPics.getChildCount());
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.driverPic)).getChildCount());
        carPics.getChildAt(1).performClick();
        assertEquals(PictureExternalPreviewActivity.class.getName(), next(detail).getComponent().getClassName());

        Object[][] places = {
                {R.id.stnartingpos, 5, "杭州市滨江区江南大道1088号（滨江花园二期工地）", 30.20842},
                {R.id.mudipos, 3, "杭州市萧山区宁围街道渣土消纳场", 30.23987},
                {R.id.xiangmupos, 4, row("projects", 1).get("address"), Double.parseDouble((String) row("projects", 1).get("lat_point"))}};
        for (Object[] place : places) {
            detail.findViewById((Integer) place[0]).performClick();
            Intent map = next(detail);
            assertEquals(PosTencentMapActivity.class.getName(), map.getComponent().getClassName());
            assertEquals(1, map.getIntExtra("id", 0));
            assertEquals(place[1], map.getIntExtra("type", 0));
            PosTencentMapActivity shown = start(PosTencentMapActivity.class, map);
            TencentMap tencentMap = views(shown.getWindow().getDecorView(), MapView.class).get(0).getMap();
            assertEquals((double) place[3], tencentMap.getCameraPosition().target.latitude, 1e-6);
        }
    }

    @Test
    public void aReviewerOrAPhoneWithoutAStoredGroupSeesThePrice() {
        loginAs("lishy", "654321");
        ShowOrderActivity detail = start(ShowOrderActivity.class, new Intent().putExtra("id", 1));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.priceShow).getVisibility());
        assertEquals("1200.00", text(detail, R.id.price));

        SPUtils.getInstance(detail).remove("last_group_id");
        detail = start(ShowOrderActivity.class, new Intent().putExtra("id", 1));
        assertEquals("1200.00", text(detail, R.id.price));
    }

    @Test
    public void theDetailLetsGoOfItsLoadingViewWhenTheServerCannotBeReached() {
        loginAs("zhanggz", "123456");
        offline(() -> {
            start(ShowOrderActivity.class, new Intent().putExtra("id", 1));
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
            assertNull(dialog());
        });
    }
}
