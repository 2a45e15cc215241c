package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

/**
 * Reply of index/get_share_url: what the invite page shares. Serializable through ModelBean; it
 * reaches WebViewToJSActivity as the "share" extra.
 */
public class ShareBean extends ModelBean {
    //分享标题
    private String title;
    //分享描述
    private String content;
    //分享链接
    private String url;
    //分享图片
    private String image;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }
    public void setImage(String image) {
        this.image = image;
    }
}
