/*
 * Assigns MyHttpApis to an existing PublishDemandPresenter, either from its provider via
 * injectMembers or directly through the static method the factory also calls.
 */
package com.elvotec.androidcar.ui.main.demand;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishDemandPresenter_MembersInjector implements MembersInjector<PublishDemandPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public PublishDemandPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<PublishDemandPresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
    return new PublishDemandPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(PublishDemandPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the
   * presenter's package; a null argument is stored as-is.
   */
  public static void injectMyHttpApis(PublishDemandPresenter instance, MyHttpApis myHttpApis) {
    instance.myHttpApis = myHttpApis;
  }
}
