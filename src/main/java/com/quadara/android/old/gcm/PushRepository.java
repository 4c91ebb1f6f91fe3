package com.quadara.android.old.gcm;

import android.content.Context;

import com.quadara.android.play.mvp.datasource.RetrofitDataSource;

/**
 * Only holds the data source and context; it has no behaviour of its own.
 */
public class PushRepository {
    public final RetrofitDataSource dataSource;
    public final Context context;

    public PushRepository(RetrofitDataSource dataSource, Context context) {
        this.dataSource = dataSource;
        this.context = context;
    }
}
