/*
 * Callbacks through which ShowOrderPresenter delivers an order's details and an appeal
 * confirmation result to the screen.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.bean.OrderDetailBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.mvp.BaseView;

public interface ShowOrderView extends BaseView {
    public void onOrderDetail(OrderDetailBean data);
    public void OnConfirmAppeal(ResultBean<String> data);
}
