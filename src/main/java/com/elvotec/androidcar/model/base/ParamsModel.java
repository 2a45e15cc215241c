/*
 * Serializable carrier of request-envelope strings and a device-source code; each string stays
 * null until its setter runs.
 */
package com.elvotec.androidcar.model.base;

/**
 * 向父类HTTP中data请求参数的值
 */
public class ParamsModel extends ModelBean {
    String ActionName;//接口名称
    String OperName;//操作人员
    /**
     * user and the other string fields lack private, so classes in this package can also write
     * them directly.
     */
    String user;
    String Certificate;
    String Data;
    /**
     * Fixed at 2 with no setter, so every instance returns 2 from getDevSource.
     */
    int DevSource=2;

    public String getActionName() {
        return ActionName;
    }

    public void setActionName(String actionName) {
        ActionName = actionName;
    }

    public String getOperName() {
        return OperName;
    }

    public void setOperName(String operName) {
        OperName = operName;
    }

    public int getDevSource() {
        return DevSource;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getCertificate() {
        return Certificate;
    }

    public void setCertificate(String certificate) {
        Certificate = certificate;
    }
}
