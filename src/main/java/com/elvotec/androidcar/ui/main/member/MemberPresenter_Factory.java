/*
 * Builds a MemberPresenter for injection: get() creates the presenter with its no-argument
 * constructor and then sets its myHttpApis field from the held provider. The provider is asked
 * again on each get() call, so each presenter receives whatever that provider returns at that
 * moment.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberPresenter_Factory implements Factory<MemberPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public MemberPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public MemberPresenter get() {
    MemberPresenter instance = newInstance();
    MemberPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static MemberPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new MemberPresenter_Factory(myHttpApisProvider);
  }

  /**
   * Returns a presenter whose myHttpApis is still unset, so a caller using this directly must
   * inject the field before the presenter sends requests.
   */
  public static MemberPresenter newInstance() {
    return new MemberPresenter();
  }
}
