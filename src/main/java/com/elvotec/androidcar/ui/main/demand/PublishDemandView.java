/*
 * Callbacks PublishDemandPresenter uses to deliver replies to the publish-demand screen, one per
 * request method. Errors do not come through these callbacks; they arrive through showToast,
 * inherited from BaseView.
 */
package com.elvotec.androidcar.ui.main.demand;

import com.elvotec.androidcar.model.bean.AddressBean;
import com.elvotec.androidcar.model.bean.CollectionBean;
import com.elvotec.androidcar.model.bean.ContactsBean;
import com.elvotec.androidcar.model.bean.RepeatTaskBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.vs.library.mvp.BaseView;

public interface PublishDemandView extends BaseView {
    void CollectionData(ResultListDataBean<CollectionBean> resultListDataBeanBean);

    void ContactsData(ResultListDataBean<ContactsBean> resultListDataBeanBean);

    void selectUserCarType(ResultBean<Object> resultBean);

    void selectRepeatTask(RepeatTaskBean repeatTaskBean);

    void addTask(ResultBean<String> resultBean);

    void getDateData(ResultBean<Object> objectResultBean);

    /**
     * pos_type is echoed back from getAddressListData's argument, not taken from the server reply.
     */
    void getAddressListData(ResultListDataBean<AddressBean> dataBeanBean, int pos_type);
}
