/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.network;

/**
 * The logged-in user's session in memory: token, user id, device id and group id. The app fills it
 * from its stored preferences at start (UserManager.init), after a login (saveUser) and clears it
 * on logout.
 */
public final class UserHelper {

    private static final UserHelper INSTANCE = new UserHelper();

    private String mToken;
    private String mUserId;
    private String mDeviceId;
    private String mGroupId;
    /** saveUser's fourth argument (the app passes "1"). */
    private String mLoginFlag;

    private UserHelper() {
    }

    public static UserHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void setToken(String token) {
        mToken = token;
    }

    public synchronized void setUserId(String userId) {
        mUserId = userId;
    }

    public synchronized void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public synchronized void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    /** Replaces the session after a login. The device id is kept. */
    public synchronized void saveUser(String token, String userId, String groupId, String loginFlag) {
        mToken = token;
        mUserId = userId;
        mGroupId = groupId;
        mLoginFlag = loginFlag;
    }

    /** Forgets the whole session. */
    public synchronized void logout() {
        mToken = null;
        mUserId = null;
        mDeviceId = null;
        mGroupId = null;
        mLoginFlag = null;
    }
}
