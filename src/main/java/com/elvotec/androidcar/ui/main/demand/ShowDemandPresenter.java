/*
 * Loads, approves and cancels a single demand for the detail screen. Each public method sends one
 * request through the injected MyHttpApis and pipes it through RxAdapter's scheduler and exception
 * transformers and the inherited lifecycle binding. The success callback passes the result to the
 * attached ShowDemandView, and the error callback shows a toast. The myHttpApis field is filled in
 * after construction, so it has to be injected before any of these methods is called.
 */
package com.elvotec.androidcar.ui.main.demand;

import android.util.Log;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.DemandDetailBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ShowDemandPresenter extends BasePresenter<ShowDemandView> {

    /**
     * This empty injectable constructor lets ShowDemandPresenter_Factory create the presenter; the
     * API field is set separately afterwards.
     */
    @Inject
    public ShowDemandPresenter(){}

    /**
     * This field stays null until ShowDemandPresenter_MembersInjector.injectMyHttpApis assigns it,
     * so it is package-private rather than private.
     */
    @Inject
    MyHttpApis myHttpApis;

    public  void demendDetail(String token, Integer task_id){
        // The loading overlay is shown before the request starts, and both callbacks below hide
        // it, so it is dismissed on success and on failure.
        mView.showTransLoadingView();
        // The exception transformer comes before subscribe so that failures reach the second
        // Consumer, which is typed as ResponseThrowable. The lifecycle binding stops delivery once
        // the bound lifecycle ends.
        myHttpApis.demandDetail(token,task_id)
                .compose(RxAdapter.<ResultBean<DemandDetailBean>>schedulersTransformer())
                .compose(RxAdapter.<ResultBean<DemandDetailBean>>exceptionTransformer())
                .compose(lifecycle.<ResultBean<DemandDetailBean>>bindToLifecycle())
                .subscribe(new Consumer<ResultBean<DemandDetailBean>>() {
                    @Override
                    public void accept(ResultBean<DemandDetailBean> detai) throws Exception {
                        mView.hideTransLoadingView();
                        // Only the payload is forwarded and the response code is not checked, so a
                        // response with no data reaches the view as null.
                        mView.onDemandDetail(detai.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                       // The server's message is only logged; the user sees a fixed network-error
                       // toast instead.
                       Log.d("tag",throwable.message);
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });

    }

    /**
     * No loading overlay is shown here. The whole ResultBean goes to the view, so the view decides
     * how to handle the code and message.
     */
    public void verifyTask(String token, Integer task_id, Integer verify_status, String reason) {
         myHttpApis.verifyTask(token,task_id,verify_status,reason)
                 .compose(RxAdapter.<ResultBean>schedulersTransformer())
                 .compose(RxAdapter.<ResultBean>exceptionTransformer())
                 .compose(lifecycle.<ResultBean>bindToLifecycle())
                 .subscribe(new Consumer<ResultBean>() {
                     @Override
                     public void accept(ResultBean dataBeans) throws Exception {
                         mView.updateVerifyTask(dataBeans);
                     }
                 }, new Consumer<ResponseThrowable>() {
                     @Override
                     public void accept(ResponseThrowable throwable) throws Exception {
                         // Here the user sees the error's own message, unlike the fixed toast used
                         // in demendDetail.
                         mView.showToast(throwable.message);
                     }
                 });

    }

    /**
     * This follows the same flow as verifyTask, and the view receives the raw ResultBean through
     * cancelVerifyTask.
     */
    public void cancelTask(String token, Integer task_id) {
        myHttpApis.cancelTask(token,task_id)
                .compose(RxAdapter.<ResultBean>schedulersTransformer())
                .compose(RxAdapter.<ResultBean>exceptionTransformer())
                .compose(lifecycle.<ResultBean>bindToLifecycle())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean dataBeans) throws Exception {
                        mView.cancelVerifyTask(dataBeans);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast(throwable.message);
                    }
                });

    }
}
