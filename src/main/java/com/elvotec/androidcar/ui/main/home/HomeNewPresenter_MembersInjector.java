/*
 * Assigns MyHttpApis into an existing HomeNewPresenter; the factory calls the static
 * injectMyHttpApis directly, while injectMembers first pulls a value from the provider.
 */
package com.elvotec.androidcar.ui.main.home;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HomeNewPresenter_MembersInjector implements MembersInjector<HomeNewPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public HomeNewPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<HomeNewPresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
    return new HomeNewPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(HomeNewPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  /**
   * Writes the package-private field directly, so it overwrites any earlier value and stores null
   * unchanged.
   */
  public static void injectMyHttpApis(HomeNewPresenter instance, MyHttpApis myHttpApis) {
    instance.myHttpApis = myHttpApis;
  }
}
