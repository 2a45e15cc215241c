/*
 * Shows the home tab: the address and name, the pending and approved counts, and buttons that open
 * other screens. Each onResume uploads the push device id, reads the saved token, records whether
 * location is off and calls checkUser. OnCheckUser then either requests the user index or forces a
 * logout, and onUserIndex either fills the views and coordinates or, for code 401, forces a
 * logout. The click handlers open MainActivity with list parameters, open the map screen with the
 * cached coordinates and address, or open the publish screen. lat_point, lng_point and address are
 * only set in onUserIndex, so clicks before then pass null extras.
 */
package com.elvotec.androidcar.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.UserIndexBean;
import com.elvotec.androidcar.ui.login.LoginActivity;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;
import com.elvotec.androidcar.utils.JudgeNetAndGPS;
import com.vs.library.base.BaseMvpFragment;
import com.vs.library.utils.ActivityManager;
import com.vs.library.utils.SPUtils;

import org.json.JSONException;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView {

    @BindView(R.id.pendingreviewNum)
    TextView pendingreviewNum;

    @BindView(R.id.pendingreview)
    TextView pendingreview;

    @BindView(R.id.audited)
    TextView audited;

    @BindView(R.id.auditedNum)
    TextView auditednum;

    @BindView(R.id.icon_pos)
    ImageView icon_pos;

    @BindView(R.id.icon_address)
    TextView icon_address;

    @BindView(R.id.product_name)
    TextView product_name;

    @BindView(R.id.piblishDemand)
    Button piblishDemand;

    /**
     * The coordinates are kept as strings from the index response; they are passed to the map
     * screen and saved in preferences.
     */
    String lng_point;

    String lat_point;

    String address;

    /**
     * The token is re-read from "last_token" in onResume and sendDevice, and OnCheckUser reuses it
     * to request the index.
     */
    String token;

    @Override
    public void initInject() {
        // Injection has to happen before any presenter call, because onResume calls the presenter
        // right away.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    public int setContentLayout() {
        return R.layout.fragment_home;
    }


    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).keyboardEnable(false).navigationBarEnable(false).init();

        // Tapping the pending count or its label sends params "1", and the approved pair below
        // sends "3"; every one of these passes index 1 to MainActivity.
        pendingreviewNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("params", "1");
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });
        pendingreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("params", "1");
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });
        audited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("params", "3");
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });
        auditednum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("params", "3");
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });

        // Tapping the icon and tapping the address text open the map screen with the same three
        // extras, taken from the most recent index response.
        icon_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PosTencentMapActivity.class);
                intent.putExtra("lat_point", lat_point);
                intent.putExtra("lng_point", lng_point);
                intent.putExtra("address", address);
                startActivity(intent);
            }
        });

        icon_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PosTencentMapActivity.class);
                intent.putExtra("lat_point", lat_point);
                intent.putExtra("lng_point", lng_point);
                intent.putExtra("address", address);
                startActivity(intent);
            }
        });

        piblishDemand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublishDemandActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onUserIndex(ResultBean<UserIndexBean> data) throws JSONException {
        UserIndexBean dataUser = data.getData();
        // Code 401 is checked before the data is used. The tip dialog then stays up for 3000 ms
        // before the session is torn down, and the return keeps the views below from being filled.
        if (data.getCode() == 401) {
            // 显示提示，3秒后清除本地数据并返回登录页
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            // new Handler() uses the looper of the thread that calls onUserIndex, so the delayed
            // logout runs on that same thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    tipDialog.dismiss();
                    // Clearing all preferences also removes "last_token", which ends the saved
                    // session before the login screen opens.
                    SPUtils.getInstance(mContext).clear();
                    ActivityManager.getInstance().finishAllActivity();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }, 3000);

            return;
        }
        // If the data is null and the code is not 401, the views and cached fields keep their
        // previous values.
        if(dataUser != null){
            icon_address.setText(dataUser.getAddress());
            product_name.setText(dataUser.getName());
            // Appending "" turns each count into a String, so setText treats it as text and never
            // as a resource id.
            pendingreviewNum.setText(dataUser.getDaishenpi()+"");
            auditednum.setText(dataUser.getYitonguo()+"");
            lng_point = dataUser.getlngPoint();
            lat_point = dataUser.getLatPoint();
            // The coordinates are saved under "lng_point" and "lat_point" as well as kept in the
            // fields, so they survive this fragment.
            SPUtils.getInstance(getContext()).putString("lng_point", lng_point);
            SPUtils.getInstance(getContext()).putString("lat_point", lat_point);
            id = dataUser.getId();
            address = dataUser.getAddress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The device upload and the user check both use the token read from preferences on this
        // resume.
        sendDevice();
        token = SPUtils.getInstance(getContext()).getString("last_token");
        SPUtils spUtils = new SPUtils(getContext());
        boolean locationEnabled = JudgeNetAndGPS.isLocationEnabled(getContext());
        // IsPos is only ever set to false here, when location services are off; nothing in this
        // method sets it back to true.
        if(!locationEnabled){
             spUtils.putBoolean("IsPos", false);
        }
        // This starts the chain checkUser → OnCheckUser → userIndex → onUserIndex.
        mPresenter.checkUser(token);
    }



    @Override
    public void OnSendDevice(ResultBean<String> data) {

    }

    CloudPushService mPushService;

    /**
     * The device id comes from the push service, and the presenter sends it to the server along
     * with the current token.
     */
    public void sendDevice() {
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPushService = PushServiceFactory.getCloudPushService();
        String devive_id = mPushService.getDeviceId();
        mPresenter.sendDevice(token, devive_id);
    }


    Integer id;
    @Override
    public void OnCheckUser(ResultBean<String> data) {
        // Only the exact string "1" continues to the index request. Any other value, including
        // null, goes to the logout branch, and "1".equals avoids a null dereference.
        if ("1".equals(data.getData())) {
            mPresenter.userIndex(token);
        } else {
            // 账号已在其它设备登录：提示后退出到登录页
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("您的账号已在其它手机端登录，请联系相关司机确保账号安全")
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                // This is the same teardown as the 401 path, with one addition: it casts mContext
                // to Activity and finishes it, so mContext must be an Activity here.
                public void run() {
                    tipDialog.dismiss();
                    SPUtils.getInstance(mContext).clear();
                    ActivityManager.getInstance().finishAllActivity();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                }
            }, 3000);
        }
    }

}
