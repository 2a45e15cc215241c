package com.elvotec.androidcar.dagger.module;

import android.content.Context;

import com.elvotec.androidcar.R;
import com.elvotec.androidcar.dagger.scope.GlobalApis;
import com.elvotec.androidcar.model.api.MyHttpApis;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP stack: OkHttp client, Retrofit and the MyHttpApis service. The base URL is the
 * string resource base_url, so which server the app talks to is a setting, not code. The client,
 * the Retrofit and the service are held once per ApiComponent; the two builders are made fresh.
 */
@Module
public class ApiModule {
    private static final int TIMEOUT_SECONDS = 15;

    private final Context context;

    /**
     * @param context any Context of the app; only its application context is kept, to read
     *                base_url.
     */
    public ApiModule(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Provides
    OkHttpClient.Builder provideMyHttpOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * 15 s for connecting, reading and writing.
     */
    @GlobalApis
    @Provides
    OkHttpClient provideMyHttpClient(OkHttpClient.Builder builder) {
        return builder
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    Retrofit.Builder provideMyHttpRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * Paths in MyHttpApis are absolute (/api/...), so only scheme, host and port of base_url count.
     * Replies are parsed with Gson and delivered as RxJava 2 Observables.
     */
    @GlobalApis
    @Provides
    Retrofit provideMyHttpRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @GlobalApis
    @Provides
    MyHttpApis provideMyHttpService(Retrofit retrofit) {
        return retrofit.create(MyHttpApis.class);
    }
}
