/*
 * Wraps a BillingClient for one-time in-app products behind suspend functions and a state flow.
 * The constructor's purchase listener writes each purchase-flow result into state. init() suspends
 * until the connection is set up, and it should finish before the query, consume or launch calls.
 * A non-OK purchase query throws BillingErrorException.
 */
package com.quadara.android.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.quadara.android.old.activity.PurchaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class QuadaraBilling(context: PurchaseActivity) {
    val billingClient: BillingClient
    /**
     * Starts as Empty and holds only the latest outcome, so an overwritten value can be missed by
     * slow collectors.
     */
    val state = MutableStateFlow<PurchaseState>(PurchaseState.Empty)

    init {
        billingClient = BillingClient
            .newBuilder(context)
            .setListener { billingResult, purchases ->
                // Publishes the outcome of a purchase flow to the state
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    state.value = PurchaseState.Error(BillingErrorException())
                } else {
                    // A null list leaves state unchanged. With two purchases, the second
                    // overwrites the first. Any state other than PENDING becomes Purchased.
                    purchases?.forEach { purchase ->
                        state.value = if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                            PurchaseState.Pending(purchase)
                        } else {
                            PurchaseState.Purchased(purchase)
                        }
                    }
                }
            }
            .enablePendingPurchases()
            .build()
    }

    /**
     * Suspends until BillingStartListener resumes it, so a failed setup surfaces here as
     * BillingErrorException.
     */
    suspend fun init() = suspendCancellableCoroutine<Unit> { continuation ->
        billingClient.startConnection(BillingStartListener(continuation))
    }

    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
    }

    /**
     * Returns true if at least one owned in-app purchase is pending, and false for an empty list.
     */
    suspend fun hasPendingPurchases(): Boolean {
        return queryPurchases().purchasesList
            .any { purchase ->
                purchase.purchaseState == Purchase.PurchaseState.PENDING
            }
    }

    suspend fun queryPurchases(): PurchasesResult {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val result = billingClient.queryPurchasesAsync(params)
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw BillingErrorException()
        }

        return result
    }

    suspend fun consumePurchase(purchase: Purchase) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.consumePurchase(params)
    }

    /**
     * Consumes one purchase at a time in list order. If the query throws, nothing is consumed.
     */
    suspend fun consumePurchases() {
        queryPurchases().purchasesList
            .forEach { purchase ->
                consumePurchase(purchase)
            }
    }

    suspend fun queryInAppProducts(): List<SkuDetails> {
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(InAppProduct.values().map { it.sku })
            .build()
        // Runs on Dispatchers.Default and turns a null skuDetailsList into an empty list.
        return withContext(Dispatchers.Default) {
            billingClient.querySkuDetails(params).skuDetailsList
        } ?: emptyList()
    }
}
