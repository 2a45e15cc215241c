/*
 * Callback through which SystemPresenter hands the send-device response to SystemActivity.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.mvp.BaseView;

public interface SystemView extends BaseView {

    public void OnSendDevice(ResultBean<String> data);

}
