/*
 * Dagger members injector that fills the presenter's @Inject MyHttpApis field, either from its
 * provider in injectMembers or with a given value through the static method that the factory also
 * calls.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactsPresenter_MembersInjector implements MembersInjector<AddContactsPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public AddContactsPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<AddContactsPresenter> create(
      Provider<MyHttpApis> myHttpApisProvider) {
    return new AddContactsPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(AddContactsPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(AddContactsPresenter instance, MyHttpApis myHttpApis) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.myHttpApis = myHttpApis;
  }
}
