/*
 * Creates PublishDemandPresenter instances for Dagger, filling the MyHttpApis field from the held
 * provider on each get().
 */
package com.elvotec.androidcar.ui.main.demand;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishDemandPresenter_Factory implements Factory<PublishDemandPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public PublishDemandPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public PublishDemandPresenter get() {
    // Construction and field injection are two steps. newInstance alone leaves myHttpApis null, so
    // callers using it must inject the field before any request.
    PublishDemandPresenter instance = newInstance();
    PublishDemandPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static PublishDemandPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new PublishDemandPresenter_Factory(myHttpApisProvider);
  }

  public static PublishDemandPresenter newInstance() {
    return new PublishDemandPresenter();
  }
}
