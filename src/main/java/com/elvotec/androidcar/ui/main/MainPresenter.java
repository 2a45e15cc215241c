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

/**
 * Runs the version check for MainActivity.
 */
public class MainPresenter extends BasePresenter<MainView> {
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
        // Delivery stops once the bound lifecycle ends.
        myHttpApis.checkVersion(type).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(new Consumer<ResultBean<VersionBean>>() {
                    @Override
                    public void accept(ResultBean<VersionBean> versionBeanResult) throws Exception {
                        VersionBean versionBean = versionBeanResult.getData();


                        // A null or empty newversion counts as no upgrade.
                        if (!StringUtils.isNull(versionBean.getNewversion())) {
                            // Removes the dots and reads the rest as one integer, so "1.2.3"
                            // becomes 123. A part that is not a number throws
                            // NumberFormatException inside accept.
                            int _version_name = Integer.valueOf(version_name.replace(".", ""));
                            int _new_version_name = Integer.valueOf(versionBean.getNewversion().replace(".", ""));
                            // Only a strictly larger server number marks an upgrade. An equal
                            // number does not.
                            if (_version_name < _new_version_name) {
                                versionBean.setUpgrade(true);
                            } else {
                                versionBean.setUpgrade(false);
                            }
                        } else {
                            versionBean.setUpgrade(false);

                        }
                        mView.updateVersionData(versionBean);


                    }
                }, new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        // Failures reach the user as a toast showing the mapped message.
                        mView.showToast(responseThrowable.message);
                    }
                });
    }


}
