/*
 * Builds a CarPresenter in two steps. get() calls the no-argument constructor through newInstance
 * and then assigns myHttpApis from the provider, so each get() returns a new presenter with its
 * dependency already set.
 */
package com.elvotec.androidcar.ui.main.car;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarPresenter_Factory implements Factory<CarPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public CarPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public CarPresenter get() {
    CarPresenter instance = newInstance();
    CarPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static CarPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new CarPresenter_Factory(myHttpApisProvider);
  }

  public static CarPresenter newInstance() {
    return new CarPresenter();
  }
}
