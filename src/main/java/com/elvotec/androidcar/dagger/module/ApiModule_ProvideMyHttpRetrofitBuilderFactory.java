/*
 * Produces the Retrofit.Builder binding. Each get() delegates to
 * ApiModule.provideMyHttpRetrofitBuilder with the module captured at construction, and nothing
 * else feeds into it.
 */
package com.elvotec.androidcar.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMyHttpRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  public ApiModule_ProvideMyHttpRetrofitBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return provideMyHttpRetrofitBuilder(module);
  }

  public static ApiModule_ProvideMyHttpRetrofitBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvideMyHttpRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideMyHttpRetrofitBuilder(ApiModule instance) {
    // This check turns a module method that returns null into an immediate NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideMyHttpRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
