/*
 * Dagger members injector for OrderPresenter. Both injectMembers and the static injectMyHttpApis
 * write the API into the presenter's package-private field, which is why they must sit in the same
 * package. The factory calls the static method directly.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPresenter_MembersInjector
    implements MembersInjector<OrderPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public OrderPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<OrderPresenter> create(
      Provider<MyHttpApis> myHttpApisProvider) {
    return new OrderPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(OrderPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(OrderPresenter instance, MyHttpApis myHttpApis) {
    instance.myHttpApis = myHttpApis;
  }
}
