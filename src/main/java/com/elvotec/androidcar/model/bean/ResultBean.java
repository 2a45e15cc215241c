package com.elvotec.androidcar.model.bean;

import java.io.Serializable;

/**
 * Envelope of every API reply: {"code":1,"msg":"...","data":...}. code 1 means success and 401 a
 * lost login; the screens check the code themselves. Used raw where data is not read.
 */
public class ResultBean<T> implements Serializable {
    //状态码
    private int code;
    //提示信息
    private String msg;
    //数据
    private T data;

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

    public T getData() {
        return data;
    }
    public void setData(T data) {
        this.data = data;
    }
}
