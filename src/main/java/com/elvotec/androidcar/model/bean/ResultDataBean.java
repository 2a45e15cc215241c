package com.elvotec.androidcar.model.bean;

import java.io.Serializable;

/**
 * Envelope of the paged list replies: data is itself an object holding the rows under its own
 * "data" key, plus the paging numbers.
 */
public class ResultDataBean<T> implements Serializable {
    //状态码
    private int code;
    //提示信息
    private String msg;
    //分页数据
    private ResultListDataBean<T> data;

    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultListDataBean<T> getData() {
        return data;
    }
    public void setData(ResultListDataBean<T> data) {
        this.data = data;
    }
}
