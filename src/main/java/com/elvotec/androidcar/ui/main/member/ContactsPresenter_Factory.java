/*
 * Dagger factory for ContactsPresenter. Each get() builds a new presenter with the no-argument
 * constructor, then asks the provider for a MyHttpApis. It places that API in the presenter's
 * field through ContactsPresenter_MembersInjector. Until that step runs, the field is still null.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public ContactsPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public ContactsPresenter get() {
    ContactsPresenter instance = newInstance();
    ContactsPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static ContactsPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new ContactsPresenter_Factory(myHttpApisProvider);
  }

  public static ContactsPresenter newInstance() {
    return new ContactsPresenter();
  }
}
