/*
 * Presenter for the new home screen: each public method fires one call on the injected MyHttpApis,
 * passes the stream through the scheduler, exception and lifecycle transformers in that order, and
 * hands the outcome to the attached HomeNewView. A view must be attached and myHttpApis injected
 * before any method runs, because every request uses myHttpApis and every callback uses mView.
 * Nothing is stored between calls, so results reach the screen only through the view callbacks, in
 * whatever order the responses come back.
 */
package com.elvotec.androidcar.ui.main.home;

import android.util.Log;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.BannerBean;
import com.elvotec.androidcar.model.bean.H5Bean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.UserIndexBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * Built by HomeNewPresenter_Factory, which calls the empty constructor and then assigns
 * myHttpApis.
 */
public class HomeNewPresenter extends BasePresenter<HomeNewView> {

    @Inject
    public HomeNewPresenter() {
    }

    /**
     * Package-private rather than private so HomeNewPresenter_MembersInjector can assign it
     * directly; it stays null until that injection runs.
     */
    @Inject
    MyHttpApis myHttpApis;

    /**
     * 用户首页
     */
    public void userIndex(String token, double lat_point, double lng_point){
        // The location is sent as given. Unlike HomePresenter.userIndex, this method does not call
        // showTransLoadingView; it only hides the loading view when the answer or the failure
        // arrives.
        myHttpApis.UserIndex(token,lat_point,lng_point)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<UserIndexBean>>() {
                    @Override
                    public void accept(ResultBean<UserIndexBean> UserIndex) throws Exception {
                        mView.hideTransLoadingView();
                        mView.onUserIndex(UserIndex);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // The failure text goes only to the debug log; the user sees the fixed
                        // toast, not the message carried by the throwable.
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
        // Any reply, whatever its contents, reaches OnCheckUser; a failure shows its own message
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
        // The second argument is always the fixed value 1 here; only the token and device id vary
        // per call.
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
                    // Failures are dropped with no callback and no toast, so OnSendDevice is
                    // called only on success.
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                    }
                });
    }
    /**
     * 轮播图
     */
    public void getBanner(String token){
        // Banner and notice data share the getBanner endpoint and differ only by the key string;
        // this key's list goes to the view's getBanner callback.
        myHttpApis.getBanner(token,"project_focus")
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<List<BannerBean>>>() {
                    @Override
                    public void accept(ResultBean<List<BannerBean>> data) throws Exception {
                        mView.getBanner(data.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                    }
                });
    }
    /**
     * 公告栏
     */
    public void getNotice(String token){
        // Same request as getBanner but with the "project_notice" key, delivered to getNotice; a
        // failure is likewise ignored.
        myHttpApis.getBanner(token,"project_notice")
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<List<BannerBean>>>() {
                    @Override
                    public void accept(ResultBean<List<BannerBean>> data) throws Exception {
                        mView.getNotice(data.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                    }
                });
    }
    /**
     * 获取h5链接
     */
    public void getH5Url(String token){
        // Only the data list is passed on, so the view never sees the other fields of the
        // ResultBean; failures show their message as a toast.
        myHttpApis.getH5Url(token,1)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<List<H5Bean>>>() {
                    @Override
                    public void accept(ResultBean<List<H5Bean>> detai) throws Exception {
                        mView.getH5UrlList(detai.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast(throwable.message);
                    }
                });
    }
}
