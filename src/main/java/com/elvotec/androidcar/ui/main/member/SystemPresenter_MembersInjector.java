/*
 * Sets the injected MyHttpApis field on an existing SystemPresenter, through injectMembers with
 * the stored provider or through the static injectMyHttpApis that the factory calls directly.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemPresenter_MembersInjector implements MembersInjector<SystemPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public SystemPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<SystemPresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
    return new SystemPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(SystemPresenter instance) {
    // The provider is read at injection time, so each injection gets whatever it returns at that
    // moment.
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(SystemPresenter instance, MyHttpApis myHttpApis) {
    // The field has package access, so this direct write only compiles from the presenter's
    // package.
    instance.myHttpApis = myHttpApis;
  }
}
