/*
 * Builds LoginPresenter for Dagger. get creates a presenter through the no-argument constructor
 * and then sets its myHttpApis field from the provider, so each call returns a new, fully injected
 * instance. newInstance alone leaves that field unset.
 */
package com.elvotec.androidcar.ui.login;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public LoginPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newInstance();
    LoginPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new LoginPresenter_Factory(myHttpApisProvider);
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
