/*
 * Sets MyHttpApis on an existing HomePresenter; injectMembers fetches the value from its provider,
 * while the static injectMyHttpApis takes it directly and is what HomePresenter_Factory calls.
 */
package com.elvotec.androidcar.ui.main.home;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public HomePresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
    return new HomePresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  /**
   * Plain field write: it replaces any earlier value and stores null as given.
   */
  public static void injectMyHttpApis(HomePresenter instance, MyHttpApis myHttpApis) {
    instance.myHttpApis = myHttpApis;
  }
}
