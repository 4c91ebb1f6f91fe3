/*
 * Bridges the billing client's connection callback into a suspended coroutine. An OK setup resumes
 * the continuation with Unit, and any other response code resumes it with BillingErrorException.
 */
package com.quadara.android.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BillingStartListener(
    private val continuation: CancellableContinuation<Unit>
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            continuation.resume(Unit)
        } else {
            continuation.resumeWithException(BillingErrorException())
        }
    }

    /**
     * A disconnect leaves the continuation alone, so a suspended caller is resumed only by
     * onBillingSetupFinished.
     */
    override fun onBillingServiceDisconnected() {
        // Nothing to do.
    }
}
