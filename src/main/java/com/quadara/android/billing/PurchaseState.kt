/*
 * Sealed cases for the latest billing outcome, where each non-empty case carries the Purchase or
 * Exception it describes.
 */
package com.quadara.android.billing

import com.android.billingclient.api.Purchase

sealed class PurchaseState {
    object Empty : PurchaseState()
    data class Error(val exception: Exception) : PurchaseState()
    data class Pending(val purchase: Purchase) : PurchaseState()
    data class Purchased(val purchase: Purchase) : PurchaseState()
    data class InvalidSignature(val purchase: Purchase) : PurchaseState()
}
