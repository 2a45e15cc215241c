package com.elvotec.androidcar.dagger.component;

import com.elvotec.androidcar.dagger.module.ApiModule;
import com.elvotec.androidcar.dagger.module.ApiModule_ProvideMyHttpClientFactory;
import com.elvotec.androidcar.dagger.module.ApiModule_ProvideMyHttpOkHttpBuilderFactory;
import com.elvotec.androidcar.dagger.module.ApiModule_ProvideMyHttpRetrofitBuilderFactory;
import com.elvotec.androidcar.dagger.module.ApiModule_ProvideMyHttpRetrofitFactory;
import com.elvotec.androidcar.dagger.module.ApiModule_ProvideMyHttpServiceFactory;
import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The HTTP graph. The client, the Retrofit and the MyHttpApis service are each built once per
 * component (DoubleCheck); the OkHttp and Retrofit builders are unscoped and only feed those.
 */
@SuppressWarnings("unchecked")
public final class DaggerApiComponent implements ApiComponent {
  private Provider<OkHttpClient.Builder> provideMyHttpOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideMyHttpClientProvider;

  private Provider<Retrofit.Builder> provideMyHttpRetrofitBuilderProvider;

  private Provider<Retrofit> provideMyHttpRetrofitProvider;

  private Provider<MyHttpApis> provideMyHttpServiceProvider;

  private DaggerApiComponent(ApiModule apiModuleParam) {
    initialize(apiModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is built here: the first myHttpApis() call builds the client, the Retrofit and the
   * service, and later calls reuse them.
   */
  private void initialize(final ApiModule apiModuleParam) {
    this.provideMyHttpOkHttpBuilderProvider = ApiModule_ProvideMyHttpOkHttpBuilderFactory.create(apiModuleParam);
    this.provideMyHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideMyHttpClientFactory.create(apiModuleParam, provideMyHttpOkHttpBuilderProvider));
    this.provideMyHttpRetrofitBuilderProvider = ApiModule_ProvideMyHttpRetrofitBuilderFactory.create(apiModuleParam);
    this.provideMyHttpRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideMyHttpRetrofitFactory.create(apiModuleParam, provideMyHttpRetrofitBuilderProvider, provideMyHttpClientProvider));
    this.provideMyHttpServiceProvider = DoubleCheck.provider(ApiModule_ProvideMyHttpServiceFactory.create(apiModuleParam, provideMyHttpRetrofitProvider));
  }

  @Override
  public MyHttpApis myHttpApis() {
    return provideMyHttpServiceProvider.get();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * ApiModule has no no-argument constructor, so it is required: a missing one makes
     * checkBuilderRequirement throw an IllegalStateException naming ApiModule.
     */
    public ApiComponent build() {
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      return new DaggerApiComponent(apiModule);
    }
  }
}
