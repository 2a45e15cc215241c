/*
 * Holds one contact row as Gson fills it from the reply; id is a primitive int, so a contact sent
 * without an id reads as 0.
 */
package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

/**
 * One contact from linkman/index.
 */
public class ContactsBean extends ModelBean {
    //联系人id
    private int id;
    //姓名
    private String name;
    //手机
    private String mobile;
    //职位部门
    private String position;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    /**
     * mobile is a String, so a value the server sends as a string keeps leading zeros and a plus
     * sign.
     */
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPosition() {
        return position;
    }
    public void setPosition(String position) {
        this.position = position;
    }
}
