package com.quadara.android.shared.presentation.base.activity

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.quadara.android.R
import com.quadara.android.old.dialog.ProgressDialogFragment
import com.quadara.android.old.loader.BaseLoader
import com.quadara.android.old.utils.IabUtils
import com.quadara.android.old.utils.Utils
import org.json.JSONObject

/**
 * Base of every screen: the progress dialog, the errors of the old loaders, the server's optional
 * message and the subscription check.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var progressDialog: DialogFragment? = null
    private var uberDialog: AlertDialog? = null

    fun showProgressDialog() {
        if (progressDialog != null) return
        val dialog = ProgressDialogFragment()
        dialog.arguments = bundleOf("message" to getString(R.string.loading))
        // Loader callbacks may run after the state is saved, hence allowing state loss.
        supportFragmentManager.beginTransaction().add(dialog, PROGRESS_DIALOG_TAG).commitAllowingStateLoss()
        progressDialog = dialog
    }

    fun hideProgressDialog() {
        // After a recreation only the fragment manager still knows the dialog.
        (progressDialog ?: supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as DialogFragment?)
            ?.dismissAllowingStateLoss()
        progressDialog = null
    }

    /**
     * Shows the loader's error, if it has one: -12 is a connection error, any other code shows the
     * server's description. Returns whether there was an error.
     */
    fun checkForError(loader: BaseLoader<*>): Boolean {
        when (loader.errorCode) {
            0 -> return false
            -12 -> Toast.makeText(this, R.string.connectionError, Toast.LENGTH_SHORT).show()
            else -> AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(loader.errorDesc)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
        return true
    }

    /**
     * Shows the message a reply may carry in its params (uberId, title, sohrt), kept in the "uber"
     * preferences until dismissed. The dismissed message's id is saved as lastDismissed, so that
     * message is not shown again.
     */
    fun handleUberMessage(params: JSONObject?) {
        if (params == null || !params.has("uberId") || uberDialog?.isShowing == true) return
        val uberId = params.optInt("uberId")
        val prefs = getSharedPreferences("uber", Context.MODE_PRIVATE)
        if (prefs.getInt("lastDismissed", -1) == uberId) return
        val title = params.optString("title")
        val text = params.optString("sohrt")
        prefs.edit().putInt("uberId", uberId).putString("title", title).putString("sohrt", text).commit()
        uberDialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { Utils.saveLastDismissed(uberId) }
            .show()
    }

    /**
     * True while the subscription end kept on this device lies in the future.
     */
    fun hasUserSubscription(): Boolean {
        return IabUtils.getSubscriptionExpiration(this) > System.currentTimeMillis()
    }

    companion object {
        private const val PROGRESS_DIALOG_TAG = "progress_dialog"
    }
}
