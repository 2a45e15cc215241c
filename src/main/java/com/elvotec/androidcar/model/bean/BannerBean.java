package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

/**
 * One entry of index/banner: a welcome page, a home carousel slide or a notice line. A url of "/"
 * means the entry has no link.
 */
public class BannerBean extends ModelBean {
    //图片
    private String image;
    //链接
    private String url;
    //标题
    private String title;

    public String getImage() {
        return image;
    }
    public void setImage(String image) {
        this.image = image;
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
}
