/*
 * Keeps the logged-in user as a process-wide singleton and mirrors its token, user id and group id
 * into UserHelper and into SPUtils under "last_" keys. init reads those keys back into UserHelper,
 * so it must run before saveUser for the values to be stored; saveUser before init only updates
 * memory and UserHelper. logout clears memory, UserHelper and the stored keys.
 */
package com.elvotec.androidcar.utils;

import android.content.Context;

import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.vs.library.network.UserHelper;
import com.vs.library.utils.SPUtils;

public class UserManager {


    private UserManager() {
    }


    private static class SingletonInstance {

        /**
         * Created on first getInstance call through the holder class.
         */
        private static final UserManager INSTANCE = new UserManager();
    }

    public static UserManager getInstance() {
        return UserManager.SingletonInstance.INSTANCE;
    }


    private SPUtils mSPUtils;
    /**
     * Not restored by init, so getUserBean returns null after a restart until saveUser runs.
     */
    UserinfoBean mUserBean;

    public void init(Context mContext) {
        mSPUtils = SPUtils.getInstance(mContext);
        UserHelper.getInstance().setToken(mSPUtils.getString("last_token"));
        UserHelper.getInstance().setUserId(mSPUtils.getString("last_userId"));
        // saveUser never writes "last_deviceId"; only init reads it and logout removes it.
        UserHelper.getInstance().setDeviceId(mSPUtils.getString("last_deviceId"));
        UserHelper.getInstance().setGroupId(mSPUtils.getString("last_group_id"));
    }

    public void saveUser(UserinfoBean bean) {
        mUserBean = bean;
        // Ids are turned into strings by appending "", e.g. user id 42 becomes "42".
        UserHelper.getInstance().saveUser(bean.getToken(), bean.getUserId() + "", bean.getGroupId() + "", "1");
        if (mSPUtils != null) {
            mSPUtils.putString("last_token", bean.getToken());
            mSPUtils.putString("last_userId", bean.getUserId() + "");
            mSPUtils.putString("last_group_id", bean.getGroupId() + "");
        }
    }

    public UserinfoBean getUserBean() {
        return mUserBean;
    }

    public void logout() {
        mUserBean = null;
        UserHelper.getInstance().logout();
        if (mSPUtils != null) {
            mSPUtils.remove("last_userId");
            mSPUtils.remove("last_token");
            mSPUtils.remove("last_deviceId");
            mSPUtils.remove("last_group_id");
        }
    }
}
