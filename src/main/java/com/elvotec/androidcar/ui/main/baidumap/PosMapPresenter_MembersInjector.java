/*
 * Sets the injected myHttpApis field on an existing PosMapPresenter, either through injectMembers
 * with the stored provider or through the static helper that the factory calls.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PosMapPresenter_MembersInjector implements MembersInjector<PosMapPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public PosMapPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<PosMapPresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
    return new PosMapPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(PosMapPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(PosMapPresenter instance, MyHttpApis myHttpApis) {
    // A direct field write, which works because the field is package-private in this package.
    instance.myHttpApis = myHttpApis;
  }
}
