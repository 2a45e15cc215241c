/*
 * Callbacks that HomePresenter invokes with the results of its user index, login check and device
 * report requests.
 */
package com.elvotec.androidcar.ui.main.home;

import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.UserIndexBean;
import com.vs.library.mvp.BaseView;

import org.json.JSONException;

/**
 * A JSONException from onUserIndex escapes the presenter's success consumer.
 */
public interface HomeView extends BaseView {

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

}
