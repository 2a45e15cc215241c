/*
 * Builds HomeNewPresenter instances for Dagger: get() creates one with the no-argument constructor
 * and then injects MyHttpApis taken from the provider.
 */
package com.elvotec.androidcar.ui.main.home;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HomeNewPresenter_Factory implements Factory<HomeNewPresenter> {
  /**
   * Queried on every get(), so each presenter receives whatever instance the provider returns at
   * that moment.
   */
  private final Provider<MyHttpApis> myHttpApisProvider;

  public HomeNewPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public HomeNewPresenter get() {
    HomeNewPresenter instance = newInstance();
    HomeNewPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static HomeNewPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new HomeNewPresenter_Factory(myHttpApisProvider);
  }

  /**
   * Returns a presenter whose myHttpApis is still null.
   */
  public static HomeNewPresenter newInstance() {
    return new HomeNewPresenter();
  }
}
