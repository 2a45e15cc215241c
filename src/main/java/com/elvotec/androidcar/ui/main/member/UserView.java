/*
 * Callbacks UserPresenter uses to hand results to the screen: the loaded profile, the save
 * message, and the uploaded image's address.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.vs.library.mvp.BaseView;

import org.json.JSONException;

public interface UserView extends BaseView {

    void onUserInfo(UserinfoBean res) throws JSONException;
    void onUserSave(String msg) throws JSONException;
    void onUploadImg(String res) throws JSONException;
}
