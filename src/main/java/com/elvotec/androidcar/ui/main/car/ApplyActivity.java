/*
 * Runs the screen for submitting an overtime entry: the user picks a car, picks a time from a
 * two-level picker, types content and saves. Each action hands a token to ApplyPresenter, which
 * calls the server and answers through the ApplyView callbacks implemented here. The fields id and
 * startTimeStr are the shared state. id comes from the intent or from a tap in the car sheet and
 * drives both the detail fetch and the submission. startTimeStr is set by the picker and sent on
 * save. onResume reads the isOverTime extra to choose between a fixed car and a car picked from
 * the list.
 */
package com.elvotec.androidcar.ui.main.car;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.CarDetailBean;
import com.elvotec.androidcar.model.bean.OverTimeCarBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;
import com.vs.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyActivity extends BaseMvpActivity<ApplyPresenter> implements ApplyView {

    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.starttime)
    TextView starttimeText;
    @BindView(R.id.content)
    EditText contentText;
    @BindView(R.id.car_no)
    TextView car_no;
    @BindView(R.id.car_text)
    TextView car_text;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.save)
    QMUIRoundButton save;



    long endtime = 0;
    /**
     * Row id of the car being worked on: 0 until set from the intent's id extra or a tap in the
     * car sheet, and sent as order_id on save.
     */
    Integer id = 0;
    /**
     * Token read from SharedPreferences under last_token on each onResume; the car-list, time and
     * detail requests use it, while save reads the key again at click time.
     */
    String token;
    int selectindex = 0;

    /**
     * 返回布局文件
     *
     * @return
     */
    @Override
    public int setContentLayout() {
        return R.layout.activity_apply;
    }
    /**
     * Picker result: the chosen first- and second-level names joined by a comma; save stops with a
     * toast while StringUtils.isNull reports it empty, so a time must be picked first.
     */
    String startTimeStr;


    /**
     * 注入Dagger
     */
    @Override
    public void initInject() {
        // The activity component injects this activity's dependencies, which is how the
        // ApplyPresenter used by the click handlers is supplied.
        App.getInstance().getActivityComponent().inject(this);
    }

    /**
     * 初始化View
     */
    @Override
    public void initData() {
        // White status bar with dark icons; keyboard and navigation-bar handling are left to the
        // window.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardEnable(false).navigationBarEnable(false).init();
        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });


        // Opens the car list; the presenter answers through getCanOverTime. onResume sets whether
        // this view takes clicks at all.
        car_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getCanOverTimeCar(token);
            }
        });

        starttimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches the time options; the reply arrives in getDateData, which builds and
                // opens the picker.
                mPresenter.getDateData(token);
            }
        });


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = "";
                // An empty content field ends the save without a message or request.
                if(TextUtils.isEmpty(contentText.getText())) {
                    return;
                }

                Log.d("content----",content);

                if(StringUtils.isNull(startTimeStr)) {
                    showToast("时间不能为空");
                    return;
                }

                content = contentText.getText().toString();

                // The token is read here at click time rather than taken from the field.
                String token = SPUtils.getInstance(getContext()).getString("last_token");

                // The presenter shows a loading view and replies through completeOrder.
                mPresenter.overtimeTaskContent(token, id, startTimeStr, content);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        token = SPUtils.getInstance(getContext()).getString("last_token");
        // With isOverTime true the car is chosen from the sheet and id is left as it is; otherwise
        // the car is fixed: id comes from the extra (0 if absent), its details are fetched, and
        // the car field stops taking clicks.
        if (getIntent().getBooleanExtra("isOverTime",false)){
            car_no.setClickable(true);
        }else {
            car_no.setClickable(false);
            id = getIntent().getIntExtra("id", 0);
            detail();
        }
    }


    /**
     * Requests details of the car with the current id; onCarDetail fills the fields. Called from
     * onResume and after a row is chosen in the car sheet.
     */
    public void detail() {
        mPresenter.carDetail(token, id);

    }

    @Override
    public void completeOrder(ResultBean<String> data) {
        // Code 1 means success: a tip with the server message shows for 3000 ms, then MainActivity
        // opens with params "1" and index 1 and this screen finishes. Any other code shows the
        // server message only.
        if (data.getCode() == 1) {
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("params", "1");
                    intent.putExtra("index", 1);
                    startActivity(intent);
                    finish();
                }
            }, 3000);
        } else {
            showToast(data.getMsg());
        }

    }

    @Override
    public void onCarDetail(CarDetailBean data) {
        address.setText(data.getAddress());
        car_text.setText(data.getCarText());
        car_no.setText(data.getCarNo());
        contentText.setText(data.getContent());
    }

    @Override
    public void getCanOverTime(List<OverTimeCarBean> data) {
        // An empty list shows a toast instead of the sheet.
        if (data.size()>0){
            // The header view inflated here holds the title, close button and the RecyclerView, so
            // the list lives inside the sheet's header.
            QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.car_select_title, null);
            ImageView ivClose = view.findViewById(R.id.iv_close);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText("选择车辆");
            builder
                    .addContentHeaderView(view)
                    .setAllowDrag(true);

            final QMUIBottomSheet dialog = builder.build();
            dialog.getRootView().setBackgroundColor(getResources().getColor(R.color.transparent));
            dialog.show();
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            BaseQuickAdapter<OverTimeCarBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<OverTimeCarBean, BaseViewHolder>(R.layout.address_select_item) {
                @Override
                protected void convert(BaseViewHolder helper, OverTimeCarBean item) {
                    helper.setText(R.id.tv_address, "" + item.getCar_number());
                    TextView tvAddress = helper.itemView.findViewById(R.id.tv_address);
                    ImageView ivSelector = helper.itemView.findViewById(R.id.iv_selector);
                    // The row whose id matches the current id (compared with StringUtils.eq) gets
                    // the selector icon and red text; all others are hidden and grey.
                    if (StringUtils.eq(id, item.getId())) {
                        ivSelector.setVisibility(View.VISIBLE);
                        tvAddress.setTextColor(0xffe2211c);
                    } else {
                        ivSelector.setVisibility(View.GONE);
                        tvAddress.setTextColor(0xff555555);
                    }
                    // Tapping a row sets id, fetches that car's details and closes the sheet.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            id = item.getId();
                            detail();
                            dialog.dismiss();
                        }
                    });
                }
            };
            recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(data);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }else {
            showToast("没有加班车辆可用");
        }
    }

    @Override
    public void getDateData(ResultBean<Object> mDatas) {
        try {
            // Fresh lists on every call, so a second fetch replaces the earlier options instead of
            // appending to them.
            hourItems = new ArrayList<>();
            minuteItems = new ArrayList<>();
            Object data = mDatas.getData();
            // Null data leaves both lists empty, so initDateDataPicker shows the incomplete-data
            // toast.
            if (data != null) {
                String str = JSON.toJSONString(data);
                if (str != null) {
                    JSONArray dateDataList = JSONArray.parseArray(str);
                    JSONObject item;
                    for (Object itemObj : dateDataList) {
                        item = (JSONObject) itemObj;
                        hourItems.add(item.getString("name"));

                        JSONArray child = item.getJSONArray("child");
                        // Every hour gets its minute list, empty or not, so the lists keep their indexes.
                        ArrayList<String> arr = new ArrayList<String> ();
                        if (null != child) {
                            JSONObject secitem;
                            for (Object secitemObj : child) {
                                secitem = (JSONObject) secitemObj;
                                arr.add(secitem.getString("name"));
                            }
                        }
                        minuteItems.add(arr);
                    }
                }

            }
            initDateDataPicker();
        }catch (Exception e) {
            e.fillInStackTrace();
        }

    }
    /**
     * Picker columns: hourItems[i] is a first-level option and minuteItems[i] its second-level
     * list, so both lists must keep the same length and order.
     */
    private ArrayList<String> hourItems = new ArrayList<> ();
    private ArrayList<ArrayList<String>> minuteItems = new ArrayList<> ();

    /**
     * Shows a two-level options picker over the lists, or a toast if either is empty. Selecting
     * sets startTimeStr and the time text: with the lists above, options1=0 and options2=1 give
     * startTimeStr "h1,m2" and the text "h1  m2".
     */
    private void initDateDataPicker() {
        if(hourItems.size() > 0 && minuteItems.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    try {
                        // options3 is ignored because only two levels are given to setPicker.
                        List<String> dateList = new ArrayList<>();
                        dateList.add(hourItems.get(options1));
                        dateList.add(minuteItems.get(options1).get(options2));

                        startTimeStr = TextUtils.join(",", dateList);

                        String str_date = hourItems.get(options1) + "  " + minuteItems.get(options1).get(options2);

                        starttimeText.setText(str_date);
                    }catch (Exception e) {

                    }
                }
            })
                    .setSubCalSize(14)
                    .setTitleSize(16)
                    .setTitleText("加班时间选择")
                    .setLineSpacingMultiplier(2.0f)
                    .setContentTextSize(16)
                    .build();
            pvOptions.setPicker(hourItems, minuteItems);
            pvOptions.show();
        }else {
            showToast("日期数据不完整");
        }
    }
}
