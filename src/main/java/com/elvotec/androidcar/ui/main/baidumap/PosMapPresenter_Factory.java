/*
 * Dagger factory for PosMapPresenter. get builds the presenter with its no-argument constructor
 * and then sets myHttpApis from the provider.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosMapPresenter_Factory implements Factory<PosMapPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public PosMapPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public PosMapPresenter get() {
    PosMapPresenter instance = newInstance();
    // Injection must follow construction, because myHttpApis is a field and not a constructor
    // argument. The provider is asked again on each get.
    PosMapPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static PosMapPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new PosMapPresenter_Factory(myHttpApisProvider);
  }

  public static PosMapPresenter newInstance() {
    return new PosMapPresenter();
  }
}
