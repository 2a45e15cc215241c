/*
 * Sends the message screen's list, delete and mark-read requests through MyHttpApis and reports
 * the results to MessageView. Each request passes through the same three transformers, covering
 * scheduling, conversion of errors to ResponseThrowable and binding to the view's lifecycle.
 * Success and failure then go to separate Consumers.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.MessageBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultDataBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter<MessageView> {

    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public MessagePresenter() {
    }

    public void getListData(String token, int page, int limit,String type) {
        // List requests show no loading view; a failure toasts the message carried by the
        // ResponseThrowable.
        myHttpApis.Messagelist(token, page, limit,type)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultDataBean<MessageBean>>() {
                    @Override
                    public void accept(ResultDataBean<MessageBean> dataBeans) throws Exception {
                        // Passes the inner list object from the response wrapper to updateData.
                        mView.updateData(dataBeans.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast(throwable.message);
                    }
                });
    }

    public void MessageDelete(String token, Integer rec_id) {
        // The loading view is shown before sending and hidden in both consumers, so it is cleared
        // on success and on failure.
        mView.showTransLoadingView();
        myHttpApis.MessageDelete(token,rec_id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean>() {
                               @Override
                               public void accept(ResultBean data) throws Exception {
                                   mView.hideTransLoadingView();
                                   mView.onDeleteSuccess(data);
                               }
                           }
                        , new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                mView.hideTransLoadingView();
                                // Failure shows a fixed toast instead of the error's own message.
                                mView.showToast("网络异常");
                            }
                        });
    }


    public void MessageForRead(String token, Integer rec_id) {
        mView.showTransLoadingView();
        // The result is forwarded whatever its code; onUpdateSuccess decides what to do based on
        // getCode().
        myHttpApis.setMessageForRead(token,rec_id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<Object>>() {
                               @Override
                               public void accept(ResultBean<Object> data) throws Exception {
                                   mView.hideTransLoadingView();
                                   mView.onUpdateSuccess(data);
                               }
                           }
                        , new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                mView.hideTransLoadingView();
                                mView.showToast("网络异常");
                            }
                        });
    }
}
