/*
 * Shows the details of one demand and lets the user act on it. initData wires every click listener
 * first, then reads the demand id from the launching intent and calls demandDetail. demandDetail
 * reads the stored token and asks the presenter for the detail, which comes back in
 * onDemandDetail. That callback fills the text views, stores the two phone numbers the dial
 * listeners use, and decides which action buttons appear. The cancel, pass and reject actions
 * confirm in a dialog and then call the presenter through cancelTask or verifyTask. Their results
 * come back in cancelVerifyTask and updateVerifyTask, which either reload the detail or return to
 * MainActivity.
 */
package com.elvotec.androidcar.ui.main.demand;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.DemandDetailBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;
import com.vs.library.utils.StringUtils;

/**
 * The presenter is injected in initInject and used as mPresenter. Its results reach this screen
 * through the ShowDemandView callbacks onDemandDetail, updateVerifyTask and cancelVerifyTask.
 */
public class ShowDemandActivity extends BaseMvpActivity<ShowDemandPresenter> implements ShowDemandView {

    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.tv_task_no)
    TextView tvTaskNo;
    @BindView(R.id.buy)
    QMUIRoundButton buyView;
    @BindView(R.id.cancel)
    QMUIRoundButton cancelView;

    @BindView(R.id.pass)
    QMUIRoundButton passView;

    @BindView(R.id.reject)
    QMUIRoundButton rejectView;

    @BindView(R.id.jinchangFeild)
    TextView jinchangFeild;

    @BindView(R.id.status_text)
    TextView status_text;

    @BindView(R.id.workload_text)
    TextView workload_text;

    @BindView(R.id.car_type_text)
    TextView car_type_text;
    @BindView(R.id.start_point)
    TextView start_point;
    @BindView(R.id.jinchang_time_text)
    TextView jinchang_time_text;
    @BindView(R.id.tv_finishing_name)
    TextView tvFinishingName;
    @BindView(R.id.finishing_point)
    TextView finishing_point;
    @BindView(R.id.car_number)
    TextView car_number;
    @BindView(R.id.content_work)
    TextView content;
    @BindView(R.id.remark)
    TextView remark;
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
    @BindView(R.id.contentFeild)
    TextView contentFeild;

    @BindView(R.id.linkman_phone)
    TextView linkman_phone;

    @BindView(R.id.car_show)
    LinearLayout car_show;
    @BindView(R.id.xiangmupos)
    ImageView addressPosmageView;
    @BindView(R.id.mudipos)
    ImageView addresxposView;

    @BindView(R.id.stnartingpos)
    ImageView stnartingView;
    /**
     * Re-read from the "last_token" preference before every presenter call, so a token saved after
     * this screen opened is still picked up.
     */
    private String token;
    /**
     * Set from the intent near the end of initData. The click listeners read this field only when
     * they are clicked, so they get that value even though they were created before it was set.
     */
    private Integer id;
    private Integer status;
    @BindView(R.id.assignment_order)
    QMUIRoundButton assignment_order;
    /**
     * Filled by onDemandDetail. Until the detail arrives it is null, so tapping the foreman's
     * phone number does nothing.
     */
    private String gongzhang_phone_text;
    private String linkman_phone_text;

    @BindView(R.id.startshow)
    LinearLayout startshow;

    @BindView(R.id.reasonShow)
    LinearLayout reasonShow;

    @BindView(R.id.reason)
    TextView reason;

    /**
     * Stays 0 when the "last_group_id" preference is absent; otherwise it is parsed from that
     * string on each detail load.
     */
    private int groupId=0;

    @Override
    public int setContentLayout() {
        return R.layout.activity_show_demand;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);

    }

    /**
     * Registration order matters only for id. Everything that uses id reads it lazily, so reading
     * it last is enough.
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
        // Opens PublishDemandActivity with this demand's id and dtype 1. The assignment_order
        // button below does exactly the same.
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("name","再来一单");
                Intent intent = new Intent(getContext(), PublishDemandActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("dtype",1);
                startActivity(intent);

            }
        });

        assignment_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("name","再来一单");
                Intent intent = new Intent(getContext(), PublishDemandActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("dtype",1);
                startActivity(intent);
            }
        });

        // doData uses type 1 to mean cancel, so confirming calls cancelTask.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("name","取消需求");
                doData("确定要取消吗",id,1);
            }
        });
        // doData uses type 2 here, which becomes verifyTask with verify_status 1.
        passView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("name","审核通过");
                doData("确定要审核通过吗",id,2);
            }
        });

        rejectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the custom builder at the bottom of the file so the dialog body is a tall
                // bordered text box for the rejection reason.
                QMAutoDialogBuilder builder = new QMAutoDialogBuilder(getContext());

                builder.setTitle("确定要驳回吗")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Reads the text from the builder's own EditText. When the text is
                                // empty the dialog stays open and a toast asks for a reason;
                                // otherwise verifyTask is sent with status 3 and the typed reason.
                                CharSequence text = builder.getEditText().getText();
                                if (text != null && text.length() > 0) {
                                    verifyTask(id,3,text.toString());
                                    dialog.dismiss();
                                } else {
                                    showToast("驳回原因不能为空");
                                }
                            }
                        }).show();
            }
        });

        // ACTION_DIAL only opens the dialer with the number filled in; nothing is called until the
        // user confirms. With no number stored the tap is ignored.
        gongzhang_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // All three map icons open PosTencentMapActivity for the same demand id and differ only in
        // the type extra: 1 here, 6 for the starting icon, 2 for the project icon.
        addresxposView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PosTencentMapActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        stnartingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PosTencentMapActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 6);
                startActivity(intent);
            }
        });
        addressPosmageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PosTencentMapActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        // A missing extra gives 0, and that 0 is sent to the presenter unchanged.
        id = getIntent().getIntExtra("id", 0);

        demandDetail();
        
    }

    /**
     * Called on first load and again after a successful verification, so it refreshes the token
     * each time instead of caching it.
     */
    public void demandDetail(){
        token = SPUtils.getInstance(getContext()).getString("last_token");
        String sgroupId = SPUtils.getInstance(getContext()).getString("last_group_id");
        if (sgroupId != null) {
            groupId = Integer.parseInt(sgroupId);
        }
        mPresenter.demendDetail(token,id);
    }

    /**
     * Each field is copied straight from the bean. The layout choices below depend on Integer
     * flags compared with equals(1), so any other value, such as 0 or 2, takes the else branch.
     */
    @Override
    public void onDemandDetail(DemandDetailBean data) {
            jinchang_time_text.setText(data.getJinchangTimeText());
            car_type_text.setText(data.getCarTypeText());
            workload_text.setText(data.getWorkloadText());
            finishing_point.setText(data.getFinishingPoint());
            start_point.setText(data.getStartingPoint());

            // The car row is shown only when the bean has a car id, and its number is filled only
            // in that case.
            if(StringUtils.isNotNull(data.getCarId())){
                car_number.setText(data.getCarNumber());
                car_show.setVisibility(View.VISIBLE);
            }else{
                car_show.setVisibility(View.GONE);
            }
            content.setText(data.getContent());

            remark.setText(data.getRemark());
            // The count gets the vehicle unit appended, e.g. a num of 3 is shown as "3辆".
            num.setText(data.getNum() + "辆");
            name.setText(data.getName());

            address.setText(data.getAddress());

            tvTaskNo.setText(StringUtils.clear(data.getTask_no()));

            gongzhang.setText(data.getGongzhang());
            gongzhang_phone.setText(data.getGongzhang());
            gongzhang_phone.setText(data.getGongzhangPhone());
            linkman.setText(data.getLinkman());
            // These cached numbers, not the label text, are what the dial listeners use.
            linkman_phone_text=data.getLinkmanPhone();
            gongzhang_phone_text=data.getGongzhangPhone();
            linkman_phone.setText(data.getLinkmanPhone());

            status_text.setText(data.getStatusText());
            status=data.getStatus();

            // Type 1 relabels the time and content rows as overtime fields; every other type uses
            // the site-entry wording.
            if(data.getType().equals(1)){
                jinchangFeild.setText("加班时间:");
                this.contentFeild.setText("加班内容:");
            }else{
                jinchangFeild.setText("进场时间:");
                this.contentFeild.setText("工作内容:");
            }

            // Only workload 1 reveals the starting-point section and renames the finishing label.
            // There is no else branch, so other values keep whatever state the view already has.
            if(data.getWorkload().equals(1)){
                startshow.setVisibility( View.VISIBLE);
                tvFinishingName.setText("卸货地点:");
            }



            // Reject, pass and cancel are each shown only when their own flag from the server is
            // 1; otherwise they are removed with GONE.
            if(data.getBhStatus().equals(1)){
                rejectView.setVisibility(View.VISIBLE);
            }else{
                rejectView.setVisibility(View.GONE);
            }

        if(data.getTgStatus().equals(1)){
            passView.setVisibility(View.VISIBLE);
        }else{
            passView.setVisibility(View.GONE);
        }

        if(data.getQxxqStatus().equals(1)){
            cancelView.setVisibility(View.VISIBLE);
        }else{
            cancelView.setVisibility(View.GONE);
        }

        // The rejection reason row appears only when the reason is non-empty. It is not hidden
        // again here when the reason is empty.
        if(!TextUtils.isEmpty(data.getReason())){
            reasonShow.setVisibility(View.VISIBLE);
            reason.setText(data.getReason());
        }
    }

    /**
     * A code of 1 means success: the server message is shown as a success tip, and 3000 ms later
     * the detail is reloaded and the tip dismissed. Any other code only shows the message as a
     * toast.
     */
    @Override
    public void updateVerifyTask(ResultBean data) {
        if(data.getCode()==1){
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            Handler handler = new Handler();
            //设置延迟时间，需要毫秒值
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Nothing more once the screen is closed.
                    if (isDestroyed()) {
                        return;
                    }
                    demandDetail();
                    tipDialog.dismiss();
                }
            }, 3000);
        }else{
            showToast(data.getMsg());
        }
    }

    /**
     * On success it waits the same 3000 ms and then opens MainActivity with params "1" and index 1
     * instead of reloading, since the demand has just been cancelled.
     */
    @Override
    public void cancelVerifyTask(ResultBean data) {
        if(data.getCode()==1){
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            Handler handler = new Handler();
            //设置延迟时间，需要毫秒值
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Nothing more once the screen is closed.
                    if (isDestroyed()) {
                        return;
                    }
                    tipDialog.dismiss();
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("params", "1");
                    intent.putExtra("index", 1);
                    startActivity(intent);
                }
            }, 3000);
        }else{
            showToast(data.getMsg());
        }
    }


    /**
     * Shows a confirm dialog and maps type to an action: 1 runs cancelTask, 2 runs verifyTask with
     * status 1, and 3 runs verifyTask with status 3 and no reason. Any other type does nothing,
     * and the dialog closes either way.
     */
    private void doData(String msg,Integer task_id,Integer  type){
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage(msg)
                .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if(type==1){
                            cancelTask(task_id);
                        }else if(type==2){
                            verifyTask(task_id,1,null);
                        }else if(type==3){
                            verifyTask(task_id,3,null);
                        }
                        dialog.dismiss();

                    }
                })
                .show();

    }

    /**
     * verify_status is passed through as chosen by the caller: 1 from the pass button and 3 from
     * reject. reason may be null.
     */
    public void verifyTask(Integer task_id,Integer  verify_status,String reason){
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.verifyTask(token,task_id,verify_status,reason);
    }

    public void cancelTask(Integer task_id){
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.cancelTask(token,task_id);
    }

    /**
     * Replaces the stock EditText dialog body with a custom one. Because it assigns the inherited
     * mEditText, getEditText() in the reject listener returns this box. It is an inner class so it
     * can use the activity's getResources().
     */
    public class QMAutoDialogBuilder extends QMUIDialog.EditTextDialogBuilder {

        public QMAutoDialogBuilder(Context context) {
            super(context);
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Padding of 0 dp, so the box fills the dialog body edge to edge.
            int padding = QMUIDisplayHelper.dp2px(context, 0);
            layout.setPadding(padding, padding, padding, padding);
            mEditText = new EditText(context);
            // The divider background set here is replaced two lines later by the border drawable.
            QMUIViewHelper.setBackgroundKeepingPadding(mEditText, QMUIResHelper.getAttrDrawable(context, R.drawable.qmui_divider_bottom_bitmap));
            mEditText.setHint("请输入驳回原因");
            mEditText.setBackground(getResources().getDrawable( R.drawable.border));
            mEditText.setHintTextColor(ContextCompat.getColor(context, R.color.black));
            // The 100 dp height is set both on the view and in its layout params, so the box stays
            // 100 dp tall instead of wrapping one line of text.
            mEditText.setHeight(QMUIDisplayHelper.dp2px(context,100));
            mEditText.setPadding(10,10,10,10);
            mEditText.setTextColor(ContextCompat.getColor(context, R.color.black));
            LinearLayout.LayoutParams editTextLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(100));
            editTextLP.bottomMargin = QMUIDisplayHelper.dp2px(context, 0);
            mEditText.setLayoutParams(editTextLP);
            layout.addView(mEditText);
            return layout;
        }
    }
}
