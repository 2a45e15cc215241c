/*
 * Adds one callback for the server reply to saving a contact.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.mvp.BaseView;

public interface AddContactsView extends BaseView {
    void onContactsSaveSuccess(ResultBean<String> data);
}
