/*
 * Declares the Retrofit contract for the app's backend. Each method is a form-encoded POST whose
 * @Field arguments become body fields, and each returns an RxJava Observable of the parsed
 * ResultBean or ResultDataBean envelope. The paged lists, which take page and per_page, and the
 * address list return ResultDataBean, while single objects and actions return ResultBean. sendMsg,
 * login and checkVersion are the only calls without a token field, so every other call needs a
 * token already in hand. overtimeTask and overtimeTaskContent post to the same overtime path, the
 * second adding time and content, and the two getDateData overloads differ only by the type field.
 */
package com.elvotec.androidcar.model.api;

import com.elvotec.androidcar.model.bean.AddressBean;
import com.elvotec.androidcar.model.bean.BannerBean;
import com.elvotec.androidcar.model.bean.CarBean;
import com.elvotec.androidcar.model.bean.CarDetailBean;
import com.elvotec.androidcar.model.bean.CollectionBean;
import com.elvotec.androidcar.model.bean.ContactsBean;
import com.elvotec.androidcar.model.bean.DemandDetailBean;
import com.elvotec.androidcar.model.bean.DemendBean;
import com.elvotec.androidcar.model.bean.H5Bean;
import com.elvotec.androidcar.model.bean.MessageBean;
import com.elvotec.androidcar.model.bean.OrderBean;
import com.elvotec.androidcar.model.bean.OrderDetailBean;
import com.elvotec.androidcar.model.bean.OverTimeCarBean;
import com.elvotec.androidcar.model.bean.RepeatTaskBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultDataBean;
import com.elvotec.androidcar.model.bean.ShareBean;
import com.elvotec.androidcar.model.bean.TaskPositionBean;
import com.elvotec.androidcar.model.bean.UserIndexBean;
import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.elvotec.androidcar.model.bean.VersionBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at run time from these annotations, so nothing here runs on
 * its own. A request is sent only when the returned Observable is subscribed, and subscribing
 * again sends it again. Every path begins with a slash, so it resolves from the host root of the
 * base URL rather than below any path the base URL carries. A null boxed argument, such as the
 * Integer type in sendMsgToken, leaves its field out of the body. A primitive int is always sent,
 * so getH5Url(token, 0) posts type=0.
 */
public interface MyHttpApis {
    //发送短信验证码
    @FormUrlEncoded
    @POST("/api/sms/send")
    Observable<ResultBean<String>> sendMsg(@Field("mobile") String mobile, @Field("event") String event);

    /**
     * 发送短信
     * @param token
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/sms/sendcode")
    Observable<ResultBean<String>> sendMsgToken(
            @Field("token") String token,
            @Field("type") Integer type);

    //用户登录
    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<ResultBean<UserinfoBean>> login(
            @Field("account") String account,
            @Field("password") String password,
            @Field("type") Integer type);

    /**
     * 校验用户token
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/api/token/checktoken")
    Observable<ResultBean<String>> checkUser(
            @Field("token") String token);

    /**
     * 上传图片
     * @param token
     * @param file
     * @return
     */
    @FormUrlEncoded
    @POST("/api/common/upload_base64")
    Observable<ResultBean<String>> uploadImg(
            @Field("token") String token,
            @Field("file") String file);

    /**
     * 上传设备Id
     * @param token
     * @param type
     * @param device_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/send_device")
    Observable<ResultBean<String>> sendDevice(
            @Field("token") String token,
            @Field("type") Integer type,
            @Field("device_id") String device_id);

    /**
     * 获取H5的地址
     * @param token
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/index/get_h5_url")
    Observable<ResultBean<List<H5Bean>>> getH5Url(
            @Field("token") String token,
            @Field("type") int type);

    /**
     * 退出登录
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/logout")
    Observable<ResultBean<String>> UserLogout(@Field("token") String token);

    /**
     * 获取检查更新信息
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/index/get_version")
    Observable<ResultBean<VersionBean>> checkVersion(
            @Field("type") String type);

    /**
     *首页轮播图
     * @param token   token
     * @param name   名称
     * @return
     */
    @FormUrlEncoded
    @POST("/api/index/banner")
    Observable<ResultBean<List<BannerBean>>> getBanner(
            @Field("token") String token,
            @Field("name") String name);

    /**
     * 获取分享
     * @param token
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/index/get_share_url")
    Observable<ResultBean<ShareBean>> getShareUrl(
            @Field("token") String token,
            @Field("type") int type);

    /**
     * Posts the password change with token, old password, new password, confirmation and captcha
     * fields. The return is a raw ResultBean, so its payload carries no declared type.
     */
    @FormUrlEncoded
    @POST("/api/user/setpwd")
    Observable<ResultBean> ChangePass(@Field("token") String token,
            @Field(" oldpassword") String oldpassword,
            @Field(" password") String password,
            @Field("confrim_pass") String confrim_pass,
            @Field("captcha") String captcha);

    //首页data
    @FormUrlEncoded
    @POST("/api/user/index")
    Observable<ResultBean<UserIndexBean>> UserIndex(@Field("token") String token,
            @Field("lat_point") double lat_point,
            @Field("lng_point") double lng_point);

    //用户车辆类型
    @FormUrlEncoded
    @POST("/api/user/cartype")
    Observable<ResultBean<Object>> UserCarType(@Field("token") String token);

    //保存user
    @FormUrlEncoded
    @POST("/api/user/profile")
    Observable<ResultBean<String>> UserSave(@Field("token") String token,
            @Field("avatar") String avatar,
            @Field("nickname") String nickname);

    //获取user
    @FormUrlEncoded
    @POST("/api/user/user")
    Observable<ResultBean<UserinfoBean>> UserInfo(@Field("token") String token);

    /**
     * Pages through saved collections, filtered by car_type_id. Because car_type_id is a String,
     * passing null drops that field from the body. page and per_page are ints, so they are always
     * sent. The response is the same paged ResultDataBean envelope that the other list calls use.
     */
    @FormUrlEncoded
    @POST("/api/collection/index")
    Observable<ResultDataBean<CollectionBean>> Collectionlist(@Field("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("car_type_id") String car_type_id);

    /**
     * 收藏-删除
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/collection/delete")
    Observable<ResultBean> CollectionDelete(@Field("token") String token,
            @Field("id") int id);

    /**
     * 收藏-添加
     * @param token
     * @param car_id
     * @param driver_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/collection/add")
    Observable<ResultBean<String>> CollectionAdd(@Field("token") String token,
            @Field("car_id") int car_id,
            @Field("driver_id") int driver_id);

    /**
     * 列表-地址
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/api/address/index")
    Observable<ResultDataBean<AddressBean>> getAddressList(
            @Field("token") String token);

    /**
     * 车辆-列表
     * @param token
     * @param page
     * @param per_page
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("/api/task_car/index")
    Observable<ResultDataBean<CarBean>> Carlist(@Field("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("status") String status);

    /**
     * 联系人-删除
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/linkman/delete")
    Observable<ResultBean> ContactsDelete(@Field("token") String token,
            @Field("id") int id);

    /**
     * 联系人-保存
     * @param token
     * @param name
     * @param mobile
     * @param position
     * @return
     */
    @FormUrlEncoded
    @POST("/api/linkman/add")
    Observable<ResultBean<String>> ContactsSave(@Field("token") String token,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("position") String position);

    /**
     * 联系人-列表
     * @param token
     * @param page
     * @param per_page
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/linkman/index")
    Observable<ResultDataBean<ContactsBean>> Contactslist(@Field("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("type") int type);

    /**
     * 消息 - 设置已读
     * @param token
     * @param rec_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Message/setMessageForRead")
    Observable<ResultBean<Object>> setMessageForRead(@Field("token") String token,
            @Field("rec_id") int rec_id);

    /**
     * Lists messages page by page. Here type is a String, unlike the int type of Contactslist, so
     * a null type is omitted from the form body. setMessageForRead and MessageDelete both identify
     * a single message by the same rec_id field.
     */
    @FormUrlEncoded
    @POST("/api/Message/getlist")
    Observable<ResultDataBean<MessageBean>> Messagelist(@Field("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("type") String type);

    /**
     * Deletes one message by rec_id. rec_id is an int, so it is always sent, and the raw
     * ResultBean return gives the payload no declared type.
     */
    @FormUrlEncoded
    @POST("/api/Message/deletedMessage")
    Observable<ResultBean> MessageDelete(@Field("token") String token,
            @Field("rec_id") int rec_id);


    /**
     * 需求-列表
     * @param token
     * @param page
     * @param per_page
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("/api/task/index")
    Observable<ResultDataBean<DemendBean>> Demandlist(@Field("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("status") String status);

    /**
     * 任务 - 取消
     * @param token
     * @param task_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/task/cancel_task")
    Observable<ResultBean> cancelTask(
            @Field("token") String token,
            @Field("task_id") int task_id);


    /**
     * 订单 - 列表
     * @param token
     * @param page
     * @param per_page
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("/api/order/my_task_order")
    Observable<ResultDataBean<OrderBean>> listOrder(
            @Field("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("status") String status);

    /**
     * 订单 - 详情
     * @param token
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/order/order_detail")
    Observable<ResultBean<OrderDetailBean>> orderDetail(
            @Field("token") String token,
            @Field("order_id") Integer order_id);

    /**
     * 订单 - 加班
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/task_car/overtime_task")
    Observable<ResultBean<String>> overtimeTask(
            @Field("token") String token,
            @Field("id") int id);

    /**
     * 订单 - 加班
     * @param token
     * @param id
     * @param time  加班时长
     * @param content 内容
     * @return
     */
    @FormUrlEncoded
    @POST("/api/task_car/overtime_task")
    Observable<ResultBean<String>> overtimeTaskContent(
            @Field("token") String token,
            @Field("id") int id,
            @Field("time") String time,
            @Field("content") String content);

    /**
     * 订单 - 设置空闲
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/task_car/set_free")
    Observable<ResultBean<String>> setFree(@Field("token") String token,
            @Field("id") int id);

    /**
     * 订单-完成
     * @param token
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/order/complete_order")
    Observable<ResultBean<String>> completeOrder(
            @Field("token") String token,
            @Field("order_id") Integer order_id);


    /**
     * 获取需求详情
     * @param token
     * @param task_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/task/task_detail")
    Observable<ResultBean<DemandDetailBean>>  demandDetail(
            @Field("token") String token,
            @Field("task_id") Integer task_id);

    /**
     * 任务-定位
     * @param token
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/task_car/task_position")
    Observable<ResultBean<TaskPositionBean>>    TaskPosition(
            @Field("token") String token,
            @Field("id") int id,
            @Field("type") int type);

    /**
     * 车辆 - 详情
     * @param token
     * @param task_car_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/task_car/car_detail")
    Observable<ResultBean<CarDetailBean>> carDetail(
            @Field("token") String token,
            @Field("task_car_id") Integer task_car_id);

    /**
     * 车辆 - 可以加班的车辆
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/can_overtime_task_car")
    Observable<ResultBean<List<OverTimeCarBean>>> getCanOverTimeCar(
            @Field("token") String token);

    /**
     * 车辆 - 获取日期数据
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/api/index/get_date_data")
    Observable<ResultBean<Object>> getDateData(
            @Field("token") String token);

    //添加任务
    @FormUrlEncoded
    @POST("/api/task/add_task")
    Observable<ResultBean<String>> addTask(@Field("token") String token,
            @Field("title") String title,
            //车辆类型ID
            @Field("car_type") String car_type_id,
            //車輛數量
            @Field("num") String num,
            @Field("workload") String workload,
            @Field("starttime") String starttime,
            //开始地点
            @Field("starting_point") String starting_point,
            //结束地点
            @Field("finishing_point") String finishing_point,
            //开始纬度
            @Field("starting_lat_point") String starting_lat_point,
            @Field("starting_lng_point") String starting_lng_point,
            //结束纬度
            @Field("finishing_lat_point") String finishing_lat_point,
            @Field("finishing_lng_point") String finishing_lng_point,
            @Field("contacts") String contacts,
            @Field("contacts_phone") String contacts_phone,
            @Field("describe") String describe,
            //车辆ID
            @Field("car_id") String car_id,
            //司机ID
            @Field("drive_id") String drive_id,
            @Field("project_id") String project_id,
            @Field("type") String type);

    /**
     * 重复任务
     * @param token
     * @param task_car_id   task_car表ID
     * @param type  重复任务的状态
     * @return
     */
    @FormUrlEncoded
    @POST("/api/task/repeat_task")
    Observable<ResultBean<RepeatTaskBean>> repeatTaskDetail(
            @Field("token") String token,
            @Field("id") Integer task_car_id,
            @Field("type") Integer type);

    /**
     * 获取日期数据
     * @param token
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/index/get_date_data")
    Observable<ResultBean<Object>> getDateData(
            @Field("token") String token,
            @Field("type") int type);

    /**
     * 判断订单是否能兑现提现
     * @param token
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/order/verify_order")
    Observable<ResultBean<String>> verifyOrder(
            @Field("token") String token,
            @Field("id") int order_id);


    /**
     * 确认申诉
     * @param token
     * @param task_car_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/order/confirm_appeal")
    Observable<ResultBean<String>> confirmAppeal(
            @Field("token") String token,
            @Field("id") int task_car_id);


    /**
     * 审核任务单
     * @param token
     * @param task_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/task/verify_task")
    Observable<ResultBean> verifyTask(
            @Field("token") String token,
            @Field("task_id") int task_id,
            @Field("verify_status") int verify_status,
            @Field("reason") String reason);
}
