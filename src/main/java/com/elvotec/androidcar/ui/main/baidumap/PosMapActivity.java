/*
 * Shows one location on a Baidu map, taken either from the launching intent or from a position
 * fetched through PosMapPresenter. initData sets up the status bar, the back button and the map
 * controller. Each onResume reads the intent extras. If latitude or longitude is positive, it
 * draws straight away; otherwise, with a positive id, it asks the presenter, which later calls
 * updateData. Both paths clear the map, center it at zoom 18 and add a marker and a labelled info
 * window. The type extra picks both the query code sent to the server and which coordinates of the
 * reply are drawn.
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

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.gyf.barlibrary.ImmersionBar;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.TaskPositionBean;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;

/**
 * 功能描述:查看经纬度
 */
public class PosMapActivity extends BaseMvpActivity<PosMapPresenter> implements PosMapView {


    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.bmapView)
    MapView mMapView;


    /**
     * Map controller taken from mMapView in initData and used by every drawing method below.
     */
    BaiduMap mBaiduMap;
    /**
     * Coordinates start at 0.0 and keep their values across resumes, because empty extras leave
     * them untouched.
     */
    Double lat_point=0.0;
    Double lng_point=0.0;
    String token;
    /**
     * Read on every resume; updateData branches on it, so a reply is read with the type current
     * when it arrives.
     */
    Integer type;
    String project_name;

    //标志
    private BitmapDescriptor bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.resizeapi);
    //指定具体marker位置的覆盖物
    private Marker mMarker;
    /**
     * Icon used only by addMarkerB, which updateData calls only for type 7.
     */
    private BitmapDescriptor bitmapB = BitmapDescriptorFactory
            .fromResource(R.mipmap.icon_truck3);


    @Override
    public int setContentLayout() {
        return R.layout.activity_pos_map;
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
        mBaiduMap = mMapView.getMap();
        //普通地图
        mBaiduMap.setMapType(1);


    }

    @Override
    protected void onResume() {
        super.onResume();

        //加载资源
        mMapView.onResume();


        // Both extras default to 0 when absent, so a missing id skips the server request below.
        Integer id = getIntent().getIntExtra("id",0);//当前项目id
       type= getIntent().getIntExtra("type",0);
        Log.d("type",type+"");
         String lng_points = getIntent().getStringExtra("lng_point");
        String lat_points = getIntent().getStringExtra("lat_point");
        String address = getIntent().getStringExtra("address");
        // An empty or missing string leaves the earlier value; a non-numeric string makes
        // parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(lat_points)){
            lat_point=Double.parseDouble(lat_points);
        }
        if (!TextUtils.isEmpty(lng_points)){
            lng_point=Double.parseDouble(lng_points);
        }

        // Only one coordinate needs to be positive. Example: lat 0 and lng 116.4 passes and the
        // map centers there, but addMarker and showInfoWindow return early because latitude is 0,
        // so nothing is drawn on it.
        if ( lat_point>0||lng_point>0){
            // Clearing first keeps repeated resumes from stacking markers and info windows.
            mBaiduMap.clear();
            LatLng location = new LatLng(lat_point, lng_point);
            Log.d("lat_point",lat_point+"");
            Log.d("lat_point",lng_point+"");
            MapStatus mMapStatus = new MapStatus.Builder().target(location).zoom(18).build();
            addMarker(location);
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            showInfoWindow(location,address);
        }else if (id>0){


        // Token stored under "last_token", passed to the request as read.
        token= SPUtils.getInstance(getContext()).getString("last_token");


        // Maps the view type to the query code: types 1, 2 and 6 send 1; types 3, 4 and 5 send 3;
        // any other value, 7 included, sends 2.
        if (type==2){
            mPresenter.getListData(token, id, 1);
        }else if (type==1){
            mPresenter.getListData(token, id, 1);
        }else if (type==3||type==4||type==5){
            mPresenter.getListData(token, id, 3);
        }else if (type==6){
            mPresenter.getListData(token, id, 1);
        }else{
            mPresenter.getListData(token, id, 2);
        }


             //获取任务经纬度数据

        }

        }


    /**
     * 往地图上添加marker
     *
     * @param latLng marker位置
     */
    public void addMarker(LatLng latLng) {
        //往地图上添加marker
        if (latLng.latitude == 0 || latLng.longitude == 0) {
            return;
        }
        // Skipped above when either coordinate is exactly 0. Otherwise the marker uses bitmapA and
        // replaces the reference in mMarker, while earlier markers stay on the map until the next
        // clear.
        MarkerOptions optionA = new MarkerOptions().position(latLng)
                .yOffset(30)
                .icon(bitmapA)
                .draggable(true);
        mMarker = (Marker) mBaiduMap.addOverlay(optionA);

    }

    /**
     * 往地图上添加marker
     * @param latLng marker位置
     */
    public void addMarkerB(LatLng latLng) {
        //往地图上添加marker
        if (latLng.latitude == 0 || latLng.longitude == 0) {
            return;
        }
        // Same as addMarker, but with the bitmapB icon.
        MarkerOptions optionA = new MarkerOptions().position(latLng)
                .yOffset(30)
                .icon(bitmapB)
                .draggable(true);
        mMarker = (Marker) mBaiduMap.addOverlay(optionA);

    }

    /**
     * 显示infowindow
     */
    public void showInfoWindow(final LatLng latLng, final String name) {

        // A zero coordinate shows no window, matching the marker checks.
        if (latLng.latitude == 0 || latLng.longitude == 0) {
            return;
        }

        // The label is a plain Button rendered into a bitmap, so its text is fixed once the window
        // is shown.
        Button button = new Button(getApplicationContext());
        button.setText(name);
        mBaiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromView(button), latLng, -47, new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {

                Intent intent =new Intent();
                String url="baidumap://map/marker?location="+latLng.latitude+","+latLng.longitude+"&title="+Uri.encode(name)+"&traffic=on&src=com.elvotec.androidcar";
                Log.d("url",url);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            }
        }));


    }


    /**
     * The map view is paused and destroyed before super, the reverse of onResume, where super runs
     * first.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void updateData(TaskPositionBean data) {
        // Removes whatever onResume or an earlier reply drew before this reply is drawn.
        mBaiduMap.clear();

        Log.d("type",type+"");
        // Default label. Each matching branch replaces it, and a type with no branch leaves the
        // map empty after the clear.
        project_name = data.getProjectName();
        // Types 1 and 3 show the finishing point labelled with getFinishingPoint; types 5 and 6
        // show the starting point labelled with getStartingPoint.
        if (type==1||type==3 || type==5|| type==6) {
            if (type==1||type==3) {
               //终点坐标
                lat_point=data.getFinishingLatPoint();
                lng_point=data.getFinishingLngPoint();
                project_name = data.getFinishingPoint();
            }else{
                //起点坐标
                lat_point=data.getstartingLatPoint();
                lng_point=data.getStartingLngPoint();
                project_name = data.getStartingPoint();

            }
            LatLng location = new LatLng(lat_point, lng_point);
            MapStatus mMapStatus = new MapStatus.Builder().target(location).zoom(18).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            //定住地址
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            showInfoWindow(location, project_name);
            addMarker(location);

        }else  if (type==2 || type==4){

            // Types 2 and 4 show the project location labelled with its address.
            LatLng location = new LatLng(data.getProjectLatPoint(), data.getProjectLngPoint());
            MapStatus mMapStatus = new MapStatus.Builder().target(location).zoom(18).build();
            lat_point = data.getProjectLatPoint();
            lng_point = data.getProjectLngPoint();
            project_name = data.getProjectAddress();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            showInfoWindow(location, project_name);
            addMarker(location);

        }else if (type == 7) {
            // Type 7 shows the reply's own point labelled with the car number, drawn with the
            // bitmapB icon.
            LatLng location = new LatLng(data.getLatPoint(), data.getLngPoint());
            MapStatus mMapStatus = new MapStatus.Builder().target(location).zoom(18).build();
            lat_point = data.getLatPoint();
            lng_point = data.getLngPoint();
            project_name = data.getCarNo();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            showInfoWindow(location, project_name);
            addMarkerB(location);

        }


    }
}
