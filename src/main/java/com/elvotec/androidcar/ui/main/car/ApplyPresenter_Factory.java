/*
 * Builds ApplyPresenter for Dagger: get creates a presenter with the no-argument constructor and
 * then sets its MyHttpApis through ApplyPresenter_MembersInjector, asking the provider on each
 * call.
 */
package com.elvotec.androidcar.ui.main.car;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyPresenter_Factory implements Factory<ApplyPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public ApplyPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public ApplyPresenter get() {
    // Construction comes first and injection second, so myHttpApis is set only after the
    // constructor returns.
    ApplyPresenter instance = newInstance();
    ApplyPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static ApplyPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new ApplyPresenter_Factory(myHttpApisProvider);
  }

  public static ApplyPresenter newInstance() {
    return new ApplyPresenter();
  }
}
