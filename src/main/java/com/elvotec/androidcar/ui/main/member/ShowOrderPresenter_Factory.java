/*
 * Builds ShowOrderPresenter instances for dependency injection: get creates a presenter with its
 * no-argument constructor, then sets its MyHttpApis field through
 * ShowOrderPresenter_MembersInjector.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowOrderPresenter_Factory implements Factory<ShowOrderPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public ShowOrderPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public ShowOrderPresenter get() {
    // Each get returns a new presenter and asks the provider for a MyHttpApis again, so whether
    // instances share one API object depends on how that provider is scoped.
    ShowOrderPresenter instance = newInstance();
    ShowOrderPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static ShowOrderPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new ShowOrderPresenter_Factory(myHttpApisProvider);
  }

  public static ShowOrderPresenter newInstance() {
    return new ShowOrderPresenter();
  }
}
