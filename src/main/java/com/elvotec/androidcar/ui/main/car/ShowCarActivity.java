/*
 * Shows the detail of one car assignment, loaded by the id passed in the intent, and offers
 * actions on it. On every resume, detail reads the stored token and group id and asks the
 * presenter for the record. onCarDetail then fills the text fields, rebuilds the driver and car
 * thumbnail grids with their preview lists, and shows or hides each action button from the
 * record's flags. The buttons, wired in initButtons, open confirmation dialogs whose confirm step
 * calls a request method. Results return through onCollectionAddSuccess, OvertimeTask(ResultBean)
 * and onCompleteOrder, and the last two reload the detail after a three-second success tip.
 */
package com.elvotec.androidcar.ui.main.car;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.CarDetailBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;
import com.elvotec.androidcar.utils.GlideEngine;
import com.elvotec.androidcar.utils.PictureUtils;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of an MVP pair: requests go out through mPresenter, and answers come back through the
 * ShowCarView callbacks overridden below, each of which updates the bound views.
 */
public class ShowCarActivity extends BaseMvpActivity<ShowCarPresenter> implements ShowCarView {
    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.pos)
    QMUIRoundButton posView;
    @BindView(R.id.buy)
    QMUIRoundButton buyView;
    @BindView(R.id.apply)
    QMUIRoundButton applyView;
    @BindView(R.id.setting)
    QMUIRoundButton settingView;
    @BindView(R.id.filish)
    QMUIRoundButton filishView;
    @BindView(R.id.end)
    QMUIRoundButton endView;
    @BindView(R.id.tv_noDriverPic)
    TextView tvNoDriverPic;
    @BindView(R.id.collection)
    QMUIRoundButton collection;
    private Integer status;
    /**
     * Parsed in detail from the "last_group_id" preference; it stays 0 while no value is stored.
     */
    private int groupId = 0;
    @BindView(R.id.driverPic)
    QMUIFloatLayout driverPic;
    @BindView(R.id.jianban_start_time)
    TextView jianban_start_time;
    @BindView(R.id.carPic)
    QMUIFloatLayout carPic;
    @BindView(R.id.tv_noCarPic)
    TextView tvNoCarPic;
    @BindView(R.id.jianban_end_time)
    TextView jianban_end_time;
    @BindView(R.id.jiaban_content)
    TextView jiaban_content;
    @BindView(R.id.workload_text)
    TextView workload_text;
    @BindView(R.id.car_text)
    TextView car_text;
    @BindView(R.id.car_no)
    TextView car_no;
    @BindView(R.id.driver)
    TextView driver;
    @BindView(R.id.jiaban)
    LinearLayout jiaban;
    @BindView(R.id.address)
    TextView address;
    /**
     * Reread from the "last_token" preference before every request, so each call uses the value
     * stored at that moment.
     */
    private String token;
    /**
     * Record id from the launching intent, reread on every resume and 0 when the extra is missing;
     * it goes into the detail request, the verify, complete and set-idle requests, and the buy,
     * apply and pos screens.
     */
    Integer id;
    @BindView(R.id.carNoShow)
    LinearLayout carNoShow;
    @BindView(R.id.dakatime)
    TextView dakatime;
    @BindView(R.id.car_content)
    TextView car_content;
    /**
     * Car number from the last detail load, used in the confirmation messages; before the first
     * load it is null, which string concatenation prints as "null".
     */
    private String car_no_str;
    /**
     * Car and driver ids from the last load, sent together when the car is collected.
     */
    private Integer car_id;
    private Integer driver_id;
    @BindView(R.id.driver_phone)
    TextView driver_phone;
    /**
     * Raw phone number kept for the dial intent, separate from the text shown in driver_phone.
     */
    private String driver_phoneStr;
    @BindView(R.id.car_type_text)
    TextView car_type_text;
    @BindView(R.id.jiabanLiner)
    LinearLayout jiabanLiner;
    private String lng_point;
    private String lat_point;
    @BindView(R.id.worktitle)
    TextView worktitle;
    /**
     * Preview lists for the thumbnails: selectList2 holds driver pictures and selectList1 car
     * pictures, each in the order its thumbnails were added, so a thumbnail's position is its
     * index in its list.
     */
    List<LocalMedia> selectList2 = new ArrayList<>();
    List<LocalMedia> selectList1 = new ArrayList<>();
    /**
     * Order kind from the detail record; 1 switches onCarDetail to the overtime layout, and any
     * other value to the regular work layout.
     */
    int type = 0;
    int task_order_id = 0;
    @Override
    public int setContentLayout() {
        return R.layout.activity_show_car;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // White status bar with dark icons so the status icons stay readable on the white
        // background.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .navigationBarEnable(false)
                .init();

        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The listeners read fields such as id and car_no_str at click time, so they use whatever
        // the latest detail load stored.
        initButtons();
    }

    /**
     * Adds one thumbnail for url to floatLayout and records it in the preview list picked by the
     * type argument (1 car, 2 driver), which hides the field of the same name. A tap opens the
     * library's external preview at position within that list, so position must equal the entry's
     * index there; onCarDetail keeps that true by counting only the pictures it adds.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, String url, String tag, Integer position,Integer type) {
        final ImageView imageView = new ImageView(this);
        imageView.setMaxWidth(30);
        imageView.setMaxHeight(30);
        imageView.setPadding(12, 11, 12, 12);
        // Glide loads the picture asynchronously and shows the white placeholder until it arrives.
        Glide.with(getContext())
                .load(url)
                .centerCrop()
                .placeholder(R.color.md_white)
                .into(imageView);
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(url);
        if(type==1){
            selectList1.add(localMedia);
        }
        if(type==2){
            selectList2.add(localMedia);
        }
        // The listener reads selectList1 or selectList2 when tapped, so it sees the list assigned
        // by the latest onCarDetail, which also replaces all thumbnails.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==1){
                    PictureParameterStyle pictureParameterStyle = PictureUtils.getDefaultStyle(getContext());
                    pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;

                    PictureSelector.create(ShowCarActivity.this)
                            .themeStyle(R.style.picture_white_style) // 使用白色 title 的 Theme
                            .setPictureStyle(pictureParameterStyle) // 动态自定义相册主题
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList1);// 预览图片
                }
                if(type==2){
                    PictureParameterStyle pictureParameterStyle = PictureUtils.getDefaultStyle(getContext());
                    pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false;

                    PictureSelector.create(ShowCarActivity.this)
                            .themeStyle(R.style.picture_white_style) // 使用白色 title 的 Theme
                            .setPictureStyle(pictureParameterStyle) // 动态自定义相册主题
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList2);// 预览图片
                }
            }
        });
        // Each cell is a quarter of the screen width by 160 px; a 1080 px wide screen gives 270 by
        // 160 px cells, and the float layout wraps when a row is full.
        int screenWidth = QMUIDisplayHelper.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth / 4, 160);
        floatLayout.addView(imageView, layoutParams);
    }

    // The button listeners are set once from initData, so a car without pictures has them too.
    private void initButtons() {
        // Opens the demand screen for the same record with dtype 2.
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("name", "再来一单");
                Intent intent = new Intent(getContext(), PublishDemandActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("dtype",2);
                startActivity(intent);
            }
        });
        applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("name", "申请加班");
                // Opens the apply screen with the current record id.
                Intent intent = new Intent(getContext(), ApplyActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("name", "设为闲置");
                // Action code 2 makes the confirmation dialog call setFree.
                doData("车辆【"+car_no_str+"】,\n\r"+"确定要设为闲置吗",2,id);
                // The button is hidden as soon as the dialog opens, before the user confirms or
                // cancels; only a later onCarDetail shows it again, from getSwxzStatus.
                settingView.setVisibility(View.GONE);
            }
        });
        filishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new QMUIDialog.MessageDialogBuilder(getContext())
                        .setTitle("申请完工操作")
                        .setMessage("确定要申请完工吗？")
                        .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0,"确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // This confirm step calls CompleteOrder with the record id
                                // directly instead of going through doData; the answer arrives in
                                // onCompleteOrder.
                                ShowCarActivity.this.CompleteOrder(id);
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        endView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("name", "确认完工");
                // Action code 3 makes the confirmation dialog call verifyOrder.
                doData("车辆【"+car_no_str+"】,\n\r"+"确认要确认完工吗",3,id);
            }
        });
        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 收藏
                Log.d("name", "确认要收藏");
                doData("车辆【"+car_no_str+"】,\n\r"+"确认要收藏吗",4,id);
                // Hidden on click whatever the user then chooses; onCollectionAddSuccess hides it
                // again when the request succeeds.
                collection.setVisibility(View.GONE);
            }
        });
        posView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("name", "跟踪定位");
                // Opens the map screen for this record with type 7.
                Intent intent = new Intent(getContext(), PosTencentMapActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("type",7);
                startActivity(intent);
            }
        });
        driver_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when no phone number is stored; ACTION_DIAL only opens the
                // dialer with the number filled in and does not place the call.
                if(!TextUtils.isEmpty(driver_phoneStr)){
                    // 打开拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + driver_phoneStr);
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the id and reloading on every resume means coming back from the apply, demand or
        // map screens shows fresh data.
        id = getIntent().getIntExtra("id",0);
        detail();
    }
    public void detail() {
        new SPUtils(getContext());
        token = SPUtils.getInstance(getContext()).getString("last_token");
        String sgroupId = SPUtils.getInstance(getContext()).getString("last_group_id");
        if (sgroupId!=null){
            // A stored value that is not a plain integer makes parseInt throw
            // NumberFormatException here.
            groupId = Integer.parseInt(sgroupId);
        }
        // The answer comes back through onCarDetail, which redraws the whole page.
        mPresenter.carDetail(token,id);
    }

    @Override
    public void onCarDetail(CarDetailBean data) {
        task_order_id = data.getTask_order_id();
        // Fresh lists before the thumbnails are rebuilt, so preview positions start again at 0;
        // appending to the old lists would leave stale entries at the indexes the new thumbnails
        // point to.
        selectList1 = new ArrayList<>();
        selectList2 = new ArrayList<>();
        car_no_str = data.getCarNo();
        lng_point = data.getlngPoint();
        lat_point = data.getLatPoint();
        status = data.getStatus();
        type = data.getType();
        driver_phone.setText(data.getDriverPhone());
        driver.setText(data.getDriver());
        workload_text.setText(data.getWorkloadText());
        car_text.setText(data.getCarText());
        car_no.setText(data.getCarNo());
        car_type_text.setText(data.getCarTypeText());
        List<String> driverPicList = data.getDriverPicList();
        driver_phoneStr = data.getDriverPhone();
        car_id = data.getCarId();
        // The car number row is hidden when the record has no car id above 0.
        if (car_id <= 0) {
            carNoShow.setVisibility(View.GONE);
        }
        driver_id = data.getDriverId();
        if (data.getStatus().equals(3)) {
            applyView.setVisibility(View.VISIBLE);
        } else {
            applyView.setVisibility(View.GONE);
        }
        // The status check sets filishView first; the getWgsqStatus check below runs later and
        // decides the final visibility, just as getSqjbStatus does for applyView.
        if (data.getStatus() > 1&&data.getWangongStatus().equals(0)) {
            filishView.setVisibility(View.VISIBLE);
        } else {
            filishView.setVisibility(View.GONE);
        }

        if (driverPicList != null && driverPicList.size() > 0) {
            tvNoDriverPic.setVisibility(View.GONE);
            // position counts only pictures actually added, so skipped blank entries leave no gap:
            // for ["a", " ", "b"], "b" gets position 1 and is index 1 in selectList2.
            Integer position = 0;
            // Old thumbnails are removed on every reload, with or without new pictures.
            driverPic.removeAllViews();
            for (String item : driverPicList) {
                if (item != null && !TextUtils.isEmpty(item.trim())) {
                    // Driver pictures use list type 2, so taps preview selectList2.
                    addItemToFloatLayout(driverPic, item, "driver" + position, position,2);
                    position += 1;
                }
            }
        } else {
            tvNoDriverPic.setVisibility(View.VISIBLE);
            driverPic.removeAllViews();
        }
        List<String> carPicList = data.getCarPicList();
        if (carPicList != null && carPicList.size() > 0) {
            tvNoCarPic.setVisibility(View.GONE);
            Integer position = 0;
            carPic.removeAllViews();
            for (String item : carPicList) {
                if (item != null && !TextUtils.isEmpty(item.trim())) {
                    // Car pictures use list type 1, so taps preview selectList1.
                    addItemToFloatLayout(carPic, item, "pic" + position, position,1);
                    position += 1;
                }
            }
        } else {
            tvNoCarPic.setVisibility(View.VISIBLE);
            carPic.removeAllViews();
        }
        // Each action button follows its own flag from the record: 1 shows it and any other value
        // hides it.
        if (data.getZlydStatus().equals(1)) {
            buyView.setVisibility(View.VISIBLE);
        } else {
            buyView.setVisibility(View.GONE);
        }
        if (data.getGzdwStatus().equals(1)) {
            posView.setVisibility(View.VISIBLE);
        } else {
            posView.setVisibility(View.GONE);
        }
        if (data.getWgsqStatus().equals(1)) {
            filishView.setVisibility(View.VISIBLE);
        } else {
            filishView.setVisibility(View.GONE);
        }
        if (data.getQrwgStatus().equals(1)) {
            endView.setVisibility(View.VISIBLE);
        } else {
            endView.setVisibility(View.GONE);
        }
        if (data.getSqjbStatus().equals(1)) {
            applyView.setVisibility(View.VISIBLE);
        } else {
            applyView.setVisibility(View.GONE);
        }
        if (data.getSwxzStatus().equals(1)) {
            settingView.setVisibility(View.VISIBLE);
        } else {
            settingView.setVisibility(View.GONE);
        }
        if (data.getScclStatus().equals(1)) {
            collection.setVisibility(View.VISIBLE);
        } else {
            collection.setVisibility(View.GONE);
        }

        address.setText(data.getAddress());
        // Overtime records show the start, end and content block and hide the regular block; all
        // other types do the reverse and show the clock-in time and work content.
        if(type==1){
            // 加班
            jianban_start_time.setText(data.getJiabanStartTime());
            jianban_end_time.setText(data.getJianbanEndTime());
            jiaban_content.setText(data.getJiabanContent());
            jiaban.setVisibility(View.VISIBLE);
            worktitle.setText("加班详情");
            jiabanLiner.setVisibility(View.GONE);
        }else {
            // 上班
            dakatime.setText(data.getJinchangTimeText());
            jiaban.setVisibility(View.GONE);
            worktitle.setText("工作详情");
            car_content.setText(data.getContent());
            jiabanLiner.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCollectionAddSuccess(String data) {
        // Hides the collect button for good on this load and shows the server message.
        collection.setVisibility(View.GONE);
        showToast(data);
    }

    @Override
    public void OvertimeTask(ResultBean<String> data) {
        // Code 1 means success and shows a success tip; any other code only shows the server
        // message as a toast.
        if(data.getCode()==1){
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            // Waits 3000 ms on the calling thread's looper, then dismisses the tip and reloads so
            // the buttons match the server's new state.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // Nothing more once the screen is closed.
                    if (isDestroyed()) {
                        return;
                    }
                    tipDialog.dismiss();
                    detail();
                }
            }, 3000);
        }else {
            showToast(data.getMsg());
        }
    }
    /**
     * Shows msg in a confirm dialog and, on confirm, runs the request for the action code: 4
     * collects with car_id and driver_id, 1 requests overtime, 3 verifies and 2 sets the car idle.
     * The parameters type and id hide the fields of the same names, so the branch follows the code
     * passed in, not the order type, and cancel only dismisses.
     */
    private void doData(String msg,Integer type,Integer id) {
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage(msg)
                .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0,"确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // car_id and driver_id are read when the user confirms, from the latest
                        // detail load.
                        if(type==4){
                            // 收藏
                            CollectionAdd(car_id,driver_id);
                        }
                        if(type==1){
                            OvertimeTask(id);
                        }
                        if(type==3){
                            // 核实订单
                            verifyOrder(id);
                        }
                        if(type==2){
                            // 设为闲置
                            setFree(id);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Each request method below rereads the token before calling the presenter, so it never
     * depends on the token stored by detail.
     */
    public void CollectionAdd(Integer car_id,Integer driver_id) {
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.CollectionAdd(token,car_id,driver_id);
    }

    public void OvertimeTask(Integer id) {
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.OvertimeTask(token,id);
    }
    public void verifyOrder(Integer id) {
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.verifyOrder(token,id);
    }
    /**
     * Sends the given id as the order id; success and failure are handled in onCompleteOrder.
     */
    public void CompleteOrder(Integer order_id) {
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.completeOrder(token,order_id);
    }
    public void setFree(Integer id) {
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.setFree(token,id);
    }

    @Override
    public void onCompleteOrder(ResultBean<String> data) {
        // Same handling as the overtime result: code 1 shows a tip and reloads after 3000 ms, and
        // any other code shows the message as a toast.
        if(data.getCode()==1){
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // Nothing more once the screen is closed.
                    if (isDestroyed()) {
                        return;
                    }
                    tipDialog.dismiss();
                    detail();
                }
            }, 3000);
        }else {
            showToast(data.getMsg());
        }
    }
}
