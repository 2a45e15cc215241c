/*
 * Settings screen with two switches and two links. The message switch saves its state under
 * IsMessage and sends an on/off value to the server through SystemPresenter.sendDevice. The
 * location switch saves IsPos only while device location is enabled, and otherwise opens the
 * system location settings. onResume restores both switches from SPUtils, and the two text views
 * open WebViewActivity with a page address and title.
 */
package com.elvotec.androidcar.ui.main.member;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.ui.main.home.WebViewActivity;
import com.elvotec.androidcar.utils.JudgeNetAndGPS;
import com.elvotec.androidcar.utils.VesionControlHelper;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;

public class SystemActivity extends BaseMvpActivity<SystemPresenter> implements SystemView{

    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.message)
    Switch message;
    @BindView(R.id.pos)
    Switch pos;

    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Re-read from the last_token preference in onResume and again before each send, so a token
     * stored elsewhere in the meantime is picked up.
     */
    String token;


    @Override
    public int setContentLayout() {
        return R.layout.activity_system;
    }

    @Override
    public void initInject() {
        // Injection through the app's activity component must have run before settingMessage uses
        // mPresenter.
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .keyboardEnable(false)
                .navigationBarEnable(false)
                .init();
        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Shows the app's version name as returned by VesionControlHelper.
        tvVersion.setText(VesionControlHelper.getVerName(getContext()));
        message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch state is saved before the request is sent, so the stored value
                // changes even if the request later fails.
                new SPUtils(getContext()).putBoolean("IsMessage", isChecked);
                // Checked maps to "1" and unchecked to "2", the strings sendDevice later parses as
                // integers.
                if(isChecked){
                    settingMessage("1");
                }else {
                    settingMessage("2");
                }
            }
        });
        pos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SPUtils sp = new SPUtils(getContext());
                // With location off, the choice is not saved and switching on sends the user to
                // the system location settings instead.
                if (JudgeNetAndGPS.isLocationEnabled(getContext())) {
                //当GPS开启的时候执行代码
                    sp.putBoolean("IsPos", isChecked);
                } else if (isChecked) {
                    //当GPS未开启时跳转到定位设置
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // On return, onResume re-reads the location state and unchecks the switch
                    // while location is still off, since the checked state was never saved.
                    startActivityForResult(intent, 0);
                }
            }
        });
        tvRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://rental.example/index/index/register_article";
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // The page address and its title travel as the url and title extras; the privacy
                // link below builds its intent the same way.
                intent.putExtra("url",url);
                intent.putExtra("title","用户协议书");
                startActivity(intent);
            }
        });
        tvYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://www.rental.example/guanliyinsi.html";
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("title","隐私政策");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both preferences default to false when they have never been saved.
        Boolean IsMessage = SPUtils.getInstance(getContext()).getBoolean("IsMessage", false);
        Boolean IsPos = SPUtils.getInstance(getContext()).getBoolean("IsPos", false);
        token = SPUtils.getInstance(getContext()).getString("last_token");
        // If the listeners from initData are already attached, setChecked fires them whenever the
        // value differs, so restoring IsMessage here can save it again and send a request to the
        // server.
        message.setChecked(IsMessage);
        // With location off the switch is shown unchecked whatever IsPos holds, but IsPos itself
        // stays unchanged, because the listener saves only while location is enabled.
        if (JudgeNetAndGPS.isLocationEnabled(getContext())) {
            pos.setChecked(IsPos);

        }else {
            pos.setChecked(false);
        }

    }

    /**
     * Re-reads the token so the request uses the latest stored value, then delegates to the
     * presenter; statusValue must be a string Integer.valueOf can parse.
     */
    public  void  settingMessage(String statusValue){
        token = SPUtils.getInstance(getContext()).getString("last_token");

        mPresenter.sendDevice(token,statusValue);
    }

    /**
     * A successful response is accepted without any action; only a failure gives visible feedback,
     * through the presenter's toast.
     */
    @Override
    public void OnSendDevice(ResultBean<String> data) {

    }
}
