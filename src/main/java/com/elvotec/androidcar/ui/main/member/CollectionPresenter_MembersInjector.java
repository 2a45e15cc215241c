/*
 * Dagger members injector for the favourites presenter. It writes MyHttpApis into the @Inject
 * field, taking it from the provider in injectMembers or from the caller in the static method used
 * by the factory.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionPresenter_MembersInjector implements MembersInjector<CollectionPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public CollectionPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  public static MembersInjector<CollectionPresenter> create(
      Provider<MyHttpApis> myHttpApisProvider) {
    return new CollectionPresenter_MembersInjector(myHttpApisProvider);
  }

  @Override
  public void injectMembers(CollectionPresenter instance) {
    injectMyHttpApis(instance, myHttpApisProvider.get());
  }

  public static void injectMyHttpApis(CollectionPresenter instance, MyHttpApis myHttpApis) {
    // Assigning the field directly is possible because it is package-private and shares this
    // package.
    instance.myHttpApis = myHttpApis;
  }
}
