package com.elvotec.androidcar;

import android.app.Application;

import com.elvotec.androidcar.dagger.component.ActivityComponent;
import com.elvotec.androidcar.dagger.component.ApiComponent;
import com.elvotec.androidcar.dagger.component.DaggerActivityComponent;
import com.elvotec.androidcar.dagger.component.DaggerApiComponent;
import com.elvotec.androidcar.dagger.component.DaggerFragmentComponent;
import com.elvotec.androidcar.dagger.component.FragmentComponent;
import com.elvotec.androidcar.dagger.module.ApiModule;
import com.elvotec.androidcar.dagger.module.FragmentModule;
import com.elvotec.androidcar.utils.UserManager;
import com.vs.library.utils.SPUtils;

/**
 * The application. Holds the one ApiComponent (and so the one MyHttpApis) of the process and
 * hands the screens their injectors.
 */
public class App extends Application {
    private static App instance;

    private ApiComponent apiComponent;
    private FragmentComponent fragmentComponent;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SPUtils keeps its preferences in static state: screens read it statically
        // (SPUtils.getBoolean) and must find it set up.
        SPUtils.getInstance(this);
        // Restores the saved login into UserHelper, and lets saveUser store the token later.
        UserManager.getInstance().init(this);

        apiComponent = DaggerApiComponent.builder()
                .apiModule(new ApiModule(this))
                .build();
        fragmentComponent = DaggerFragmentComponent.builder()
                .apiComponent(apiComponent)
                .build();
    }

    /**
     * A new component on every call. DaggerActivityComponent keeps the four tab fragments once per
     * component, so each MainActivity needs its own to get fresh fragments.
     */
    public ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .fragmentModule(new FragmentModule())
                .apiComponent(apiComponent)
                .build();
    }

    /**
     * The fragment component holds no state besides the ApiComponent, so one serves all
     * fragments.
     */
    public FragmentComponent getFragmentComponent() {
        return fragmentComponent;
    }
}
