package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

/**
 * One car that may work overtime, from user/can_overtime_task_car. id is the task_car row; it is
 * boxed because ApplyActivity keeps and compares it as an Integer.
 */
public class OverTimeCarBean extends ModelBean {
    //工单车辆id
    private Integer id;
    //车牌号
    private String car_number;

    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }

    public String getCar_number() {
        return car_number;
    }
    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }
}
