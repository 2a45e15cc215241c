/*
 * Mutable record, a ModelBean subtype, holding one demand's list-level fields: int ids, counts and
 * flags, plus text for the title, places, status and contact data, each exposed through a getter
 * and setter. Every numeric field is a primitive int, so none can be null and an unset one reads
 * as 0. Several accessors still take or return Integer, boxing or unboxing on the way. No method
 * touches more than one field, so the calls can come in any order. Setters for title, car_no,
 * car_text, project_name and the foreman and linkman fields turn null into "", setCarId turns null
 * into 0, and the other String setters store null as given.
 */
package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

public class DemendBean extends ModelBean {
    //订单ID
    private int id;
    /**
     * Read and written through getBhStatus and setBhStatus, which box and unbox it as Integer.
     */
    private int bh_status;
    //订单标题
    private String title;
    //调度车辆编号
    private String car_no;
    private int car_category_id;
    //车辆ID
    private int car_id;
    //车数
    private int car_number;
    //自卸车类别
    private int workload;
    //车辆行驶方式
    private int type;
    //到达时间
    private int work_starttime;
    //出场目的地
    private String finishing_point;
    //起点地址
    private String starting_point;
    //订单状态
    private int status;
    //到达时间描述
    private String work_starttime_text;
    //车型描述
    private String car_type_text;
    //自卸车描述
    private String workload_text;
    //车辆行驶描述
    private String type_text;
    //订单状态描述
    private String  status_text;
    //车辆编号
    private String car_text;
    //工程名称
    private String project_name;
    //自动移单状态
    private int zlyd_status;
    private int has_cancel;
    private int qxxq_status;
    //工长姓名
    private String foreman_name;
    /**
     * Boxes the int field, so the result is 0 rather than null when unset.
     */
    public Integer getZlydStatus() {
        return zlyd_status;
    }

    /**
     * Unboxing a null argument throws NullPointerException; only setCarId in this class guards a
     * boxed argument.
     */
    public void setZlydStatus(Integer zlyd_status) {
        this.zlyd_status = zlyd_status;
    }
    /**
     * Uses tg_status, which is declared further down; method bodies may refer to fields declared
     * later in the class.
     */
    public Integer getTgStatus() { return tg_status; }

    public void setTgStatus(Integer tg_status) { this.tg_status = tg_status; }


    public Integer getBhStatus() { return bh_status; }

    public void setBhStatus(Integer bh_status) { this.bh_status = bh_status; }

    public Integer getQxxqStatus() { return qxxq_status; }

    public void setQxxqStatus(Integer qxxq_status) { this.qxxq_status = qxxq_status; }


    public int getHasCancel() {
        return has_cancel;
    }

    public void setHasCancel(int has_cancel) {
        this.has_cancel = has_cancel;
    }
    /**
     * Placed after the accessors that use it; moving it does not change behaviour.
     */
    private int tg_status;
    // 工长电话
    private  String foreman_tel;
    //联系人
    private  String linkman_name;
    //联系人电话
    private  String linkman_tel;
    /**
     * No accessor in this class maps a null here to "", so getTask_no can return null.
     */
    private String task_no;     //工单编号

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getCarNo() {
        return car_no;
    }

    /**
     * Maps null to "", so getCarNo returns "" after setCarNo(null).
     */
    public void setCarNo(String car_no) {
        this.car_no = car_no == null ? "" : car_no;
    }

    public int getCarCategoryId() {
        return car_category_id;
    }

    public void setCarCategoryId(int car_category_id) {
        this.car_category_id = car_category_id;
    }

    /**
     * An int here, while DemandDetailBean and OrderBean keep car_number as a String.
     */
    public int getCarNumber() {
        return car_number;
    }

    public void setCarNumber(int car_number) {
        this.car_number = car_number;
    }

    public int getWorkload() {
        return workload;
    }

    public void setWorkload(int workload) {
        this.workload = workload;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Plain int; the display string in work_starttime_text is set separately and is never derived
     * from this value here.
     */
    public int getWorkStarttime() {
        return work_starttime;
    }

    public void setWorkStarttime(int work_starttime) {
        this.work_starttime = work_starttime;
    }

    public String getFinishingPoint() {
        return finishing_point;
    }

    public void setFinishingPoint(String finishing_point) {
        this.finishing_point = finishing_point;
    }

    /**
     * Boxes the int status, so the result is never null.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * A null argument throws NullPointerException on unboxing.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getWorkStarttimeText() {
        return work_starttime_text;
    }

    public void setWorkStarttimeText(String work_starttime_text) {
        this.work_starttime_text = work_starttime_text;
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

    public String getTypeText() {
        return type_text;
    }

    public void setTypeText(String type_text) {
        this.type_text = type_text;
    }

    public String getStatusText() {
        return status_text;
    }

    public void setStatusText(String status_text) {
        this.status_text = status_text;
    }

    /**
     * Boxes the int car_id; 0 when unset.
     */
    public Integer getCarId() {
        return car_id;
    }

    /**
     * Example: setCarId(null) stores 0, so getCarId() returns 0 instead of throwing on unboxing.
     */
    public void setCarId(Integer car_id) {
        this.car_id = car_id == null ? 0 : car_id;
    }

    public String getCarText() {
        return car_text;
    }

    public void setCarText(String car_text) {
        this.car_text = car_text == null ? "" : car_text;
    }

    public String getProjectName() {
        return project_name;
    }

    public void setProjectName(String project_name) {
        this.project_name = project_name == null ? "" : project_name;
    }

    public String getForemanName() {
        return foreman_name;
    }

    public void setForemanName(String foreman_name) {
        this.foreman_name = foreman_name == null ? "" : foreman_name;
    }

    public String getForemanTel() {
        return foreman_tel;
    }

    public void setForemanTel(String foreman_tel) {
        this.foreman_tel = foreman_tel == null ? "" : foreman_tel;
    }

    public String getLinkmanName() {
        return linkman_name;
    }

    public void setLinkmanName(String linkman_name) {
        this.linkman_name = linkman_name == null ? "" : linkman_name;
    }

    public String getLinkmanTel() {
        return linkman_tel;
    }

    public void setLinkmanTel(String linkman_tel) {
        this.linkman_tel = linkman_tel == null ? "" : linkman_tel;
    }

    public String getTask_no() {
        return task_no;
    }

    /**
     * Stores null as given, unlike the contact setters.
     */
    public void setTask_no(String task_no) {
        this.task_no = task_no;
    }

    /**
     * Getter and setter both keep the field's underscore, unlike getFinishingPoint.
     */
    public String getStarting_point() {
        return starting_point;
    }

    public void setStarting_point(String starting_point) {
        this.starting_point = starting_point;
    }
}
