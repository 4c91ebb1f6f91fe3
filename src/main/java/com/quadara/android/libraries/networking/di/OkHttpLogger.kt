package com.quadara.android.libraries.networking.di

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/** Forwards OkHttp request/response logs through Timber. */
object OkHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // A fixed tag groups all HTTP log lines for filtering, always at debug level.
        Timber.tag("OkHttp").d(message)
    }
}
