/*
 * Callbacks through which ApplyPresenter returns server results to the screen, each answering one
 * presenter request; BaseView supplies the loading and toast methods used on errors.
 */
package com.elvotec.androidcar.ui.main.car;

import com.elvotec.androidcar.model.bean.CarDetailBean;
import com.elvotec.androidcar.model.bean.OverTimeCarBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.mvp.BaseView;

import java.util.List;

public interface ApplyView extends BaseView {
    /**
     * 加班车辆详情
     * @param data
     */
    void onCarDetail(CarDetailBean data);


    /**
     * 提交加班信息的结果
     * @param data
     */
    void completeOrder(ResultBean<String> data);


    /**
     * 加班的车辆
     */
    void getCanOverTime(List<OverTimeCarBean> data);


    /**
     * Receives the raw time-options response; the implementation parses it into picker lists.
     */
    void getDateData(ResultBean<Object> mDatas);
}
