/*
 * Loads pages of the user's favourites and deletes single entries, passing each result to the
 * view. The list request leaves loading display to the activity's pull-to-refresh spinner, while
 * delete shows and hides the overlay itself. Both requests go through the same scheduler,
 * exception and lifecycle transformers.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.CollectionBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultDataBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class CollectionPresenter extends BasePresenter<CollectionView> {
    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public CollectionPresenter() {
    }

    //获取收藏夹数据
    public void getListData(String token, int page, int limit) {
        myHttpApis.Collectionlist(token, page, limit, null)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(this.lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultDataBean<CollectionBean>>() {
                    @Override
                    public void accept(ResultDataBean<CollectionBean> dataBeans) throws Exception {
                        // The success path does not hide the overlay, and updateData stops the
                        // spinner itself for page 1. The response's data is the list wrapper,
                        // which the view unwraps once more.
                        mView.updateData(dataBeans.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Shows the exception's own message, unlike delete, which shows a fixed
                        // text. Hiding the loading also ends the pull-to-refresh spinner.
                        mView.hideTransLoadingView();
                        mView.showToast(throwable.message);
                    }
                });
    }

    //单条收藏夹数据删除
    public void CollectionDelete(String token, Integer id) {
        // Both callbacks below hide this overlay again.
        mView.showTransLoadingView();
        // Bound to the view's lifecycle, so a reply that arrives after the screen ends is dropped.
        myHttpApis.CollectionDelete(token, id).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean data) throws Exception {
                        mView.hideTransLoadingView();
                        // Called with the reply whatever its code, by which time the activity has
                        // already removed the row.
                        mView.onCollectionDeleteSuccess(data);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        mView.showToast("网络异常");
                    }
                });
    }
}
