/*
 * Sends OrderActivity's two network calls, the order page query and the appeal confirmation, and
 * passes each reply back through the OrderView callbacks. Both chains apply the same three
 * transformers in the same order: scheduling, then error mapping, then lifecycle binding. Neither
 * method returns anything to its caller, so every result reaches the screen only through mView.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.OrderBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultDataBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class OrderPresenter extends BasePresenter<OrderView> {
    /**
     * Set by Dagger after construction through OrderPresenter_MembersInjector. Both request
     * methods use it, so neither may run before injection.
     */
    @Inject
    MyHttpApis myHttpApis;
    @Inject
    public OrderPresenter(){

    }
    /**
     * The inner ResultListDataBean goes to updateData. On error the loading is hidden, a toast
     * is shown and updateData is not called. An error reaching the error consumer that is not a
     * ResponseThrowable fails the cast.
     */
    public void getListData(String token,int page, int per_page,String status) {
        myHttpApis.listOrder(token,page, per_page,status).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer()).compose(lifecycle.<ResultDataBean<OrderBean>>bindToLifecycle())//和Activity的生命周期同步rx请求
                .subscribe(new Consumer<ResultDataBean<OrderBean>>() {
                    @Override
                    public void accept(ResultDataBean<OrderBean> dataBeans) throws Exception {
                        mView.updateData(dataBeans.getData());
                    }
                },new Consumer<ResponseThrowable>(){
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        mView.showToast(throwable.message);
                    }
                });
    }
    /**
     * The whole ResultBean goes to OnConfirmAppeal, which checks the code itself. On error only a
     * toast is shown, and unlike getListData, hideTransLoadingView is not called.
     */
    public void ConfirmAppeal(String token,int id){
        myHttpApis.confirmAppeal(token,id).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer()).compose(lifecycle.<ResultBean<String>>bindToLifecycle())//和Activity的生命周期同步rx请求
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.OnConfirmAppeal(data);
                    }
                },new Consumer<ResponseThrowable>(){
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast(throwable.message);
                    }
                });
    }
}
