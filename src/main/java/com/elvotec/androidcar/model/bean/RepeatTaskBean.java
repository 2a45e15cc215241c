/*
 * Carries one repeat task's data as plain fields, each with a getter and a setter. The fields
 * cover the title, vehicle type and its label, and the start time. They also cover the start and
 * end places with their coordinates, the contact, the description, the vehicle, driver and project
 * ids, two plate fields and a list of category strings. Apart from setTitle, which turns null into
 * an empty string, every accessor stores or returns its field unchanged. No method reads two
 * fields together, so fields can be set in any order.
 */
package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

import java.util.List;

public class RepeatTaskBean extends ModelBean{
    //任务id
    private Integer id;

    //任务名称
    String title;

    //车辆类型
    Integer car_type;

    /**
     * The setter for this field takes an int, so passing a null Integer to setNum throws
     * NullPointerException at the call. The field itself is null only until setNum is first
     * called, and getNum returns that null.
     */
    Integer num;

    /**
     * Works like num: the setter takes int while the field and getter use Integer, so the field
     * can be null only before setWorkload is called.
     */
    Integer workload;

    //开始时间
    String  starttime;


    //开始地点
    String starting_point;


    //到达地点
    String finishing_point;


    //开始坐标纬度
    Double starting_lat_point;


    //开始坐标经度
    Double starting_lng_point;


    //终点坐标纬度
    Double finishing_lat_point;


    //终点坐标经度
    Double  finishing_lng_point;


    //联系人姓名
    String contacts;


    //联系人电话
    String    contacts_phone;


    //任务描述
    String   describe;


    //车辆id
    String   car_id;


    //驾驶员id
    String  drive_id;


    //项目id
    String project_id;

    //重复任务类型
    Integer type;
    //车辆类型文案
    String car_type_text;

    //驾驶员姓名
    String driver_name;

    /**
     * The list is never copied: setCategory keeps the caller's list object and getCategory hands
     * that same object out, so a caller's edits change this bean's list too.
     */
    List<String> category;

    //车辆车牌
    String car_number;

    //车辆车牌
    String car_no;

    /**
     * car_no and car_number are separate fields with their own accessor pairs, so setting one
     * leaves the other unchanged.
     */
    public String getCarNo() {
        return car_no;
    }

    public void setCarNo(String car_no) {
        this.car_no = car_no;
    }

    public String getCarNumber() {
        return car_number;
    }

    public void setCarNumber(String car_number) {
        this.car_number = car_number;
    }

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        // Null is stored as an empty string, so getTitle returns null only when setTitle was never
        // called.
        this.title = (title == null ? "" : title);
    }

    public Integer getCarType() {
        return car_type;
    }
    public void setCarType(Integer car_type) {
        this.car_type =car_type;
    }

    public Integer getNum() {
        return num;
    }
    public void setNum(int num) {
        this.num =num;
    }

    public Integer getWorkload() {
        return workload;
    }
    public void setWorkload(int workload) {
        this.workload =workload;
    }

    public String getStarttime() {
        return  starttime;
    }
    /**
     * Reads starting_point; its setter further down is named setStarting_point, not
     * setStartingPoint.
     */
    public String getStartingPoint() {
        return  starting_point;
    }
    public void   setStarttime(String    starttime) {
        this.starttime =  starttime;
    }

    public void setStarting_point(String starting_point) {
        this.starting_point = starting_point;
    }

    public String getFinishingPoint() {
        return  finishing_point;
    }

    public void setFinishingPoint(String finishing_point) {
        this.finishing_point = finishing_point;
    }

    /**
     * Returns the start latitude; unlike the matching setter setStartingLatPoint, its name starts
     * with a lower-case s.
     */
    public Double  getstartingLatPoint(){
        return starting_lat_point;
    }

    public void setStartingLatPoint(Double starting_lat_point) {
        this.starting_lat_point = starting_lat_point;
    }

    public Double  getStartingLngPoint(){
        return starting_lng_point;
    }


    public void setStartingLngPoint(Double starting_lng_point) {
        this.starting_lng_point = starting_lng_point;
    }


    public Double  getFinishingLatPoint(){
        return finishing_lat_point;
    }
    public void setFinishingLatPoint(Double finishing_lat_point) {
        this.finishing_lat_point = finishing_lat_point;
    }


    public Double  getFinishingLngPoint(){
        return finishing_lng_point;
    }

    public void setFinishingLngPoint(Double finishing_lng_point) {
        this.finishing_lng_point = finishing_lng_point;
    }


    public String   getContacts() {
        return contacts;
    }
    public void   setContacts(String contacts) {
        this.contacts =contacts;
    }

    public String   getContactsPhone() {
        return contacts_phone;
    }
    public void   setContactsPhone(String contacts_phone) {
        this.contacts_phone =contacts_phone;
    }

    public String   getDescribe() {
        return describe;
    }
    public void   setDescribe(String describe) {
        this.describe =describe;
    }

    public String   getCarId() {
        return car_id;
    }
    public void   setCarId(String car_id) {
        this.car_id =car_id;
    }

    public String   getDriveId() {
        return drive_id;
    }
    public void   setDriveId(String drive_id) {
        this.drive_id =drive_id;
    }

    public String   getProjectId() {
        return project_id;
    }
    public void   setProjectId(String project_id) {
        this.project_id =project_id;
    }


    public Integer getType() {
        return type;
    }
    public void  setType(Integer type) {
        this.type =type;
    }

    public String   getCarTypeText() {
        return car_type_text;
    }
    public void   setCarTypeText(String car_type_text) {
        this.car_type_text =car_type_text;
    }



}
