/*
 * Forwards every emitted billing state to processPurchaseState, suspending the flow until each is
 * handled.
 */
package com.quadara.android.old.activity

import com.quadara.android.billing.PurchaseState
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseStateCollector(private val activity: PurchaseActivity) : FlowCollector<PurchaseState> {
    override suspend fun emit(value: PurchaseState) {
        activity.processPurchaseState(value)
    }
}
