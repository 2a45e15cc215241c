/*
 * Runs the login screen's network calls and its permission request, and reports each result to
 * LoginView. login and sendMsg share one shape: return early on empty input, show the loading
 * view, call MyHttpApis, switch threads, map errors to ResponseThrowable, and tie the subscription
 * to the view's lifecycle. They then hide the loader and forward either the result or a generic
 * network toast. myHttpApis is field-injected, so the injection must run before these methods are
 * called.
 */
package com.elvotec.androidcar.ui.login;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginView> {
    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public LoginPresenter() {
    }

    /**
     * An empty account or password returns without showing a loader or calling the view, so the
     * user gets no message from here.
     */
    public void login(String account, String password, Integer type) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        if (TextUtils.isEmpty(password)) {
            return;
        }
        mView.showTransLoadingView();
        myHttpApis.login(account, password, type)
                .compose(RxAdapter.<ResultBean<UserinfoBean>>schedulersTransformer())  //线程调度
                .compose(RxAdapter.<ResultBean<UserinfoBean>>exceptionTransformer())   //异常处理
                .compose(lifecycle.<ResultBean<UserinfoBean>>bindToLifecycle())
                .subscribe(new Consumer<ResultBean<UserinfoBean>>() {
                    @Override
                    public void accept(ResultBean<UserinfoBean> loginBean) throws Exception {
                        //关闭加载
                        Log.d("d",loginBean.toString());
                        mView.hideTransLoadingView();
                        // Every reply is forwarded whatever its code; the view decides success
                        // from the code.
                        mView.onLoginSuccess(loginBean);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        Log.d("tag", throwable.message);
                        // Every failure shows the same network-error toast; the detail goes only
                        // to the log.
                        mView.showToast("网络异常");
                    }
                });
    }

    /**
     * type names the purpose of the code; LoginActivity passes login.
     */
    public void sendMsg(String mobile, String type) {
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        mView.showTransLoadingView();
        myHttpApis.sendMsg( mobile, type)
                .compose(RxAdapter.<ResultBean<String>>schedulersTransformer())  //线程调度
                .compose(RxAdapter.<ResultBean<String>>exceptionTransformer())   //异常处理
                .compose(lifecycle.<ResultBean<String>>bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> resultBean) throws Exception {
                        //关闭加载
                        mView.hideTransLoadingView();
                        mView.onSendMsgSuccess(resultBean.getMsg());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        Log.d("tag", throwable.message);
                        mView.showToast("网络异常");
                    }
                });
    }

    /**
     * Asks for six runtime permissions at once. RxPermissions emits one Boolean that is true only
     * when all of them are granted.
     */
    public void requestPermissions(FragmentActivity mActivity) {
        final String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        RxPermissions rxPermission = new RxPermissions(mActivity);
        rxPermission
                .request(permissions)
                .compose(RxAdapter.<Boolean>schedulersTransformer())  //线程调度
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        mView.onPermissionsGranted(granted);
                    }
                });
    }
}
