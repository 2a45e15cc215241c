/*
 * Builds DemandPresenter instances for Dagger: get() constructs one through newInstance() and sets
 * its myHttpApis from the provider, so each call yields a new presenter.
 */
package com.elvotec.androidcar.ui.main.demand;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemandPresenter_Factory implements Factory<DemandPresenter> {
    private final Provider<MyHttpApis> myHttpApisProvider;

    public DemandPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
        this.myHttpApisProvider = myHttpApisProvider;
    }

    @Override
    public DemandPresenter get() {
        DemandPresenter instance = newInstance();
        // The field is set after construction because the constructor takes no arguments.
        DemandPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
        return instance;
    }

    public static DemandPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
        return new DemandPresenter_Factory(myHttpApisProvider);
    }

    public static DemandPresenter newInstance() {
        return new DemandPresenter();
    }
}
