/*
 * Mutable record, a ModelBean subtype, holding the detail fields of one demand: text for times,
 * places, project and contact data, plus int flags and boxed counts, each read and written through
 * its own getter and setter. No method touches more than one field, so the setters can be called
 * in any order. Setters for car_number, content, remark, name, address and the contact fields turn
 * a null String into "", and setNum turns null into 0. The other setters store what they are
 * given, so their getters return null for fields that were never set. Accessors for the int flags
 * take and return Integer, which boxes values on read and unboxes them on write.
 */
package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

public class DemandDetailBean extends ModelBean {

    /**
     * Package-private, so code in this package can assign it without setId; it stays null until
     * assigned.
     */
    Integer id;
    private String task_no;     //工单编号

    //状态
    private int status;
    //状态描述
    private String status_text;
    //请求车辆时间
     private String  jinchang_time_text;
    //起点地点
    private String  starting_point;
    //终点地址
    private String  finishing_point;
    //车型描述
    private String  car_type_text;
    //自卸车描述
    private String  workload_text;
    //工作内容
    private String  content;
    //工程名称
    private String  name;
    //工程地址
    private String  address;
    //工长
    private String  gongzhang;
    //工长电话
    private String  gongzhang_phone;
    //联系人
    private String  linkman;
    //联系人电话
    private String  linkman_phone;
    //需求数量
    private Integer num;
    //备注
    private String  remark;
    /**
     * Boxed, so getType returns null until setType is called; setType stores null as given.
     */
    private Integer type;
    private String car_id;
    //自卸车
    private Integer workload;
    //是否可以取消需求
    private int has_cancel;
    //取消原因
    private String reason;
    //是否调度，1是，0否
    private int  tg_status;
    //是否接单 1是 0 否
    private int  bh_status;
    //是否取消需求
    private int  qxxq_status;
    /**
     * After setCarNumber(null) this holds "", so getCarNumber returns "" rather than null; before
     * any setter call it is still null.
     */
    private String car_number;
    //自动移单状态
    private int  zlyd_status;
    /**
     * Boxes the int flag, so the result is never null; it is 0 while unset.
     */
    public Integer getZlydStatus() {
        return zlyd_status;
    }

    /**
     * Unboxes its argument, so a null throws NullPointerException instead of storing a default.
     */
    public void setZlydStatus(Integer zlyd_status) {
        this.zlyd_status = zlyd_status;
    }
    /**
     * This pair and the bh and qxxq pairs below box and unbox the same way as the zlyd accessors.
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Unboxes the Integer id, so calling this before id is assigned throws NullPointerException.
     */
    public int getId() {
        return id;
    }

    /**
     * Takes an int, so id cannot be put back to null through this setter.
     */
    public void setId(int id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCarId() {
        return car_id;
    }

    public void setCarId(String car_id) {
        this.car_id = car_id;
    }

    public String getCarNumber() {
        return car_number;
    }

    public void setCarNumber(String car_number) {
        this.car_number = car_number == null ? "" : car_number;
    }

    public String getStatusText() {
        return status_text;
    }

    public void setStatusText(String status_text) {
        this.status_text = status_text;
    }

    /**
     * Boxes the int status; the result is 0, never null, before setStatus runs.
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

    public String getJinchangTimeText() {
        return jinchang_time_text;
    }

    public void setJinchangTimeText(String jinchang_time_text) {
        this.jinchang_time_text = jinchang_time_text;
    }

    public String getStartingPoint() {
        return starting_point;
    }

    /**
     * Keeps the field's underscore, unlike its getter getStartingPoint; callers must use both
     * names as they stand.
     */
    public void setStarting_point(String starting_point) {
        this.starting_point = starting_point;
    }

    public String getContent() { return content; }

    /**
     * Maps null to "", so a later getContent returns "" rather than null.
     */
    public void setContent(String content) { this.content = content == null ? "" : content; }

    public String getCarTypeText() { return car_type_text; }

    public void setCarTypeText(String car_type_text) { this.car_type_text = car_type_text; }

    public String getWorkloadText() { return workload_text; }

    public void setWorkloadText(String workload_text) {
        this.workload_text = workload_text;
    }

    public Integer getWorkload() {
        return workload;
    }

    /**
     * No null guard, unlike setNum, so getWorkload can return null.
     */
    public void setWorkload(Integer workload) {
        this.workload = workload;
    }

    public String getFinishingPoint() { return finishing_point; }

    public void setFinishingPoint(String finishing_point) { this.finishing_point = finishing_point; }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) { this.remark = remark == null ? "" : remark; }

    public Integer getNum() {
        return num;
    }

    /**
     * Example: setNum(null) makes getNum() return 0, but a getNum before any setNum still returns
     * null.
     */
    public void setNum(Integer num) {
        this.num = num == null ? 0 : num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public String getGongzhang() { return gongzhang; }

    public void setGongzhang(String gongzhang) { this.gongzhang = gongzhang == null ? "" : gongzhang; }

    public String getGongzhangPhone() { return gongzhang_phone; }

    public void setGongzhangPhone(String gongzhang_phone) { this.gongzhang_phone = gongzhang_phone == null ? "" : gongzhang_phone; }

    public String getLinkman() { return linkman; }

    public void setLinkman(String linkman) { this.linkman = linkman == null ? "" : linkman; }

    public String getLinkmanPhone() { return linkman_phone; }

    public void setLinkmanPhone(String linkman_phone) { this.linkman_phone = linkman_phone == null ? "" : linkman_phone; }

    public String getTask_no() {
        return task_no;
    }

    /**
     * Stores null as given, so getTask_no can return null.
     */
    public void setTask_no(String task_no) {
        this.task_no = task_no;
    }
}
