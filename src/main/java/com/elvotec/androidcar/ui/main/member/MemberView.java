/*
 * Callbacks the member screen's presenter uses to hand back user info, a share link, H5 link
 * entries, a user check result and a logout result.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.bean.H5Bean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ShareBean;
import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.vs.library.mvp.BaseView;

import java.util.List;

import org.json.JSONException;

public interface MemberView extends BaseView {
    /**
     * Implementations may throw JSONException while reading the user data.
     */
    void onUserInfo(UserinfoBean data) throws JSONException;

    void getShareUrl(ShareBean data);

    void getH5UrlList(List<H5Bean> H5List);

    void OnCheckUser(ResultBean<String> data);

    void OnUserLogout(ResultBean<String> msg);
}
