/*
 * View contract the presenter uses to deliver a fetched task position.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import com.elvotec.androidcar.model.bean.TaskPositionBean;
import com.vs.library.mvp.BaseView;

public interface PosMapView extends BaseView {

    void updateData(TaskPositionBean data);

}
