/*
 * Drives the password screen: it sends a password-change request or a verification-message request
 * through MyHttpApis and reports the result to the attached PasswordView. Each request passes
 * through the shared scheduler and exception transformers and is bound to the lifecycle, so
 * success arrives as a ResultBean and failure as a ResponseThrowable. mView and lifecycle come
 * from BasePresenter and are used without null checks, so a view must be attached before either
 * method is called.
 */
package com.elvotec.androidcar.ui.main.member;

import android.text.TextUtils;
import android.util.Log;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PasswordPresenter extends BasePresenter<PasswordView> {

    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public PasswordPresenter() {

    }


    /**
     * Returns silently, sending nothing and showing no loading view, when the old or new password
     * is empty; the confirmation and code are passed through without any check here.
     */
    public void ChangePass(String token, String oldpassword, String password, String confrim_pass,String code) {

        if (TextUtils.isEmpty(oldpassword)) {
            return;
        }
        if (TextUtils.isEmpty(password)) {
            return;
        }
        // The loading view appears only after both checks pass, and each callback below hides it
        // again.
        mView.showTransLoadingView();
        myHttpApis
                .ChangePass(token,oldpassword,password, confrim_pass,code)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean data) throws Exception {
                        Log.d("d",data.toString());
                        mView.hideTransLoadingView();
                        mView.onPassSuccess(data);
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
     * Shows no loading view of its own but hides one on success; the error path logs the
     * throwable's message and shows a toast without hiding it.
     */
    public void sendMsg(String token,Integer type) {
        myHttpApis
                .sendMsgToken(token,type)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        mView.hideTransLoadingView();
                        mView.onSendMsgSuccess(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        Log.d("tag", throwable.message);
                        mView.showToast("网络异常");
                    }
                });
    }

}
