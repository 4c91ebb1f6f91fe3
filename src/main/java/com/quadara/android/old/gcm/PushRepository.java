package com.quadara.android.old.gcm;

import android.content.Context;

import com.quadara.android.old.utils.InstanceIdUtils;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

import rx.Observable;

/**
 * Holds the data source and context; fetchToken sends the device's push token to the server.
 */
public class PushRepository {
    public final RetrofitDataSource dataSource;
    public final Context context;

    public PushRepository(RetrofitDataSource dataSource, Context context) {
        this.dataSource = dataSource;
        this.context = context;
    }

    public Observable<Void> fetchToken() {
        return InstanceIdUtils.fetchTokenSingle(context).toObservable().flatMap(dataSource::sendPushToken);
    }
}
