/*
 * These are the callbacks ShowDemandPresenter makes to the screen: the detail payload, and the raw
 * ResultBean for the verify and cancel outcomes.
 */
package com.elvotec.androidcar.ui.main.demand;

import com.elvotec.androidcar.model.bean.DemandDetailBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.mvp.BaseView;

public interface ShowDemandView extends BaseView {

   void onDemandDetail(DemandDetailBean detai);

    void updateVerifyTask(ResultBean result);

    void cancelVerifyTask(ResultBean result);
}
