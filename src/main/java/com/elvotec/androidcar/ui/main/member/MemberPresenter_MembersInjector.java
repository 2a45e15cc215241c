/*
 * Writes a MyHttpApis into an existing MemberPresenter's package-visible myHttpApis field.
 * injectMembers takes the value from the held provider. The static injectMyHttpApis takes it from
 * the caller, and MemberPresenter_Factory uses it right after constructing a presenter.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberPresenter_MembersInjector implements MembersInjector<MemberPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public MemberPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<MemberPresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
    return new MemberPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(MemberPresenter instance) {
    // Each call asks the provider for a value, so injecting twice may set two different instances.
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(MemberPresenter instance, MyHttpApis myHttpApis) {
    instance.myHttpApis = myHttpApis;
  }
}
