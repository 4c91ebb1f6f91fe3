/*
 * Builds the network and storage layer: a Retrofit implementation of ApiDescription from the
 * shared OkHttpClient and Gson, a RetrofitDataSource over it, a SharedPreferencesDataSource over
 * the Application, and a PushRepository combining the remote source with the Application. Every
 * binding is @Singleton, so the component supplies one shared instance of each.
 */
package com.quadara.android.play.di;

import static com.quadara.android.play.Constants.API_BASE_URL;

import android.app.Application;

import com.google.gson.Gson;
import com.quadara.android.livescores.data.LivescoreParser;
import com.quadara.android.old.gcm.PushRepository;
import com.quadara.android.old.model.rest.ApiDescription;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.play.mvp.datasource.SharedPreferencesDataSource;

import java.util.List;
import java.util.Objects;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class DataSourcesModule {

    @Provides
    @Singleton
    public ApiDescription provideApiDescription(OkHttpClient okHttpClient, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder();
        HttpUrl httpUrl;
        // HttpUrl.get throws IllegalArgumentException when API_BASE_URL is not a valid http or
        // https URL.
        httpUrl = HttpUrl.get(API_BASE_URL);
        List pathSegments = httpUrl.pathSegments();
        // A trailing slash leaves an empty last path segment: a base ending in "/" passes, while
        // one ending in "/v1" has "v1" last and is rejected, because relative endpoint paths would
        // otherwise replace that segment.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        builder.baseUrl(httpUrl);
        // Lets ApiDescription methods return RxJava types instead of Call.
        RxJavaCallAdapterFactory factory = RxJavaCallAdapterFactory.create();
        builder.addCallAdapterFactory(factory);
        if (gson == null) throw new NullPointerException("gson == null");
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        builder.client(Objects.requireNonNull(okHttpClient, "client == null"));
        return builder.build().create(ApiDescription.class);
    }

    @Provides
    @Singleton
    public RetrofitDataSource provideRetrofitDataSource(ApiDescription apiDescription,
       LivescoreParser livescoreParser) {
        return  new RetrofitDataSource(apiDescription, livescoreParser);
    }

    @Provides
    @Singleton
    public SharedPreferencesDataSource provideSharedPreferencesDataSource(Application app) {
        return new SharedPreferencesDataSource(app);
    }

    @Provides
    @Singleton
    public PushRepository pushRepository(Application app, RetrofitDataSource retrofitDataSource) {
        // Arguments go remote source first, the reverse of this method's parameter order.
        return new PushRepository(retrofitDataSource, app);
    }
}
