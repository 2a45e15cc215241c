/*
 * Fills the injectable MyHttpApis field of an existing PasswordPresenter. injectMembers pulls a
 * fresh value from the provider on each call. The static injectMyHttpApis takes the value directly
 * and is the method PasswordPresenter_Factory calls after construction.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordPresenter_MembersInjector implements MembersInjector<PasswordPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public PasswordPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<PasswordPresenter> create(
      Provider<MyHttpApis> myHttpApisProvider) {
    return new PasswordPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(PasswordPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  /**
   * Assigns the package-private field directly, which only works because this class shares the
   * presenter's package.
   */
  public static void injectMyHttpApis(PasswordPresenter instance, MyHttpApis myHttpApis) {
    instance.myHttpApis = myHttpApis;
  }
}
