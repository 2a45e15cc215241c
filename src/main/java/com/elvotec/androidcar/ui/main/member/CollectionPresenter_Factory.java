/*
 * Dagger factory for the favourites presenter. get() constructs it with no arguments and then
 * injects MyHttpApis through the members injector, so every call yields a separate instance with
 * its API set.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private final Provider<MyHttpApis> myHttpApisProvider;

  public CollectionPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
    this.myHttpApisProvider = myHttpApisProvider;
  }

  @Override
  public CollectionPresenter get() {
    CollectionPresenter instance = newInstance();
    // The API is supplied only here, after construction, because the constructor takes no
    // parameters.
    CollectionPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
    return instance;
  }

  public static CollectionPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
    return new CollectionPresenter_Factory(myHttpApisProvider);
  }

  public static CollectionPresenter newInstance() {
    return new CollectionPresenter();
  }
}
