/*
 * Sends the member page's five server requests through MyHttpApis and hands each result to the
 * MemberView. Every chain is built the same way: RxAdapter's scheduler and exception transformers,
 * then binding to the view's lifecycle. The success consumer passes the unwrapped data to one view
 * callback, or the whole result for the check and logout calls. Errors arrive as
 * ResponseThrowable; most handlers toast its message, while the profile request logs it and shows
 * a fixed network-error toast.
 */
package com.elvotec.androidcar.ui.main.member;

import android.util.Log;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.H5Bean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ShareBean;
import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MemberPresenter extends BasePresenter<MemberView> {
    /**
     * The empty injectable constructor lets the dependency graph create the presenter. myHttpApis
     * is filled afterwards by field injection, so it cannot be used inside the constructor.
     */
    @Inject
    public MemberPresenter() {
    }

    @Inject
    MyHttpApis myHttpApis;


    //获取用户信息
    public void UserInfo(String token) {
        // The loading view is shown before the request and hidden in both handlers, in the success
        // handler before the profile is passed on.
        mView.showTransLoadingView();
        // Because the chain is bound to the lifecycle, a response that arrives after the view is
        // gone is not delivered to mView.
        myHttpApis.UserInfo(token)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<UserinfoBean>>() {
                    @Override
                    public void accept(ResultBean<UserinfoBean> userinfoBeanResultBean) throws Exception {
                        mView.hideTransLoadingView();

                        mView.onUserInfo(userinfoBeanResultBean.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        Log.d("tag", throwable.message);
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });
    }

    //验证用户登录
    public void checkUser(String token) {
        // Only forwards the raw ResultBean; deciding whether the session is still valid is left to
        // OnCheckUser.
        myHttpApis.checkUser(token)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.OnCheckUser(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast(throwable.message);
                    }
                });
    }
    public void UserLogout(String token){
        // Success calls OnUserLogout whatever the result's data holds; a failure only shows a
        // toast, so the local session stays.
        myHttpApis.UserLogout(token)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.OnUserLogout(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast(throwable.message);
                    }
                });
    }

    //获取H5链接列表
    public void getH5Url(String token) {
        // The list is passed on even when empty; getH5UrlList decides which entries to keep.
        myHttpApis.getH5Url(token,1)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<List<H5Bean>>>() {
                    @Override
                    public void accept(ResultBean<List<H5Bean>> data) throws Exception {
                        mView.getH5UrlList(data.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast(throwable.message);
                    }
                });
    }
    public void getShareUrl(String token) {
        // Called when the invite row is tapped; once the share data returns, the view decides
        // whether to open the page.
        myHttpApis.getShareUrl(token,1)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<ShareBean>>() {
                    @Override
                    public void accept(ResultBean<ShareBean> data) throws Exception {
                        mView.getShareUrl(data.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast(throwable.message);
                    }
                });
    }
}
