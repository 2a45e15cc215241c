/*
 * Fills ShowDemandPresenter's myHttpApis field. injectMembers takes a value from the provider on
 * each call, while ShowDemandPresenter_Factory calls the static injectMyHttpApis directly with a
 * value it has already obtained.
 */
package com.elvotec.androidcar.ui.main.demand;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowDemandPresenter_MembersInjector
    implements MembersInjector<ShowDemandPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public ShowDemandPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<ShowDemandPresenter> create(
      Provider<MyHttpApis> myHttpApisProvider) {
    return new ShowDemandPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(ShowDemandPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(ShowDemandPresenter instance, MyHttpApis myHttpApis) {
    // This writes the package-private field directly, which works only because this class is in
    // the same package as the presenter.
    instance.myHttpApis = myHttpApis;
  }
}
