/*
 * Holds whether an operation is running and its last failure, if any.
 */
package com.quadara.android.notifications.presentation

data class AsyncState(
    val loading: Boolean,
    val error: Throwable?,
)
