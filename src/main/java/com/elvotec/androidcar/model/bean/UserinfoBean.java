/*
 * Carries the session token, identity, user group, service phone, avatar, nickname and two
 * counters of the logged-in user as plain fields. Each field is read and written through its own
 * camelCase getter and setter pair.
 */
package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

/**
 * The logged-in user, from user/login and user/user. Numbers are primitive ints, so a key the
 * server leaves out reads 0, never null.
 */
public class UserinfoBean extends ModelBean {
    //登录令牌
    private String token;
    //用户id
    private int user_id;
    //用户组 2 工长 3 项目审核员
    private int group_id;
    //客服电话
    private String service_tel;
    //头像
    private String avatar;
    //昵称
    private String nickname;
    //收藏数
    private int collection;
    //订单数
    private int order;

    /**
     * Unlike the int fields, this returns null when the reply carried no token or nothing has set
     * it.
     */
    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return user_id;
    }
    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    /**
     * An absent group reads 0. That matches neither group 2 nor group 3 from the field comment, so
     * callers that test for those values see no group.
     */
    public int getGroupId() {
        return group_id;
    }
    public void setGroupId(int group_id) {
        this.group_id = group_id;
    }

    public String getServiceTel() {
        return service_tel;
    }
    public void setServiceTel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getAvatar() {
        return avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Reads 0 both when the user has no favourites and when the reply left the key out. The two
     * cases cannot be told apart here.
     */
    public int getCollection() {
        return collection;
    }
    public void setCollection(int collection) {
        this.collection = collection;
    }

    /**
     * Like getCollection, 0 means either no orders or no value sent.
     */
    public int getOrder() {
        return order;
    }
    public void setOrder(int order) {
        this.order = order;
    }
}
