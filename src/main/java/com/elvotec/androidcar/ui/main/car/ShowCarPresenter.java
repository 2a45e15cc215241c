/*
 * Runs a car screen's network requests and reports each outcome to a ShowCarView. Every public
 * method follows the same sequence. It shows the translucent loading view, calls the matching
 * MyHttpApis endpoint, applies the scheduler and exception transformers, and binds the stream to
 * the lifecycle. It then hides the loading view and either passes the result on or shows a fixed
 * toast. mView and lifecycle come from BasePresenter, and myHttpApis is field-injected, so all
 * three must be set before any request method is called.
 */
package com.elvotec.androidcar.ui.main.car;

import android.util.Log;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.CarDetailBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ShowCarPresenter extends BasePresenter<ShowCarView> {

    /**
     * Set by ShowCarPresenter_MembersInjector after construction, not by the constructor; it stays
     * null until injection.
     */
    @Inject
    MyHttpApis myHttpApis;

    /**
     * This empty constructor lets ShowCarPresenter_Factory create the presenter; myHttpApis is
     * filled in right after.
     */
    @Inject
    public ShowCarPresenter() {
    }

    /**
     * Passes only the payload from getData to onCarDetail; the wrapper's other fields are not
     * checked here.
     */
    public void carDetail(String token, Integer id) {
        mView.showTransLoadingView();
        // Binding to the lifecycle last means that once the bound lifecycle event arrives, neither
        // callback below runs, including hideTransLoadingView.
        myHttpApis.carDetail(token,id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<CarDetailBean>>() {
                    @Override
                    public void accept(ResultBean<CarDetailBean> detai) throws Exception {
                        mView.hideTransLoadingView();
                        mView.onCarDetail(detai.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    // The error consumer is typed as ResponseThrowable because
                    // exceptionTransformer upstream maps errors into that type.
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Logs the server or error message under the tag "tag", then hides the
                        // loading view and shows the same fixed toast as the other methods.
                        Log.d("tag",throwable.message);
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });
    }

    /**
     * Sends both the car id and the driver id, and forwards only getMsg of the response to
     * onCollectionAddSuccess.
     */
    public void CollectionAdd(String token,Integer car_id,Integer driver_id){
        mView.showTransLoadingView();
        myHttpApis.CollectionAdd(token,car_id,driver_id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.hideTransLoadingView();
                        mView.onCollectionAddSuccess(data.getMsg());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });

    }

    /**
     * Forwards the whole ResultBean to the view's OvertimeTask, so the view decides what to do
     * from the bean's contents.
     */
    public void OvertimeTask(String token,Integer id){
        mView.showTransLoadingView();
        myHttpApis.overtimeTask(token,id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.hideTransLoadingView();
                        mView.OvertimeTask(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });
    }

    /**
     * Takes a primitive int id, unlike the other methods. It reports through the same OvertimeTask
     * callback as setFree and OvertimeTask, so the view cannot tell which of the three requests
     * produced the result.
     */
    public void verifyOrder(String token,int id){
        mView.showTransLoadingView();
        myHttpApis.verifyOrder(token,id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.hideTransLoadingView();
                        mView.OvertimeTask(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });
    }

    /**
     * Like verifyOrder, reports through OvertimeTask rather than a callback of its own.
     */
    public void setFree(String token,Integer id){
        mView.showTransLoadingView();
        myHttpApis.setFree(token,id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.hideTransLoadingView();
                        mView.OvertimeTask(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });
    }

    /**
     * Passes the full ResultBean to onCompleteOrder. On failure it logs the message, like
     * carDetail, before hiding the loading view and showing the toast.
     */
    public void completeOrder(String token, Integer order_id) {
        mView.showTransLoadingView();
        myHttpApis.completeOrder(token,order_id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> detai) throws Exception {
                        mView.hideTransLoadingView();
                        mView.onCompleteOrder(detai);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        Log.d("tag",throwable.message);
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });
    }
}
