/*
 * Builds a MessagePresenter for injection: get() constructs it with no arguments and then sets its
 * myHttpApis field from the held provider. The provider is queried again on every get() call, and
 * newInstance alone returns a presenter that cannot send requests until that field is set.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public MessagePresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public MessagePresenter get() {
    MessagePresenter instance = newInstance();
    MessagePresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static MessagePresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new MessagePresenter_Factory(myHttpApisProvider);
  }

  public static MessagePresenter newInstance() {
    return new MessagePresenter();
  }
}
