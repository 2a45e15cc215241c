/*
 * Produces the OkHttpClient.Builder binding by calling ApiModule.provideMyHttpOkHttpBuilder on the
 * held module at each get(). It has no other inputs, so the module alone decides how the builder
 * is set up.
 */
package com.elvotec.androidcar.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideMyHttpOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApiModule module;

  public ApiModule_ProvideMyHttpOkHttpBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideMyHttpOkHttpBuilder(module);
  }

  public static ApiModule_ProvideMyHttpOkHttpBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvideMyHttpOkHttpBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideMyHttpOkHttpBuilder(ApiModule instance) {
    // A null builder from the module fails here with a NullPointerException instead of being
    // handed to a consumer.
    return Preconditions.checkNotNull(instance.provideMyHttpOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
