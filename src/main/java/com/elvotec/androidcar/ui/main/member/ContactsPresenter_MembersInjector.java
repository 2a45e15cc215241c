/*
 * Dagger members injector that sets ContactsPresenter's myHttpApis field. The instance method
 * takes one value from its provider on each call. The static method lets ContactsPresenter_Factory
 * set the same field without creating an injector.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsPresenter_MembersInjector implements MembersInjector<ContactsPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public ContactsPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<ContactsPresenter> create(
      Provider<MyHttpApis> myHttpApisProvider) {
    return new ContactsPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(ContactsPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(ContactsPresenter instance, MyHttpApis myHttpApis) {
    instance.myHttpApis = myHttpApis;
  }
}
