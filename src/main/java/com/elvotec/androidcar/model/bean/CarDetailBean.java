/*
 * Holds the full detail of one task car as returned by carDetail. Alongside the list fields it
 * adds car type text, content, address, task type, picture lists for car and driver, a collection
 * id, and overtime start, end and content. It extends ModelBean directly rather than CarBean, so
 * the two share no fields and values move between them only by explicit get and set calls. Setters
 * for car_no, car_text, workload_text, driver, driver_phone and address turn null into an empty
 * string. Setters for workload and status turn null into 0, and the other setters store null as
 * given.
 */
package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

import java.util.List;

/**
 * detail 车辆详情
 */
public class CarDetailBean extends ModelBean {
    /**
     * Boxed and without the private modifier, so it may be null and classes in this package can
     * write it directly.
     */
    Integer id; //task_car表id
    private Integer car_id;
    private Integer driver_id;  //司机id
    private String car_no;  //车牌号
    private String car_text; //车型
    private String car_type_text; //车型类型
    private String workload_text;  //工作量
    private String driver;  //司机
    private String driver_phone;  //司机手机号
    private Integer task_order_id;//订单id
    private String jinchang_time_text;  //进场时间
    private String lat_point;  //纬度
    private String lng_point;  //经度
    private String content;  //内容
    private Integer status;  //状态

    private Integer workload;  //工作量

    /**
     * Raw List: the element type is not declared, so each element comes out as Object and must be
     * cast by the reader.
     */
    private List car_pic_list; //车辆粘贴证件图片列表
    private List driver_pic_list;//司机粘贴证件图片列表
    /**
     * A plain int, so it reads 0 until setCollectionId runs and cannot be null.
     */
    private int collecton_id;//收藏id

    private Integer sqjb_status; //申请加班
    private Integer zlyd_status; //准备移动
    private Integer gzdw_status; //改装单位
    private Integer swxz_status; //收尾陷阵
    private Integer wgsq_status; //完工申请
    private Integer qrwg_status; //确认完工
    private Integer sccl_status; //生成材料
    private Integer wangong_status; //完工按钮
    //加班时间及内容
    private String jianban_start_time;
    /**
     * Both overtime times are kept as unparsed strings; nothing here checks that the end follows
     * the start.
     */
    private String jianban_end_time;
    private String jiaban_content;


    /**
     * 获取地址
     * @return
     */
    public String getAddress() {
        // address is declared further down, which Java allows; it stays null until setAddress
        // runs.
        return address;
    }

    /**
     * 设置地址
     * @param address
     */
    public void setAddress(String address) {
        // setAddress(null) stores "", so getAddress returns an empty string after any call.
        this.address = address==null?"":address;
    }
    //任务类型
    private int type;

    /**
     * 获取类型
     * @return
     */
    public Integer getType() {
        // type is an int field, so it reads 0 until set, and autoboxing means this never returns
        // null.
        return type;
    }

    /**
     * 设置任务类型
     * @param type
     */
    public void setType(Integer type) {
        // Unboxes into the int field, so passing null throws NullPointerException here.
        this.type = type;
    }

    //地址
    private String address;

    /**
     * 获取加班开始时间
     * @return
     */
    public String getJiabanStartTime() {
        // Reads jianban_start_time, the field that setJiabanStartTime writes.
        return jianban_start_time;
    }

    /**
     * 设置加班开始时间
     * @param jiabanStartTime
     */
    public void setJiabanStartTime(String jiabanStartTime) {
        this.jianban_start_time = jiabanStartTime;
    }

    /**
     * 获取加班结束时间
     * @return
     */
    public String getJianbanEndTime() {
        return jianban_end_time;
    }

    /**
     * 设置加班结束时间
     * @param jianbanEndTime
     */
    public void setJianbanEndTime(String jianbanEndTime) {
        this.jianban_end_time = jianbanEndTime;
    }

    public String getJiabanContent() {
        return jiaban_content;
    }

    public void setJiabanContent(String jiabanContent) {
        this.jiaban_content = jiabanContent;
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

    public Integer getWorkload() {
        return workload;
    }
    public void setWorkload(Integer workload) {
        // setWorkload(null) stores 0, so getWorkload reads 0 afterwards; setWorkload(3) stores 3.
        this.workload =workload==null?0:workload;
    }

    public int getCollectionId() {
        return collecton_id;
    }
    public void setCollectionId(int collectionId) {
        this.collecton_id = collectionId;
    }

    public Integer getCarId() {
        return car_id;
    }
    public void setCarId(Integer car_id) {
        this.car_id = car_id;
    }

    public Integer getDriverId() {
        return driver_id;
    }
    public void setDriverId(Integer driver_id) {
        this.driver_id = driver_id;
    }

    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public List getCarPicList() {
        return car_pic_list;
    }
    public void setCarPicList(List car_pic_list) {
        // Keeps the caller's list object itself, so later changes to that list show up through
        // getCarPicList.
        this.car_pic_list = car_pic_list;
    }

    public List getDriverPicList() {
        return driver_pic_list;
    }
    public void setDriverPicList(List driver_pic_list) {
        this.driver_pic_list = driver_pic_list;
    }
    public String getJinchangTimeText() {
        return jinchang_time_text;
    }
    public void setJinchangTimeText(String jinchang_time) {
        this.jinchang_time_text = jinchang_time;
    }

    public String getDriver() {
        return driver;
    }
    public void setDriver(String driver) {
        this.driver = driver==null?"":driver;
    }

    public String getDriverPhone() {
        return driver_phone;
    }
    public void setDriverPhone(String driver_phone) {
        this.driver_phone = driver_phone==null?"":driver_phone;
    }

    public String getWorkloadText() {
        return workload_text;
    }
    public void setWorkloadText(String workload_text) {
        this.workload_text =workload_text ==null?"":workload_text;
    }
    public String getCarText() {
        return car_text;
    }
    public void setCarText(String car_text) {
        // Null becomes "" for car_text, whereas setCarTypeText below stores null unchanged.
        this.car_text =car_text ==null?"":car_text;
    }
    public String getCarNo() {
        return car_no;
    }
    public void setCarNo(String car_no) {
        this.car_no =car_no ==null?"":car_no;
    }
    public String getCarTypeText() {
        return car_type_text;
    }
    public void setCarTypeText(String car_type_text) {
        this.car_type_text =car_type_text;
    }

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content =content;
    }

    public Integer getStatus() {
        return status;
    }
    public void setStatus(Integer status) {
        // setStatus(null) stores 0, which reads the same as a real status of 0.
        this.status = status==null?0:status;
    }

    public String getlngPoint() {
        return lng_point;
    }
    public void setlngPoint(String lng_point) {
        // Longitude and latitude pass through as given, null included.
        this.lng_point =lng_point;
    }
    public String getLatPoint() {
        return lat_point;
    }
    public void setLatPoint(String lat_point) {
        this.lat_point = lat_point;
    }

    public Integer getTask_order_id() {
        return task_order_id;
    }

    public void setTask_order_id(Integer task_order_id) {
        // No null default here, unlike CarBean's setTaskOrderId, so task_order_id may read null.
        this.task_order_id = task_order_id;
    }
}
