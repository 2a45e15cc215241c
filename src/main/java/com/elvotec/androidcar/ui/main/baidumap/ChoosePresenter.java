/*
 * A presenter with no logic of its own; its @Inject constructor lets the dependency graph create
 * it.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import com.vs.library.mvp.BasePresenter;

import javax.inject.Inject;

public class ChoosePresenter extends BasePresenter<ChooseMapView> {
    @Inject
    public ChoosePresenter() {
    }
}
