/*
 * Connects the contacts screen to the HTTP API. Each call passes through three transformers:
 * scheduling, mapping errors to ResponseThrowable, and binding to the lifecycle. The result is
 * then handed to the ContactsView. The list call reports failure by hiding the loading view. The
 * delete call shows the loading view first and hides it on either outcome.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.ContactsBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultDataBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ContactsPresenter extends BasePresenter<ContactsView> {

    /**
     * Set through ContactsPresenter_MembersInjector after construction, so it is null inside the
     * constructor.
     */
    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public ContactsPresenter() {
    }

    /**
     * type is forwarded unchanged, and the activity passes 0. On failure the loading is hidden, a
     * toast is shown and updateData is not called.
     */
    public void getListData(String token, int page, int limit,int type) {
        // The error consumer takes a ResponseThrowable, which depends on exceptionTransformer
        // converting failures to that type. Binding to the lifecycle ties the subscription to the
        // screen's lifecycle.
        myHttpApis.Contactslist(token, page, limit,type)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultDataBean<ContactsBean>>() {
                    @Override
                    public void accept(ResultDataBean<ContactsBean> dataBeans) throws Exception {
                        // Only the inner list wrapper reaches the view; the outer ResultDataBean
                        // is dropped here.
                        mView.updateData(dataBeans.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        mView.showToast(throwable.message);
                    }
                });
    }

    public void ContactsDelete(String token, Integer id) {
        // The loading view is shown before the request starts, and the success path and the error
        // path both hide it.
        mView.showTransLoadingView();
        myHttpApis.ContactsDelete(token,id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean data) throws Exception {
                        mView.hideTransLoadingView();
                        mView.onContactsDeleteSuccess(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        // Every delete failure shows the same fixed text; the throwable's own
                        // message is not used.
                        mView.showToast("网络异常");
                    }
                });
    }
}
