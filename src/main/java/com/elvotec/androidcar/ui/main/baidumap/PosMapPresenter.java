/*
 * Requests a task's position from the HTTP API and hands the result to the view. Activities call
 * getListData; on success the reply's data goes to updateData, and on error the message is shown
 * as a toast.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.TaskPositionBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PosMapPresenter extends BasePresenter<PosMapView> {

    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public PosMapPresenter() {
    }

    public void getListData(String token, Integer taskId, Integer type) {
        // The transformers are applied in order: threading, then error conversion, then binding to
        // the inherited lifecycle, so the subscription is tied to the view's lifecycle.
        myHttpApis.TaskPosition(token, taskId, type)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<TaskPositionBean>>() {
                               @Override
                               public void accept(ResultBean<TaskPositionBean> dataBeans) throws Exception {
                                   // Only the wrapped data reaches the view.
                                   mView.updateData(dataBeans.getData());
                               }
                           },
                        new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                mView.showToast(throwable.message);
                            }
                        });
    }


}
