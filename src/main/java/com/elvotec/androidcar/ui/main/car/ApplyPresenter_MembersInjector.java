/*
 * Sets the injected field myHttpApis on an ApplyPresenter that already exists. injectMembers pulls
 * the value from the provider, while the static injectMyHttpApis assigns a given value directly
 * and is the path ApplyPresenter_Factory uses.
 */
package com.elvotec.androidcar.ui.main.car;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyPresenter_MembersInjector implements MembersInjector<ApplyPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public ApplyPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<ApplyPresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
    return new ApplyPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(ApplyPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(ApplyPresenter instance, MyHttpApis myHttpApis) {
    instance.myHttpApis = myHttpApis;
  }
}
