/*
 * Sets the injected MyHttpApis field on an existing ShowOrderPresenter, either through
 * injectMembers with the stored provider or through the static injectMyHttpApis, which the factory
 * calls directly.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowOrderPresenter_MembersInjector implements MembersInjector<ShowOrderPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public ShowOrderPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<ShowOrderPresenter> create(
      Provider<MyHttpApis> myHttpApisProvider) {
    return new ShowOrderPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(ShowOrderPresenter instance) {
    // Reads the provider at injection time, not at construction, so each injection gets whatever
    // the provider returns at that moment.
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(ShowOrderPresenter instance, MyHttpApis myHttpApis) {
    // The field has package access, so this direct write only compiles from within the presenter's
    // package.
    instance.myHttpApis = myHttpApis;
  }
}
