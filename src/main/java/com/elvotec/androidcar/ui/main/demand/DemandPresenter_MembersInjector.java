/*
 * Sets the MyHttpApis field of a DemandPresenter from a provider, either through the
 * MembersInjector interface or through a static call that takes the value directly.
 */
package com.elvotec.androidcar.ui.main.demand;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemandPresenter_MembersInjector implements MembersInjector<DemandPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public DemandPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<DemandPresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
    return new DemandPresenter_MembersInjector(myHttpApisProvider);
  }

  /**
   * Pulls one value from the provider on each call and assigns it, overwriting whatever the field
   * held before.
   */
  @Override
  public void injectMembers(DemandPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(DemandPresenter instance, MyHttpApis myHttpApis) {
    instance.myHttpApis = myHttpApis;
  }
}
