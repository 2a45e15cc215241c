/*
 * Runs the three profile requests for UserView: load, save, and avatar upload. Each request goes
 * through the same chain of scheduler, error-mapping and lifecycle transformers, then passes part
 * of the ResultBean to the matching view callback. Any failure instead logs the message and shows
 * the same fixed network-error toast. Calls can be made in any order; each one is independent and
 * carries its own token argument.
 */
package com.elvotec.androidcar.ui.main.member;

import android.util.Log;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class UserPresenter  extends BasePresenter<UserView> {
    /**
     * Set by UserPresenter_MembersInjector after the constructor runs, so it cannot be used inside
     * the constructor.
     */
    @Inject
    MyHttpApis myHttpApis;
    @Inject
    public UserPresenter() {

    }

    /**
     * The activity passes its stored token as uid.
     */
    public void UserInfo(String uid) {
        // Transformer order: thread scheduling first, then error mapping into ResponseThrowable,
        // then binding to the base presenter's lifecycle.
        myHttpApis.UserInfo(uid)
                .compose(RxAdapter.<ResultBean<UserinfoBean>>schedulersTransformer())
                .compose(RxAdapter.<ResultBean<UserinfoBean>>exceptionTransformer())
                .compose(lifecycle.<ResultBean<UserinfoBean>>bindToLifecycle())
                .subscribe(new Consumer<ResultBean<UserinfoBean>>() {
                    @Override
                    public void accept(ResultBean<UserinfoBean> userinfoBeanResultBean) throws Exception {
                        // Only the data part is passed on; updateData accepts null and then
                        // changes nothing.
                        mView.onUserInfo(userinfoBeanResultBean.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // The same error path is used by all three requests, so a failed load,
                        // save or upload all look alike to the user.
                        Log.d("tag", throwable.message);
                        mView.showToast("网络异常");
                    }
                });
    }
    public void UserSave(String uid, String avatar,String nickname) {
        myHttpApis.UserSave(uid,avatar,nickname)
                .compose(RxAdapter.<ResultBean<String>>schedulersTransformer())
                .compose(RxAdapter.<ResultBean<String>>exceptionTransformer())
                .compose(lifecycle.<ResultBean<String>>bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        // The view gets the reply's message text, not its data, and shows it as a
                        // toast.
                        mView.onUserSave(data.getMsg());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        Log.d("tag", throwable.message);
                        mView.showToast("网络异常");
                    }
                });
    }
    public void uploadImg(String uid, String base64){
        myHttpApis.uploadImg(uid,base64)
                .compose(RxAdapter.<ResultBean<String>>schedulersTransformer())
                .compose(RxAdapter.<ResultBean<String>>exceptionTransformer())
                .compose(lifecycle.<ResultBean<String>>bindToLifecycle())
                .subscribe(new Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> data) throws Exception {
                        // The data part is the address of the stored image, which the activity
                        // keeps as avatarUrl.
                        mView.onUploadImg(data.getData());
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
