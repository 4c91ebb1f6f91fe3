/*
 * Binds application-wide objects: the one App instance serves as both Application and Context, the
 * Firebase database is the library's default instance, and the subscription saver is built from
 * that Context.
 */
package com.quadara.android.play.di;

import android.app.Application;
import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;
import com.quadara.android.App;
import com.quadara.android.old.utils.SubscriptionExpirationSaver;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    public static final String TAG = AppModule.class.getName();

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return app;
    }

    @Provides
    @Singleton
    public FirebaseDatabase provideFirebaseDatabase() {
        return FirebaseDatabase.getInstance();
    }

    @Provides
    @Singleton
    public SubscriptionExpirationSaver provideSubscriptionExpirationSaver(final Context ctx){
        return new SubscriptionExpirationSaver(ctx);
    }
}
