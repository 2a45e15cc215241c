/*
 * Home screen fragment that checks the login, loads the dashboard and routes taps on its tiles to
 * other screens. Each onResume sends the push device ID, reads the stored token and asks the
 * presenter to check the user. OnCheckUser then either starts a location lookup, whose result
 * feeds userIndex, and requests the banner and notices, or shows a dialog and logs out after three
 * seconds. onUserIndex fills the project, site-user, badge and weather views and stores
 * coordinates, address and phone in fields that the click listeners from initData read later.
 * Presenter replies arrive through the HomeNewView callbacks getBanner, getNotice and
 * getH5UrlList.
 */
package com.elvotec.androidcar.ui.main.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.BannerBean;
import com.elvotec.androidcar.model.bean.H5Bean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.UserIndexBean;
import com.elvotec.androidcar.ui.login.LoginActivity;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.elvotec.androidcar.ui.main.car.ApplyActivity;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;
import com.elvotec.androidcar.ui.main.member.MessageActivity;
import com.elvotec.androidcar.utils.JudgeNetAndGPS;
import com.elvotec.androidcar.utils.RoundedCornersTransform;
import com.elvotec.androidcar.utils.TencentLocationUtils;
import com.elvotec.androidcar.widget.SwitchTextView;
import com.tencent.map.geolocation.TencentLocation;
import com.vs.library.base.BaseMvpFragment;
import com.vs.library.interfaces.OnDataResponseListener;
import com.vs.library.utils.ActivityManager;
import com.vs.library.utils.DensityUtils;
import com.vs.library.utils.SPUtils;
import com.vs.library.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * MVP view: the presenter issues the network requests and calls back into the HomeNewView methods
 * below, which only touch views and fields.
 */
public class HomeNewFragment extends BaseMvpFragment<HomeNewPresenter>  implements HomeNewView {
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_notice)
    SwitchTextView tvNotice;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.cl_xuqiu)
    ConstraintLayout clXuqiu;
    @BindView(R.id.cl_wangong)
    ConstraintLayout clWangong;

    @BindView(R.id.cl_yiyi)
    ConstraintLayout clYiyi;

    @BindView(R.id.cl_xitong)
    ConstraintLayout clXitong;

    @BindView(R.id.btn_xuqiu)
    QMUIRoundButton btnXuqiu;

    @BindView(R.id.btn_wangong)
    QMUIRoundButton btnWangong;

    @BindView(R.id.btn_yiyi)
    QMUIRoundButton btnYiyi;

    @BindView(R.id.btn_xitong)
    QMUIRoundButton btnXitong;

    @BindView(R.id.tv_project_address)
    TextView tv_project_address;
    @BindView(R.id.ll_project_address)
    LinearLayout llProjectAddress;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;

    @BindView(R.id.tv_site_user)
    TextView tvSiteUser;
    @BindView(R.id.btn_user)
    QMUIRoundButton btnUser;

    /**
     * Read from preferences key "last_token" in onResume and sendDevice. Sent with every presenter
     * request and appended to the H5 page URL.
     */
    String token;
    /**
     * Set by onUserIndex and passed to the map screen, so they stay null until the first user
     * index with data arrives.
     */
    String lat_point;
    String lng_point;
    /**
     * Set by onUserIndex. btnUser does nothing while it is null or empty.
     */
    String siteUserPhone;
    @BindView(R.id.ll_publishdemand)
    LinearLayout piblishDemand;

    @BindView(R.id.ll_apply_jiaban)
    LinearLayout applyJiaban;
    Integer id;
    String address;

    /**
     * Push service handle, fetched in sendDevice only to read the device ID.
     */
    CloudPushService mPushService;

    @Override
    public void initInject() {
        // Supplies mPresenter through the fragment component, which must happen before any handler
        // below calls the presenter.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    public int setContentLayout() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.md_bg)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .navigationBarEnable(false)
                .init();


        // Both tiles reopen MainActivity with a "params" string and an "index" int: this one sends
        // "1" and 1, the next sends "3" and 2.
        clXuqiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("params", "1");
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });

        clWangong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("params", "3");
                intent.putExtra("index", 2);
                startActivity(intent);
            }
        });

        clYiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Opens nothing directly. The presenter fetches the H5 list, and getH5UrlList
               // starts the page.
               mPresenter.getH5Url(token);
            }
        });

        clXitong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MessageActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });

        llProjectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the last values stored by onUserIndex, so a tap before the first response
                // passes null coordinates and address.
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

        applyJiaban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ApplyActivity.class);
                // ApplyActivity receives the boolean extra "isOverTime" as true here.
                intent.putExtra("isOverTime", true);
                startActivity(intent);
            }
        });


        btnUser.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // No stored site-user phone means the tap is ignored.
                if(StringUtils.isNull(siteUserPhone)){
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + siteUserPhone);
                intent.setData(data);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onUserIndex(ResultBean<UserIndexBean> data) throws JSONException {
        UserIndexBean dataUser = data.getData();
        if (data.getCode() == 401) {
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            // The Handler is bound to the calling thread's looper, and the runnable runs after 3 *
            // 1000 = 3000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                    // Clearing preferences also removes "last_token", so the next screen starts
                    // without a stored session.
                    SPUtils.getInstance(mContext).clear();
                    ActivityManager.getInstance().finishAllActivity();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }, 3 * 1000);
            return;
        }

        if (dataUser != null) {
            tv_project_address.setText(dataUser.getAddress());
            tv_project_name.setText(dataUser.getName());
            // Name and phone are joined by three spaces, e.g. "A" and "B" show as "A   B".
            tvSiteUser.setText(dataUser.getSite_username()+"   "+dataUser.getSite_userphone());
            // A badge shows its count while it is above 0 and is hidden again when it drops to 0.
            if (dataUser.getDaishenpi() > 0) {
                btnXuqiu.setVisibility(View.VISIBLE);
                btnXuqiu.setText(dataUser.getDaishenpi() + "");
            } else {
                btnXuqiu.setVisibility(View.GONE);
            }
            if (dataUser.getYitonguo() > 0) {
                btnWangong.setVisibility(View.VISIBLE);
                btnWangong.setText(dataUser.getYitonguo() + "");
            } else {
                btnWangong.setVisibility(View.GONE);
            }
            if (dataUser.getYiyi_count() > 0) {
                btnYiyi.setVisibility(View.VISIBLE);
                btnYiyi.setText(dataUser.getYiyi_count() + "");
            } else {
                btnYiyi.setVisibility(View.GONE);
            }

            if (dataUser.getXiaoxi_count() > 0) {
                btnXitong.setVisibility(View.VISIBLE);
                btnXitong.setText(dataUser.getXiaoxi_count() + "");
            } else {
                btnXitong.setVisibility(View.GONE);
            }
            // Coordinates go both to the fields, for the map tap, and to preferences under the
            // same keys, for other screens.
            lng_point = dataUser.getlngPoint();
            lat_point = dataUser.getLatPoint();
            SPUtils.getInstance(getContext()).putString("lng_point", lng_point);
            SPUtils.getInstance(getContext()).putString("lat_point", lat_point);
            id = dataUser.getId();

            address = dataUser.getAddress();
            siteUserPhone = dataUser.getSite_userphone();

            if (dataUser.getWeather() != null) {
                // Province and city names are concatenated with no separator.
                tvLocation.setText(dataUser.getWeather().getCity().getPname() + dataUser.getWeather().getCity().getName());
                tvTemp.setText(dataUser.getWeather().getCondition().getTemp() + "");
                // Types 1 to 4 pick a sunny, cloudy, rainy or snow icon. Any other value, e.g. 7,
                // falls back to the cloudy icon.
                switch (dataUser.getWeather().getCondition().getType()) {
                    case 1:
                        ivWeather.setImageResource(R.mipmap.icon_sunny);
                        break;
                    case 2:
                        ivWeather.setImageResource(R.mipmap.icon_cloudy);
                        break;
                    case 3:
                        ivWeather.setImageResource(R.mipmap.icon_rainy);
                        break;
                    case 4:
                        ivWeather.setImageResource(R.mipmap.icon_snow);
                        break;
                    default:
                        ivWeather.setImageResource(R.mipmap.icon_cloudy);
                        break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so the device ID is re-sent and the session
        // re-checked each time. checkUser has to come after the token is read.
        sendDevice();
        token = SPUtils.getInstance(getContext()).getString("last_token");
        SPUtils spUtils = new SPUtils(getContext());
        // "IsPos" is only ever set to false here, when location services are off. It is never set
        // to true in this method.
        if (!JudgeNetAndGPS.isLocationEnabled(getContext())) {
            spUtils.putBoolean("IsPos", false);
        }
        mPresenter.checkUser(token);

    }

    @Override
    public void onDestroy() {
        tvNotice.stopPlay();
        super.onDestroy();
    }

    @Override
    public void OnCheckUser(ResultBean<String> data) {

        // "1" means the account is still valid here. Any other value takes the forced-logout path
        // below, a null data payload too.
        if ("1".equals(data.getData())) {
            // Location is asynchronous: on success the latitude and longitude go to userIndex, and
            // on failure nothing is requested, so the project and weather views keep their
            // previous content.
            TencentLocationUtils locationUtils = new TencentLocationUtils(getContext(), new OnDataResponseListener() {
                @Override
                public void onDataSuccess(Object oSuccess) {
                    TencentLocation tencentLocation = (TencentLocation) oSuccess;
                    mPresenter.userIndex(token, tencentLocation.getLatitude(), tencentLocation.getLongitude());
                }

                @Override
                public void onDataFailed(Object oFail) {

                }
            });
            locationUtils.startLocation();
            // Banner and notices are requested right away, without waiting for the location
            // result.
            mPresenter.getBanner(token);
            mPresenter.getNotice(token);
        } else {
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord( "您的账号已在其它手机端登录，请联系相关司机确保账号安全")
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            // Same three-second logout as the 401 path in onUserIndex. This one also finishes
            // mContext, which must be an Activity for the cast to succeed.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                    SPUtils.getInstance(mContext).clear();
                    ActivityManager.getInstance().finishAllActivity();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                }
            }, 3 * 1000);
        }
    }

    //发送设备ID
    public void sendDevice() {
        // Called from onResume. It reads the token itself and sends it with the push device ID.
        // The reply goes to OnSendDevice.
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPushService = PushServiceFactory.getCloudPushService();
        String devive_id = mPushService.getDeviceId();
        mPresenter.sendDevice(token, devive_id);
    }

    @Override
    public void OnSendDevice(ResultBean<String> data) {

    }

    @Override
    public void getBanner(final List<BannerBean> data) {
        List<String> images = new ArrayList<>();
        for (BannerBean bannerBean : data) {
            images.add(bannerBean.getImage());
        }
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setImageLoader(new HomeNewFragment.GlideImageLoader());
        banner.setImages(images);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A URL of exactly "/" makes the slide non-clickable. Any other URL opens
                // WebViewActivity.
                if (!StringUtils.eq("/", data.get(position).getUrl())) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", data.get(position).getUrl());
                    // String concatenation turns a null title into the text "null".
                    intent.putExtra("title", "" + data.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void getNotice(List<BannerBean> data) {
        // An empty list leaves the notice view as it was. Playback is stopped in onDestroy.
        if (data.size() > 0) {
            List<String> list = new ArrayList<>();
            for (BannerBean bannerBean : data) {
                list.add(bannerBean.getTitle());
            }
            tvNotice.startPlay(list);
        }

    }

    @Override
    public void getH5UrlList(List<H5Bean> data) {
        // Only the first entry whose sign is "yydd" is acted on, because the case returns. If no
        // entry matches, the tap has no visible effect.
        if (data.size() > 0) {
            for (H5Bean h5Bean: data) {
                switch (h5Bean.getSign()) {
                    case "yydd":
                        if (h5Bean.getStatus() != 0) {
                            // The token is appended as raw text, e.g. URL ".../page?token=" with
                            // token "abc" becomes ".../page?token=abc".
                            String url = h5Bean.getUrl() + token;
                            Intent intent = new Intent(getContext(), WebViewToJSActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", h5Bean.getTitle());
                            // A header value of 1 maps to true. Any other value maps to false.
                            intent.putExtra("header",h5Bean.getHeader()==1 ?true:false);
                            startActivity(intent);
                        } else {
                            showToast("开发中");
                        }
                        return;
                    default:
                        break;
                }
            }
        }
    }



    //banner图片加载
    class GlideImageLoader extends ImageLoader {
        /**
         * Banner calls this for each image path. The image is loaded as a bitmap with all four
         * corners rounded by 4 dp, and a transparent placeholder shows while it loads.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, DensityUtils.dp2px(context, 4.0F));
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.transparent)
                    .transform(roundedCornersTransform);
            Glide.with(mContext).asBitmap().load(path).apply(options).into(imageView);

        }
    }
}
