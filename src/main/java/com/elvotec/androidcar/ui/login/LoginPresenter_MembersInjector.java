/*
 * Sets LoginPresenter's injected field. injectMembers takes a MyHttpApis from the provider on each
 * call and passes it to injectMyHttpApis, which assigns the field directly. The factory calls the
 * same static method after constructing an instance, so both paths fill the field the same way.
 */
package com.elvotec.androidcar.ui.login;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public LoginPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<MyHttpApis> myHttpApisProvider) {
    return new LoginPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(LoginPresenter instance, MyHttpApis myHttpApis) {
    instance.myHttpApis = myHttpApis;
  }
}
