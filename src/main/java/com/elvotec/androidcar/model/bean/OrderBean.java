/*
 * Mutable record, a ModelBean subtype, for one order in a list: ids and status codes, times, car
 * and driver data, and appeal data, each with its own getter and setter. Only createtime,
 * appeal_id and tyss_status are boxed, so only they start as null, and each handles null
 * differently. getAppealId maps null to 0, and setTyssStatus, setTaskId and setCreatetime turn a
 * null argument into 0. The other setters with Integer parameters unbox without a check. Only
 * setDriver and setDriverPhone turn a null String into "".
 */
package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

public class OrderBean extends ModelBean {

    //订单ID
    private int id;
    //订单号
    private String  order_no;
    //订单状态
    private int status;
    //出场目的地
    private String finishing_point;
    //车辆行驶方式
    private int  type;
    //到达时间
    private String work_starttime;
    //订单状态描述
    private String  status_text;
    //汽车类型
    private String  car_type_text;
    // 自卸车类型描述
    private String  workload_text;
    /**
     * A String here; OrderBean has no null guard for it.
     */
    private String  car_number;
    //自卸车
    private String workload;
    //汽车ID
    private int car_id;
    //车牌号
    private String  car_no;
    //汽车种类ID
    private int car_category_id;
    //司机名称
    private String  driver;
    //司机电话
    private String  driver_phone;
    //订单任务ID
    private int task_id;
    //生成订单时间描述
    private String createtime_text;
    //生成订单时间
    private Integer createtime;
    //补充车辆原因
    private String reason;
    //补充车辆申诉ID
    private Integer  appeal_id;
    //补充车辆审核状态
    private Integer tyss_status;

    /**
     * Returns null until setTyssStatus is called, since no default is assigned.
     */
    public Integer getTyssStatus() { return tyss_status; }

    /**
     * Maps null to 0, so after any call the getter no longer returns null.
     */
    public void setTyssStatus(Integer tyss_status) { this.tyss_status = tyss_status == null ? 0 : tyss_status; }


    /**
     * 0 when the order has no appeal (appeal_id absent or null).
     */
    public int getAppealId() {
        return appeal_id == null ? 0 : appeal_id;
    }

    /**
     * Takes an int, so once called appeal_id can no longer be null; e.g. setAppealId(5) makes
     * getAppealId() return 5.
     */
    public void setAppealId(int appeal_id) {
        this.appeal_id = appeal_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return order_no;
    }

    public void setOrderNo(String order_no) {
        this.order_no = order_no;
    }

    public String getCarNo() {
        return car_no;
    }

    public void setCarNo(String car_no) {
        this.car_no = car_no;
    }

    /**
     * Boxes the int task_id, so the result is never null.
     */
    public Integer getTaskId() {
        return task_id;
    }

    /**
     * Maps null to 0 because task_id is an int and unboxing null would throw NullPointerException.
     */
    public void setTaskId(Integer task_id) {
        this.task_id = task_id == null ? 0 : task_id;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Unboxes into an int with no guard, so a null argument throws NullPointerException.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * workload is a String in this class but an Integer or int in the other beans.
     */
    public String getWorkload() {
        return workload;
    }

    public void setWorkload(String workload) {
        this.workload = workload;
    }

    public Integer getCarId() {
        return car_id;
    }

    /**
     * No null guard here, unlike setTaskId, so setCarId(null) throws NullPointerException.
     */
    public void setCarId(Integer car_id) {
        this.car_id = car_id;
    }

    public Integer getCarCategoryId() { return car_category_id; }

    /**
     * A null argument throws NullPointerException when it is unboxed into the int field.
     */
    public void setCarCategoryId(Integer car_category_id) { this.car_category_id = car_category_id; }

    public String getCarNumber() {
        return car_number;
    }

    public void setCarNumber(String car_number) {
        this.car_number = car_number;
    }

    public String getDriver() { return driver; }

    public void setDriver(String driver) { this.driver = driver == null ? "" : driver; }

    public String getDriverPhone() { return driver_phone; }

    public void setDriverPhone(String driver_phone) { this.driver_phone = driver_phone == null ? "" : driver_phone; }

    public String getFinishingPoint() {
        return finishing_point;
    }

    public void setFinishingPoint(String finishing_point) {
        this.finishing_point = finishing_point;
    }

    public String getWorkStarttime() {
        return work_starttime;
    }

    public void setWorkStarttime(String work_starttime) {
        this.work_starttime = work_starttime;
    }

    public String getCarTypeText() {
        return car_type_text;
    }

    public void setCarTypeText(String car_type_text) {
        this.car_type_text = car_type_text;
    }

    public String getWorkloadText() {
        return workload_text;
    }

    public void setWorkloadText(String workload_text) {
        this.workload_text = workload_text;
    }


    public String getStatusText() {
        return status_text;
    }

    public void setStatusText(String status_text) {
        this.status_text = status_text;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * A null argument throws NullPointerException when it is unboxed.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Unboxes createtime, so it throws NullPointerException before setCreatetime has run.
     */
    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Integer createtime) {
        // Example: setCreatetime(null) stores 0, so getCreatetime() then returns 0.
        this.createtime = createtime == null ? 0 : createtime;
    }

    public String getCreatetimeText() {
        return createtime_text;
    }

    public void setCreatetimeText(String createtime_text) {
        this.createtime_text = createtime_text;
    }

}
