/*
 * Serializable base for the beans, carrying one int view-type slot that starts at 0.
 */
package com.elvotec.androidcar.model.base;

import java.io.Serializable;

public class ModelBean implements Serializable {
    private int TypeView = 0;//对应的AdapterModel数据类型位置

    public int getTypeView() {
        return TypeView;
    }

    public void setTypeView(int typeView) {
        TypeView = typeView;
    }
}
