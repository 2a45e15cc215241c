package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

/**
 * One collected car from collection/index. id is the collection row (used to delete it), car_id
 * the car itself (used when publishing a demand for that car).
 */
public class CollectionBean extends ModelBean {
    //收藏主键
    private int id;
    //车辆id
    private Integer car_id;
    //车牌号
    private String car_no;
    //车辆类型
    private String car_type_text;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public Integer getCarId() {
        return car_id;
    }
    public void setCarId(Integer car_id) {
        this.car_id = car_id;
    }

    public String getCarNo() {
        return car_no;
    }
    public void setCarNo(String car_no) {
        this.car_no = car_no;
    }

    public String getCarTypeText() {
        return car_type_text;
    }
    public void setCarTypeText(String car_type_text) {
        this.car_type_text = car_type_text;
    }
}
