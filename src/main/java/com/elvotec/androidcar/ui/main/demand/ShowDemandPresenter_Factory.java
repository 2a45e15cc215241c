/*
 * Creates ShowDemandPresenter instances for dependency injection. Each get() builds a new
 * presenter with the no-argument constructor and then sets its API field from the provider.
 */
package com.elvotec.androidcar.ui.main.demand;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowDemandPresenter_Factory implements Factory<ShowDemandPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public ShowDemandPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public ShowDemandPresenter get() {
    ShowDemandPresenter instance = newInstance();
    // The API is set after construction because it is a field rather than a constructor parameter;
    // without this step the presenter's requests would hit a null field.
    ShowDemandPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static ShowDemandPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new ShowDemandPresenter_Factory(myHttpApisProvider);
  }

  public static ShowDemandPresenter newInstance() {
    return new ShowDemandPresenter();
  }
}
