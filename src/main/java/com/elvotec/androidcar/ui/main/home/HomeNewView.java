/*
 * Callbacks that HomeNewPresenter invokes on the home screen, each receiving the result of one
 * network request.
 */
package com.elvotec.androidcar.ui.main.home;

import com.elvotec.androidcar.model.bean.BannerBean;
import com.elvotec.androidcar.model.bean.H5Bean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.UserIndexBean;
import com.vs.library.mvp.BaseView;

import java.util.List;

import org.json.JSONException;

/**
 * The presenter also calls hideTransLoadingView and showToast inherited from BaseView; a
 * JSONException from onUserIndex escapes the presenter's success consumer, since accept is
 * declared to throw Exception.
 */
public interface HomeNewView extends BaseView {
    /**
     * 用户首页
     * @throws JSONException
     */
    void onUserIndex(ResultBean<UserIndexBean> UserIndex) throws JSONException;

    /**
     * 检测用户登录状态 Check User
     */
    void OnCheckUser(ResultBean<String> result);
    /**
     * 提交apk端类型
     * */
    void OnSendDevice(ResultBean<String> result);
    /**
     * 轮播图
     */
    void getBanner(List<BannerBean> data);
    /**
     * 公告栏
     */
    void getNotice(List<BannerBean> data);
    /**
     * 获取h5链接
     */
    void getH5UrlList(List<H5Bean> data);

}
