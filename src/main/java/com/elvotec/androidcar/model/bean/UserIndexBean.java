/*
 * Holds a user's index data: company, name, address and coordinates, times, type and status with
 * their labels, and the counts daishenpi, yitonguo, yiyi_count and xiaoxi_count. It also holds a
 * site manager's name and phone, and a nested weather record of city and condition. Several
 * Integer setters, such as setId and setStatus, turn null into 0, and their getters return int. A
 * getter called before any setter unboxes a null field and throws NullPointerException. Some
 * fields have two accessor pairs, one in camel case and one with underscores, and both pairs read
 * and write the same field.
 */
package com.elvotec.androidcar.model.bean;

import com.elvotec.androidcar.model.base.ModelBean;

public class UserIndexBean  extends ModelBean{
    //id
    Integer id;

    //公司id
    Integer company_id;

    //昵称
    String name;

    //推荐人
    Integer pid;

    Integer city;

    //地址
    String address;

    //经度
    String    lng_point;

    //纬度
    String   lat_point;

    //创建时间
    Integer createtime;

    //删除时间
    Integer deletetime;

    //结束时间
    Integer endtime;

    //审核人id
    Integer checker_user_id;

    //类型
    Integer type;

    //状态
    Integer status;

    String    status_text;

    //类型文案
    String    type_text;

    //开始日期
    String    starttime_text;


    //结束日期
    String    endtime_text;

    //待审批
    Integer daishenpi;

    //已通过
    Integer yitonguo;

    //异议数量
    Integer yiyi_count;

    //消息数量
    Integer xiaoxi_count;

    //项目负责人
    private String site_username;
    //项目负责人电话
    private String site_userphone;

    public Integer getDaishenpi() {
        return daishenpi;
    }

    public void setDaishenpi(Integer daishenpi) {
        this.daishenpi = daishenpi;
    }

    public Integer getYitonguo() {
        return yitonguo;
    }

    public void setYitonguo(Integer yitonguo) {
        this.yitonguo = yitonguo;
    }

    /**
     * Returns int, so the Integer field is unboxed. After setId the field is never null, but
     * before any setId call it is null and this getter throws NullPointerException.
     */
    public int getId() {
        return id;
    }
    public void setId(Integer id) {
        // For example, setId(null) stores 0, so getId() then returns 0 instead of failing.
        this.id = (id == null ? 0 : id);
    }

    public int getCompanyId() {
        return company_id;
    }
    public void setCompanyId(Integer company_id) {
        this.company_id = (company_id == null ? 0 : company_id);
    }


    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name =name;
    }

    public Integer getPid() {
        return pid;
    }
    public void setPid(Integer pid) {
        this.pid = pid;
    }


    public Integer getCity() {
        return city;
    }
    public void setCity(Integer city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }

    public String getlngPoint() {
        return    lng_point;
    }
    public void  setlngPoint(String    lng_point) {
        this.lng_point =    lng_point;
    }

    public String getLatPoint() {
        return   lat_point;
    }
    public void  setLatPoint(String   lat_point) {
        this.lat_point =   lat_point;
    }

    public int getCreatetime() {
        return createtime;
    }
    public void setCreatetime(Integer createtime) {
        this.createtime = createtime == null ? 0 : createtime;
    }

    public int getDeletetime() {
        return deletetime;
    }
    public void setDeletetime(Integer deletetime) {
        this.deletetime =(deletetime ==null ? 0 : deletetime);
    }


    public int getEndtime() {
        return endtime;
    }
    public void setEndtime(Integer endtime) {
        this.endtime = (endtime == null ? 0 : endtime);
    }

    /**
     * The getter and setter are spelled CheckerUse; setChecker_user_id further down writes the
     * same field without the null-to-0 step.
     */
    public int getCheckerUseId() {
        return checker_user_id;
    }
    public void setCheckerUseId(Integer checker_user_id) {
        this.checker_user_id = (checker_user_id == null ? 0 : checker_user_id);
    }

    public int getType() {
        return type;
    }
    public void setType(Integer type) {
        this.type = (type == null ? 0 : type);
    }


    public int getStatus() {
        return status;
    }
    public void setStatus(Integer status) {
        this.status = (status == null ? 0 :status);
    }


    public String getStatusText() {
        return status_text;
    }
    public void setStatusText(String status_text) {
        this.status_text = status_text;
    }

    public String getTypeText() {
        return type_text;
    }
    public void setTypeText(String type_text) {
        this.type_text = type_text;
    }

    public String getEndtimeText() {
        return endtime_text;
    }
    public void setEndtimeText(String endtime_text) {
        this.endtime_text = endtime_text;
    }

    public String getStarttimeText() {
        return starttime_text;
    }
    public void setStarttimeText(String starttime_text) {
        this.starttime_text = starttime_text;
    }

    public Integer getCompany_id() {
        return company_id;
    }

    /**
     * Writes company_id with no null check, unlike setCompanyId. After setCompany_id(null),
     * getCompanyId() throws NullPointerException while getCompany_id() returns null.
     */
    public void setCompany_id(Integer company_id) {
        this.company_id = company_id;
    }

    public Integer getChecker_user_id() {
        return checker_user_id;
    }

    public void setChecker_user_id(Integer checker_user_id) {
        this.checker_user_id = checker_user_id;
    }

    /**
     * This is a second accessor pair for starttime_text, and getStarttimeText reads the same
     * field, so a value set under either name is seen by both. The endtime, status and type label
     * pairs below work the same way.
     */
    public String getStarttime_text() {
        return starttime_text;
    }

    public void setStarttime_text(String starttime_text) {
        this.starttime_text = starttime_text;
    }

    public String getEndtime_text() {
        return endtime_text;
    }

    public void setEndtime_text(String endtime_text) {
        this.endtime_text = endtime_text;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public Integer getYiyi_count() {
        return yiyi_count;
    }

    public void setYiyi_count(Integer yiyi_count) {
        this.yiyi_count = yiyi_count;
    }

    public Integer getXiaoxi_count() {
        return xiaoxi_count;
    }

    public void setXiaoxi_count(Integer xiaoxi_count) {
        this.xiaoxi_count = xiaoxi_count;
    }

    public String getSite_username() {
        return site_username;
    }

    public void setSite_username(String site_username) {
        this.site_username = site_username;
    }

    public String getSite_userphone() {
        return site_userphone;
    }

    public void setSite_userphone(String site_userphone) {
        this.site_userphone = site_userphone;
    }
    /**
     * The user's weather record, which stays null until setWeather is called.
     */
    private Weather weather;
    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    /**
     * Declared as a non-static inner class, so each Weather instance is tied to an enclosing
     * UserIndexBean. Code outside this class must create it as bean.new Weather().
     */
    public class Weather {
        private City city;
        private Condition condition;

        public City getCity() {
            return city;
        }

        public void setCity(City city) {
            this.city = city;
        }

        public Condition getCondition() {
            return condition;
        }

        public void setCondition(Condition condition) {
            this.condition = condition;
        }
    }

    /**
     * City follows the same inner-class rule and holds pname and name as plain strings.
     */
    public class City {
        private String pname;
        private String name;

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public class Condition {
        /**
         * A primitive int, so it reads 0 when never set, while temp is a String and stays null.
         */
        private int type;
        private String temp;

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
