/*
 * Callbacks the presenter invokes when the car screen's requests finish, beside the loading and
 * toast methods inherited from BaseView.
 */
package com.elvotec.androidcar.ui.main.car;

import com.elvotec.androidcar.model.bean.CarBean;
import com.elvotec.androidcar.model.bean.H5Bean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.vs.library.mvp.BaseView;

import java.util.List;

public interface CarView extends BaseView {

    /**
     * Receives the list wrapper returned by getData on the Carlist response, not only its items.
     */
    void updateData(ResultListDataBean<CarBean> dataBeans);

    //超时任务
    void OnOvertimeTask(ResultBean<String> data);

    //订单完成
    void onCompleteOrder(ResultBean<String> detai);

    void onCollectionAddSuccess(ResultBean<String> data);

    //验证用户是否存在
    void OnCheckUser(ResultBean<String> detai);

    //获取H5链接地址
    void getH5UrlList(List<H5Bean> data);
}
