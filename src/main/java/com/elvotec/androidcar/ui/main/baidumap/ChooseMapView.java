/*
 * An empty view contract that adds nothing to BaseView; ChoosePresenter is typed on it.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import com.vs.library.mvp.BaseView;

public interface ChooseMapView extends BaseView {

}
