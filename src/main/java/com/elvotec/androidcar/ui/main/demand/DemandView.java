/*
 * Callbacks through which the demand screen receives server results: a page of DemendBean items in
 * updateData, plus whole ResultBean replies for three other requests.
 */
package com.elvotec.androidcar.ui.main.demand;

import com.elvotec.androidcar.model.bean.DemendBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.vs.library.mvp.BaseView;

public interface DemandView extends BaseView {
    void updateData(ResultListDataBean<DemendBean> resultListDataBean);

    void OnCheckUser(ResultBean<String> resultBean);//按用户角色，进入详情对应不同的页面|司机，机主

    void updateVerifyTask(ResultBean resultBean);//公开预约单为我报名

    void cancelVerifyTask(ResultBean resultBean);//公开预约单为我取消
}
