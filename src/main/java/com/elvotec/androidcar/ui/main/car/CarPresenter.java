/*
 * Drives the car screen's server calls. Each public method sends one request through the injected
 * MyHttpApis, runs it through the shared scheduler, exception and lifecycle transformers, and
 * hands the result to a CarView callback. Failures reach the view only as a toast, carrying either
 * the ResponseThrowable message or a fixed network-error text. Methods that open the translucent
 * loading view close it in both the success and error branches, while getListData, completeOrder,
 * checkUser and getH5Url never open it. mView and lifecycle come from BasePresenter, and they and
 * myHttpApis must be set before any method here is called.
 */
package com.elvotec.androidcar.ui.main.car;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.CarBean;
import com.elvotec.androidcar.model.bean.H5Bean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultDataBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class CarPresenter extends BasePresenter<CarView> {

    /**
     * Filled by field injection after construction, so it is still null inside the constructor,
     * and a request made before injection would throw a NullPointerException.
     */
    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public CarPresenter() {}

    /**
     * Loads one page of cars: page, limit and status go to Carlist unchanged, and the unwrapped
     * data goes to updateData.
     */
    public void getListData(String token,int page,int limit,String status){
        // Threading is applied first, then error mapping, then lifecycle binding, so callbacks
        // stop once the bound lifecycle ends.
        myHttpApis.Carlist(
                token,
                page,
                limit,
                status
        )
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(this.lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultDataBean<CarBean>>() {
                        @Override
                        public void accept(ResultDataBean<CarBean> dataBeans) {
                                mView.updateData(dataBeans.getData());
                        }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) {
                        // This hides the loading view although this method never shows it, so an
                        // overlay opened by the caller is closed on failure, while on success
                        // nothing here hides it.
                        mView.hideTransLoadingView();
                        // Shows the message carried by the ResponseThrowable rather than a fixed
                        // text.
                        mView.showToast(throwable.message);
                    }
                });
    }


    /*
     * 超时任务
     */
    public void OvertimeTask(String token,Integer order_id) {

        // Shown before the request, and both branches below hide it, unless the lifecycle binding
        // disposes the stream first and neither branch runs.
        mView.showTransLoadingView();
        myHttpApis.overtimeTask(
                token,
                order_id
        ).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(this.lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.hideTransLoadingView();
                        // Passes the whole ResultBean rather than its data, leaving the view to
                        // interpret it.
                        mView.OnOvertimeTask(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        // Any failure, whatever its cause, shows the same fixed network-error
                        // text, and throwable.message is ignored here.
                        mView.showToast("网络异常");
                    }
                });

    }


    /*
     * 验证订单
     */
    public void verifyOrder(String token, int order_id) {

        mView.showTransLoadingView();
        myHttpApis.verifyOrder(
                token,
                order_id
        ).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(this.lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.hideTransLoadingView();
                        // Reports through OnOvertimeTask, the same callback used by OvertimeTask
                        // and setFree, so the view cannot tell from the callback which of the
                        // three requests finished.
                        mView.OnOvertimeTask(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });

    }



    /*
     * 设为空闲
     */
    public void setFree(String token, Integer order_id) {

        mView.showTransLoadingView();
        myHttpApis.setFree(
                token,
                order_id
        ).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(this.lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.hideTransLoadingView();
                        mView.OnOvertimeTask(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });

    }


    /*
     * 订单完成
     */
    public void completeOrder(String token,Integer order_id) {

        // Unlike the other order actions, no loading view is shown or hidden around this request.
        myHttpApis.completeOrder(
                token,
                order_id
        ).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(this.lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> detai) {
                        mView.onCompleteOrder(detai);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) {

                        // Only the fixed network-error text is shown, and there is no loading view
                        // to hide.
                        mView.showToast("网络异常");
                    }
                });
    }


    /**
     * Sends car_id and driver_id together with the token, and success goes to
     * onCollectionAddSuccess.
     */
    public void CollectionAdd(String token, Integer car_id,Integer driver_id) {

        mView.showTransLoadingView();
        myHttpApis.CollectionAdd(
                token,
                car_id,
                driver_id
        ).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(this.lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.hideTransLoadingView();
                        mView.onCollectionAddSuccess(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });

    }


    /*验证用户是否存在*/
    public void checkUser(String token) {
        // No loading view is used here: the result goes to OnCheckUser, and failures show the
        // ResponseThrowable message.
        myHttpApis.checkUser(token)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(this.lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> detai) {
                        mView.OnCheckUser(detai);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) {

                        mView.showToast(throwable.message);
                    }
                });
    }




    /*获取H5链接地址*/
    public void getH5Url(String token){
        // The second argument is always the fixed value 1, so only the token varies between calls.
        myHttpApis.getH5Url(
                token,
                1
        )
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(this.lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<List<H5Bean>>>() {
                    @Override
                    public void accept(ResultBean<List<H5Bean>> detai) {
                        // Unwraps the list with getData, unlike the order actions, so the view
                        // receives the H5Bean list rather than the wrapper.
                        mView.getH5UrlList(detai.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) {
                        mView.showToast(throwable.message);
                    }
                });
    }
}
