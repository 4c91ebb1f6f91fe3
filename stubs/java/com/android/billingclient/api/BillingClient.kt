// A stand-in for the Play Billing library (billing-ktx), because no Play Store exists here to sell through: it
// connects, lists the three subscriptions with their prices, has no purchases, and a launched billing flow ends as
// cancelled by the user, unless a test has called BillingClient.reportNextPurchase. Only the members the app calls.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {}

    /** Ends as the user cancelling, or with the purchase a test asked for, of the flow's product. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val state = nextPurchaseState
        nextPurchaseState = null
        if (state == null) listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        else listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK),
            listOf(Purchase(listOf(params.skuDetails.sku), state, "token-" + System.nanoTime())))
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        /** The store's prices of the products it sells. */
        private val prices = mapOf("1_month_subscription" to "€1.99", "6_months_subscription" to "€8.99",
            "12_months_subscription" to "€14.99")
        private var nextPurchaseState: Int? = null

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** For tests only: the next launched billing flow reports a purchase in this Purchase.PurchaseState. */
        @JvmStatic
        fun reportNextPurchase(state: Int) {
            nextPurchaseState = state
        }

        internal fun details(skus: List<String>) = skus.filter { it in prices }.map { SkuDetails(it, prices.getValue(it)) }
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

class BillingResult(val responseCode: Int)

class Purchase(val skus: List<String>, val purchaseState: Int, val purchaseToken: String) {
    /** The purchase as the store writes it, where a "purchaseState" of 4 is pending. */
    val originalJson: String
        get() = JSONObject().put("productIds", JSONArray(skus)).put("purchaseToken", purchaseToken)
            .put("purchaseState", if (purchaseState == PurchaseState.PENDING) 4 else 0).toString()

    /** The store's signature of originalJson; no store key signs here, so it is empty and verifies nothing. */
    val signature = ""

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class SkuDetails(val sku: String, val price: String)

class BillingFlowParams(val skuDetails: SkuDetails) {
    class Builder {
        private lateinit var skuDetails: SkuDetails
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class SkuDetailsParams(val skusList: List<String>) {
    class Builder {
        private var skus = listOf<String>()
        fun setType(type: String) = this
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun build() = SkuDetailsParams(skus)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams {
    class Builder {
        fun setProductType(type: String) = this
        fun build() = QueryPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams {
    class Builder {
        fun setPurchaseToken(token: String) = this
        fun build() = ConsumeParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

/** The store holds no purchases: each purchase is consumed as it is made. */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), emptyList())

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams) =
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), BillingClient.details(params.skusList))

suspend fun BillingClient.consumePurchase(params: ConsumeParams) = BillingResult(BillingClient.BillingResponseCode.OK)
