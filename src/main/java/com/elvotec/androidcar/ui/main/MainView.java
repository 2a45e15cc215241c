/*
 * Contract for the main screen, which receives the checked version data.
 */
package com.elvotec.androidcar.ui.main;

import com.elvotec.androidcar.model.bean.VersionBean;
import com.vs.library.mvp.BaseView;

public interface MainView extends BaseView {

    public void updateVersionData(VersionBean versionBean);
}
