/*
 * Loads one order's details and confirms an appeal through MyHttpApis, passing results to a
 * ShowOrderView. Each request runs through the RxAdapter scheduler and exception transformers and
 * is bound to the view's lifecycle, then reports either the response or a ResponseThrowable back
 * to mView. The injected API field and the attached view must both be set before either method is
 * called.
 */
package com.elvotec.androidcar.ui.main.member;

import android.annotation.SuppressLint;
import android.util.Log;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.OrderDetailBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * mView and lifecycle are inherited from BasePresenter and are read when a request starts and
 * again inside its callbacks.
 */
public class ShowOrderPresenter extends BasePresenter<ShowOrderView> {

    /**
     * Filled by field injection after construction; it is null until then, so calling either
     * method on an uninjected presenter fails.
     */
    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public ShowOrderPresenter() {
    }

    /**
     * Shows the loading view first; both the success and error branches hide it again, so any new
     * branch must also call hideTransLoadingView.
     */
    @SuppressLint("CheckResult")
    public  void orderDetail(String token,Integer order_id){
            mView.showTransLoadingView();
            // The error consumer below is typed ResponseThrowable, which relies on
            // exceptionTransformer converting failures to that type; bindToLifecycle ends the
            // stream once the view's lifecycle ends, so neither callback then runs.
            myHttpApis.orderDetail(token,order_id)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer())
                    .compose(lifecycle.bindToLifecycle())
                    .subscribe(new Consumer<ResultBean<OrderDetailBean>>() {
                        @Override
                        public void accept(ResultBean<OrderDetailBean> detai) throws Exception {
                            mView.hideTransLoadingView();
                            // Only the payload from getData() is handed to the view; the rest of
                            // the ResultBean is not inspected here.
                            mView.onOrderDetail(detai.getData());
                        }
                    }, new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            // The failure's message is logged, but the user sees a fixed
                            // network-error toast rather than that message.
                            Log.d("tag",throwable.message);
                            mView.hideTransLoadingView();
                            mView.showToast("网络异常");
                        }
                    });

    }

    /**
     * Unlike orderDetail, shows no loading view and hands the whole ResultBean to the view,
     * leaving interpretation of the response to OnConfirmAppeal.
     */
    @SuppressLint("CheckResult")
    public void ConfirmAppeal(String token,int id){
        myHttpApis.confirmAppeal(token,id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.OnConfirmAppeal(data);

                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Here the error's own message is shown, unlike the fixed text used by
                        // orderDetail.
                        mView.showToast(throwable.message);
                    }
                });
    }
}
