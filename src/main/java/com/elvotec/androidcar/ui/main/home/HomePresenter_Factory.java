/*
 * Creates HomePresenter for Dagger: get() calls the empty constructor and then injects MyHttpApis
 * taken from the provider.
 */
package com.elvotec.androidcar.ui.main.home;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Read on every get(), so each presenter gets the provider's current instance.
   */
  private final Provider<MyHttpApis> myHttpApisProvider;

  public HomePresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public HomePresenter get() {
    HomePresenter instance = newInstance();
    HomePresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new HomePresenter_Factory(myHttpApisProvider);
  }

  /**
   * Leaves myHttpApis null; it must be injected before the presenter is used.
   */
  public static HomePresenter newInstance() {
    return new HomePresenter();
  }
}
