/*
 * Lets the user pick a location on a Baidu map and returns it to the caller. onResume takes the
 * start point from intent extras, or from saved preferences if the extras hold no positive
 * latitude, then centres the map, places a marker and reverse-geocodes the point to fill the
 * nearby-places list. Map taps, search suggestions and nearby-list taps all write the shared
 * fields lat_point, lng_point, address and city and move mMarker. The confirm button sends those
 * fields back with setResult. Each suggestion or geocode request replaces the previous search
 * object, and onDestroy releases the last ones.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;
import com.vs.library.utils.StringUtils;
import com.vs.library.widget.ClearEditText;

import java.util.List;

// 获取地址进行选择
public class ChooseMapActivity extends BaseMvpActivity<ChoosePresenter> {
    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.bmapView)
    MapView mMapView;
    BaiduMap mBaiduMap;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.rv_near)
    RecyclerView rvNear;
    @BindView(R.id.choosebtn)
    QMUIRoundButton choosebtn;
    BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder> mSearchAdapter;
    BaseQuickAdapter<PoiInfo, BaseViewHolder> mNearAdapter;
    /**
     * The chosen coordinates. Intent extras, preferences, map taps, nearby-list taps and the first
     * reverse-geocode result all overwrite them, and the confirm button reads them.
     */
    Double lat_point;
    Double lng_point;
    /**
     * Read from the intent and passed back unchanged in the result.
     */
    Integer pos_type;
    String address = "";
    private BitmapDescriptor bitmapA = BitmapDescriptorFactory.fromResource(R.mipmap.resizeapi);
    boolean isFirstLoc = true; // 是否首次定位
    private LocationClient mLocationClient;
    /**
     * Limits suggestion searches to one city. It starts as a fixed city name and is replaced by a
     * tapped suggestion's city and by every successful reverse-geocode result.
     */
    String city="西安";
    @Override
    public int setContentLayout() {
        return R.layout.activity_choose_new_map;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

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
        choosebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values must be strictly positive, so a point that was never set (0, 0), or
                // one with a negative latitude or longitude, shows the toast instead of returning.
                if (lat_point>0&&lng_point>0){
                    Intent intent = new Intent(getContext(), PublishDemandActivity.class);
                    intent.putExtra("pos_type", pos_type);
                    intent.putExtra("lat_point", lat_point);
                    intent.putExtra("lng_point", lng_point);
                    intent.putExtra("address", address == null ? "" : address);
                    // The caller receives result code 1 with the extras pos_type, lat_point,
                    // lng_point and address; a null address is sent as an empty string.
                    setResult(1,intent);
                    finish();
                }else {
                    ChooseMapActivity.this.showToast("地址坐标未选择成功，请重新选择");
                }

            }
        });

        mBaiduMap = mMapView.getMap();

        BaiduMap.OnMapClickListener listener = new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A map tap sets the coordinates to the exact tapped point, but latlngToAddress
                // below may replace them with the nearest place it finds.
                lng_point=latLng.longitude;
                lat_point=latLng.latitude;
                if (mMarker!=null){
                    mMarker.setPosition(latLng);
                }else {
                    // This branch runs only while no marker exists; addmarks clears every overlay
                    // on the map before it draws a text overlay.
                    addmarks(latLng);
                }
                // 设置放大级别
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(20.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                latlngToAddress(latLng);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        };
        mBaiduMap.setOnMapClickListener(listener);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the suggestion list and starts a search on every change.
                // Clearing the text hides the list but does not empty its adapter.
                if (s.length()!=0&&!"".equals(s.toString())){
                    rvSearch.setVisibility(View.VISIBLE);
                    ChooseMapActivity.this.searchResult(s.toString());
                }else {
                    rvSearch.setVisibility(View.GONE);
                }
            }
        });

    }

    private void searchResult(String s) {
        // A new search object is made on every keystroke; the one before it is destroyed first.
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        suggestionSearch = SuggestionSearch.newInstance();
        SuggestionSearchOption suggestionSearchOption = new SuggestionSearchOption();
        suggestionSearchOption.city(city).keyword(s);
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                    return;
                }
                //拿到结果集，SuggestionResult.SuggestionInfo 类
                List<SuggestionResult.SuggestionInfo> poiInfos = suggestionResult.getAllSuggestions();
                //如果结果集合大于0，显示列表
                if (poiInfos.size() > 0) {
                    mSearchAdapter.setNewData(poiInfos);
                }
            }
        });
        suggestionSearch.requestSuggestion(suggestionSearchOption);
    }

    private void initSearchAdapter() {
        // onResume rebuilds the adapters each time it runs, so the divider is added only once to
        // keep dividers from stacking.
        if (rvSearch.getItemDecorationCount() == 0)
            rvSearch.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearchAdapter = new BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder>(R.layout.map_search_layout) {
            @Override
            protected void convert(BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
                // Each row shows city, district and keyword joined by dashes, for example "A --
                // B-- C".
                helper.setText(R.id.tv_name, item.city+" -- "+item.district+"-- "+item.key);
                helper.setText(R.id.tv_address, "" + item.address);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rvSearch.setVisibility(View.GONE);
                        // Clearing the text fires afterTextChanged with an empty string, which
                        // also hides the list.
                        etSearch.setText("");
                        // Later searches use the city of the tapped suggestion. An entry without
                        // a point (a city or district) only sets that city.
                        city=item.city;
                        if (item.getPt() == null) {
                            return;
                        }
                        // If no marker exists, this tap adds none; it only moves the camera and
                        // geocodes the point.
                        if (mMarker!=null){
                            mMarker.setPosition(item.getPt());

                        }
                        // 设置放大级别
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(item.getPt()).zoom(20.0f);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        // No coordinates are set directly. They come from the first place in the
                        // reverse-geocode result, if it returns any places.
                        latlngToAddress(item.getPt());
                    }
                });
            }
        };
        rvSearch.setAdapter(mSearchAdapter);
    }

    private void initNearAdapter() {
        if (rvNear.getItemDecorationCount() == 0)
            rvNear.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvNear.setLayoutManager(new LinearLayoutManager(getContext()));
        mNearAdapter = new BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.map_search_layout) {
            @Override
            protected void convert(BaseViewHolder helper, PoiInfo item) {
                helper.setText(R.id.tv_name, ""+item.name);
                helper.setText(R.id.tv_address, "" + item.address);
                ImageView ivSelector = helper.itemView.findViewById(R.id.iv_selector);
                // The check mark shows only on the row whose location matches the current
                // lat_point and lng_point, so a tap plus notifyDataSetChanged moves the check to
                // that row.
                if (StringUtils.eq(lng_point,item.getLocation().longitude)&&StringUtils.eq(lat_point,item.getLocation().latitude)){
                    ivSelector.setVisibility(View.VISIBLE);
                }else {
                    ivSelector.setVisibility(View.GONE);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mMarker!=null){
                            mMarker.setPosition(item.location);

                        }
                        // 设置放大级别
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(item.location).zoom(20.0f);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        // Unlike a map tap, this does not run a new reverse-geocode, so the nearby
                        // list keeps its entries.
                        address = item.address;
                        lng_point = item.getLocation().longitude;
                        lat_point = item.getLocation().latitude;
                        mNearAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        rvNear.setAdapter(mNearAdapter);
    }

    /**
     * 地图上显示文字的方法
     */
    protected void addmarks(LatLng llText) {

        // 清除地图覆盖物
        mBaiduMap.clear();
        // 绘制覆盖物
        OverlayOptions textOption = new TextOptions().bgColor(0xAAFFFF00)
                .fontSize(16).fontColor(0xFF000000).position(llText);
        // The map was just cleared, so this text overlay is the only overlay left, and mMarker
        // stays null.
        mBaiduMap.addOverlay(textOption);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extras are read again on every resume, so a point chosen before the activity was
        // paused is reset to the caller's start point.
        address = getIntent().getStringExtra("address");
        pos_type = getIntent().getIntExtra("pos_type", 0);
        // Missing extras default to 0, which the check below treats as no start point.
        lng_point = getIntent().getDoubleExtra("lng_point", 0);
        lat_point = getIntent().getDoubleExtra("lat_point", 0);
        LatLng latLng;
        mMapView.onResume();
        // Example: extras lat 30.5, lng 114.3 centre the map on that point at zoom 18. A latitude
        // of 0 or below falls through to the saved preferences.
        if (lat_point!=null&&lat_point>0){
            latLng = new LatLng(lat_point, lng_point);
            // 设置放大级别
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            addMarker(latLng);
        }else {
            // If either saved string is empty, that coordinate keeps its 0 default, so the map may
            // centre on 0 latitude or 0 longitude.
            String lng = SPUtils.getInstance(getContext()).getString("lng_point");
            String lat = SPUtils.getInstance(getContext()).getString("lat_point");

            if (!TextUtils.isEmpty(lat)){
                lat_point = Double.parseDouble(lat);
            }
            if (!TextUtils.isEmpty(lng)){
                lng_point = Double.parseDouble(lng);
            }
            latLng = new LatLng(lat_point, lng_point);
            // 设置放大级别
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            addMarker(latLng);
        }
        // Both adapters are created after the start point is set, so the geocode callback below
        // has a nearby adapter to fill.
        initSearchAdapter();
        initNearAdapter();
        latlngToAddress(latLng);
    }
    /**
     * The current suggestion search. searchResult replaces it and onDestroy releases it.
     */
    SuggestionSearch suggestionSearch;

    /**
     * The current reverse geocoder. latlngToAddress replaces it and onDestroy releases it.
     */
    GeoCoder mSearch;

    public void addMarker(LatLng latLng) {
        // The icon is drawn 30 pixels off the point. The returned overlay is kept so later choices
        // and resumes move it.
        if (mMarker != null) {
            mMarker.setPosition(latLng);
            return;
        }
        MarkerOptions markerOptionsA = new MarkerOptions().position(latLng).yOffset(30).icon(bitmapA).draggable(true);
        // The overlay is cast to Marker so that later calls can move it with setPosition.
        mMarker = (Marker) (mBaiduMap.addOverlay(markerOptionsA));
    }

    /**
     * Null until addMarker runs. Every place-choosing path moves this marker instead of drawing a
     * new one.
     */
    private Marker mMarker;

    /**
     * Starts a reverse-geocode of latlng on a new GeoCoder after releasing the previous one, so
     * only one geocoder is held at a time. The result arrives in the listener below.
     */
    private void latlngToAddress(LatLng latlng) {

        // 初始化搜索模块，注册事件监听
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

                // A missing result or any error code leaves the list, the coordinates and the city
                // unchanged.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }

                //获取地理编码结果
                List<PoiInfo> arrlist = result.getPoiList();
                if (arrlist != null && arrlist.size() > 0) {
                    // The list is set to null first, then filled with the new places, so none of
                    // the old rows remain.
                    mNearAdapter.setNewData(null);
                    mNearAdapter.setNewData(arrlist);
                    // The first place found becomes the selection, so the returned coordinates and
                    // address are that place's, not the tapped point's.
                    PoiInfo poiInfo = arrlist.get(0);
                    address=poiInfo.getAddress();
                    lng_point = poiInfo.getLocation().longitude;
                    lat_point = poiInfo.getLocation().latitude;
                }
                // The city is updated even when the result has no places, which changes where
                // later suggestion searches look.
                city=result.getAddressDetail().city;
            }
        };
        mSearch.setOnGetGeoCodeResultListener(listener);

        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latlng));

    }

    @Override
    protected void onPause() {
        // The Baidu MapView must get the activity's lifecycle calls so it can pause and release
        // its rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the map and the last search objects; the requests they started are not tracked
        // anywhere else.
        mMapView.onDestroy();
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
    }
}
