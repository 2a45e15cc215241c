/*
 * Callbacks that ShowCarPresenter invokes on success. OvertimeTask receives the results of
 * overtimeTask, verifyOrder and setFree alike.
 */
package com.elvotec.androidcar.ui.main.car;

import com.elvotec.androidcar.model.bean.CarDetailBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.mvp.BaseView;

public interface ShowCarView extends BaseView {
    void OvertimeTask(ResultBean<String> data);

    void onCarDetail(CarDetailBean returndata);
    void onCollectionAddSuccess(String msg);


    void onCompleteOrder(ResultBean<String> detai);
}
