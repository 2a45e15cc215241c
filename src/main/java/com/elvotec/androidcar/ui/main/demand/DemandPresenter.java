/*
 * Sends the four requests of the demand screen, each with the caller's token: list page, review
 * decision, cancel and login check. Each reply goes to a single DemandView callback. The presenter
 * holds no state besides the injected myHttpApis, so page, limit and filter come from the fragment
 * on every call.
 */
package com.elvotec.androidcar.ui.main.demand;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.DemendBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultDataBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Every request uses the same chain. It applies schedulersTransformer, then exceptionTransformer,
 * which delivers errors as ResponseThrowable. Then bindToLifecycle ends the stream with the view's
 * lifecycle. Failures show a toast; a failed list also hides the loading.
 */
public class DemandPresenter extends BasePresenter<DemandView> {
    /**
     * Set by the factory right after construction; every method uses it, so none may be called
     * before injection.
     */
    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public DemandPresenter() {
    }



    /**
     * The reason passes through unchanged and is null for a pass. The raw ResultBean goes to
     * updateVerifyTask(), which checks its code.
     */
    public   void verifyTask(String token,Integer task_id,Integer verify_status,String reason){
        myHttpApis.verifyTask(token,task_id,verify_status,reason)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean dataBeans) throws Exception {
                        mView.updateVerifyTask(dataBeans);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast(throwable.message);
                    }
                });
    }

    /**
     * The reply is unwrapped once with getData() before it reaches updateData(). This error path
     * is the only one that also hides the loading, which stops the fragment's spinner.
     */
    public  void getListData(String token,int page, int limit, String status) {

        myHttpApis.Demandlist(token,page,limit,status)
         .compose(RxAdapter.schedulersTransformer())
          .compose(RxAdapter.exceptionTransformer())
          .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultDataBean<DemendBean>>() {
                    @Override
                    public void accept(ResultDataBean<DemendBean> dataBeans) throws Exception {
                        mView.updateData(dataBeans.getData());
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.hideTransLoadingView();
                        mView.showToast(throwable.message);
                    }
                });

    }
    /**
     * The reply goes to cancelVerifyTask(), which reloads the list on code 1.
     */
    public   void cancelTask(String token,Integer task_id){
        myHttpApis. cancelTask(token,task_id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean dataBeans) throws Exception {
                        mView.cancelVerifyTask(dataBeans);
                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        mView.showToast(throwable.message);
                    }
                });
    }


    /**
     * The reply goes to OnCheckUser(), which either refreshes or logs out. A failed check only
     * shows a toast, so the list is not loaded.
     */
    public  void checkUser(String token){
        myHttpApis.checkUser(token).compose(RxAdapter.schedulersTransformer())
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



}
