/*
 * Sends a new contact to the server and forwards the reply to the view, with a loading overlay
 * shown while the request is running.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class AddContactsPresenter extends BasePresenter<AddContactsView> {
    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public AddContactsPresenter() {
    }

    //保存联系人信息
    public void ContactsSave(String token, String name, String mobile, String position) {
        // Each callback below hides this overlay again.
        mView.showTransLoadingView();
        // The request passes through the scheduler and exception transformers, then is bound to
        // the view's lifecycle so that results stop arriving once that lifecycle ends.
        myHttpApis.ContactsSave(token, name, mobile, position).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.hideTransLoadingView();
                        mView.onContactsSaveSuccess(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        // Any failure, whatever its cause, shows this fixed network-error text.
                        mView.showToast("网络异常");
                    }
                });
    }
}
