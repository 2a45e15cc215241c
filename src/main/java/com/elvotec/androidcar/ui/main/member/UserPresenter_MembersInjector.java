/*
 * Dagger member injector that writes a MyHttpApis instance into an existing UserPresenter.
 * UserPresenter_Factory calls the static injectMyHttpApis directly instead of going through an
 * instance.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public UserPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<UserPresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
    return new UserPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    // Asks the provider for a value on each call, so whether presenters share one MyHttpApis
    // depends on that provider's scope.
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(UserPresenter instance, MyHttpApis myHttpApis) {
    // Writes the package-private field directly, which works because this class is in the
    // presenter's package.
    instance.myHttpApis = myHttpApis;
  }
}
