/*
 * Shows one location on a Tencent map, from intent coordinates or from a position fetched through
 * PosMapPresenter. Each onResume reloads the marker icons, resumes the map view and reads the
 * extras. Positive coordinates are drawn at once; otherwise a positive id triggers a request whose
 * reply arrives in updateData. The first position goes through showInfoWindow, which adds a titled
 * marker, opens its window, installs the tap handler and animates to zoom 18; after that, mMarker
 * exists and later positions only move it. Tapping the window starts a driving route from the
 * current location.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.TaskPositionBean;
import com.elvotec.androidcar.utils.TencentLocationUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.interfaces.OnDataResponseListener;
import com.vs.library.utils.AppMagengerUtils;
import com.vs.library.utils.SPUtils;

/**
 * 功能描述:查看经纬度
 */
public class PosTencentMapActivity extends BaseMvpActivity<PosMapPresenter> implements PosMapView {


    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.bmapView)
    MapView mMapView;


    /**
     * Map controller taken from mMapView in initData; setCenter and every marker call use it.
     */
    TencentMap mTencentMap;
    Double lat_point = 0.0;
    Double lng_point = 0.0;
    String token;
    Integer type;
    String project_name;


    /**
     * The icons are created in onResume rather than at construction, so they are null until the
     * first resume.
     */
    private BitmapDescriptor bitmapA = null;

    private BitmapDescriptor bitmapB = null;
    /**
     * The one marker this screen reuses. Once it is set, positions from onResume and updateData
     * move it instead of adding markers.
     */
    private Marker mMarker;


    @Override
    public int setContentLayout() {
        return R.layout.activity_pos_tencent_map;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }


    @Override
    public void initData() {
        //导航条
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardEnable(false).navigationBarEnable(false).init();
        //点击事件
        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        //获取地图控制器
        mTencentMap = mMapView.getMap();
        mTencentMap.addOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume, before any drawing in this method uses them.
        bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.resizeapi);

        bitmapB = BitmapDescriptorFactory.fromResource(R.mipmap.icon_truck3);
        //加载资源
        mMapView.onResume();


        // Both extras default to 0, so without an id no request is made.
        Integer id = getIntent().getIntExtra("id", 0);//当前项目id
        type = getIntent().getIntExtra("type", 0);
        Log.d("type", type + "");
        String lng_points = getIntent().getStringExtra("lng_point");
        String lat_points = getIntent().getStringExtra("lat_point");
        String address = getIntent().getStringExtra("address");
        // An empty or missing string keeps the previous value; a non-numeric string throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(lat_points)) {
            lat_point = Double.parseDouble(lat_points);
        }
        if (!TextUtils.isEmpty(lng_points)) {
            lng_point = Double.parseDouble(lng_points);
        }

        // A later resume that takes this branch moves the marker the first one added.
        if (lat_point > 0 || lng_point > 0) {

            LatLng location = new LatLng(lat_point, lng_point);
            Log.d("lat_point", lat_point + "");
            Log.d("lat_point", lng_point + "");

            // Moving keeps the first marker's title and icon. The camera stays put too, since only
            // showInfoWindow calls setCenter.
            if (null != mMarker) {
                mMarker.setPosition(location);
            } else {
                showInfoWindow(location, address, bitmapA);
            }
        } else if (id > 0) {


            token = SPUtils.getInstance(getContext()).getString("last_token");

            // Query code sent to the server: types 1, 2 and 6 send 1; types 3, 4 and 5 send 3;
            // anything else, including 7, sends 2.
            if (type == 2) {
                mPresenter.getListData(token, id, 1);
            } else if (type == 1) {
                mPresenter.getListData(token, id, 1);
            } else if (type == 3 || type == 4 || type == 5) {
                mPresenter.getListData(token, id, 3);
            } else if (type == 6) {
                mPresenter.getListData(token, id, 1);
            } else {
                mPresenter.getListData(token, id, 2);
            }


            //获取任务经纬度数据

        }


    }


    /**
     * showInfoWindow calls this with zoom 18 after adding the marker.
     */
    public void setCenter(LatLng latLng, float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        mTencentMap.animateCamera(cameraUpdate);//move是直接移动
    }


    /**
     * 往地图上添加marker
     *
     * @param latLng 手机经纬度点
     */
    public void addMarker(LatLng latLng) {
        //往地图上添加marker
        if (latLng.latitude == 0 || latLng.longitude == 0) {
            return;
        }
        // Skipped above when either coordinate is exactly 0. The new marker replaces the reference
        // in mMarker without removing the old one.
        MarkerOptions options = new MarkerOptions(latLng)
                .icon(bitmapA);
        mMarker = mTencentMap.addMarker(options);

    }

    /**
     * 往地图上添加marker
     *
     * @param latLng 运输车经纬度点
     */
    public void addMarkerB(LatLng latLng) {
        //往地图上添加marker
        if (latLng.latitude == 0 || latLng.longitude == 0) {
            return;
        }
        // Same as addMarker, but with the bitmapB icon.
        MarkerOptions options = new MarkerOptions(latLng).icon(bitmapB);
        mMarker = mTencentMap.addMarker(options);


    }

    /**
     * 显示infowindow
     */
    public void showInfoWindow(final LatLng latLng, final String name, BitmapDescriptor bitmap) {

        // Returning here leaves mMarker null and the camera unmoved. Example: a reply with
        // latitude 0 draws nothing, and the next position again goes through this method rather
        // than setPosition.
        if (latLng.latitude == 0 || latLng.longitude == 0) {
            return;
        }

        Button button = new Button(getApplicationContext());
        button.setText(name);

        // The name becomes the marker title, which the info window shows; infoWindowEnable lets
        // the window open.
        MarkerOptions options = new MarkerOptions(latLng);
        options.infoWindowEnable(true)
                .title(name)
                .icon(bitmap);

        // 添加marker并直接显示infoWindow
        mMarker = mTencentMap.addMarker(options);
        // Opens the window at once. The click listener set next belongs to the map, not the
        // marker, so each call replaces it, and it routes to this call's latLng and name whichever
        // marker is tapped.
        mMarker.showInfoWindow();
        // 设置个InfoWindow点击事件的监听器
        mTencentMap.setOnInfoWindowClickListener(new TencentMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Checks that the com.tencent.map package is installed before locating, since the
                // route below uses its qqmap URI scheme.
                if (!AppMagengerUtils.isAvilible(getContext(), "com.tencent.map")) {
                    showToast("请先安装腾讯地图");
                    return;
                }


                //定位当前经纬度
                TencentLocationUtils locationUtils = new TencentLocationUtils(getContext(), new OnDataResponseListener() {

                    @Override
                    public void onDataSuccess(Object oSuccess) {
                        //定位成功
                        TencentLocation location = (TencentLocation) oSuccess;


                        Intent intent = new Intent();

                        // Driving route from the current fix to the marker, with coordinates as
                        // latitude,longitude and the URL-encoded name as the destination label.
                        String url = "qqmap://map/routeplan?type=drive&fromcoord=" + location.getLatitude() + "," + location.getLongitude() + "&to=" + Uri.encode(name) + "&tocoord=" + latLng.latitude + "," + latLng.longitude + "&referer=YOUR_TENCENT_MAP_KEY";


                        Log.d("url", url);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);

                    }

                    @Override
                    public void onDataFailed(Object oFail) {
                        //失败
                        showToast("" + oFail);
                    }
                });
                // The route opens only after a successful location fix. On failure, the reason
                // is shown.
                locationUtils.startLocation();


            }

            @Override
            public void onInfoWindowClickLocation(int width, int height, int x, int y) {

            }
        });
        setCenter(latLng, 18);
    }


    @Override
    public void updateData(TaskPositionBean data) {

        // Nothing is cleared here, because an existing marker is moved instead of redrawn.
        Log.d("type", type + "");
        // Default label, replaced in each matching branch; a type with no branch leaves the map
        // unchanged.
        project_name = data.getProjectName();

        // Types 1 and 3 use the finishing point and its name; types 5 and 6 use the starting point
        // and its name.
        if (type == 1 || type == 3 || type == 5 || type == 6) {
            if (type == 1 || type == 3) {
                //终点坐标
                lat_point = data.getFinishingLatPoint();
                lng_point = data.getFinishingLngPoint();
                project_name = data.getFinishingPoint();
            } else {
                //起点坐标
                lat_point = data.getstartingLatPoint();
                lng_point = data.getStartingLngPoint();
                project_name = data.getStartingPoint();

            }
            LatLng location = new LatLng(lat_point, lng_point);

            // Only the first drawn position gets a title; later ones move the marker and keep the
            // old title.
            if (null != mMarker) {
                mMarker.setPosition(location);
            } else {
                //显示window
                showInfoWindow(location, project_name, bitmapA);
            }


        } else if (type == 2 || type == 4) {

            // Types 2 and 4 use the project location and its address.
            LatLng location = new LatLng(data.getProjectLatPoint(), data.getProjectLngPoint());

            lat_point = data.getProjectLatPoint();
            lng_point = data.getProjectLngPoint();
            project_name = data.getProjectAddress();

            if (null != mMarker) {
                mMarker.setPosition(location);
            } else {
                //显示window
                showInfoWindow(location, project_name, bitmapA);
            }


        } else if (type == 7) {
            // Type 7 uses the reply's own point and car number.
            LatLng location = new LatLng(data.getLatPoint(), data.getLngPoint());

            lat_point = data.getLatPoint();
            lng_point = data.getLngPoint();
            project_name = data.getCarNo();

            // An existing marker keeps its earlier icon, so bitmapB appears only if type 7 is the
            // first position drawn.
            if (null != mMarker) {
                mMarker.setPosition(location);
            } else {
                //显示window
                showInfoWindow(location, project_name, bitmapB);
            }

        }


    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // Destroys the map view, then clears the map cache, before super.
        if (null != mMapView) {
            mMapView.onDestroy();
        }

        if (mTencentMap != null) {
            mTencentMap.clearCache();
        }
        super.onDestroy();
    }
}
