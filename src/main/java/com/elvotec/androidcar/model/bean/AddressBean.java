package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

/**
 * One saved address from address/index. The coordinates are numeric strings (parsed with
 * Double.parseDouble by the caller). location and select are set only on the client, for the
 * "current location" row PublishDemandActivity adds in front of the saved ones.
 */
public class AddressBean extends ModelBean {
    //地址id
    private int id;
    //地址
    private String address;
    //纬度
    private String lat_point;
    //经度
    private String lng_point;
    //是否当前位置（本地）
    private boolean location;
    //是否选中（本地）
    private boolean select;

    public AddressBean() {
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat_point() {
        return lat_point;
    }
    public void setLat_point(String lat_point) {
        this.lat_point = lat_point;
    }

    public String getLng_point() {
        return lng_point;
    }
    public void setLng_point(String lng_point) {
        this.lng_point = lng_point;
    }

    public boolean isLocation() {
        return location;
    }
    public void setLocation(boolean location) {
        this.location = location;
    }

    public boolean isSelect() {
        return select;
    }
    public void setSelect(boolean select) {
        this.select = select;
    }
}
