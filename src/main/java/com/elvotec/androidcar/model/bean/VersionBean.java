package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

/**
 * Reply of index/get_version. upgrade is not sent by the server: MainPresenter sets it after
 * comparing newversion with the installed version.
 */
public class VersionBean extends ModelBean {
    //最新版本号，空表示没有新版本
    private String newversion;
    //强制更新 1 立即下载
    private int enforce;
    //下载地址
    private String downloadurl;
    //更新内容
    private String content;
    //是否需要更新（本地判断）
    private boolean upgrade;

    public String getNewversion() {
        return newversion;
    }
    public void setNewversion(String newversion) {
        this.newversion = newversion;
    }

    public int getEnforce() {
        return enforce;
    }
    public void setEnforce(int enforce) {
        this.enforce = enforce;
    }

    public String getDownloadurl() {
        return downloadurl;
    }
    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public boolean isUpgrade() {
        return upgrade;
    }
    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }
}
