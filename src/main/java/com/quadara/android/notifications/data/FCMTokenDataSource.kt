/*
 * Fetches the device's FCM token by running the blocking InstanceIdUtils call on the IO
 * dispatcher, so suspending callers never block their own thread.
 */
package com.quadara.android.notifications.data

import android.content.Context
import com.quadara.android.old.utils.InstanceIdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FCMTokenDataSource(private val context: Context) {

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getToken(): String = withContext(Dispatchers.IO) {
        InstanceIdUtils.getFcmToken(context)
    }
}
