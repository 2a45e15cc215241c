/*
 * Presenter for the overtime screen. Each method calls one MyHttpApis endpoint and passes it
 * through the shared Rx transformers for threads, error mapping and lifecycle binding, then hands
 * the result to the ApplyView. The view drives it from clicks and onResume and receives answers in
 * the matching callbacks. The submit and detail calls wrap the request in a loading view that both
 * callbacks hide; the car-list and time lookups show none.
 */
package com.elvotec.androidcar.ui.main.car;

import android.util.Log;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.CarDetailBean;
import com.elvotec.androidcar.model.bean.OverTimeCarBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class ApplyPresenter extends BasePresenter<ApplyView> {

    /**
     * Set by Dagger after construction, so it is still null inside the constructor.
     */
    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public ApplyPresenter() {
    }


    /**
     * 提交加班信息
     * @param token
     * @param order_id
     * @param start_time
     * @param content
     */
    public void overtimeTaskContent(String token,Integer order_id,String start_time,String content) {
        // The loading view is hidden in both callbacks; the error callback also logs and shows a
        // toast.
        this.mView.showTransLoadingView();
        // Transformers apply in order: schedulers, then mapping errors to ResponseThrowable, then
        // binding to the lifecycle so the subscription ends with the screen.
        myHttpApis
              .overtimeTaskContent(token, order_id, start_time, content)
              .compose(RxAdapter.schedulersTransformer())
              .compose(RxAdapter.exceptionTransformer())
              .compose(this.lifecycle.bindToLifecycle())
              .subscribe(new Consumer<ResultBean<String>>() {
                  @Override public void accept(ResultBean<String> detai) throws Exception {
                      mView.hideTransLoadingView();
                      mView.completeOrder(detai);
                  }
              }, new Consumer<ResponseThrowable>() {
                  @Override public void accept(ResponseThrowable throwable) throws Exception {
                      Log.d("tag", throwable.message);
                      mView.hideTransLoadingView();
                      mView.showToast("网络异常");
                  }
              });

    }

    /**
     * 加班车辆详情
     * @param token
     * @param id 车辆加班表ID
     */
    public void carDetail(String token,Integer id) {
        this.mView.showTransLoadingView();
        myHttpApis
              .carDetail(token, id)
              .compose(RxAdapter.schedulersTransformer())
              .compose(RxAdapter.exceptionTransformer())
              .compose(this.lifecycle.bindToLifecycle())
              .subscribe(new Consumer<ResultBean<CarDetailBean>>() {
                  @Override public void accept(ResultBean<CarDetailBean> detai) throws Exception {
                      mView.hideTransLoadingView();
                      // The view gets only the payload; the result code and message are dropped
                      // here.
                      mView.onCarDetail(detai.getData());
                  }
              }, new Consumer<ResponseThrowable>() {
                  @Override public void accept(ResponseThrowable throwable) throws Exception {
                      Log.d("tag", throwable.message);
                      mView.hideTransLoadingView();
                      mView.showToast("网络异常");
                  }
              });
    }


    /**
     * 获取加班的车辆
     * @param token
     */
    public void getCanOverTimeCar(String token){
        // No loading view is shown for this lookup; an error shows the network toast.
        myHttpApis.getCanOverTimeCar(token)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.<ResultBean<List<OverTimeCarBean>>>bindToLifecycle())
                .subscribe(new Consumer<ResultBean<List<OverTimeCarBean>>>() {
                    @Override
                    public void accept(ResultBean<List<OverTimeCarBean>> data) throws Exception {
                        // The view receives the list alone and chooses between the sheet and the
                        // no-cars toast.
                        mView.getCanOverTime(data.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast("网络异常");
                    }
                });

    }


    /**
     * 加班时间
     */
    public void getDateData(String token) {
        // The second argument is passed as the fixed value 1. The payload stays an untyped Object
        // for the view to parse.
        myHttpApis
                .getDateData(token,1)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.<ResultBean<Object>>bindToLifecycle())
                .subscribe(new Consumer<ResultBean<Object>>() {
                    @Override
                    public void accept(ResultBean<Object> dataBeans) throws Exception {
                        mView.getDateData(dataBeans);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Unlike the other calls, this error shows the throwable's own message
                        // instead of the fixed network text.
                        mView.showToast(throwable.message);
                    }
                });

    }
}
