/*
 * Dagger factory for OrderPresenter. get builds the presenter with its empty constructor, then
 * fills myHttpApis from the provider through the members injector, so a presenter returned here
 * can make requests at once.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public OrderPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public OrderPresenter get() {
    OrderPresenter instance = newInstance();
    OrderPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static OrderPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new OrderPresenter_Factory(myHttpApisProvider);
  }

  public static OrderPresenter newInstance() {
    return new OrderPresenter();
  }
}
