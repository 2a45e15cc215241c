package com.elvotec.androidcar.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ApiModule_ProvideMyHttpRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideMyHttpRetrofitFactory(
      ApiModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are requested on every get(); caching, if any, comes from the providers
    // and from the DoubleCheck the component wraps around this factory.
    return provideMyHttpRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static ApiModule_ProvideMyHttpRetrofitFactory create(
      ApiModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvideMyHttpRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideMyHttpRetrofit(ApiModule instance, Retrofit.Builder builder,
      OkHttpClient client) {
    // A null Retrofit from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideMyHttpRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
