package com.elvotec.androidcar.utils;

import java.io.File;

public class MapUtils {

    /**
     * 判断手机安装了哪种地图
     * 返回值 为零时没有安装
     * 返回值    3 腾讯地图   2  百度地图   1  高德地图
     */
    public static int isInstallByread() {
        if (new File("/data/data/com.autonavi.minimap").exists()) {
            return 1;
        } else if (new File("/data/data/com.baidu.BaiduMap").exists()) {
            return 2;
        } else if (new File("/data/data/com.tencent.map").exists()) {
            return 3;
        } else {
            return 0;
        }
    }
}
