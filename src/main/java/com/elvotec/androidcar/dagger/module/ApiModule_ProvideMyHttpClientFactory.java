/*
 * Produces the OkHttpClient binding. On each get() it takes a fresh OkHttpClient.Builder from the
 * builder provider and passes it to ApiModule.provideMyHttpClient, so a Builder binding must be
 * resolvable first. The static provideMyHttpClient lets a caller skip the Provider and pass a
 * builder it already has.
 */
package com.elvotec.androidcar.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideMyHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ApiModule_ProvideMyHttpClientFactory(
      ApiModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideMyHttpClient(module, builderProvider.get());
  }

  public static ApiModule_ProvideMyHttpClientFactory create(
      ApiModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ApiModule_ProvideMyHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient provideMyHttpClient(ApiModule instance, OkHttpClient.Builder builder) {
    // Because the binding is not marked Nullable, a null from the module method becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMyHttpClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
