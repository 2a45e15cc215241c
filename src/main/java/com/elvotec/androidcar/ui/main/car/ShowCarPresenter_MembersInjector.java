/*
 * Fills ShowCarPresenter's myHttpApis field. injectMembers reads the provider each time it is
 * called. The static injectMyHttpApis takes the value directly, and ShowCarPresenter_Factory calls
 * it immediately after construction.
 */
package com.elvotec.androidcar.ui.main.car;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowCarPresenter_MembersInjector implements MembersInjector<ShowCarPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public ShowCarPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<ShowCarPresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
    return new ShowCarPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(ShowCarPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(ShowCarPresenter instance, MyHttpApis myHttpApis) {
    instance.myHttpApis = myHttpApis;
  }
}
