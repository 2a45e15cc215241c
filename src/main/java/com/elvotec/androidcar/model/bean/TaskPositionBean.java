/*
 * Holds where a task stands: an id, a current longitude and latitude, and the vehicle plate. It
 * also holds the project's name, address and coordinates, and the task's start and end places with
 * their coordinates. Every field is a boxed number or a String and starts as null. Every setter
 * stores its argument unchanged and every getter returns its field, so unset values come back as
 * null rather than zero.
 */
package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

public class TaskPositionBean extends ModelBean {
    //任务id
    private Integer id;

    //经度
    Double lng_point;

    //纬度
    Double lat_point;

    //车牌
    String car_no;

    //项目名称
    private String project_name;
    //开始地点
    String starting_point;
    //开始纬度
    Double starting_lat_point;
    //开始经度
    Double starting_lng_point;

    //到达地点
    private String finishing_point;
    //结束纬度
    Double finishing_lat_point;

    //结束经度
    Double finishing_lng_point;

    //项目地址
    String project_address;
    //项目纬度
    Double project_lat_point;
    //项目经度
    Double project_lng_point;



    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }

    public Double getLngPoint() {
        return lng_point;
    }
    public void setLngPoint(Double lng_point) {
        this.lng_point = lng_point;
    }

    public Double getLatPoint() {
        return lat_point;
    }
    public void setLatPoint(Double lat_point) {
        this.lat_point = lat_point;
    }

    public String getCarNo() {
        return  car_no;
    }
    public void  setCarNo(String car_no) {
        this.car_no = car_no;
    }

    public  String getProjectName() {
        return  project_name;
    }
    public void  setProjectName(String project_name) {
        this.project_name = project_name;
    }

    public  String getStartingPoint() {
        return starting_point;
    }
    public void  setStartingPoint(String starting_point) {
        this.starting_point = starting_point;
    }

    public  String getFinishingPoint() {
        return finishing_point;
    }
    public void  setFinishingPoint(String finishing_point) {
        this.finishing_point = finishing_point;
    }

    public  String getProjectAddress() {
        return project_address;
    }
    public void  setProjectAddress(String project_address) {
        this.project_address = project_address;
    }


    /**
     * This getter name has a lower-case s, unlike setStartingLatPoint, but both use the
     * starting_lat_point field.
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

    /**
     * The project coordinates stay null until set, so a caller that unboxes them to double gets a
     * NullPointerException.
     */
    public Double  getProjectLatPoint(){
        return project_lat_point;
    }
    public void setProjectLatPoint(Double project_lat_point) {
        this.project_lat_point = project_lat_point;
    }

    public Double  getProjectLngPoint(){
        return project_lng_point;
    }
    public void setProjectLngPoint(Double project_lng_point) {
        this.project_lng_point = project_lng_point;
    }
}
