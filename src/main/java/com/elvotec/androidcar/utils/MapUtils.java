package com.elvotec.androidcar.utils;

import android.content.Context;

import com.vs.library.utils.AppMagengerUtils;

public class MapUtils {

    /**
     * 判断手机安装了哪种地图
     * 返回值 为零时没有安装
     * 返回值    3 腾讯地图   2  百度地图   1  高德地图
     * Asks the PackageManager: other apps' data folders are not visible on current Android.
     */
    public static int isInstallByread(Context context) {
        if (AppMagengerUtils.isAvilible(context, "com.autonavi.minimap")) {
            return 1;
        } else if (AppMagengerUtils.isAvilible(context, "com.baidu.BaiduMap")) {
            return 2;
        } else if (AppMagengerUtils.isAvilible(context, "com.tencent.map")) {
            return 3;
        } else {
            return 0;
        }
    }
}
