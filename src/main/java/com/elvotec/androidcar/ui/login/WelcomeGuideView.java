package com.elvotec.androidcar.ui.login;

import com.elvotec.androidcar.model.bean.BannerBean;
import com.vs.library.mvp.BaseView;

import java.util.List;

public interface WelcomeGuideView extends BaseView {

    /**
     * Receives the banner list, or an empty list when the request failed.
     */
    public void getBanner(List<BannerBean> bannerBeans);

}
