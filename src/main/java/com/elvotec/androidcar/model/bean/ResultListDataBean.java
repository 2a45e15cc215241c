package com.elvotec.androidcar.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list reply. The rows are in data; the paging numbers are optional and stay 0 when
 * the server leaves them out.
 */
public class ResultListDataBean<T> implements Serializable {
    //总条数
    private int total;
    //每页条数
    private int per_page;
    //当前页
    private int current_page;
    //最后一页
    private int last_page;
    //列表数据
    private List<T> data;

    public int getTotal() {
        return total;
    }
    public void setTotal(int total) {
        this.total = total;
    }

    public int getPerPage() {
        return per_page;
    }
    public void setPerPage(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrentPage() {
        return current_page;
    }
    public void setCurrentPage(int current_page) {
        this.current_page = current_page;
    }

    public int getLastPage() {
        return last_page;
    }
    public void setLastPage(int last_page) {
        this.last_page = last_page;
    }

    public List<T> getData() {
        return data;
    }
    public void setData(List<T> data) {
        this.data = data;
    }
}
