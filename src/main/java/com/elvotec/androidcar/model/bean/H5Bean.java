package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

/**
 * One H5 page from index/get_h5_url, picked by sign (yydd, jbsh, gybl, tjsc, tjyq). Serializable
 * through ModelBean, so it can travel as an intent extra. A bean made with the no-arg constructor
 * has status 0, which the screens treat as "开发中".
 */
public class H5Bean extends ModelBean {
    //标识
    private String sign;
    //状态 0 开发中
    private int status;
    //页面地址，末尾接token
    private String url;
    //标题
    private String title;
    //是否显示标题栏 1 显示
    private int header;

    public H5Bean() {
    }

    public String getSign() {
        return sign;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public int getHeader() {
        return header;
    }
    public void setHeader(int header) {
        this.header = header;
    }
}
