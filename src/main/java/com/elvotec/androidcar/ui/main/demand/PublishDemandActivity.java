/*
 * Collects a vehicle demand (car type, vehicle count, work type, entry time, start and destination
 * places, contact, optionally a specific car, description) and submits it through the presenter.
 * Presenter responses come back through the view callbacks, which fill pickers and bottom sheets.
 * Selections from those write into the shared string map dataList, the coordinate fields and the
 * views. A positive "id" extra makes repeatTaskDetail load an earlier task, which selectRepeatTask
 * uses to prefill the form. On save, onValidationSucceeded checks the form in a fixed order and
 * passes the collected values to addTask, while the save button stays disabled until a check or
 * the server response fails.
 */
package com.elvotec.androidcar.ui.main.demand;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.mobsandgeeks.saripaar.Validator;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.AddressBean;
import com.elvotec.androidcar.model.bean.CollectionBean;
import com.elvotec.androidcar.model.bean.ContactsBean;
import com.elvotec.androidcar.model.bean.RepeatTaskBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.elvotec.androidcar.ui.main.baidumap.ChooseTencentMapActivity;
import com.elvotec.androidcar.ui.main.member.ContactsActivity;
import com.elvotec.androidcar.utils.TencentLocationUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.interfaces.OnDataResponseListener;
import com.vs.library.utils.SPUtils;
import com.vs.library.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Besides the form, the class is its own OnClickListener and OnDateSetListener: onClick opens an
 * hours-and-minutes dialog whose callback is onDateSet on this activity.
 */
public class PublishDemandActivity extends BaseMvpActivity<PublishDemandPresenter> implements PublishDemandView, View.OnClickListener, OnDateSetListener {
    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    /**
     * Session token from the SharedPreferences key "last_token"; it is read again before
     * collection, contact and submit requests, so those use the latest stored value.
     */
    protected String token;
    Validator validator;
    /**
     * Parsed car type tree from the last selectUserCarType response; the car type picker callback
     * indexes it with the same positions used to build options1Items and options2Items.
     */
    JSONArray UserCarList;
    @BindView(R.id.cartype_input1)
    TextView cartype_input1;

    @BindView(R.id.type_text1)
    TextView type_text1;
    @BindView(R.id.type_btn1)
    LinearLayout type_btn1;

    @BindView(R.id.type_text2)
    TextView type_text2;
    @BindView(R.id.type_btn2)
    LinearLayout type_btn2;

    @BindView(R.id.type_text3)
    TextView type_text3;
    @BindView(R.id.type_btn3)
    LinearLayout type_btn3;

    @BindView(R.id.type_text4)
    TextView type_text4;
    @BindView(R.id.type_btn4)
    LinearLayout type_btn4;

    @BindView(R.id.car_text)
    TextView car_text;

    @BindView(R.id.downK)
    ImageView downK;

    @BindView(R.id.downI)
    ImageView downI;

    @BindView(R.id.linkman_text)
    TextView linkman_text;

    @BindView(R.id.drvier_text)
    TextView drvier_text;

    @BindView(R.id.SaveBnt)
    QMUIRoundButton SaveBnt;

    @BindView(R.id.describe)
    EditText describe;

    @BindView(R.id.workload_text)
    EditText workload_text;

    @BindView(R.id.num)
    EditText num;

    @BindView(R.id.starting_point)
    TextView starting_point;

    @BindView(R.id.downG)
    ImageView downG;

    @BindView(R.id.downH)
    ImageView downH;

    @BindView(R.id.start_date)
    TextView start_date;

    @BindView(R.id.finishing_point)
    TextView finishing_point;

    @BindView(R.id.tv_finished)
    TextView tvFinished;

    @BindView(R.id.less)
    ImageView less;

    @BindView(R.id.plus)
    ImageView plus;

    @BindView(R.id.addresshwo)
    LinearLayout addresshwo;


    private List<CollectionBean> CollectionList = new ArrayList<>();
    /**
     * Request parameters keyed by name, all held as strings, with an empty string meaning cleared.
     * Pickers, sheets, map results and repeat-task data write it, and onValidationSucceeded reads
     * it to build the addTask call.
     */
    protected Map<String,String> dataList = new HashMap<>();
    /**
     * Selected work type, 1 to 4 through the buttons, starting at 4; only type 1 shows the start
     * address row and requires a start place on submit.
     */
    protected Integer workload =4;
    /**
     * Car type picker labels: parent names here and, at the same index in options2Items, the names
     * of that parent's children.
     */
    private  ArrayList<String > options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Entry time picker data in three aligned levels: hourItems[i] belongs to dateItems[i], and
     * minuteItems[i][j] belongs to hourItems[i][j].
     */
    private  ArrayList<String > dateItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> hourItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> minuteItems = new ArrayList<>();
    int selectindex = 0;
    /**
     * True when a specific car was chosen from the car sheet or from repeat data; while set,
     * submission accepts only a count of 1.
     */
    boolean isAssign = false;
    /**
     * Id of the saved address last tapped in the address sheet, used to mark that row;
     * onActivityResult sets it back to -1 after a map pick.
     */
    int addressId = -1;
    /**
     * Plate of the chosen collected car, compared in the car sheet to mark the selected row; empty
     * after the clear icon is tapped.
     */
    String  carNo = "";

    /**
     * Task id from the launching intent, 0 when the extra is missing; only a positive value loads
     * an earlier task to repeat.
     */
    Integer id;

    /**
     * Start and destination coordinates, null until a place is chosen; they are passed to the map
     * picker so it can open at the current choice.
     */
    Double starting_lat_point;
    Double starting_lng_point;
    Double finishing_lat_point;
    Double finishing_lng_point;


    @Override
    public int setContentLayout() {
        return R.layout.activity_publish_demand;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    /**
     * Sets up the status bar, reads the token and launch extras, requests car types and, for a
     * positive id, the task to repeat, then wires every click handler and applies the default work
     * type.
     */
    @Override
    public void initData() {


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
        token = SPUtils.getInstance(getContext()).getString("last_token");
        Intent intent = getIntent();
         // getIntExtra yields 0 when "id" is absent, which keeps a new demand from requesting
         // repeat-task details.
         id = intent.getIntExtra("id",0);

        // dtype is only forwarded to repeatTaskDetail together with the id.
        Integer dtype = intent.getIntExtra("dtype",0);
        Log.d("id", id+"");
        Log.d("dtype", dtype+"");
        if(id > 0){
            mPresenter.repeatTaskDetail(token,id,dtype);
        }
       // Car types are requested up front; until that response fills the option lists, tapping the
       // car type field shows a toast instead of a picker.
       mPresenter.UserCarType(token);

        // Date options are fetched from the server on every tap; the picker opens from getDateData
        // once they arrive.
        start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getDateData(token);
            }
        });

        // The car field and the driver field both open the collected-car sheet, and
        // getCollectionListData refuses with a toast until a car type is chosen.
        car_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCollectionListData();
            }
        });

        drvier_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCollectionListData();
            }
        });
        linkman_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContactsListData();
            }
        });

        // Button order differs from type values: button 1 selects type 2, button 2 selects 3,
        // button 3 selects 1 and button 4 selects 4.
        type_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTab(2);
            }
        });

        type_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTab(3);
            }
        });


        type_btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTab(1);
            }
        });

        type_btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectTab(4);
            }
        });


        // Applies the default type 4 so button highlight, label and address row match workload
        // before the user taps anything.
        SelectTab(workload);

        // Decrements the count but never below 1, leaving an empty field unchanged; for example
        // "3" becomes "2" and "1" stays "1".
        less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  numtemp = num.getText().toString();
                if(!TextUtils.isEmpty(numtemp)){
                    if(Integer.parseInt(numtemp) > 1){
                        Integer count = Integer.parseInt(numtemp) - 1;
                        num.setText(count+"");
                    }
                    else{
                        num.setText("1");
                    }
                }
            }
        });
        // Increments the count, turning an empty field into "1"; the upper limit of 20 is only
        // checked on submit.
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  numtemp = num.getText().toString();
                if(!TextUtils.isEmpty(numtemp)){
                      Integer count = Integer.parseInt(numtemp) + 1;
                        num.setText(count+"");

                }
                else{
                    num.setText("1");
                }
            }
        });

        // Asks for the saved address list for the start place (1); the sheet itself appears from
        // getAddressListData after a location fix.
        starting_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getAddressListData(token,1);

            }
        });

        // The arrow requests the start address list and also opens the map picker at once with the
        // current start coordinates and text; the map result arrives in onActivityResult under
        // request code 1.
        downG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                mPresenter.getAddressListData(token,1);

                Intent intent = new Intent(getContext(), ChooseTencentMapActivity.class);
                intent.putExtra("pos_type", 1);
                intent.putExtra("lat_point", starting_lat_point);
                intent.putExtra("lng_point", starting_lng_point);
                String starting_pointvalue = starting_point.getText().toString();
                intent.putExtra("address", starting_pointvalue);
                startActivityForResult(intent, 1);
            }
        });

        // Same as the start place, but with pos_type 2 so a chosen address fills the destination.
        finishing_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getAddressListData(token,2);

            }
        });

        // Destination counterpart of the start arrow: address list request plus map picker with
        // pos_type 2 and the destination's coordinates and text.
        downH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                mPresenter.getAddressListData(token,2);
                Intent intent = new Intent(getContext(), ChooseTencentMapActivity.class);
                intent.putExtra("pos_type", 2);
                intent.putExtra("lat_point", finishing_lat_point);
                intent.putExtra("lng_point", finishing_lng_point);

                String finishing_pointvalue = finishing_point.getText().toString();
                intent.putExtra("address", finishing_pointvalue);
                startActivityForResult(intent, 1);
            }
        });

        // Clears the chosen car completely: assignment flag, text, icon, car_id and carNo, so the
        // next car sheet marks no row and the count limit of 1 no longer applies.
        downK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isAssign = false;
                car_text.setText("");
                downK.setImageResource(R.mipmap.arrow_d_down);
                dataList.put("car_id","");
                carNo = "";
            }
        });

        // Clears the contact name and phone from both the view and dataList and restores the arrow
        // icon.
        downI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkman_text.setText("");
                downI.setImageResource(R.mipmap.arrow_d_down);
                dataList.put("contacts","");
                dataList.put("contacts_phone","");
            }
        });


        // The car type field opens the two-level picker built from the car types loaded at start.
        cartype_input1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCarTypeListData(1);
            }
        });


        // Disabling the button first blocks repeated taps while a request may be in flight; every
        // early return in onValidationSucceeded and a failed addTask response make it clickable
        // again.
        SaveBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveBnt.setClickable(false);
                onValidationSucceeded();
            }
        });


    }

    /**
     * Stores the type and highlights its button with border2 and white text while giving the other
     * three buttons the plain border and colorblank2 text. Type 1 alone shows the addresshwo row
     * and switches the destination label; the other types hide the row. A value outside 1 to 4
     * still updates workload but leaves all views as they were.
     */
    private void SelectTab(Integer type){
             workload = type;

        // Type 4 is shown on button 4.
        if(type == 4){
            type_btn4.setBackground(getResources().getDrawable(R.drawable.border2));
            type_text4.setTextColor(getResources().getColor(R.color.white));

            type_btn1.setBackground(getResources().getDrawable(R.drawable.border));
            type_text1.setTextColor(getResources().getColor(R.color.colorblank2));

            type_btn2.setBackground(getResources().getDrawable(R.drawable.border));
            type_text2.setTextColor(getResources().getColor(R.color.colorblank2));

            type_btn3.setBackground(getResources().getDrawable(R.drawable.border));
            type_text3.setTextColor(getResources().getColor(R.color.colorblank2));

            addresshwo.setVisibility(View.GONE);
            tvFinished.setText("工作地点");
        }

            // Type 2 is shown on button 1.
            if(type == 2){
                type_btn1.setBackground(getResources().getDrawable(R.drawable.border2));
                type_text1.setTextColor(getResources().getColor(R.color.white));

                type_btn2.setBackground(getResources().getDrawable(R.drawable.border));
                type_text2.setTextColor(getResources().getColor(R.color.colorblank2));

                type_btn3.setBackground(getResources().getDrawable(R.drawable.border));
                type_text3.setTextColor(getResources().getColor(R.color.colorblank2));

                type_btn4.setBackground(getResources().getDrawable(R.drawable.border));
                type_text4.setTextColor(getResources().getColor(R.color.colorblank2));
                addresshwo.setVisibility(View.GONE);
                tvFinished.setText("工作地点");
            }
            // Type 1 is shown on button 3 and is the only type that reveals the start address row.
            if(type == 1){
                type_btn3.setBackground(getResources().getDrawable(R.drawable.border2));
                type_text3.setTextColor(getResources().getColor(R.color.white));

                type_btn1.setBackground(getResources().getDrawable(R.drawable.border));
                type_text1.setTextColor(getResources().getColor(R.color.colorblank2));

                type_btn2.setBackground(getResources().getDrawable(R.drawable.border));
                type_text2.setTextColor(getResources().getColor(R.color.colorblank2));

                type_btn4.setBackground(getResources().getDrawable(R.drawable.border));
                type_text4.setTextColor(getResources().getColor(R.color.colorblank2));

                addresshwo.setVisibility(View.VISIBLE);
                tvFinished.setText("卸货地点");
            }
            // Type 3 is shown on button 2.
            if(type == 3){
                type_btn2.setBackground(getResources().getDrawable(R.drawable.border2));
                type_text2.setTextColor(getResources().getColor(R.color.white));

                type_btn1.setBackground(getResources().getDrawable(R.drawable.border));
                type_text1.setTextColor(getResources().getColor(R.color.colorblank2));

                type_btn3.setBackground(getResources().getDrawable(R.drawable.border));
                type_text3.setTextColor(getResources().getColor(R.color.colorblank2));

                type_btn4.setBackground(getResources().getDrawable(R.drawable.border));
                type_text4.setTextColor(getResources().getColor(R.color.colorblank2));

                addresshwo.setVisibility(View.GONE);
                tvFinished.setText("工作地点");
            }


    }

    /**
     * Requests page 1 with up to 10000 collected cars filtered by the chosen car_type; without a
     * car type it shows a toast and sends nothing. Results arrive in CollectionData.
     */
    public void getCollectionListData(){
        try {
            String car_typevalue = dataList.get("car_type");
            if(TextUtils.isEmpty(car_typevalue)){
                showToast("请先选择车辆类型");
                return;
            }

            token = SPUtils.getInstance(getContext()).getString("last_token");
            mPresenter.getCollectionListData(token, 1, 10000,car_typevalue);
        }catch (Exception e){
            e.printStackTrace();
        }




    }

    /**
     * Requests page 1 with up to 10000 contacts; ContactsData shows them in a sheet.
     */
    public void getContactsListData(){
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.getContactsListData(token, 1, 10000);
    }

    /**
     * Shows the collected cars in a bottom sheet, or only a toast when the list is empty. Tapping
     * a row marks the demand as assigned, fills car_text, stores car_id and carNo, switches the
     * arrow to the clear icon and closes the sheet.
     */
    @Override
    public void CollectionData(ResultListDataBean<CollectionBean> mDatas) {
        List<CollectionBean> CollectionList = mDatas.getData();

        if(CollectionList.size() <= 0){
            showToast("暂无收藏车辆可选择");
            return;
        }
            QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());

            // The inflated header carries both the close button and the RecyclerView, so the whole
            // list lives inside the sheet's header view.
            View   headView = LayoutInflater.from(getContext()).inflate(R.layout.car_select_title, null);
            ImageView ivClose = headView.findViewById(R.id.iv_close);

            builder.addContentHeaderView(headView)
                    .setAllowDrag(true);


        QMUIBottomSheet dialog = builder.build();
        // Clears the sheet's own background so only the header layout's background is visible.
        dialog.getRootView().setBackgroundColor(getResources().getColor(R.color.transparent));
        dialog.show();

        // The RecyclerView is looked up after show(), using the same headView instance that was
        // added to the builder.
        RecyclerView recyclerView = headView.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<CollectionBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<CollectionBean, BaseViewHolder>(R.layout.address_select_item) {
            @Override
            protected void convert(BaseViewHolder helper, CollectionBean item) {
                helper.setText(R.id.tv_address, "" + item.getCarNo());
                TextView tvAddress = helper.itemView.findViewById(R.id.tv_address);
                ImageView ivSelector = helper.itemView.findViewById(R.id.iv_selector);
                // A row is highlighted with the selector icon and accent text when its plate
                // equals carNo; every other row is reset to gray because recycled rows keep
                // earlier styling.
                if (StringUtils.eq(carNo, item.getCarNo())) {
                    ivSelector.setVisibility(View.VISIBLE);
                    tvAddress.setTextColor(0xFFE2211C);
                } else {
                    ivSelector.setVisibility(View.GONE);
                    tvAddress.setTextColor(0xFF555555);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isAssign = true;
                        car_text.setText(item.getCarNo());
                        // Stored as a string like every dataList value; the car id goes to addTask
                        // as car_id.
                        dataList.put("car_id","" + item.getCarId());

                        carNo = item.getCarNo();

                        dialog.dismiss();
                            downK.setImageResource(R.mipmap.ic_colse);
                    }
                });
            }
        };

        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(CollectionList);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Shows contacts as "name-position" rows with the stored contact marked. Choosing one writes
     * contacts and contacts_phone and switches the clear icon. The add button opens
     * ContactsActivity and closes the sheet; the list is requested again the next time the contact
     * field is tapped.
     */
    @Override
    public void ContactsData(ResultListDataBean<ContactsBean> mDatas) {

        List<ContactsBean> ContactsList = mDatas.getData();

        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());

        View   headView = LayoutInflater.from(getContext()).inflate(R.layout.address_select_title, null);
        TextView tvTitle = headView.findViewById(R.id.tv_title);
        tvTitle.setText("选择联系人");
        ImageView ivClose = headView.findViewById(R.id.iv_close);

        QMUIRoundButton btnAdd = headView.findViewById(R.id.btn_add);
        btnAdd.setText("添加联系人");
        builder.addContentHeaderView(headView)
                .setAllowDrag(true);


        QMUIBottomSheet dialog = builder.build();
        dialog.getRootView().setBackgroundColor(getResources().getColor(R.color.transparent));
        dialog.show();

        RecyclerView recyclerView = headView.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<ContactsBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<ContactsBean, BaseViewHolder>(R.layout.address_select_item) {
            @Override
            protected void convert(BaseViewHolder helper, ContactsBean item) {
                helper.setText(R.id.tv_address, "" + item.getName()+"-"+item.getPosition());
                TextView tvAddress = helper.itemView.findViewById(R.id.tv_address);
                ImageView ivSelector = helper.itemView.findViewById(R.id.iv_selector);
                // Selection is matched by name alone against the stored contacts value.
                if (StringUtils.eq(dataList.get("contacts"), item.getName())) {
                    ivSelector.setVisibility(View.VISIBLE);
                    tvAddress.setTextColor(0xFFE2211C);
                } else {
                    ivSelector.setVisibility(View.GONE);
                    tvAddress.setTextColor(0xFF555555);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        linkman_text.setText(item.getName()+"-"+item.getPosition());
                        dataList.put("contacts", item.getName());
                        dataList.put("contacts_phone", item.getMobile());

                        downI.setImageResource(R.mipmap.ic_colse);
                        dialog.dismiss();
                    }
                });
            }
        };

        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(ContactsList);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Closing the sheet here means a contact added in ContactsActivity appears only after the
        // field is tapped again.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), ContactsActivity.class);
                startActivity(intent);

                dialog.dismiss();
            }
        });
    }

    /**
     * Applies a result from the map picker to the start place when pos_type is 1 and to the
     * destination for any other value. Any returned intent with extras is applied, whatever its
     * request and result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("resultCode", "" + resultCode);

        if (null != data) {
            // Resetting addressId means no saved address shows as selected after a map pick.
            addressId = -1;
            Log.d("addressv1", "444" + "addressaddress");
            Bundle b = data.getExtras();
            if (b != null) {
                Log.d("addressv2", "444" + "addressaddress");
                Integer pos_type = b.getInt("pos_type", 0);
                // Bundle.getDouble yields 0.0 for a missing key, which the latitude check below
                // treats as no coordinate.
                Double lat_point = b.getDouble("lat_point");
                Double lng_point = b.getDouble("lng_point");



                String address = b.getString("address");


                Log.d("pos_type", "" + pos_type);

                Log.d("address", address);


                Log.d("lat_point", "" + lat_point);


                // A positive latitude stores both coordinates as strings; otherwise the entries
                // become empty and the fields 0.0, so validation asks for coordinates again. For
                // example latitude 31.2 stores "31.2", while 0.0 stores "".
                if (pos_type==1) {
                    starting_point.getText().toString();
                    starting_point.setText(address);

                    if(lat_point > 0){
                        dataList.put("starting_lat_point",Double.toString(lat_point));
                        dataList.put("starting_lng_point",Double.toString(lng_point));
                        starting_lng_point = lng_point;
                        starting_lat_point = lat_point;

                    }
                    else{
                        dataList.put("starting_lat_point","");
                        dataList.put("starting_lng_point","");

                        starting_lng_point = 0.0;
                        starting_lat_point = 0.0;
                    }


                } else {
                    // Any pos_type other than 1, including the default 0, updates the destination.
                    finishing_point.getText().toString();
                    finishing_point.setText(address);

                    // Same rule as the start place: only a positive latitude keeps the
                    // coordinates, anything else empties them.
                    if(lat_point > 0) {
                        if (lat_point != null) {
                            dataList.put("finishing_lat_point", Double.toString(lat_point));
                        }
                        if (lng_point != null) {
                            dataList.put("finishing_lng_point", Double.toString(lng_point));
                        }

                        finishing_lat_point = lat_point;
                        finishing_lng_point = lng_point;
                    }
                    else{

                        dataList.put("finishing_lat_point","");
                        dataList.put("finishing_lng_point","");

                        finishing_lat_point = 0.0;
                        finishing_lng_point = 0.0;
                    }

                }
            }
            else{
                Log.d("addressv3", "444" + "addressaddress");
            }

        }

    }



    /**
     * Opens the car type picker from the lists built by selectUserCarType.
     */
    protected void getCarTypeListData(Integer index){
        initOptionPicker();
    }

    /**
     * Shows the picker only when both option lists have entries, otherwise a toast. On confirm it
     * reads the parent at options1 and its child at options2 from UserCarList, shows
     * "parent-child", stores the child id as car_type, and clears car, driver and assignment
     * because the collected-car list is filtered by car type.
     */
    private void initOptionPicker() {//条件选择器初始化
        //选项选择器
        if(options1Items.size() > 0 && options2Items.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(PublishDemandActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3,View v) {
                    //返回的分别是三个级别的选中位置
                    try{
                        Log.d("id",""+options1);
                        Log.d("id",""+options2);
                        Log.d("id",""+options3);

                        // options1 and options2 index UserCarList in the same order the label
                        // lists were built, so both must come from the same response.
                        JSONObject firstdata = (JSONObject) UserCarList.get(options1);

                        Log.d("id",""+firstdata.getInteger("id"));
                        Log.d("name",firstdata.getString("name"));
                        JSONArray secdatafr = firstdata.getJSONArray("child");
                        JSONObject secdata = (JSONObject) secdatafr.get(options2);

                        Log.d("id",""+secdata.getInteger("id"));
                        Log.d("name",secdata.getString("name"));
                        cartype_input1.setText(firstdata.getString("name")+"-"+secdata.getString("name"));
                        if(secdata.getInteger("id")!=null){
                            dataList.put("car_type",Integer.toString(secdata.getInteger("id")));
                        }

                        // A car chosen under the old car type is dropped together with the
                        // assignment flag and driver text.
                        isAssign = false;
                        car_text.setText("");
                        drvier_text.setText("");
                        dataList.put("car_id","");
                        dataList.put("drive_id","");
                    }
                    catch (Exception e){
                        // Any failure while reading the selection is only logged; the form keeps
                        // its previous car type.
                        Log.e("eee",e.getMessage());
                    }

                }
            }).setSubCalSize(14).setTitleSize(16).setTitleText("请选择车辆类型")//标题文字大小
                    .setLineSpacingMultiplier(2)
                    .setContentTextSize(16)
                    .build();

            pvOptions.setPicker(options1Items, options2Items);//二级选择器
            pvOptions.show();
        }
        else{
            showToast("车辆类型信息不完善或价格不存在，请联系平台客服");
        }


    }


    /**
     * Rebuilds both option lists from the response: each top-level "name" goes to options1Items
     * and its children's names into a list at the same index of options2Items. For example
     * [{name:A, child:[{name:A1},{name:A2}]},{name:B}] gives [A, B] and [[A1, A2], []].
     */
    @Override
    public void selectUserCarType(ResultBean<Object> mDatas) {
        try {
            // Lists are replaced before parsing, so a missing or failed response leaves them empty
            // and the picker shows its toast.
            options1Items = new ArrayList<String>();
            options2Items = new ArrayList<ArrayList<String>>();
            final Object data = mDatas.getData();
            if (data != null) {
                // The data is serialized and reparsed so it can be walked as fastjson JSONArray
                // and JSONObject whatever type it was decoded into.
                String str = JSON.toJSONString(data);
                if (str != null) {
                    UserCarList = JSONArray.parseArray(str);
                    for (Object item : UserCarList) {
                        JSONObject dataobj = (JSONObject) item;
                        options1Items.add(dataobj.getString("name"));

                        //二级 别
                        JSONArray child = dataobj.getJSONArray("child");
                        if (child != null) {
                            Iterator<Object> secit = child.iterator();
                            ArrayList<String> arr = new ArrayList<String>();
                            while (secit.hasNext()) {
                                JSONObject secitem = (JSONObject) secit.next();
                                arr.add(secitem.getString("name"));
                            }

                            // A parent whose child array is empty gets an empty second-level list.
                            options2Items.add(arr);

                        } else {
                            // A parent without a "child" array still gets a list, keeping
                            // options2Items the same length as options1Items.
                            options2Items.add(new ArrayList<String>());
                        }


                    }
                }
            }
        }
        catch(Exception e){
            e.fillInStackTrace();
        }
    }

    /**
     * Server code 1 opens PublishSuccessActivity and finishes this screen; any other code shows
     * the server message and makes the save button clickable again.
     */
    @Override
    public void  addTask(ResultBean<String> data){




      if(data.getCode() == 1){
          Intent  intent = new Intent(getContext(), PublishSuccessActivity.class);
          startActivity(intent);
          finish();
      }
      else{
          showToast(data.getMsg());
          SaveBnt.setClickable(true);
      }


    }



    /**
     * Checks fields in a fixed order and stops at the first failure with a toast and a re-enabled
     * button: car type, title, count, work type, entry date, start place and coordinates for type
     * 1, then destination and its coordinates. It copies view values into dataList along the way
     * and finally sends everything to addTask.
     */
    public void onValidationSucceeded(){

        String car_type = dataList.get("car_type");

        if(TextUtils.isEmpty(car_type)){
            showToast("车辆类型不能为空");
            SaveBnt.setClickable(true);
            return;
        }

        if(TextUtils.isEmpty(workload_text.getText())){
            showToast("工作内容不能为空");
            SaveBnt.setClickable(true);
            return;
        }

        // Title and count are taken from the views here, replacing any values set by repeat data.
        dataList.put("title",workload_text.getText().toString());
        dataList.put("num",num.getText().toString());

        String numvalue = dataList.get("num");
        if(TextUtils.isEmpty(numvalue)){
            showToast("数量不能为空");
            SaveBnt.setClickable(true);
            return;
        }

        // The count must lie between 1 and 20: "0" and "21" are rejected, "5" passes unless a
        // specific car is assigned.
        if(Integer.parseInt(numvalue) <= 0){
            showToast("数量不能小于0");
            SaveBnt.setClickable(true);
            return;
        }

        if(Integer.parseInt(numvalue) > 20){
            showToast("需求车辆不能大于20辆");
            SaveBnt.setClickable(true);
            return;
        }

        // With a specific car assigned, only a count of 1 passes.
        if(isAssign == true && Integer.parseInt(numvalue) >1){

            Toast toast= Toast.makeText(getContext(),"指派订单，数量只能选择1，请修改？",Toast.LENGTH_LONG);
            toast.show();

            SaveBnt.setClickable(true);
            return;


        }

        // workload is written to dataList before the range check; the buttons only set 1 to 4, so
        // the check catches other values.
        if(workload != null){
            dataList.put("workload",Integer.toString(workload));
        }

        if(workload <= 0){
            showToast("请选择工作类型");
            SaveBnt.setClickable(true);
            return;
        }

        String startdate =  start_date.getText().toString();
        if(TextUtils.isEmpty(startdate)){
            showToast("请选择进场日期");
            SaveBnt.setClickable(true);
            return;
        }





        String describev= describe.getText().toString();
        dataList.put("describe", describev);

        // Converts the entry date text to epoch milliseconds in starttime. When the text does not
        // parse with this pattern, the exception is printed and starttime keeps the value set by
        // the date picker or the repeat data.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = null;
        try {
            d = format.parse(startdate);

            dataList.put("starttime", Long.toString(d.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }





        String starting_pointvalue = starting_point.getText().toString();

        // Only type 1 requires a start place and its latitude, matching the address row that only
        // type 1 shows.
        if(workload == 1){

            if(TextUtils.isEmpty( starting_pointvalue)){
                showToast("出发地点不能为空");
                SaveBnt.setClickable(true);
                return;
            }

            String start_lat_point = dataList.get("starting_lat_point");

            if(TextUtils.isEmpty(start_lat_point)){
                showToast("请选择出发地点坐标");
                SaveBnt.setClickable(true);
                return;
            }


        }

        // The destination text and its latitude are required for every work type.
        String finishing_pointvalue = finishing_point.getText().toString();
        if(TextUtils.isEmpty(finishing_pointvalue)){
            showToast("目的地点不能为空");
            SaveBnt.setClickable(true);
            return;
        }

        String finsh_lat_point = dataList.get("finishing_lat_point");
        if(TextUtils.isEmpty(finsh_lat_point)){
            showToast("请选择到达地点坐标");
            SaveBnt.setClickable(true);
            return;
        }


        Log.d("dataList", JSON.toJSONString(dataList));

        // project_id and type are set to empty and "0" for every submission, replacing values
        // copied from repeat data.
        dataList.put("project_id", "");
        dataList.put("type", "0");

        token = SPUtils.getInstance(getContext()).getString("last_token");
        String car_id = dataList.get("car_id");

        String drive_id = dataList.get("drive_id");
        String project_id = dataList.get("project_id");
        String type = dataList.get("type");

        // Arguments are positional and must follow the presenter's addTask parameter order; the
        // start and destination texts come from the views, the coordinates from dataList.
        mPresenter.addTask(token,dataList.get("title"), dataList.get("car_type"),dataList.get("num"),dataList.get("workload"),dataList.get("starttime"),starting_pointvalue,finishing_pointvalue,dataList.get("starting_lat_point"),dataList.get("starting_lng_point"),dataList.get("finishing_lat_point"),dataList.get("finishing_lng_point"),dataList.get("contacts"),dataList.get("contacts_phone"),dataList.get("describe"),car_id,drive_id,project_id,type);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Prefills the form from an earlier task: copies values into dataList, keeps only positive
     * coordinates for the map screens, and sets the views. The car type label uses the first two
     * category entries, and a non-empty last entry fills car_text and marks the demand as
     * assigned.
     */
    @Override
    public void selectRepeatTask(RepeatTaskBean data) {
        dataList.put("title", data.getTitle());
        if(data.getCarType()!=null){
            dataList.put("car_type",Integer.toString(data.getCarType()));

        }

        if(data.getNum() != null){
            dataList.put("num",Integer.toString(data.getNum()));
            num.setText(""+data.getNum());
        }

        if(data.getWorkload()!=null){
            dataList.put("workload",Integer.toString(data.getWorkload()));


        }

        if(data.getStarttime()!=null){
            dataList.put("starttime", data.getStarttime());
        }

        // Place texts are stored in the map, but submission reads them from the views set further
        // down.
        dataList.put("starting_point", data.getStartingPoint());
        dataList.put("finishing_point",data.getFinishingPoint());

        if(data.getstartingLatPoint()!=null){
            dataList.put("starting_lat_point",Double.toString(data.getstartingLatPoint()));

        }
        if(data.getStartingLngPoint()!=null){
            dataList.put("starting_lng_point",Double.toString(data.getStartingLngPoint()));

        }
        if(data.getFinishingLatPoint()!=null){
            dataList.put("finishing_lat_point",Double.toString(data.getFinishingLatPoint()));
        }

        if(data.getFinishingLngPoint()!=null){
            dataList.put("finishing_lng_point",Double.toString(data.getFinishingLngPoint()));
        }

        dataList.put("contacts", data.getContacts());
        dataList.put("contacts_phone", data.getContactsPhone());
        dataList.put("describe", data.getDescribe());


        // car_id, drive_id and project_id are copied as given; project_id is replaced again on
        // submit.
        dataList.put("car_id",data.getCarId());
        dataList.put("drive_id", data.getDriveId());
        dataList.put("project_id", data.getProjectId());
        if(data.getType()!=null){
            dataList.put("type",Integer.toString((data.getType())));

        }

        // Only present, positive values seed the fields passed to the map screens.
        if(  data.getstartingLatPoint() != null && data.getstartingLatPoint() > 0){
            starting_lat_point = data.getstartingLatPoint();
        }

        if(  data.getStartingLngPoint() != null && data.getStartingLngPoint() >0){
            starting_lng_point = data.getStartingLngPoint();
        }

        if(  data.getFinishingLatPoint() != null && data.getFinishingLatPoint() >0){
            finishing_lat_point = data.getFinishingLatPoint();
        }

        if(  data.getFinishingLngPoint() != null && data.getFinishingLngPoint() > 0){
            finishing_lng_point = data.getFinishingLngPoint();
        }



        // Category is expected to hold at least two entries, which form the same "parent-child"
        // label initOptionPicker shows.
        if(data.getCategory()!=null){
            List<String> category = data.getCategory();
             cartype_input1.setText(category.get(0)+"-"+category.get(1));
        }


        // Selecting the loaded type also shows or hides the start address row and sets the
        // destination label.
        SelectTab(data.getWorkload());


        starting_point.setText(data.getStartingPoint());

        finishing_point.setText(data.getFinishingPoint());

        linkman_text.setText(data.getContacts());


        if(TextUtils.isEmpty(data.getDriver_name())!=true){
            drvier_text.setText(data.getDriver_name());
        }

    // The last category entry is treated as the assigned car's text, which triggers the count
    // limit of 1 on submit.
    if(data.getCategory().size() > 0 &&TextUtils.isEmpty(data.getCategory().get(data.getCategory().size()-1) ) != true ){
          isAssign = true;
            car_text.setText(data.getCategory().get(data.getCategory().size()-1));
        }

        describe.setText(data.getDescribe());

        workload_text.setText(data.getTitle());

    }



    /**
     * Starts a location request and builds the address sheet only when a location arrives: current
     * position first, then the saved addresses. Tapping a row records its id and fills the start
     * or destination through getAddress; the add button opens the map picker for the same
     * pos_type.
     */
    @Override
    public void getAddressListData(ResultListDataBean<AddressBean> mDatas,int pos_type) {


        TencentLocationUtils locationUtils = new TencentLocationUtils(getContext(), new OnDataResponseListener() {
            @Override
            public void onDataSuccess(Object oSuccess) {
                TencentLocation tencentLocation = (TencentLocation) oSuccess;

                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());

                View   headView = LayoutInflater.from(getContext()).inflate(R.layout.address_select_title, null);
                ImageView ivClose = headView.findViewById(R.id.iv_close);

                QMUIRoundButton btnAdd = headView.findViewById(R.id.btn_add);
                builder.addContentHeaderView(headView)
                                .setAllowDrag(true);


                QMUIBottomSheet dialog = builder.build();
                dialog.getRootView().setBackgroundColor(getResources().getColor(R.color.transparent));
                dialog.show();

                RecyclerView recyclerView = headView.findViewById(R.id.recyclerView);
                recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                BaseQuickAdapter<AddressBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.address_select_item) {
                    @Override
                    protected void convert(BaseViewHolder helper, AddressBean item) {
                        TextView tvAddress = helper.itemView.findViewById(R.id.tv_address);
                        ImageView ivSelector = helper.itemView.findViewById(R.id.iv_selector);
                        // A row shows the selector when its id equals addressId, the saved address
                        // tapped last.
                        if (item.getId() == addressId) {
                            ivSelector.setVisibility(View.VISIBLE);
                        } else {
                            ivSelector.setVisibility(View.GONE);
                        }
                        tvAddress.setTextColor(0xFF555555);
                        // The current-position row gets an extra red-marked suffix rendered
                        // through Html.fromHtml; other rows show plain address text.
                        if (item.isLocation()) {
                            String str_location = "<font color=\"#E2211C\">" + "(当前位置)" + "</font>";
                            helper.setText(R.id.tv_address, Html.fromHtml(item.getAddress() + str_location));
                        } else {
                            helper.setText(R.id.tv_address, "" + item.getAddress());
                        }
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addressId = item.getId();
                                getAddress(item,pos_type);
                                dialog.dismiss();
                            }
                        });
                    }
                };
                recyclerView.setAdapter(mAdapter);
                // The current position is always the first row, whether or not any saved addresses
                // exist.
                List<AddressBean> addressBeans = new ArrayList<>();
                AddressBean addressBean = new AddressBean();
                // Coordinates are stored as strings so getAddress can parse this row the same way
                // as saved addresses.
                addressBean.setAddress("" + tencentLocation.getAddress());
                addressBean.setLat_point("" + tencentLocation.getLatitude());
                addressBean.setLng_point("" + tencentLocation.getLongitude());
                addressBean.setLocation(true);
                addressBean.setSelect(true);
                addressBeans.add(addressBean);
                if (mDatas.getData().size() > 0) {
                    addressBeans.addAll(mDatas.getData());
                }

                mAdapter.setNewData(addressBeans);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });

                btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        Intent intent = new Intent(getContext(), ChooseTencentMapActivity.class);
                        // Only pos_type 1 and 2 open the map picker; both use request code 1, and
                        // onActivityResult tells them apart by the returned pos_type.
                        if(pos_type == 1){
                            intent.putExtra("pos_type", 1);
                            intent.putExtra("lat_point", starting_lat_point);
                            intent.putExtra("lng_point", starting_lng_point);

                            String starting_pointvalue = starting_point.getText().toString();

                            intent.putExtra("address", starting_pointvalue);
                           startActivityForResult(intent, 1);
                        }

                        else if(pos_type == 2){
                            intent.putExtra("pos_type", 2);
                            intent.putExtra("lat_point", finishing_lat_point);
                            intent.putExtra("lng_point", finishing_lng_point);


                            String finishing_pointvalue = finishing_point.getText().toString();

                            intent.putExtra("address", finishing_pointvalue);
                            startActivityForResult(intent, 1);
                        }
                    }
                });
            }

            // When no location fix is obtained, no sheet is shown.
            @Override
            public void onDataFailed(Object oFail) {

            }
        });
        // The sheet is built inside the location callback, so nothing appears until this request
        // reports.
        locationUtils.startLocation();
    }





    /**
     * Rebuilds the three entry time levels from the response, keeping them aligned by index, then
     * opens the picker. For example [{name:D1, child:[{name:08, child:[{name:00},{name:30}]}]}]
     * gives dateItems [D1], hourItems [[08]] and minuteItems [[[00, 30]]].
     */
    @Override
    public void getDateData(ResultBean<Object> mDatas) {
        try {
            // Replacing the lists first means a missing response leaves them empty, so
            // initDateDataPicker shows its incomplete-data toast.
            dateItems = new ArrayList<String>();
            hourItems = new ArrayList<ArrayList<String>>();
            minuteItems = new ArrayList<ArrayList<ArrayList<String>>>();
            final Object data = mDatas.getData();
            if (data != null) {
                String str = JSON.toJSONString(data);
                if (str != null) {
                    JSONArray dateDataList = JSONArray.parseArray(str);
                    for (Object item : dateDataList) {
                        JSONObject dataobj = (JSONObject) item;
                        dateItems.add(dataobj.getString("name"));

                        //二级 别
                        JSONArray child = dataobj.getJSONArray("child");
                        if (child != null) {
                            Iterator<Object> secit = child.iterator();
                            ArrayList<String> hours = new ArrayList<String>();
                            ArrayList<ArrayList<String>> minuteLists = new ArrayList<ArrayList<String>>();
                            while (secit.hasNext()) {
                                JSONObject secitem = (JSONObject) secit.next();
                                hours.add(secitem.getString("name"));


                                JSONArray children  = secitem.getJSONArray("child");

                                // A new minutes list is made for each hour, so one hour's minutes
                                // never leak into the next.
                                ArrayList<String> minutes = new ArrayList<String>();
                                if (children != null) {
                                    Iterator<Object> threeit = children.iterator();
                                    while (threeit.hasNext()) {
                                        JSONObject threeitem = (JSONObject) threeit.next();
                                        minutes.add(threeitem.getString("name"));
                                    }
                                }



                                // Hours that have no minutes get an empty list in minuteLists.
                                minuteLists.add(minutes);
                            }

                            // hourItems and minuteItems are added together so both stay indexed by
                            // the same date position. A date with no hours gets empty lists.
                            hourItems.add(hours);
                            minuteItems.add(minuteLists);

                        } else {
                            // A date without a "child" array still gets empty hour and minute
                            // lists, keeping all three lists the same length.
                            hourItems.add(new ArrayList<String>());
                            minuteItems.add(new ArrayList<ArrayList<String>>());
                        }

                    }
                }
            }
            // Opening the picker inside the try means a parse error skips it entirely.
            initDateDataPicker();
        }
        catch(Exception e){
            e.fillInStackTrace();
        }



    }

    /**
     * Requires all three lists to have entries. On confirm, stores the three chosen labels joined
     * by commas in starttime and shows them in start_date separated by spaces;
     * onValidationSucceeded later reparses that text. For example D1, 08 and 30 give starttime
     * "D1,08,30".
     */
    private void initDateDataPicker() {//条件选择器初始化
        //选项选择器
        if(dateItems.size() > 0 && hourItems.size() > 0 && minuteItems.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(PublishDemandActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    try{



                        // The three indices must be valid in the aligned lists; any lookup failure
                        // is swallowed, leaving the field unchanged.
                        List<String> dateList = new ArrayList<>();
                        dateList.add(dateItems.get(options1));
                        dateList.add(hourItems.get(options1).get(options2));
                        dateList.add(minuteItems.get(options1).get(options2).get(options3));
                        dataList.put("starttime",TextUtils.join(",",dateList));

                        // The displayed text, not starttime, is what submission reads back and
                        // parses into milliseconds.
                        String str_date = dateItems.get(options1)+"     "+hourItems.get(options1).get(options2)+"  "+minuteItems.get(options1).get(options2).get(options3);


                        start_date.setText(str_date);


                    }
                    catch (Exception e){

                    }
                }
            }).setSubCalSize(14).setTitleSize(16).setTitleText("进场时间选择")//标题文字大小
                    .setLineSpacingMultiplier(2)
                    .setContentTextSize(16)
                    .build();

            pvOptions.setPicker(dateItems, hourItems,minuteItems);//三级选择器
            pvOptions.show();
        }
        else{
                showToast("日期数据不完整");
        }


    }

    /**
     * Parses the row's string coordinates, then sets the field, the view text and both dataList
     * entries for the start (1) or the destination (2). A non-numeric coordinate string makes
     * Double.parseDouble throw NumberFormatException.
     */
    private void getAddress(AddressBean item, int pos_type) {
        if (pos_type == 1) {
            starting_lat_point = Double.parseDouble(item.getLat_point());
            starting_lng_point = Double.parseDouble(item.getLng_point());
            starting_point.setText(item.getAddress());
            dataList.put("starting_lat_point",""+starting_lat_point);
            dataList.put("starting_lng_point",""+starting_lng_point);
        } else if (pos_type == 2) {
            finishing_lat_point = Double.parseDouble(item.getLat_point());
            finishing_lng_point = Double.parseDouble(item.getLng_point());
            finishing_point.setText(item.getAddress());
            dataList.put("finishing_lat_point",""+finishing_lat_point);
            dataList.put("finishing_lng_point",""+finishing_lng_point);

        }
    }

    /**
     * Receives the time chosen in the dialog opened by onClick, as epoch milliseconds.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Log.d("millseconds", "" + millseconds);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(millseconds);
        simpleDateFormat.format(date);

    }

    /**
     * Builds an hours-and-minutes TimePickerDialog themed with btn_ghost_blue_border_normal and
     * shows it through the support fragment manager, reporting back to onDateSet.
     */
    @Override
    public void onClick(View view) {
        TimePickerDialog mDialogHourMins = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setTitleStringId("请选择时间")
                .setThemeColor(getResources().getColor(R.color.btn_ghost_blue_border_normal))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.btn_ghost_blue_border_normal))
                .setWheelItemTextSize(12)
                .setType(Type.HOURS_MINS)
                .build();
        mDialogHourMins.show(getSupportFragmentManager(), "HOURS_MINS");
    }
}
