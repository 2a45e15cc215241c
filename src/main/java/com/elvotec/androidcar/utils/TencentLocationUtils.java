/*
 * Gets one location fix through TencentLocationManager and hands it to an OnDataResponseListener.
 * The constructor sets the coordinate type on the manager and builds a request with GPS, indoor
 * mode and direction enabled. startLocation asks for a single fresh fix; the callback removes the
 * listener and passes the location, or null on a non-zero code, to getLocationInfo, which reports
 * success or failure.
 */
package com.elvotec.androidcar.utils;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.vs.library.interfaces.OnDataResponseListener;
import com.vs.library.utils.StringUtils;

public class TencentLocationUtils {

    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;

    /**
     * Created at declaration, so it exists before startLocation passes it to the manager.
     */
    private TencentLocationListener myListener = new MyLocationListener();

    private Context mContext;
    private OnDataResponseListener onDataResponseListener;


    /**
     * Only configures; no location is asked for until startLocation.
     */
    public TencentLocationUtils(Context context, OnDataResponseListener dataResponseListener) {
        mContext = context;
        onDataResponseListener = dataResponseListener;

        //获取定位服务实例
        locationManager = TencentLocationManager.getInstance(context);
        //创建定位请求
        locationRequest = TencentLocationRequest.create();
        //坐标系
        locationManager.setCoordinateType(1);
        //gps
        locationRequest.setAllowGPS(true);
        //请求级别
        locationRequest.setRequestLevel(4);
        //室内定位
        locationRequest.setIndoorLocationMode(true);
        locationRequest.setAllowDirection(true);
    }

    public void startLocation() {
        // Callbacks run on the main looper, so listener code and the response listener run on the
        // main thread.
        locationManager.requestSingleFreshLocation(locationRequest, myListener, Looper.getMainLooper());
    }

    public class MyLocationListener implements TencentLocationListener {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int code, String reason) {
            //获取定位结果
            if (tencentLocation == null) {
                // A null location returns early without removing the listener.
                return;
            }

            locationManager.removeUpdates(this);
            // A non-zero code is a failed request, whatever location comes with it.
            getLocationInfo(code == 0 ? tencentLocation : null);
        }

        /**
         * Status changes are ignored; only onLocationChanged leads to a result.
         */
        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    }

    public void getLocationInfo(TencentLocation mLocation) {
        String latLongInfo;
        // Null, from a failed code, or a latitude that prints the same as Double.MIN_VALUE, leads
        // to onDataFailed.
        if (mLocation != null && !StringUtils.eq("" + Double.MIN_VALUE, "" + mLocation.getLatitude())) {
            double lat = mLocation.getLatitude();
            double lng = mLocation.getLongitude();
            latLongInfo = "纬度:" + lat + "\n" + "经度:" + lng + "\n" + "位置：" + mLocation.getAddress();
            // The caller gets the TencentLocation itself; latLongInfo is only logged.
            onDataResponseListener.onDataSuccess(mLocation);
            Log.d("坐标", latLongInfo);
        } else {
            latLongInfo = "位置获取失败";
            onDataResponseListener.onDataFailed(latLongInfo);
        }
    }


}
