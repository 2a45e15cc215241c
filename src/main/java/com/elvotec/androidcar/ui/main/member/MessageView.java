/*
 * Callbacks MessagePresenter uses to deliver a page of messages and the replies to a delete
 * request and to a mark-read request.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.bean.MessageBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.vs.library.mvp.BaseView;

public interface MessageView extends BaseView {

    void updateData(ResultListDataBean<MessageBean> mDatas);
    void onDeleteSuccess(ResultBean msg);

    void onUpdateSuccess(ResultBean<Object> msg);
}
