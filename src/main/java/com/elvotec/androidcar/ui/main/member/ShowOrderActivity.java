/*
 * Shows one order's details and lets the user call contacts, open map positions and accept an
 * appeal outcome. On every resume it reads the order id from the intent and the token and group id
 * from SPUtils, then asks ShowOrderPresenter for the details. onOrderDetail fills the text views
 * and toggles sections by order type, workload, appeal state and group. It also rebuilds both
 * photo strips. The map buttons use the id from that response and the confirm dialog uses its
 * appeal id, so those clicks depend on a detail response having arrived. Tapping a photo opens a
 * preview over the list for its strip.
 */
package com.elvotec.androidcar.ui.main.member;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.OrderDetailBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.elvotec.androidcar.utils.GlideEngine;
import com.elvotec.androidcar.utils.PictureUtils;
import com.elvotec.androidcar.widget.BoundsImageView;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShowOrderActivity extends BaseMvpActivity<ShowOrderPresenter> implements ShowOrderView {

    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.order_no)
    TextView order_no;
    @BindView(R.id.jiedan_time)
    TextView jiedan_time;
    @BindView(R.id.status_text)
    TextView status_text;
    @BindView(R.id.car_type_text)
    TextView car_type_text;
    @BindView(R.id.workload_text)
    TextView workload_text;
    @BindView(R.id.finishing_point)
    TextView finishing_point;
    @BindView(R.id.driver_phone)
    TextView driver_phone;
    @BindView(R.id.driver)
    TextView driver;
    @BindView(R.id.car_number)
    TextView car_number;
    @BindView(R.id.content_work)
    TextView content;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.carPic)
    QMUIFloatLayout carPic;
    @BindView(R.id.driverPic)
    QMUIFloatLayout driverPic;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.gongzhang)
    TextView gongzhang;
    @BindView(R.id.gongzhang_phone)
    TextView gongzhang_phone;
    @BindView(R.id.linkman)
    TextView linkman;
    @BindView(R.id.linkman_phone)
    TextView linkman_phone;
    @BindView(R.id.xiangmupos)
    ImageView addressPosmageView;
    @BindView(R.id.mudipos)
    ImageView addresxposView;
    @BindView(R.id.stnartingpos)
    ImageView stnartingView;
    @BindView(R.id.startshow)
    LinearLayout startshow;
    @BindView(R.id.appeal_status_text)
    TextView appeal_status_text;
    @BindView(R.id.answer)
    TextView answer;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.answerBtn)
    QMUIRoundButton answerBtn;
    @BindView(R.id.jiaban)
    LinearLayout jiaban;
    @BindView(R.id.ordershowtab)
    LinearLayout ordershowtab;
    @BindView(R.id.tv_finishing_name)
    TextView tvFinishingName;
    @BindView(R.id.jianban_start_time)
    TextView jianban_start_time;
    @BindView(R.id.jiaban_content)
    TextView jiaban_content;
    @BindView(R.id.jianban_end_time)
    TextView jianban_end_time;
    @BindView(R.id.priceShow)
    LinearLayout priceShow;
    @BindView(R.id.price)
    TextView priceView;
    @BindView(R.id.start_point)
    TextView start_point;
    @BindView(R.id.reasonShow)
    LinearLayout reasonShow;
    @BindView(R.id.jinchangshijian)
    TextView jinchangshijian;
    @BindView(R.id.jinchang_time_text)
    TextView jinchang_time_text;
    @BindView(R.id.daka)
    LinearLayout daka;
    @BindView(R.id.jinchang)
    LinearLayout jinchang;
    @BindView(R.id.wancheng_time)
    TextView wancheng_time;
    @BindView(R.id.wancheng)
    LinearLayout wancheng;
    /**
     * Raw phone numbers from the last detail response, kept in fields so the dial listeners read
     * them at tap time.
     */
    private String gongzhang_phone_text,linkman_phone_text;
    /**
     * Read from the launching intent's "id" extra, 0 when absent, and sent as the key of the
     * detail request.
     */
    private Integer order_id;

    /**
     * id is the order id returned in the details and handed to the map screen. groupId is the
     * saved group, null until one is read.
     */
    private Integer id,groupId;
 /**
  * Appeal id from the last response that carried a positive appeal id; it stays null until then
  * and is what the confirm action sends.
  */
 Integer applu_id;

    @Override
    public int setContentLayout() {
        return R.layout.activity_show_order;
    }

    /**
     * Fills this activity's injected members, mPresenter included, from the application's activity
     * component.
     */
    @Override
    public void initInject() {
        App.getInstance()
                .getActivityComponent()
                .inject(this);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色
                .statusBarDarkFont(true)          //状态栏字体为深色
                .keyboardEnable(false)
                .navigationBarEnable(false)
                .init();

        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        gongzhang_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no number the tap does nothing. ACTION_DIAL only opens the dialer with the
                // number filled in; it does not place the call.
                if(!TextUtils.isEmpty(gongzhang_phone_text)){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + gongzhang_phone_text);
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
        linkman_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(linkman_phone_text)){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + linkman_phone_text);
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
        // The three map buttons open the same map screen with the order's id and differ only in
        // the type extra: 3 for addresxposView, 4 for addressPosmageView and 5 for stnartingView.
        addresxposView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PosTencentMapActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        addressPosmageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PosTencentMapActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        stnartingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PosTencentMapActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });
       answerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new QMUIDialog.MessageDialogBuilder(getContext())
                        .setTitle("同意异议处理结果")
                        .setMessage("确定要同意吗？")
                        .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            // Reads the token at click time and sends applu_id, which is still
                            // null if no response so far has carried an appeal.
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                String token = SPUtils.getInstance(getContext()).getString("last_token");
                                mPresenter.ConfirmAppeal(token,applu_id);
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }
/**
 * Preview lists for the photo strips: selectList1 backs the driver strip (type 1) and selectList2
 * the car strip (type 2). Each thumbnail's position is its index in that list.
 */
List<LocalMedia> selectList2 = new ArrayList<>();
List<LocalMedia> selectList1 = new ArrayList<>();
    /**
     * Adds one thumbnail to the given layout and appends its URL to the preview list chosen by
     * type, so position must equal that entry's index. For example, the third kept driver URL gets
     * position 2 and lands at selectList1 index 2, so tapping it opens the preview at that image.
     */
    private void addItemToFloatLayout(final QMUIFloatLayout qmuiFloatLayout, String content, String tag, final Integer position, final Integer type) {
        BoundsImageView imageView = new BoundsImageView(this);
        imageView.setMaxWidth(30);
        imageView.setMaxHeight(30);
        imageView.setPadding(12, 5, 12, 5);
        Glide.with(getContext())
                .load(content)
                .centerCrop()
                .placeholder(R.color.md_white)
                .into(imageView);
        LocalMedia media = new LocalMedia();
        media.setPath(content);
        // Any type other than 1 or 2 adds the thumbnail but no preview entry, and tapping it does
        // nothing.
        if (type == 1)
            selectList1.add(media);
        if (type == 2)
            selectList2.add(media);
        imageView.setOnClickListener(new View.OnClickListener() {
            // The listener reads the list field at tap time, not at creation, so after
            // onOrderDetail swaps in new lists a tap previews the current one.
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    //图片预览
                    PictureParameterStyle selectorStyle = PictureUtils.getDefaultStyle(getContext());
                    selectorStyle.pictureExternalPreviewGonePreviewDelete = false;
                    PictureSelector.create(ShowOrderActivity.this)
                            .themeStyle(R.style.picture_white_style) // xml设置主题
                            .setPictureStyle(selectorStyle)
                            .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                            .openExternalPreview(position, selectList1);
                }
                if (type == 2) {
                    //图片预览
                    PictureParameterStyle selectorStyle = PictureUtils.getDefaultStyle(getContext());
                    selectorStyle.pictureExternalPreviewGonePreviewDelete = false;
                    PictureSelector.create(ShowOrderActivity.this)
                            .themeStyle(R.style.picture_white_style) // xml设置主题
                            .setPictureStyle(selectorStyle)
                            .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                            .openExternalPreview(position, selectList2);
                }
            }
        });
        // Each cell is a quarter of the screen width and 160 px high. A 1080 px screen gives 270 x
        // 160 cells, so at most four fit on a row before the float layout wraps, fewer once
        // padding is counted.
        int widthPixels = QMUIDisplayHelper.getScreenWidth(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthPixels / 4, 160);
        qmuiFloatLayout.addView(imageView, lp);
    }

    /**
     * Loading here rather than once at creation refreshes the details each time the screen comes
     * back to the front, for example after the map or preview screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        order_id = getIntent().getIntExtra("id", 0);
        String token = SPUtils.getInstance(getContext()).getString("last_token");
        String sgroupId = SPUtils.getInstance(getContext()).getString("last_group_id");
        // Only a saved group id is parsed. When none is saved, groupId keeps its earlier value,
        // which is null on the first resume.
        if(sgroupId != null){
            groupId = Integer.parseInt(sgroupId);
        }
        mPresenter.orderDetail(token, order_id);
    }

    @Override
    public void onOrderDetail(OrderDetailBean data) {
        // New lists replace the old ones before the strips are rebuilt, so repeated responses do
        // not pile up duplicate preview entries.
        selectList1 = new ArrayList<>();
        selectList2 = new ArrayList<>();
        id = data.getId();
        order_no.setText(data.getOrderSn());
        jiedan_time.setText(data.getJiedanTime());
        // The entry-time, clock-in and finish rows are only ever set visible in this method, never
        // hidden, so a row shown by one response stays shown after later ones.
        if(!TextUtils.isEmpty(data.getJinchangshijian())){
            jinchang_time_text.setText(data.getJinchangshijian());
            jinchang.setVisibility(View.VISIBLE);
            }
        if(!TextUtils.isEmpty(data.getJinchangTimeText())){
            jinchangshijian.setText(data.getJinchangTimeText());
        daka.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(data.getWanchengTime())){
            wancheng_time.setText(data.getWanchengTime());
            wancheng.setVisibility(View.VISIBLE);
        }
        status_text.setText(data.getStatusText());
        car_type_text.setText(data.getCarTypeText());
        workload_text.setText(data.getWorkloadText());
        finishing_point.setText(data.getFinishingPoint());
        driver_phone.setText(data.getDriverPhone());
        driver.setText(data.getDriver());
        car_number.setText(data.getCarNumber());
        content.setText(data.getContent());
        remark.setText(data.getRemark());
        num.setText(data.getNum() + "辆");
        name.setText(data.getName());
        address.setText(data.getAddress());
        gongzhang.setText(data.getGongzhang());
        gongzhang_phone.setText(data.getGongzhang());
        gongzhang_phone.setText(data.getGongzhangPhone());
        gongzhang_phone_text = data.getGongzhangPhone();
        linkman_phone_text = data.getLinkmanPhone();
        linkman_phone_text = data.getLinkmanPhone();
        linkman.setText(data.getLinkman());
        linkman_phone.setText(data.getLinkmanPhone());
        priceView.setText(data.getPrice());
        List<String> driver_pic_list = data.getDriverPicList();
        start_point.setText(data.getStartingPoint());
        // Workload 1 reveals the start-point row and relabels the finishing row; other workloads
        // leave both as they were.
        if (data.getWorkload().equals(1)) {
            startshow.setVisibility(View.VISIBLE);
            tvFinishingName.setText("卸货地点:");
        }
        // Type 1 hides ordershowtab and shows the jiaban section with its start, end and content.
        // Any other type does the reverse.
        if (data.getType()==1){
            ordershowtab.setVisibility(View.GONE);
            jianban_start_time.setText(data.getJiabanStartTime());
            jianban_end_time.setText(data.getJianbanEndTime());
            jiaban_content.setText(data.getJiabanContent());
            jiaban.setVisibility(View.VISIBLE);
        }else {
            jiaban.setVisibility(View.GONE);
            ordershowtab.setVisibility(View.VISIBLE);
        }
        // The accept button is shown only while the TyssStatus value equals 1.
        if (data.getTyssStatus().equals(1)) {
            answerBtn.setVisibility(View.VISIBLE);
        }else{
            answerBtn.setVisibility(View.GONE);
        }
        // Appeal texts and applu_id change only for a positive appeal id; otherwise the values
        // from an earlier response remain.
        if (data.getAppealId() > 0) {
            applu_id = data.getAppealId();
            answer.setText(data.getAnswer());
            reason.setText(data.getReason());
            reasonShow.setVisibility(View.VISIBLE);
            appeal_status_text.setText(data.getAppealStatusText());
        }
        // Group 2 never sees the price; without a stored group it is shown.
        if (groupId != null && groupId == 2){
            priceShow.setVisibility(View.GONE);
        }else {
            priceShow.setVisibility(View.VISIBLE);
        }
        priceView.setText(data.getPrice());
        // Null URLs and URLs that are blank after trimming are skipped without advancing position,
        // so positions stay dense. For ["a", " ", "b"] the thumbnails get positions 0 and 1,
        // matching their indexes in selectList1.
        if (driver_pic_list != null) {
            // Clearing first stops a repeat response from appending a second set of thumbnails.
            driverPic.removeAllViews();
            Integer position = 0;
            for (String url : driver_pic_list) {
                if (url == null || TextUtils.isEmpty(url.trim())) {
                    continue;
                }
                addItemToFloatLayout(driverPic, url, "driver" + position, position, 1);
                position++;
            }
        }
        List<String> car_pic_list = data.getCarPicList();
        if (car_pic_list != null) {
            Integer position = 0;
            carPic.removeAllViews();
            for (String url : car_pic_list) {
                // Only null or empty car URLs are skipped here. A whitespace-only URL still gets a
                // thumbnail, unlike in the driver strip.
                if (!TextUtils.isEmpty(url)) {
                    addItemToFloatLayout(carPic, url, "pic" + position, position, 2);
                    position++;
                }
            }
        }
    }

    /**
     * Shows the message from the response as-is; the order details are not requested again here.
     */
    @Override
    public void OnConfirmAppeal(ResultBean<String> data) {
        showToast(data.getMsg());
        }
}
