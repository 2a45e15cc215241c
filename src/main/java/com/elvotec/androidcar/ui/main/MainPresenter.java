/*
 * Asks the server whether a newer app version exists and reports it to the main view. checkVersion
 * sends the type to the injected API and compares the returned newversion with the caller's
 * version name part by part. It then sets the upgrade flag on the returned VersionBean and passes
 * it to updateVersionData. A failed request only shows a toast.
 */
package com.elvotec.androidcar.ui.main;

import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.VersionBean;
import com.vs.library.excption.ResponseThrowable;
import com.vs.library.excption.RxAdapter;
import com.vs.library.mvp.BasePresenter;
import com.vs.library.utils.StringUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainView> {
    /**
     * Set by injection after construction, and checkVersion needs it.
     */
    @Inject
    MyHttpApis myHttpApis;


    @Inject
    public MainPresenter() {
    }

    /**
     * 检查版本更新，服务端版本号比当前版本号大时标记为需要升级
     *
     * @param type
     * @param version_name 当前版本号
     */

    public void checkVersion(final String type, final String version_name) {
        // The exception transformer turns failures into the ResponseThrowable the error consumer
        // takes, and the lifecycle binding ties the request to the presenter's lifecycle.
        myHttpApis.checkVersion(type).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<VersionBean>>() {
                    @Override
                    public void accept(ResultBean<VersionBean> versionBeanResult) throws Exception {
                        VersionBean versionBean = versionBeanResult.getData();


                        if (!StringUtils.isNull(versionBean.getNewversion())) {
                            // Compares the dot-separated parts as numbers from the left, a missing
                            // part counting as 0, so "1.1" is newer than "1.0.9". A part that is
                            // not a number throws NumberFormatException inside accept.
                            String[] _version_name = version_name.split("\\.");
                            String[] _new_version_name = versionBean.getNewversion().split("\\.");
                            int diff = 0;
                            // The loop stops at the first unequal part. Example: "2" against "2.0"
                            // compares 2 with 2, then a missing part 0 with 0, so diff stays 0 and
                            // no upgrade is marked.
                            for (int i = 0; diff == 0 && i < Math.max(_version_name.length, _new_version_name.length); i++) {
                                diff = Integer.compare(i < _new_version_name.length ? Integer.valueOf(_new_version_name[i]) : 0,
                                        i < _version_name.length ? Integer.valueOf(_version_name[i]) : 0);
                            }
                            // Only a strictly larger server version marks an upgrade. An equal
                            // one does not.
                            if (diff > 0) {
                                versionBean.setUpgrade(true);
                            } else {
                                versionBean.setUpgrade(false);
                            }
                        } else {
                            // With no newversion reported, the bean is marked as not needing an
                            // upgrade.
                            versionBean.setUpgrade(false);

                        }
                        mView.updateVersionData(versionBean);


                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        // On failure updateVersionData is not called, so no upgrade prompt
                        // appears.
                        mView.showToast(responseThrowable.message);
                    }
                });
    }


}
