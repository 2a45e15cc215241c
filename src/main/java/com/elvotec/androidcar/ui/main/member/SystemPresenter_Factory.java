/*
 * Builds SystemPresenter instances for dependency injection: get creates a presenter with its
 * no-argument constructor, then sets its MyHttpApis field through SystemPresenter_MembersInjector.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemPresenter_Factory implements Factory<SystemPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public SystemPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public SystemPresenter get() {
    // Each get returns a new presenter and asks the provider again, so whether instances share one
    // API object depends on that provider's scope.
    SystemPresenter instance = newInstance();
    SystemPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static SystemPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new SystemPresenter_Factory(myHttpApisProvider);
  }

  public static SystemPresenter newInstance() {
    return new SystemPresenter();
  }
}
