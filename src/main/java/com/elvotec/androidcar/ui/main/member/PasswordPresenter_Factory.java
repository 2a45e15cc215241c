/*
 * Supplies PasswordPresenter instances to Dagger. get calls the no-argument constructor, then sets
 * the MyHttpApis field from the provider, so every call yields a new presenter with its API field
 * filled.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public PasswordPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public PasswordPresenter get() {
    // newInstance alone leaves myHttpApis unset; the injection step on the next line is what makes
    // the presenter able to send requests.
    PasswordPresenter instance = newInstance();
    PasswordPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static PasswordPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new PasswordPresenter_Factory(myHttpApisProvider);
  }

  public static PasswordPresenter newInstance() {
    return new PasswordPresenter();
  }
}
