/*
 * Lists the callbacks LoginPresenter uses to report to the login screen. onLoginSuccess receives
 * every login reply, including replies whose code marks a failure.
 */
package com.elvotec.androidcar.ui.login;

import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.vs.library.mvp.BaseView;

import org.json.JSONException;

public interface LoginView extends BaseView{

    void onLoginSuccess(ResultBean<UserinfoBean> userInfoBean) throws JSONException;

    void onPermissionsGranted(Boolean granted);

    void onSendMsgSuccess(String smg) throws JSONException;
}
