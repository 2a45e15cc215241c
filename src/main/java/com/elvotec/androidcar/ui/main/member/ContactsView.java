/*
 * Callbacks from ContactsPresenter to the screen: list results go to updateData, and a finished
 * delete goes to onContactsDeleteSuccess.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.bean.ContactsBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.vs.library.mvp.BaseView;

public interface ContactsView extends BaseView {
    void updateData(ResultListDataBean<ContactsBean> mDatas);
    void onContactsDeleteSuccess(ResultBean msg);
}
