/*
 * Callbacks the password presenter calls on success, after hiding its loading view; both may throw
 * JSONException.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.mvp.BaseView;

import org.json.JSONException;

public interface PasswordView extends BaseView {

    void onPassSuccess(ResultBean data) throws JSONException;


    void onSendMsgSuccess(ResultBean<String> data) throws JSONException;
}
