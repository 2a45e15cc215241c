/*
 * Produces the MyHttpApis binding from a Retrofit instance. Each get() first asks the Retrofit
 * provider for an instance, then hands it to ApiModule.provideMyHttpService, so a Retrofit binding
 * must exist in the graph first. The static provideMyHttpService builds the service from a
 * Retrofit already at hand.
 */
package com.elvotec.androidcar.dagger.module;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMyHttpServiceFactory implements Factory<MyHttpApis> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMyHttpServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyHttpApis get() {
    // The Retrofit provider is queried on every call, so whether one Retrofit is reused depends on
    // how that provider is scoped.
    return provideMyHttpService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideMyHttpServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMyHttpServiceFactory(module, retrofitProvider);
  }

  public static MyHttpApis provideMyHttpService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMyHttpService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
