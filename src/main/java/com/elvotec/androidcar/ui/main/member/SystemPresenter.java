/*
 * Sends the message-switch setting to the server for SystemActivity and returns the response to a
 * SystemView. The request passes through the same scheduler, error and lifecycle transformers as
 * ShowOrderPresenter's requests.
 */
package com.elvotec.androidcar.ui.main.member;

import android.annotation.SuppressLint;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 系统设置
 */

public class SystemPresenter  extends BasePresenter<SystemView>    {

    /**
     * Set by field injection after construction; it is null until then, so sendDevice fails on an
     * uninjected presenter.
     */
    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public SystemPresenter() {
    }


    /**
     * The Disposable is dropped, and bindToLifecycle() ends the request with the view.
     * OnSendDevice runs only for successful responses; a failure shows the network toast.
     */
    @SuppressLint("CheckResult")
    public  void sendDevice(String token,String type){

        // Integer.valueOf turns "1" into 1 and throws NumberFormatException on a non-numeric type
        // before any request is made; the third argument is always null from this call.
        myHttpApis.sendDevice(token,Integer.valueOf(type),null)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.OnSendDevice(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast("网络异常");
                    }
                });
    }
}
