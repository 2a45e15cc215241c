package com.elvotec.androidcar.ui.login;

import android.content.Intent;

import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.VersionBean;
import com.elvotec.androidcar.ui.main.MainPresenter;
import com.elvotec.androidcar.ui.main.MainView;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;

/**
 * Launcher. The first open goes to the welcome guide, which sets isFirstOpen; later opens go to
 * LoginActivity, which forwards to MainActivity when a token is stored.
 */
public class SplashActivity extends BaseMvpActivity<MainPresenter> implements MainView {

    @Override
    public int setContentLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        SPUtils.getInstance(getContext());
        boolean firstOpen = !SPUtils.getBoolean("isFirstOpen", false);
        startActivity(new Intent(getContext(), firstOpen ? WelcomeGuideActivity.class : LoginActivity.class));
        finish();
    }

    @Override
    public void updateVersionData(VersionBean versionBean) {
    }
}
