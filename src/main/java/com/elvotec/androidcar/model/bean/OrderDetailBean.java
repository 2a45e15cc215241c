/*
 * Mutable record, a ModelBean subtype, holding one order's full detail: appeal fields (reason,
 * answer, price and status), order and task ids, times kept as text, project, contact, car and
 * driver data, and two untyped Lists of pictures, each exposed by its own getter and setter. Field
 * declarations sit between the methods, which Java allows because methods may use fields declared
 * later. id and task_id are package-private Integers that int getters unbox, so they must be set
 * before they are read. Setters for contact, project, driver, car_number, content and remark text
 * map null to "", setNum and setTyssStatus map null to 0, and the other setters store their
 * argument unchanged.
 */
package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

import java.util.List;

public class OrderDetailBean extends ModelBean {
    // 补充车辆原因
    private String reason;
    //补充车辆审核状态
    private Integer  tyss_status;
    // 补充车辆类型
    private int  type;
    // 补充车辆应答
    private String answer;
    // 补充车辆的申诉ID
    private Integer  appeal_id;
    // 补充车辆申诉状态文描述
    private String appeal_status_text;
    /**
     * Returns whatever was set, including null; nothing here derives it from tyss_status.
     */
    public String getAppealStatusText() { return appeal_status_text; }

    public void setAppealStatusText(String appeal_status_text) { this.appeal_status_text = appeal_status_text; }


    /**
     * Boxes the int type, so the result is 0 rather than null when unset.
     */
    public Integer getType() { return type; }
    /**
     * Unboxes the argument, so null throws NullPointerException.
     */
    public void setType(Integer type) { this.type = type; }
    /**
     * Null until setTyssStatus runs; after any call it is non-null, because the setter maps null
     * to 0.
     */
    public Integer getTyssStatus() { return tyss_status; }

    public void setTyssStatus(Integer tyss_status) { this.tyss_status = tyss_status == null ? 0 : tyss_status; }

    /**
     * Reads price, which is declared just below these accessors.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    // 补充车辆申诉价格
    private String price;


    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) { this.answer = answer; }


    /**
     * 0 when the order has no appeal (appeal_id absent or null).
     */
    public int getAppealId() {
        return appeal_id == null ? 0 : appeal_id;
    }

    /**
     * Takes an int, so appeal_id cannot be reset to null; getAppealId then returns the stored
     * value.
     */
    public void setAppealId(int appeal_id) {
        this.appeal_id = appeal_id;
    }

    // 订单ID
    Integer id;
    // 车辆的接单时间
    private String jiedan_time;
    //车辆进场时间
    private String jinchang_time;
    //车辆进场时间
    private String jinchangshijian;
    //	完成时间
    private String wancheng_time;

    //自卸车
    private Integer workload;
    //出场目的地
    private String finishing_point;
    //起点地址
    private String starting_point;
    //任务ID
    Integer task_id;
    //订单编号
    String order_no;
    //加班开始时间
    private String jianban_start_time;
    //加班结束时间
    private String jianban_end_time;
    //加班内容
    private String jiaban_content;
    //进场时间2
    private String jinchang_time_text;
    //订单状态描述
    private String  status_text;
    //订单状态
    private int status;
    //汽车类型
    private String  car_type_text;
    // 自卸车类型描述
    private String  workload_text;
    //司机名称
    private String  driver;
    //司机电话
    private String  driver_phone;
    //车牌号
    private String  car_number;
    // 车辆工作内容
    private String  content;
    //备注
    private String  remark;
    //需求数量
    private Integer num;
    //工程名称
    private String  name;
    //工程地址
    private String  address;
    //汽车图片
    private List car_pic_list;
    //司机图片
    private List driver_pic_list;
    //工长
    private String  gongzhang;
    //工长电话
    private String  gongzhang_phone;
    //联系人
    private String  linkman;
    //联系人电话
    private String  linkman_phone;

    /**
     * Throws NullPointerException when id has not been assigned, because the Integer is unboxed.
     */
    public int getId() {
        return id;
    }

    /**
     * Takes an int, so this setter cannot put id back to null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public Integer getWorkload() {
        return workload;
    }

    public void setWorkload(Integer workload) {
        this.workload = workload;
    }

    public String getStartingPoint() {
        return starting_point;
    }

    public void setStarting_point(String starting_point) {
        this.starting_point = starting_point;
    }

    /**
     * Returns order_no; the accessor name differs from the field name.
     */
    public String getOrderSn() {
        return order_no;
    }

    public void setOrderSn(String order_no) {
        this.order_no = order_no;
    }

    /**
     * Unboxes task_id; call setTaskId first or the read fails with NullPointerException.
     */
    public int getTaskId() {
        return task_id;
    }

    public void setTaskId(int task_id) {
        this.task_id = task_id;
    }

    /**
     * Accessor names use Jiaban while the field is jianban_start_time; getJianbanEndTime below
     * follows the field spelling instead.
     */
    public String getJiabanStartTime() {
        return jianban_start_time;
    }

    public void setJiabanStartTime(String jianban_start_time) {
        this.jianban_start_time = jianban_start_time;
    }

    public String getJianbanEndTime() {
        return jianban_end_time;
    }

    public void setJianbanEndTime(String jianban_end_time) {
        this.jianban_end_time = jianban_end_time;
    }

    public String getJiabanContent() {
        return jiaban_content;
    }

    public void setJiabanContent(String jiaban_content) {
        this.jiaban_content = jiaban_content;
    }

    public String getJiedanTime(){ return jiedan_time; }

    public void setJiedanTime(String jiedan_time) { this.jiedan_time = jiedan_time; }

    public String getJinchangshijian() { return jinchangshijian; }

    public void setJinchangshijian(String jinchangshijian){ this.jinchangshijian = jinchangshijian; }

    public String getJinchangTimeText() { return jinchang_time_text; }

    public void setJinchangTimeText(String jinchang_time_text) { this.jinchang_time_text = jinchang_time_text; }

    public String getWanchengTime() { return wancheng_time; }

    public void setWanchengTime(String wancheng_time){ this.wancheng_time = wancheng_time; }

    public String getStatusText() {
        return status_text;
    }

    public void setStatusText(String status_text) {
        this.status_text = status_text;
    }

    /**
     * Boxes the int status; the result is never null.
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

    public String getFinishingPoint() {
        return finishing_point;
    }

    public void setFinishingPoint(String finishing_point) {
        this.finishing_point = finishing_point;
    }

    public String getDriver() { return driver; }

    public void setDriver(String driver) { this.driver = driver == null ? "" : driver; }

    public String getDriverPhone() { return driver_phone; }

    public void setDriverPhone(String driver_phone) { this.driver_phone = driver_phone == null ? "" : driver_phone; }

    public String getCarNumber() { return car_number; }

    /**
     * Maps null to "", so getCarNumber returns "" after setCarNumber(null).
     */
    public void setCarNumber(String car_number) { this.car_number = car_number == null ? "" : car_number; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content == null ? "" : content; }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) { this.remark = remark == null ? "" : remark; }

    public Integer getNum() {
        return num;
    }

    /**
     * Example: setNum(null) stores 0, so getNum() returns 0; before any call it returns null.
     */
    public void setNum(Integer num) { this.num = num == null ? 0 : num; }

    public String getName() {
        return name;
    }

    public void setName(String name) { this.name = name == null ? "" : name; }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) { this.address = address == null ? "" : address; }

    /**
     * Raw List with no element type; returns the same object given to setCarPicList, and callers
     * must cast the elements themselves.
     */
    public List getCarPicList() { return car_pic_list; }

    public void setCarPicList(List car_pic_list) { this.car_pic_list = car_pic_list; }

    public List getDriverPicList() { return driver_pic_list; }

    /**
     * Stores the caller's List reference as is, so later changes to that list show through
     * getDriverPicList.
     */
    public void setDriverPicList(List driver_pic_list) { this.driver_pic_list = driver_pic_list; }

    public String getGongzhang() {
        return gongzhang;
    }

    public void setGongzhang(String gongzhang) { this.gongzhang = gongzhang == null ? "" : gongzhang; }

    public String getGongzhangPhone() { return gongzhang_phone; }

    public void setGongzhangPhone(String gongzhang_phone) { this.gongzhang_phone = gongzhang_phone == null ? "" : gongzhang_phone; }

    public String getLinkman() { return linkman; }

    public void setLinkman(String linkman) { this.linkman = linkman == null ? "" : linkman; }

    public String getLinkmanPhone() { return linkman_phone; }

    /**
     * Maps null to "", like the other contact setters.
     */
    public void setLinkmanPhone(String linkman_phone) { this.linkman_phone = linkman_phone == null ? "" : linkman_phone; }
}
