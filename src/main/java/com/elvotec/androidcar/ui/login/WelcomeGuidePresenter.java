/*
 * Loads the welcome guide's banner pages and hands them to the view. getBanner sends the token and
 * the fixed type "project" to the injected API. On success the view receives the returned data. On
 * failure it gets a toast of the error message and then an empty list, so the screen can move on
 * either way.
 */
package com.elvotec.androidcar.ui.login;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.BannerBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WelcomeGuidePresenter extends BasePresenter<WelcomeGuideView> {
    /**
     * Set by injection after the constructor runs, so it is null until then, and getBanner must
     * not be called before.
     */
    @Inject
    MyHttpApis myHttpApis;
    @Inject
    public WelcomeGuidePresenter() {
    }

    /**
     * 轮播图
     */
    public void getBanner(String token) {

        // The exception transformer turns failures into the ResponseThrowable that the error
        // consumer below takes.
        myHttpApis.getBanner(token,"project")
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<List<BannerBean>>>() {
                    @Override
                    public void accept(ResultBean<List<BannerBean>> listResultBean) throws Exception {
                        mView.getBanner(listResultBean.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    // A failure shows its message and gives the view no pages, so it goes on to
                    // login.
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        mView.showToast(responseThrowable.message);
                        mView.getBanner(new ArrayList<BannerBean>());
                    }
                });
    }
}
