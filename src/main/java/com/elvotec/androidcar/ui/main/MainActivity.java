/*
 * Hosts the app's main screen, a bottom bar of four tabs whose fragments take turns in one
 * container. initInject fills the presenter and the four fragments, and initData relies on them
 * being set. initData starts the version check, writes first-run preference flags, asks the user
 * to enable notifications and location, builds the tabs and wires a customer service dial button.
 * The presenter answers through updateVersionData, and onActivityResult hands every result to the
 * version helper. onNewIntent lets another screen jump to a tab by an "index" extra and pass a
 * "params" string to the demand or car fragment.
 */
package com.elvotec.androidcar.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.VersionBean;
import com.elvotec.androidcar.ui.main.car.CarFragment;
import com.elvotec.androidcar.ui.main.demand.DemandFragment;
import com.elvotec.androidcar.ui.main.home.HomeNewFragment;
import com.elvotec.androidcar.ui.main.member.MemberFragment;
import com.elvotec.androidcar.utils.DialogHelper;
import com.elvotec.androidcar.utils.JudgeNetAndGPS;
import com.elvotec.androidcar.utils.NotificationUtil;
import com.elvotec.androidcar.utils.VesionControlHelper;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.base.BaseRxFragment;
import com.vs.library.utils.SPUtils;
import com.vs.library.widget.PromptDialog;
import com.vs.library.widget.bottombar.BottomBar;
import com.vs.library.widget.bottombar.CustomTabEntity;
import com.vs.library.widget.bottombar.TabEntity;

import java.util.ArrayList;

import javax.inject.Inject;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {


    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    @BindView(R.id.swt)
    ImageView swt;
    /**
     * Number shown and dialed by the swt button. initData replaces this default with the stored
     * "service_tel" preference.
     */
    protected String service_tel = "00000000000";
    /**
     * The four tab fragments are injected once and reused, and initData lists them in mFragment in
     * tab order.
     */
    @Inject
    HomeNewFragment mHomeNewFragment;
    @Inject
    DemandFragment mDemandFragment;
    @Inject
    CarFragment mCarFragment;
    @Inject
    MemberFragment mMemberFragment;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Selected icons, indexed by tab position like mIconUnselectIds. The tab loop reads both
     * arrays by title index, so the main_sections array may hold at most four titles.
     */
    private int[] mIconSelectIds = {
            R.mipmap.icon_home_on, R.mipmap.icon_pub_on,
            R.mipmap.icon_truck_on, R.mipmap.icon_my_on};

    private int[] mIconUnselectIds = {
            R.mipmap.icon_home, R.mipmap.icon_pub,
            R.mipmap.icon_truck, R.mipmap.icon_my};

    private String[] mTitles;
    /**
     * Maps tab position to fragment: 0 home, 1 demand, 2 car, 3 member, which is how onTabSelected
     * indexes it.
     */
    private ArrayList<BaseRxFragment> mFragment = new ArrayList<>();

    @Override
    public int setContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing index extra counts as 0, the home tab, and carries no params. An index of 1
        // targets the demand fragment and 2 the car fragment. For example, index 2 with params "a"
        // puts {params: "a"} into a bundle for mCarFragment and moves the bar to item 2.
        int index=intent.getIntExtra("index",0);
        if(index==1){
            String params=intent.getStringExtra("params");
            Bundle bundle=new Bundle();
            bundle.putString("params",params);
            // An attached fragment gets the bundle through setParams right away. One not yet added
            // keeps it as its arguments, because setArguments throws once an added fragment's
            // state has been saved.
            if(mDemandFragment.isAdded()){
                mDemandFragment.setParams(bundle);
            }else{
                mDemandFragment.setArguments(bundle);
            }

        }
        if(index==2){
            String params=intent.getStringExtra("params");
            Bundle bundle=new Bundle();
            bundle.putString("params",params);
            if(mCarFragment.isAdded()){
                mCarFragment.setParams(bundle);
            }else{
                mCarFragment.setArguments(bundle);
            }

        }
        mBottomBar.setCurrentItem(index);
    }

    @Override
    public void initData() {

        // Sends type "1" and the installed version name to the presenter, whose answer arrives
        // later in updateVersionData.
        mPresenter.checkVersion("1", VesionControlHelper.getVerName(getContext()));
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary)
                .keyboardEnable(false)
                .navigationBarEnable(false)
                .init();
        SPUtils.getInstance(getContext());
        // On the first launch, when IsFisrt is missing or false, the IsMessage and IsPos flags are
        // switched on and IsFisrt is stored. Later launches keep whatever those flags have become.
        Boolean IsFisrt=SPUtils.getBoolean("IsFisrt",false);
        if(!IsFisrt){
            SPUtils spUtils=new SPUtils(getContext());
            spUtils.putBoolean("IsMessage",true);
            spUtils.putBoolean("IsPos",true);
            spUtils.putBoolean("IsFisrt",true);
        }

        // Cancel only closes the dialog, and confirm opens the notification settings through
        // NotificationUtil. The check runs on each initData call.
        if (!NotificationUtil.isNotificationEnabled(getContext())) {
            new QMUIDialog.MessageDialogBuilder(getContext())
                    .setMessage("为了更好接收需求订单消息，请开启您的手机通知消息功能【手机-》设置-》通知管理下进行设置开启】")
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
                            NotificationUtil.requestNotificationSetting(getContext());
                            dialog.dismiss();

                        }
                    })
                    .show();
        }
        // With location off, confirm opens the system location settings, then finishes this
        // activity and ends the process with System.exit. Cancel only closes the dialog and the
        // screen carries on.
        if(!JudgeNetAndGPS.isLocationEnabled(getContext())){
            new QMUIDialog.MessageDialogBuilder(getContext())
                    .setMessage("请开启手机定位功能，以免影响你的使用")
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

                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 0);
                            finish();
                            dialog.dismiss();
                            System.exit(0);

                        }
                    })
                    .show();
        }

        mTitles = getResources().getStringArray(R.array.main_sections);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mBottomBar.setTabEntities(mTabEntities);
        mFragment.add(mHomeNewFragment);
        mFragment.add(mDemandFragment);
        mFragment.add(mCarFragment);
        mFragment.add(mMemberFragment);

        // Only the home fragment is added at start, and the others enter the container through
        // switchContent. commitAllowingStateLoss lets this commit go through even after the state
        // has been saved, at the cost of it being lost on restore.
        FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fl_container,mFragment.get(0));
        ft.commitAllowingStateLoss();
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Switches from the previous tab's fragment to the new one. Reselecting a tab does
                // nothing.
                switchContent(mFragment.get(prePosition),mFragment.get(position));
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        getAndroiodScreenProperty();
        // The click handler reads this field when clicked, so the dialog text and the tel: URI use
        // the stored value.
        service_tel=SPUtils.getInstance(getContext()).getString("service_tel");
        swt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIDialog.MessageDialogBuilder dialog= new QMUIDialog.MessageDialogBuilder(getContext())
                        .setMessage("客服专线:"+service_tel)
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
                                dialog.dismiss();
                                // ACTION_DIAL only opens the dialer with the number filled in, and
                                // the user still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + service_tel);
                                intent.setData(data);
                                startActivity(intent);

                            }
                        });
                dialog.show();
            }
        });

    }

    /**
     * When from and to differ, this replaces whatever sits in fl_container with to and commits.
     * The fresh Fragment never equals to, so that replace runs in every such case. Because replace
     * removes the old fragment, switching back re-adds the same injected instance. Example: going
     * from tab 0 to tab 2 puts mCarFragment in place of mHomeNewFragment.
     */
    private void switchContent(Fragment from,Fragment to){

        if(from!=to){
            FragmentTransaction myFragmentTransaction= getSupportFragmentManager().beginTransaction();
            Fragment currentFragment= new Fragment();
            if(currentFragment!=to){
                currentFragment=to;
                myFragmentTransaction.replace(R.id.fl_container,currentFragment);
                myFragmentTransaction.commit();
            }
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {

        // Back never finishes the activity here, since super is not called. Confirm calls
        // moveTaskToBack(false), which moves the task to the background only when this activity is
        // the task's root, and cancel leaves the screen as it is.
        DialogHelper.showPromptDiolag(getContext(), "您确定要退出APP吗?", new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onConfirmClick(View view) {
                moveTaskToBack(false);
            }
        });
    }


    /**
     * Fills a new DisplayMetrics from the window manager's default display and returns it.
     */
    public DisplayMetrics getAndroiodScreenProperty() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        Log.d("3333","dddd");
    }
    @Override
    public void updateVersionData(VersionBean versionBean) {
        // Acts only when the presenter marked the server version as strictly newer, passing this
        // activity, the version data and true to the helper.
        if (versionBean.isUpgrade()) {
            VesionControlHelper.getInstance().checkVersion(this, versionBean,true);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also passed to the version helper after the
        // default handling.
        VesionControlHelper.getInstance().notifyActivityResultChange(requestCode,resultCode,data);
    }

}
