/*
 * Assigns myHttpApis on an existing CarPresenter, either from the stored provider through
 * injectMembers or from a given value through the static injectMyHttpApis, which the factory also
 * uses.
 */
package com.elvotec.androidcar.ui.main.car;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarPresenter_MembersInjector implements MembersInjector<CarPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public CarPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<CarPresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
    return new CarPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(CarPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(CarPresenter instance, MyHttpApis myHttpApis) {
    // Writes the package-private field directly, so this class must stay in CarPresenter's
    // package.
    instance.myHttpApis = myHttpApis;
  }
}
