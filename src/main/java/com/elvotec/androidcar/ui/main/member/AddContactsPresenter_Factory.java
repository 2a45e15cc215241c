/*
 * Dagger factory for the presenter. get() builds one with the no-argument constructor, then sets
 * its MyHttpApis field through the members injector, so each call returns a new, fully injected
 * instance.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddContactsPresenter_Factory implements Factory<AddContactsPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public AddContactsPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public AddContactsPresenter get() {
    AddContactsPresenter instance = newInstance();
    // The constructor takes nothing, so the API reaches the presenter only through this field
    // assignment.
    AddContactsPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static AddContactsPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new AddContactsPresenter_Factory(myHttpApisProvider);
  }

  public static AddContactsPresenter newInstance() {
    return new AddContactsPresenter();
  }
}
