/*
 * Presenter for the older home screen with three requests (user index, login check and device
 * report), each run through the same transformer chain and reported to HomeView. myHttpApis must
 * be injected and a view attached before any call, since each method uses both.
 */
package com.elvotec.androidcar.ui.main.home;

import android.util.Log;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.UserIndexBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeView> {

    @Inject
    public HomePresenter() {
    }

    /**
     * Package-private so HomePresenter_MembersInjector can set it; null until then.
     */
    @Inject
    MyHttpApis myHttpApis;

    /**
     * 用户首页
     */
    public void userIndex(String token){
        // Shown before the request and hidden when the answer or the failure arrives.
        mView.showTransLoadingView();
        // Sends a fixed 0 for both coordinates instead of taking them as parameters, as
        // HomeNewPresenter.userIndex does.
        myHttpApis.UserIndex(token,0,0)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<UserIndexBean>>() {
                    @Override
                    public void accept(ResultBean<UserIndexBean> UserIndex) throws Exception {
                        // Hides the loader before delivering the result, so it is gone even if
                        // onUserIndex throws.
                        mView.hideTransLoadingView();
                        mView.onUserIndex(UserIndex);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // The detail is only logged; the toast always shows the fixed
                        // network-error text.
                        Log.d("tag",throwable.message);
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });
    }

    /**
     * 检测用户状态(是否登录)
     * @param token
     */
    public void checkUser(String token){
        // Any reply reaches OnCheckUser, which decides what it means; a failure shows its message
        // as a toast.
        myHttpApis.checkUser(token)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> detai) throws Exception {
                        mView.OnCheckUser(detai);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast(throwable.message);
                    }
                });
    }
    /**
     * 提交apk端类型
    */
    public void sendDevice(String token,String device_id){
        myHttpApis.sendDevice(token,1,device_id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> detai) throws Exception {
                        mView.OnSendDevice(detai);
                    }
                }, new Consumer<ResponseThrowable>() {
                    // Failures are ignored, so OnSendDevice fires only on success and the view
                    // learns nothing on error.
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                    }
                });
    }
}
