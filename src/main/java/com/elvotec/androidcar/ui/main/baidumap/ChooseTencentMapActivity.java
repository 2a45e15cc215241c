/*
 * Lets the user pick a point on a Tencent map and hands its coordinates and address back to the
 * caller. Each resume reads the starting point from the intent extras, falling back to coordinates
 * cached in SPUtils. It then centres the camera, places the single shared marker and
 * reverse-geocodes the point to fill the nearby list. Map taps, nearby picks and suggestion picks
 * all move that marker and update lat_point, lng_point and address, either directly or through the
 * geocode callback. The confirm button returns those three fields plus pos_type through setResult.
 * Typing in the search box swaps the nearby list for suggestions queried in the current city.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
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
import com.vs.library.utils.SPUtils;
import com.vs.library.utils.StringUtils;
import com.vs.library.widget.ClearEditText;

import java.util.List;

public class ChooseTencentMapActivity extends BaseMvpActivity<ChoosePresenter> {

    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.rv_near)
    RecyclerView rvNear;
    @BindView(R.id.choosebtn)
    QMUIRoundButton choosebtn;

    TencentMap tencentMap;
    /**
     * Address of the current selection, sent back on confirm; it can be null when the intent
     * carries no address extra.
     */
    String address="";
    /**
     * Current selection coordinates. The confirm button treats a value of 0 or below as nothing
     * chosen, and a failed reverse geocode resets both to 0.
     */
    Double lng_point;
    Double lat_point;
    /**
     * Read from the intent on each resume and returned unchanged in the result.
     */
    Integer pos_type;
    /**
     * The one marker every kind of pick moves; addMarker creates it once and later calls
     * reposition it.
     */
    private Marker mMarker;
    /**
     * Icon for the marker, loaded in onResume before addMarker uses it.
     */
    private BitmapDescriptor bitmapA = null; //marker
    boolean isFirstLoc = true;
    TencentSearch mSearch;
    TencentSearch suggestionSearch;

    BaseQuickAdapter<SuggestionResultObject.SuggestionData, BaseViewHolder> mSearchAdapter;
    BaseQuickAdapter<Poi, BaseViewHolder> mNearAdapter;

    /**
     * Region for suggestion queries; replaced by each reverse geocode result and by the city of a
     * picked suggestion.
     */
    String city = "西安";

    @Override
    public int setContentLayout() {
        return R.layout.activity_choose_tencent_new_map;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).keyboardEnable(false)
                .navigationBarEnable(false)
                .init();
        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The map must be obtained before the listeners below are attached to it.
        tencentMap = mMapView.getMap();

        tencentMap.addOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

            }
        });

        //选择回去
        choosebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coordinates must be above zero, so the 0,0 left by missing extras, an empty
                // cache or a failed geocode is refused with a toast.
                if(lat_point>0&&lng_point>0){
                    Intent resultIntent = new Intent(getContext(), PublishDemandActivity.class);
                    resultIntent.putExtra("pos_type",pos_type);
                    resultIntent.putExtra("lat_point",lat_point);
                    resultIntent.putExtra("lng_point",lng_point);
                    resultIntent.putExtra("address",address == null ? "" : address);
                    // Result code 1 with the pick in extras; the activity closes right after.
                    setResult(1, resultIntent);
                    finish();
                }else{
                    showToast("地址坐标未选择成功，请重新选择");
                }
            }
        });
        //地图触发事件
        tencentMap.setOnMapClickListener(new TencentMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The tapped point becomes the selection at once. If the geocode returns POIs, it
                // is then overwritten by the first POI's location. So tapping and confirming may
                // return that POI rather than the exact tap.
                lng_point = latLng.longitude;
                lat_point = latLng.latitude;
                if (mMarker != null)
                    mMarker.setPosition(latLng);
                else {
                    addMarker(latLng);
                }
                setCenter(latLng,14);

                latlngToAddress(latLng);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the suggestion list and hides the nearby list, which keeps
                // its space as INVISIBLE. Clearing the text brings the nearby list back. Every
                // text change sends a new request.
                if(s.length()!=0&&!"".equals(s.toString())) {
                    rvSearch.setVisibility(View.VISIBLE);
                    rvNear.setVisibility(View.INVISIBLE);
                    searchResult(s.toString());
                }else {
                    rvSearch.setVisibility(View.GONE);
                    rvNear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Queries keyword suggestions for the current city and fills the suggestion list
     * asynchronously.
     */
    private void searchResult(String searStr) {
        suggestionSearch = new TencentSearch(this);
        SuggestionParam searchParam = new SuggestionParam()
                .keyword(searStr)
                .region(city);

        suggestionSearch.suggestion(searchParam,new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }

                SuggestionResultObject suggestionResult = (SuggestionResultObject) baseObject;
                if (suggestionResult.data == null) {
                    return;
                }
                List<SuggestionResultObject.SuggestionData> poiInfos = suggestionResult.data;
                // An empty result leaves the previous suggestions on screen.
                if (poiInfos.size()>0){
                    mSearchAdapter.setNewData(poiInfos);
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                // A failure is only logged; the list keeps its old content.
                Log.e("test", "error code:" + statusCode + ", msg:" + responseString);

            }
        });
    }

    /**
     * Runs on every resume, so the decoration guard stops dividers from stacking. The adapter is
     * recreated each time, which drops any shown suggestions.
     */
    private void initSearchAdapter() {
        if (rvSearch.getItemDecorationCount() == 0)
            rvSearch.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mSearchAdapter=new BaseQuickAdapter<SuggestionResultObject.SuggestionData, BaseViewHolder>(R.layout.map_search_layout) {
            @Override
            protected void convert(BaseViewHolder helper, SuggestionResultObject.SuggestionData item) {
                helper.setText(R.id.tv_name,item.title);
                helper.setText(R.id.tv_address,""+item.address);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the search text also triggers afterTextChanged, which restores
                        // the nearby list.
                        rvSearch.setVisibility(View.GONE);
                        etSearch.setText("");
                        // Later searches use the picked suggestion's city.
                        city = item.city;
                        // Unlike a map tap, this does not set the coordinates here. They come from
                        // the first POI of the reverse geocode below, or become 0 if it fails.
                        if (mMarker != null)
                            mMarker.setPosition(item.latLng);

                        setCenter(
                                item.latLng,14
                        );
                        latlngToAddress(item.latLng);

                    }
                });
            }
        };
        rvSearch.setAdapter(mSearchAdapter);

    }

    /**
     * Builds the nearby list, which latlngToAddress fills. The row matching the selected
     * coordinates shows a check mark.
     */
    private void initNearAdapter() {
        if (rvNear.getItemDecorationCount() == 0)
            rvNear.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        rvNear.setLayoutManager(new LinearLayoutManager(getContext()));
        mNearAdapter=new BaseQuickAdapter<Poi, BaseViewHolder>(R.layout.map_search_layout) {
            @Override
            protected void convert(BaseViewHolder helper, Poi item) {
                helper.setText(R.id.tv_name,""+item.title);
                helper.setText(R.id.tv_address, "" +item.address);
                ImageView ivSelector = helper.itemView.findViewById(R.id.iv_selector);
                // The check mark shows only on the row whose coordinates match the current
                // selection, compared through StringUtils.eq.
                if(StringUtils.eq(lng_point,item.latLng.longitude)
                        &&StringUtils.eq(lat_point,item.latLng.latitude)){
                    ivSelector.setVisibility(View.VISIBLE);
                }else {
                    ivSelector.setVisibility(View.GONE);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mMarker != null)
                            mMarker.setPosition(item.latLng);
                        setCenter(
                                item.latLng,14
                        );
                        // A nearby pick becomes the selection directly, with no new geocode. The
                        // list is then rebound so the check mark moves to this row.
                        address = item.address;
                        lng_point = item.latLng.longitude;
                        lat_point = item.latLng.latitude;
                        mNearAdapter.notifyDataSetChanged();

                    }
                });
            }
        };
        rvNear.setAdapter(mNearAdapter);

    }




    /**
     * Removes every overlay from the map, including the shared marker, then adds a flat marker
     * with the default icon at the point.
     */
    protected void addmarks(LatLng llText) {
        //清除覆盖物后添加标记
        tencentMap.clearAllOverlays();
        MarkerOptions textOption = new MarkerOptions(llText)
                .flat(true)
                .clockwise(false);
        tencentMap.addMarker(textOption);
    }


    /**
     * Animates the camera to the point; every caller here uses zoom 14.
     */
    public void setCenter(LatLng point, float zoom) {
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(point,zoom);
        tencentMap.animateCamera(cu);
    }




    /**
     * Runs on every resume and resets the selection from the intent extras, so a pick made before
     * the activity paused is replaced.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bitmapA = BitmapDescriptorFactory
                .fromResource(R.mipmap.resizeapi);
        mMapView.onResume();
        address = getIntent().getStringExtra("address");
        pos_type = getIntent().getIntExtra("pos_type",0);

        // A missing extra reads as 0, which the check below treats as no starting point.
        lng_point = getIntent().getDoubleExtra("lng_point",0);
        lat_point = getIntent().getDoubleExtra("lat_point",0);
        LatLng p ;
        // A positive latitude from the extras is used as is. Otherwise the cached strings replace
        // whichever values are present. If both are empty, the point stays at 0,0.
        if(lat_point!=null&&lat_point>0){
            p = new LatLng(lat_point,lng_point);
        }else {
            String lng_point_cache = SPUtils.getInstance(getContext()).getString("lng_point");
            String lat_point_cache = SPUtils.getInstance(getContext()).getString("lat_point");
            if(!TextUtils.isEmpty(lat_point_cache)){
                lat_point = Double.parseDouble(lat_point_cache);
            }
            if(!TextUtils.isEmpty(lng_point_cache)){
                lng_point = Double.parseDouble(lng_point_cache);

            }
             p = new LatLng(lat_point,lng_point);
        }



        setCenter(p,14);
        addMarker(p);

        // The adapters must exist before latlngToAddress, because its callback writes into
        // mNearAdapter.
        initSearchAdapter();
        initNearAdapter();

        latlngToAddress(p);



    }


    /**
     * Adds the marker once and keeps it, so a later call (each resume) or pick moves it instead
     * of adding another.
     */
    public void addMarker(LatLng point) {
        if (mMarker != null) {
            mMarker.setPosition(point);
            return;
        }
        MarkerOptions markerOptions = new MarkerOptions(point)
                .icon(bitmapA);
        mMarker = tencentMap.addMarker(markerOptions);
    }

    /**
     * Reverse-geocodes the point with POIs requested. On success it fills the nearby list, makes
     * the first POI the selection and updates city.
     */
    private void latlngToAddress(LatLng latLng) {

        mSearch = new TencentSearch(this);
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(latLng).getPoi(true).setPoiOptions(
                new Geo2AddressParam.PoiOptions().setPolicy(2));
        mSearch.geo2address(geo2AddressParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                Geo2AddressResultObject geo2AddressResult = (Geo2AddressResultObject) baseObject;
                List<Poi> arrlist = geo2AddressResult.result.pois;
                if (arrlist != null && arrlist.size() > 0) {
                    mNearAdapter.setNewData(null);
                    mNearAdapter.setNewData(arrlist);
                    // The first POI becomes the selection. For example, a tap at one spot ends
                    // with the coordinates and address of the nearest listed POI.
                    Poi poiInfo = arrlist.get(0);
                    address = poiInfo.address;
                    lng_point = poiInfo.latLng.longitude;
                    lat_point = poiInfo.latLng.latitude;
                }
                // The city is updated even when no POIs come back.
                city = geo2AddressResult.result.ad_info.city;
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                // The point has no address: confirm refuses it until another point is found.
                lat_point = 0d;
                lng_point = 0d;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down and the map's cache cleared before the superclass destroy
        // runs.
        if(null != mMapView){
            mMapView.onDestroy();
        }
        if(null != tencentMap){
            tencentMap.clearCache();
        }
        super.onDestroy();
    }

}
