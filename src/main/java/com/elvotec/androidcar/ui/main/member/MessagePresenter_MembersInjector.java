/*
 * Writes a MyHttpApis into an existing MessagePresenter's package-visible myHttpApis field.
 * injectMembers pulls the value from the held provider. The static injectMyHttpApis takes it from
 * the caller and is also what MessagePresenter_Factory calls after construction.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public MessagePresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<MessagePresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
    return new MessagePresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(MessagePresenter instance, MyHttpApis myHttpApis) {
    instance.myHttpApis = myHttpApis;
  }
}
