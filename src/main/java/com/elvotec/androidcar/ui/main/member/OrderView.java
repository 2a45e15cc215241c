/*
 * Callbacks OrderPresenter uses to hand back a page of orders and the appeal confirmation result;
 * the loading and toast methods it also calls come from BaseView.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.bean.OrderBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.vs.library.mvp.BaseView;

public interface OrderView extends BaseView {
    void updateData(ResultListDataBean<OrderBean> mDatas);
    void OnConfirmAppeal(ResultBean<String> data);
}
