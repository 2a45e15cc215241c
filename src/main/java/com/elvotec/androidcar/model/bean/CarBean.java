/*
 * Holds one task-car row of the paged list that Carlist returns: plate, model text, driver, order
 * id, position, workload and a set of per-step status flags. Some setters replace null with a
 * default: 0 for car_id, task_order_id, status and workload, and an empty string for driver and
 * driver_phone. Every other setter stores whatever it is given. The defaults apply only when a
 * setter runs; until then each field is null, or 0 for the int id.
 */
package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

public class CarBean extends ModelBean {
    /**
     * Plain int, so it reads 0 until set and can never be null, unlike the boxed ids below.
     */
    private int id;
    private Integer car_id; //车辆id
    private String car_no;  //车牌号
    private String car_text; //车型
    private String status_text; //工单状态
    private String jinchang_time_text;  //进场时间
    private String workload_text;  //工作量
    private String driver;  //司机
    private String driver_phone;  //司机手机号
    private Integer task_order_id;//订单id
    private Integer status;  //订单状态
    /**
     * Latitude and longitude stay strings; nothing here parses or range-checks them.
     */
    private String lat_point;  //纬度
    private String lng_point;  //经度
    private Integer workload;  //工作量
    private Integer type;  //类型

    /**
     * The step flags below are boxed Integers with no null default, so each getter can return null
     * and callers must check before unboxing.
     */
    private Integer driver_id; //司机ID
    private Integer sqjb_status; //申请加班
    private Integer zlyd_status; //准备移动
    private Integer gzdw_status; //改装单位
    private Integer swxz_status; //收尾陷阵
    private Integer wgsq_status; //完工申请
    private Integer qrwg_status; //确认完工
    private Integer sccl_status; //生成材料
    private Integer wangong_status; //完工按钮
    private Integer jbhd_status; //加班回单

    public Integer getDriverId() {
        return driver_id;
    }
    public void setDriverId(Integer driver_id) {
        this.driver_id = driver_id;
    }

    public Integer getSqjbStatus() {
        return sqjb_status;
    }
    public void setSqjbStatus(Integer sqjb_status) {
        this.sqjb_status = sqjb_status;
    }

    public Integer getZlydStatus() {
        return zlyd_status;
    }
    public void setZlydStatus(Integer zlyd_status) {
        this.zlyd_status = zlyd_status;
    }

    public Integer getGzdwStatus() {
        return gzdw_status;
    }
    public void setGzdwStatus(Integer gzdw_status) {
        this.gzdw_status = gzdw_status;
    }

    public Integer getSwxzStatus() {
        return swxz_status;
    }
    public void setSwxzStatus(Integer swxz_status) {
        this.swxz_status = swxz_status;
    }

    public Integer getWgsqStatus() {
        return wgsq_status;
    }
    public void setWgsqStatus(Integer wgsq_status) {
        this.wgsq_status = wgsq_status;
    }

    public Integer getQrwgStatus() {
        return qrwg_status;
    }
    public void setQrwgStatus(Integer qrwg_status) {
        this.qrwg_status = qrwg_status;
    }

    public Integer getScclStatus() {
        return sccl_status;
    }
    public void setScclStatus(Integer sccl_status) {
        this.sccl_status = sccl_status;
    }

    public Integer getWangongStatus() {
        return wangong_status;
    }
    public void setWangongStatus(Integer wangong_status) {
        this.wangong_status = wangong_status;
    }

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
        // setCarId(null) stores 0, so getCarId then returns 0 rather than null; setCarId(7) stores
        // 7.
        this.car_id =car_id==null?0:car_id;
    }

    public String getCarNo() {
        return car_no;
    }
    public void setCarNo(String car_no) {
        this.car_no = car_no;
    }

    public String getCarText() {
        return car_text;
    }
    public void setCarText(String car_text) {
        this.car_text = car_text;
    }

    public String getStatusText() {
        return status_text;
    }
    public void setStatusText(String status_text) {
        this.status_text = status_text;
    }

    public String getJinchangTimeText() {
        return jinchang_time_text;
    }
    public void setJinchangTimeText(String jinchang_time_text) {
        this.jinchang_time_text = jinchang_time_text;
    }

    public String getWorkloadText() {
        return workload_text;
    }
    public void setWorkloadText(String workload_text) {
        this.workload_text = workload_text;
    }

    public String getDriver() {
        return driver;
    }
    public void setDriver(String driver) {
        // After any call getDriver returns a string, never null; setDriver(null) stores "".
        this.driver = driver==null?"":driver;
    }

    public String getDriverPhone() {
        return driver_phone;
    }
    public void setDriverPhone(String driver_phone) {
        this.driver_phone = driver_phone==null?"":driver_phone;
    }

    public Integer getTaskOrderId() {
        return task_order_id;
    }
    public void setTaskOrderId(Integer task_order_id) {
        // Null becomes 0 here, so a missing order id reads as 0 once the setter has run.
        this.task_order_id =task_order_id==null?0: task_order_id;
    }

    public Integer getStatus() {
        return status;
    }
    public void setStatus(Integer status) {
        // setStatus(null) stores 0, which a caller cannot tell apart from a real status of 0.
        this.status = status==null?0:status;
    }

    public String getlngPoint() {
        return lng_point;
    }
    public void setlngPoint(String lng_point) {
        this.lng_point =lng_point;
    }
    public String getLatPoint() {
        return lat_point;
    }
    public void setLatPoint(String lat_point) {
        this.lat_point = lat_point;
    }
    public Integer getWorkload() {
        return workload;
    }
    public void setWorkload(Integer workload) {
        // Same null-to-0 rule as status: setWorkload(null) makes getWorkload return 0.
        this.workload =workload==null?0:workload;
    }

    public Integer getType() {
        return type;
    }
    public void setType(Integer type) {
        // Unlike status and workload, type keeps null, so getType may return null even after a
        // call.
        this.type =type;
    }

    /**
     * jbhd_status follows the other step flags: it has no null default, so this getter may return
     * null.
     */
    public Integer getJbhd_status() {
        return jbhd_status;
    }

    public void setJbhd_status(Integer jbhd_status) {
        this.jbhd_status = jbhd_status;
    }
}
