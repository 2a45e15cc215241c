/*
 * Wraps a LocationClient to get a location fix and hand it to an OnDataResponseListener. The
 * constructor registers the inner listener and sets the client's options. startLocation starts the
 * client and asks for a fix. The fix arrives later in MyLocationListener, which stops the client
 * and passes the result to getLocationInfo, and that reports success with the BDLocation or
 * failure with a text message.
 */
package com.elvotec.androidcar.utils;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.vs.library.interfaces.OnDataResponseListener;
import com.vs.library.utils.StringUtils;

public class LocationUtils {

    private LocationClient locationClient = null;
    /**
     * Field initialisers run before the constructor body, so this listener already exists when the
     * constructor registers it; as an inner-class instance it uses this object's locationClient.
     */
    public BDLocationListener myListener = new MyLocationListener();
    Context mContext;
    OnDataResponseListener onDataResponseListener;

    /**
     * 构造函数
     *
     * @param context
     */
    public LocationUtils(Context context, OnDataResponseListener dataResponseListener) {

        this.mContext = context;
        this.onDataResponseListener = dataResponseListener;
        //声明LocationClient类
        locationClient = new LocationClient(mContext);

        //注册监听函数

        locationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();

        // Address is requested because getLocationInfo reads getAddrStr for its log line.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setPriority(1); // 设置定位优先级
        option.setOpenGps(true);
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        // Options must be set before startLocation calls start.
        locationClient.setLocOption(option);

    }

    /**
     * Returns at once; the result comes through MyLocationListener, not from this method.
     */
    public void startLocation() {
        locationClient.start();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.requestLocation();
        }
    }


    /**
     * 实现实时位置回调监听
     */

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取定位结果
            if (location == null) {
                // A null result leaves the client running, so a later callback can still report.
                return;
            }
            // Stopping before reporting ends updates, so the callback is handled once per start.
            locationClient.stop();
            getLocationInfo(location);
        }
    }


    public void getLocationInfo(BDLocation mLocation) {
        String latLongInfo;
        // Compares as text, so a latitude equal to Double.MIN_VALUE ("4.9E-324") takes the failure
        // branch.
        if (mLocation != null && !StringUtils.eq("" + Double.MIN_VALUE, "" + mLocation.getLatitude())) {
            double lat = mLocation.getLatitude();
            double lng = mLocation.getLongitude();
            latLongInfo = "纬度:" + lat + "\n" + "经度:" + lng + "\n" + "位置：" + mLocation.getAddrStr();
            // The caller gets the raw BDLocation; latLongInfo only feeds the debug log.
            onDataResponseListener.onDataSuccess(mLocation);
            Log.d("坐标", latLongInfo);
        } else {
            latLongInfo = "位置获取失败";
            onDataResponseListener.onDataFailed(latLongInfo);
        }
    }
}
