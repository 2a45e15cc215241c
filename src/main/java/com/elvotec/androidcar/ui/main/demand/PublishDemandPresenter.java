/*
 * Turns publish-demand screen requests into MyHttpApis calls and routes each reply to one
 * PublishDemandView callback, or its error text to showToast. Each method builds and subscribes
 * its own chain and returns nothing, so results reach the screen only through those callbacks. No
 * state is kept between requests beyond the injected API plus the view and lifecycle inherited
 * from BasePresenter, so calls may be made in any order. myHttpApis must be set before any method
 * runs.
 */
package com.elvotec.androidcar.ui.main.demand;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.AddressBean;
import com.elvotec.androidcar.model.bean.CollectionBean;
import com.elvotec.androidcar.model.bean.ContactsBean;
import com.elvotec.androidcar.model.bean.RepeatTaskBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultDataBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PublishDemandPresenter extends BasePresenter<PublishDemandView> {
    /**
     * Set by Dagger through PublishDemandPresenter_MembersInjector or the factory, not by the
     * constructor; it is null until then.
     */
    @Inject
    MyHttpApis myHttpApis;

    @Inject
    public PublishDemandPresenter() {
    }

    /**
     * Every request uses the same chain: switch schedulers, map errors into ResponseThrowable,
     * then bind to the view's lifecycle so results stop once the view is gone. The transformers
     * leave a raw chain, so the error consumer is not type-checked. Any error that is not a
     * ResponseThrowable would therefore fail with a ClassCastException inside it.
     */
    public void getCollectionListData(String token, int page, int limit, String car_typevalue) {
        // The three arguments go to Collectionlist as given. On success the view receives only
        // getData(), the inner ResultListDataBean, not the ResultDataBean wrapper.
        myHttpApis.Collectionlist(token,
                page,
                limit,
                car_typevalue)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.<ResultDataBean<CollectionBean>>bindToLifecycle()).subscribe(new Consumer<ResultDataBean<CollectionBean>>() {
            @Override
            public void accept(ResultDataBean<CollectionBean> dataBeans) throws Exception {
                mView.CollectionData(dataBeans.getData());
            }
        }, new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                // Only the message text reaches the user; the error is not rethrown or logged
                // here.
                mView.showToast(throwable.message);
            }
        });
    }

    public void getContactsListData(String token, int page, int limit) {
        // page and limit come from the caller, but the fourth argument is fixed at 1, so this
        // screen cannot request contacts with any other value there.
        myHttpApis.Contactslist(token,
                page,
                limit,
                1)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.<ResultDataBean<ContactsBean>>bindToLifecycle()).subscribe(new Consumer<ResultDataBean<ContactsBean>>() {
            @Override
            public void accept(ResultDataBean<ContactsBean> dataBeans) throws Exception {
                mView.ContactsData(dataBeans.getData());
            }
        }, new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                mView.showToast(throwable.message);
            }
        });
    }

    public void UserCarType(String token) {
        // Unlike the list requests, the view gets the whole ResultBean rather than its data, so
        // unwrapping is left to selectUserCarType.
        myHttpApis.UserCarType(token)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.<ResultBean<Object>>bindToLifecycle()).subscribe(new Consumer<ResultBean<Object>>() {
            @Override
            public void accept(ResultBean<Object> dataBeans) throws Exception {
                mView.selectUserCarType(dataBeans);
            }
        }, new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                mView.showToast(throwable.message);
            }
        });
    }

    public void getDateData(String token) {

        // Same shape as UserCarType: the full ResultBean<Object> goes to the view's getDateData,
        // which does any unwrapping.
        myHttpApis.getDateData(token)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.<ResultBean<Object>>bindToLifecycle()).subscribe(new Consumer<ResultBean<Object>>() {
            @Override
            public void accept(ResultBean<Object> dataBeans) throws Exception {
                mView.getDateData(dataBeans);
            }
        }, new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                mView.showToast(throwable.message);
            }
        });
    }

    /**
     * The nineteen strings pass to addTask in the order declared, with no checks here. Empty or
     * null values reach the API unchanged, and the compiler would not catch two same-typed
     * arguments swapped.
     */
    public void addTask(String token, String title, String car_type, String num, String workload, String starttime, String starting_point, String finishing_point, String starting_lat_point, String starting_lng_point, String finishing_lat_point, String finishing_lng_point, String contacts, String contacts_phone, String describe, String car_id, String drive_id, String project_id, String type) {
        myHttpApis.addTask(token, title, car_type, num, workload, starttime, starting_point, finishing_point, starting_lat_point, starting_lng_point, finishing_lat_point, finishing_lng_point, contacts, contacts_phone, describe, car_id, drive_id, project_id, type)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.<ResultBean<String>>bindToLifecycle()).subscribe(new Consumer<ResultBean<String>>() {
            @Override
            public void accept(ResultBean<String> dataBeans) throws Exception {
                mView.addTask(dataBeans);
            }
        }, new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                mView.showToast(throwable.message);
            }
        });
    }

    public void repeatTaskDetail(String token, Integer id, Integer type) {
        // id and type are boxed Integers passed straight through, so null is not rejected here;
        // the view receives getData(), the RepeatTaskBean alone.
        myHttpApis.repeatTaskDetail(token, id, type)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.<ResultBean<RepeatTaskBean>>bindToLifecycle()).subscribe(new Consumer<ResultBean<RepeatTaskBean>>() {
            @Override
            public void accept(ResultBean<RepeatTaskBean> dataBeans) throws Exception {
                mView.selectRepeatTask(dataBeans.getData());
            }
        }, new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                mView.showToast(throwable.message);
            }
        });
    }

    public void getAddressListData(String token, int pos_type) {
        // pos_type is not sent to the server. The listener captures it and hands it back with the
        // list, so one view callback can tell which of several address requests a reply belongs
        // to.
        myHttpApis.getAddressList(token)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.<ResultDataBean<AddressBean>>bindToLifecycle()).subscribe(new Consumer<ResultDataBean<AddressBean>>() {
            @Override
            public void accept(ResultDataBean<AddressBean> dataBeans) throws Exception {
                mView.getAddressListData(dataBeans.getData(), pos_type);
            }
        }, new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                mView.showToast(throwable.message);
            }
        });
    }
}
