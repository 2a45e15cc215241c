/*
 * Creates ShowCarPresenter instances for Dagger. get() builds a presenter with the no-argument
 * constructor, then sets myHttpApis from the provider through ShowCarPresenter_MembersInjector.
 * Each call therefore returns a new presenter with its API field already injected.
 */
package com.elvotec.androidcar.ui.main.car;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowCarPresenter_Factory implements Factory<ShowCarPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public ShowCarPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public ShowCarPresenter get() {
    ShowCarPresenter instance = newInstance();
    ShowCarPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static ShowCarPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new ShowCarPresenter_Factory(myHttpApisProvider);
  }

  public static ShowCarPresenter newInstance() {
    return new ShowCarPresenter();
  }
}
