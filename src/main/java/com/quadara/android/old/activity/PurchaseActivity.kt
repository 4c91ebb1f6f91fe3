/*
 * Lets the user buy one of three subscription lengths through Play Billing and then records the
 * new expiry date on the app's server. On creation it connects billing, consumes leftover
 * purchases, fills the product buttons and streams billing state changes into
 * processPurchaseState. A completed purchase becomes a signed PurchaseItem saved through IabUtils.
 * storePurchaseToServer then runs a loader whose result either stores the returned expiry and
 * leaves for MyPlayersActivity, or shows a retry dialog. The screen also offers two support emails
 * and a logout that calls the server first when a token exists.
 */
package com.quadara.android.old.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.billing.BillingErrorException
import com.quadara.android.billing.InAppProduct
import com.quadara.android.billing.PurchaseState
import com.quadara.android.billing.QuadaraBilling
import com.quadara.android.databinding.ActivityPurchaseBinding
import com.quadara.android.myplayers.presentation.MyPlayersActivity
import com.quadara.android.old.dialog.SetSubscriptionDateErrorDialogFragment
import com.quadara.android.old.loader.BaseLoader
import com.quadara.android.old.loader.SetSubscriptionDateLoader
import com.quadara.android.old.loader.registration.LogoutLoader
import com.quadara.android.old.model.response.LogoutResponse
import com.quadara.android.old.model.response.ValidSetResponse
import com.quadara.android.old.utils.IabUtils
import com.quadara.android.old.utils.InstanceIdUtils
import com.quadara.android.old.utils.LoginUtils
import com.quadara.android.old.utils.SubscriptionExpirationSaver
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity
import org.apache.http.message.BasicNameValuePair
import rx.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject

class PurchaseActivity : BaseMenuActivity() {

    @Inject lateinit var subscriptionExpirationSaver: SubscriptionExpirationSaver
    lateinit var binding: ActivityPurchaseBinding
    /**
     * Lazily created on first use: in initBilling during onCreate, or in onDestroy if onCreate
     * never reached it.
     */
    private val billing by lazy { QuadaraBilling(this) }

    /**
     * One listener instance serves both a newly shown error dialog and one the fragment manager
     * restored, so "try again" always restarts the same upload.
     */
    var mTryAgainClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, _ -> storePurchaseToServer() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)

        binding = ActivityPurchaseBinding.inflate(layoutInflater).apply {
            setOwnContentView(root)
        }

        binding.initUi()
        binding.initBilling()
        binding.showProgress()

        // After a configuration change the fragment manager recreates the error dialog but not its
        // listener field, so the listener is attached again here.
        val setSubscriptionDateErrorDialog = supportFragmentManager
            .findFragmentByTag(SetSubscriptionDateErrorDialogFragment::class.java.name)
        if (setSubscriptionDateErrorDialog is SetSubscriptionDateErrorDialogFragment) {
            setSubscriptionDateErrorDialog.tryAgainListener = mTryAgainClickListener
        }

        // The flag defaults to true, so with no stored value nothing is resent. False means a
        // purchase item was saved but not confirmed, and the upload is retried on every opening of
        // this screen.
        val dateSavedOnServer = getSharedPreferences("iabSP", MODE_PRIVATE)
            .getBoolean("dateOnServer", true)
        if (!dateSavedOnServer) {
            storePurchaseToServer()
        }

        binding.showSubscriptionValidityText()
        binding.showSections()

        // Only a true value hides the navigation. showSections, by contrast, shows the logout
        // section whenever the key is present, whatever its value.
        if (intent != null && intent.getBooleanExtra(ERORR_STATE, false)) {
            hideMenu()
        }

        binding.btnLogout.text = String.format(
            "%s %s",
            getString(R.string.purchase_logout_button),
            LoginUtils.getUsername(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the billing service connection opened by billing.init().
        billing.billingClient.endConnection()
    }

    private fun ActivityPurchaseBinding.initUi() {
        btnSendEmail.setOnClickListener {
            sendEmail()
        }

        btnSendEmailProblemsBuying.setOnClickListener {
            sendEmailProblemsBuying()
        }

        btnLogout.setOnClickListener {
            onLogoutClicked()
        }
    }

    private fun ActivityPurchaseBinding.initBilling() {
        // Runs once per activity. Any exception skips hideProgress, so the spinner stays and the
        // product layouts stay hidden, leaving only the toast.
        lifecycleScope.launchWhenCreated {
            try {
                billing.init()
                consumeProductsIfNotConsumed()

                val products = billing.queryInAppProducts()

                // A SKU missing from the query result yields null, which setupProductButton turns
                // into a blank, inert button.
                val oneMonthProduct = products.find { it.sku == "1_month_subscription" }
                val sixMonthProduct = products.find { it.sku == "6_months_subscription" }
                val twelveMonthProduct = products.find { it.sku == "12_months_subscription" }

                btnOneMonth.setupProductButton(oneMonthProduct)
                btnSixMonths.setupProductButton(sixMonthProduct)
                btnTwelveMonths.setupProductButton(twelveMonthProduct)

                hideProgress()

                if (billing.hasPendingPurchases()) {
                    showTransactionPendingDialog()
                }
            } catch (exception: Exception) {
                showToast("Error while fetching products. Try again")
            }
        }

        // Collection is suspended while the activity is below STARTED, so purchase results are
        // handled only while the screen is visible.
        lifecycleScope.launchWhenStarted {
            billing.state.collect(PurchaseStateCollector(this@PurchaseActivity))
        }
    }

    @Throws(BillingErrorException::class)
    private suspend fun consumeProductsIfNotConsumed() {
        billing.consumePurchases()
    }

    /**
     * Only Purchased and Pending cause any action. Errors thrown while handling a purchase are
     * reduced to a toast, leaving any saved item to be retried later.
     */
    internal suspend fun processPurchaseState(oldPurchaseState: PurchaseState) {
        when (oldPurchaseState) {
            is PurchaseState.Empty -> Unit
            is PurchaseState.Purchased -> {
                try {
                    processSuccessfulPurchase(oldPurchaseState.purchase)
                } catch (e: Exception) {
                    showToast("Error while purchasing subscription, restart the app")
                }
            }
            is PurchaseState.Pending -> showTransactionPendingDialog()
            is PurchaseState.Error -> Unit
            is PurchaseState.InvalidSignature -> Unit
        }
    }

    /**
     * Works out the new expiry from the stored one and signs the extension request. It saves the
     * request as a PurchaseItem, consumes the purchase and then uploads the saved item.
     */
    private suspend fun processSuccessfulPurchase(purchase: Purchase) {
        // Marked as not stored before anything else, so a failure at any later step leaves the
        // retry path armed.
        IabUtils.setDateOnServer(this@PurchaseActivity, false)

        var purchaseType: Int
        var numMonths: Int
        val state = IabUtils.getSubscriptionExpiration(this@PurchaseActivity)

        var current: Calendar = GregorianCalendar()
        current.timeInMillis = state

        val today = Calendar.getInstance()

        // Extensions stack on an unexpired subscription but start from now once it has lapsed.
        // With ten days left, six months are added after those ten days; if it expired last week,
        // six months are counted from today.
        if (today.timeInMillis > state) {
            current = today
        }

        // purchase type sent to the server: 3 = one month, 2 = six months, 1 = twelve months
        if (purchase.skus.contains(InAppProduct.ONE_MONTH.sku)) {
            numMonths = 1
            current.add(Calendar.MONTH, numMonths)
            purchaseType = 3
        } else {
            purchaseType = 1
            numMonths = 0
        }

        // Trace for a six-month SKU: the one-month branch falls to else (type 1, 0 months), then
        // this block adds six months and sets type 2. For a twelve-month SKU the type stays 1 and
        // twelve months are added.
        if (purchase.skus.contains(InAppProduct.SIX_MONTHS.sku)) {
            numMonths = 6
            current.add(Calendar.MONTH, numMonths)
            purchaseType = 2
        }

        if (purchase.skus.contains(InAppProduct.TWELVE_MONTHS.sku)) {
            numMonths = 12
            current.add(Calendar.MONTH, numMonths)
            purchaseType = 1
        }

        // Uses the device's default locale and time zone; the result is the valid_date string sent
        // to the server.
        val format = SimpleDateFormat(DATE_FORMAT)
        val subscriptionExpiration = current.time
        val validDate = format.format(subscriptionExpiration)
        val pairs = listOf(
            BasicNameValuePair("method", "subscription_extend"),
            BasicNameValuePair("valid_date", validDate),
            BasicNameValuePair("user", LoginUtils.getUsername(this@PurchaseActivity)),
            BasicNameValuePair("type", purchaseType.toString())
        )
        // The signature covers exactly these four values, so the PurchaseItem below must carry the
        // same username, validDate and purchaseType.
        val sign = LoginUtils.signWithStoredPass(this@PurchaseActivity, pairs)

        // Saved before consuming and uploading so that storePurchaseToServer, the retry dialog and
        // the check in onCreate can all reread it.
        IabUtils.savePurchaseItem(
            this@PurchaseActivity,
            IabUtils.PurchaseItem(
                LoginUtils.getUsername(this@PurchaseActivity),
                sign,
                validDate,
                Calendar.getInstance().timeInMillis,
                purchaseType
            )
        )

        billing.consumePurchase(purchase)
        storePurchaseToServer()
    }

    /**
     * Hides txtInfo together with the products; hideProgress brings it back through
     * showSubscriptionValidityText.
     */
    private fun ActivityPurchaseBinding.showProgress() {
        layoutOneMonth.visibility = View.GONE
        layoutSixMonths.visibility = View.GONE
        layoutTwelveMonths.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        txtInfo.visibility = View.GONE
    }

    private fun ActivityPurchaseBinding.hideProgress() {
        layoutOneMonth.visibility = View.VISIBLE
        layoutSixMonths.visibility = View.VISIBLE
        layoutTwelveMonths.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        showSubscriptionValidityText()
        showSections()
    }

    private fun ActivityPurchaseBinding.showSections() {
        // Both sections depend on flags in the "uber" preferences, read afresh on each call and
        // defaulting to hidden.
        layoutOffer.visibility = if (App.instance.getSharedPreferences("uber", Context.MODE_PRIVATE).getBoolean("sale", false))
            View.VISIBLE
        else
            View.GONE
        layoutFree.visibility = if (App.instance.getSharedPreferences("uber", Context.MODE_PRIVATE).getBoolean("email_option", false))
            View.VISIBLE
        else
            View.GONE
        layoutLogout.visibility = if (intent?.extras?.containsKey(ERORR_STATE) == true) View.VISIBLE else View.GONE
    }

    private fun ActivityPurchaseBinding.showSubscriptionValidityText() {
        // Display format only; the server exchange uses DATE_FORMAT.
        val formatter = SimpleDateFormat("dd. MM. yyyy")
        val dateString = formatter.format(Date(IabUtils.getSubscriptionExpiration(this@PurchaseActivity)))

        txtInfo.text = "${getString(R.string.subscriptionEnds)}\n$dateString"
        txtInfo.visibility = View.VISIBLE
    }

    /**
     * A null product gives an empty label and a click that does nothing. Otherwise the click
     * starts the purchase, whose outcome arrives later through billing.state.
     */
    private fun Button.setupProductButton(product: SkuDetails?) {
        text = product?.price

        setOnClickListener {
            product?.let {
                billing.launchBillingFlow(this@PurchaseActivity, it)
            }
        }
    }

    private fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun showTransactionPendingDialog() {
        val builder = AlertDialog.Builder(this)

        builder.setTitle(getString(R.string.purchase_pending_title))
        builder.setMessage(getString(R.string.purchase_pending_message))
        builder.setPositiveButton(R.string.ok, null)
        builder.show()
    }

    override fun refresh() {
    }

    private fun sendEmail() {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@scorebook.example"))
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            "Extend Scorebook, user: " + LoginUtils.getUsername(App.instance)
        )
        startActivity(Intent.createChooser(emailIntent, getString(R.string.email_intent_chooser)))
    }

    /**
     * Uploads one PurchaseItem via SetSubscriptionDateLoader and turns the response into a stored
     * expiry or a retry prompt.
     */
    inner class SetSubsrcriptionDateCallback(
        private val ctx: Context,
        private val pi: IabUtils.PurchaseItem
    ) : LoaderManager.LoaderCallbacks<ValidSetResponse> {

        override fun onCreateLoader(id: Int, args: Bundle?): Loader<ValidSetResponse> {
            // Cleared again because any new upload, including a retry, starts unconfirmed until
            // onLoadFinished receives data.
            IabUtils.setDateOnServer(this@PurchaseActivity, false)
            showProgressDialog()
            return SetSubscriptionDateLoader(ctx, pi)
        }

        override fun onLoadFinished(loader: Loader<ValidSetResponse>, data: ValidSetResponse?) {
            hideProgressDialog()
            handleUberMessage((loader as BaseLoader<*>).params)

            // Non-null data is the only success signal. The expiry saved is the date the server
            // returns, not the one computed locally.
            if (data != null) {
                subscriptionExpirationSaver.saveExpirationDate(data.validDate)
                IabUtils.setDateOnServer(this@PurchaseActivity, true)
                binding.showSubscriptionValidityText()
                showToast(getString(R.string.purchase_purchase_successful))

                // REORDER_TO_FRONT brings an existing MyPlayersActivity forward instead of
                // stacking a new one.
                finish()
                startActivity(Intent(this@PurchaseActivity, MyPlayersActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                })
            } else {
                // Posting moves the dialog's fragment transaction out of the loader callback and
                // onto a later main-thread pass.
                Handler().post {
                    val dialog = SetSubscriptionDateErrorDialogFragment()
                    dialog.tryAgainListener = mTryAgainClickListener
                    dialog.show(supportFragmentManager, SetSubscriptionDateErrorDialogFragment::class.java.name)
                }
            }
        }

        override fun onLoaderReset(loader: Loader<ValidSetResponse>) {
        }
    }

    /**
     * restartLoader discards any running upload with the same ID, so repeated taps or retries
     * never run two uploads at once.
     */
    private fun storePurchaseToServer() {
        val item = IabUtils.getPurchaseItem(this@PurchaseActivity)
        LoaderManager.getInstance(this@PurchaseActivity)
            .restartLoader(VALID_SET_LOADER_ID, null, SetSubsrcriptionDateCallback(this@PurchaseActivity, item))
    }

    private fun hideMenu() {
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeButtonEnabled(false)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * An empty token skips the server call and logs out locally; otherwise logout waits for
     * LogoutLoader's result.
     */
    fun onLogoutClicked() {
        InstanceIdUtils.fetchTokenSingle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isEmpty()) {
                    onLogout()
                } else {
                    LoaderManager.getInstance(this@PurchaseActivity).restartLoader(LOGOUT_LOADER_ID, null, mLogoutCallback)
                }
            }
    }

    /**
     * Local logout happens only when the server returns data; a null result leaves the user logged
     * in.
     */
    private val mLogoutCallback = object : LoaderManager.LoaderCallbacks<LogoutResponse?> {

        override fun onCreateLoader(id: Int, args: Bundle?): Loader<LogoutResponse?> {
            showProgressDialog()
            return LogoutLoader(this@PurchaseActivity)
        }

        override fun onLoadFinished(loader: Loader<LogoutResponse?>, data: LogoutResponse?) {
            handleUberMessage((loader as BaseLoader<LogoutResponse?>).params)
            hideProgressDialog()
            checkForError(loader)
            if (data != null) {
                onLogout()
            }
        }

        override fun onLoaderReset(loader: Loader<LogoutResponse?>) {}
    }

    private fun onLogout() {
        // Overwrites the stored credentials with empty values and -1, then clears the cached
        // player IDs before opening LoginActivity.
        LoginUtils.saveCredentials(this@PurchaseActivity, "", "", -1)
        App.instance.playerIds = hashSetOf()
        startActivity(Intent(this@PurchaseActivity, LoginActivity::class.java))
    }

    private fun sendEmailProblemsBuying() {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@scorebook.example"))
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            "Cannot pay Scorebook, user: " + LoginUtils.getUsername(App.instance)
        )
        startActivity(Intent.createChooser(emailIntent, getString(R.string.email_intent_chooser)))
    }

    companion object {
        /**
         * Format of valid_date in the signed server request.
         */
        const val DATE_FORMAT = "yyyy-MM-dd"
        const val ERORR_STATE = "error_state"
        /**
         * Distinct IDs keep a logout and an upload from replacing each other in the same
         * LoaderManager.
         */
        private const val LOGOUT_LOADER_ID = 1232
        const val VALID_SET_LOADER_ID = 435
    }
}
