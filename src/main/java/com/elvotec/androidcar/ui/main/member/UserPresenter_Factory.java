/*
 * Dagger factory that builds a UserPresenter and fills its MyHttpApis field from the given
 * provider. get() makes a fresh presenter each call and injects it before returning.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public UserPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public UserPresenter get() {
    // Construction comes first and field injection second, matching the presenter's empty @Inject
    // constructor.
    UserPresenter instance = newInstance();
    UserPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static UserPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new UserPresenter_Factory(myHttpApisProvider);
  }

  /**
   * Returns a presenter with myHttpApis still null; only get() injects it.
   */
  public static UserPresenter newInstance() {
    return new UserPresenter();
  }
}
