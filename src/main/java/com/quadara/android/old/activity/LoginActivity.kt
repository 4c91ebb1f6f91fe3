/*
 * Runs the start-up, login, registration and account-change screen. onCreate picks a mode from the
 * "action" extra: change password or change username reuse the login layout with relabeled fields,
 * while no extra starts the normal path. That path first syncs a pending subscription date, then
 * either fetches settings for a logged-in user or, on first run, requests a registration token and
 * auto-registers. Each network step is a support Loader whose callbacks chain the next step by
 * restarting another loader id, and login and registration successes end in fetchUserSettings,
 * which opens HomeActivity. Failures show a toast for error code -12, an info dialog mapped from
 * ErrorCodes, or a retry layout.
 */
package com.quadara.android.old.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.loader.app.LoaderManager
import androidx.loader.app.LoaderManager.LoaderCallbacks
import androidx.loader.content.Loader

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.quadara.android.App
import com.quadara.android.R
import com.quadara.android.home.HomeActivity
import com.quadara.android.old.dialog.InfoDialogFragment
import com.quadara.android.old.loader.BaseLoader
import com.quadara.android.old.loader.GetSettingsLoader
import com.quadara.android.old.loader.SetSubscriptionDateLoader
import com.quadara.android.old.loader.registration.AutoRegisterLoader
import com.quadara.android.old.loader.registration.ChangePasswordLoader
import com.quadara.android.old.loader.registration.ChangeUsernameLoader
import com.quadara.android.old.loader.registration.GetFirstRegistrationTokenLoader
import com.quadara.android.old.loader.registration.LoginLoader
import com.quadara.android.old.loader.registration.RegisterLoader
import com.quadara.android.old.model.UserSettings
import com.quadara.android.old.model.response.ChangePasswordResponse
import com.quadara.android.old.model.response.ChangeUsernameResponse
import com.quadara.android.old.model.response.ErrorCodes
import com.quadara.android.old.model.response.FirstRegistrationTokenResponse
import com.quadara.android.old.model.response.LoginResponse
import com.quadara.android.old.model.response.NewUserResponse
import com.quadara.android.old.model.response.ValidSetResponse
import com.quadara.android.old.utils.IabUtils
import com.quadara.android.old.utils.LoginUtils
import com.quadara.android.old.utils.SubscriptionExpirationSaver
import com.quadara.android.play.mvp.datasource.RetrofitDataSource
import com.quadara.android.play.ui.TutorialActivity
import com.quadara.android.shared.presentation.base.activity.BaseActivity

import javax.inject.Inject

import org.json.JSONException

/**
 * The activity itself is the callback set for LOGIN_LOADER_ID, used by the login button and by the
 * error-199 path of the registration-token callback, which logs in with credentials the server
 * returns.
 */
class LoginActivity : BaseActivity(), LoaderCallbacks<LoginResponse> {

    @Inject
    lateinit var retrofitDataSource: RetrofitDataSource

    @Inject
    lateinit var subscriptionExpirationSaver: SubscriptionExpirationSaver

    /**
     * Public because ChangeUsernameClickListener reads it; in change-password mode this field
     * holds the new password rather than a username.
     */
    var editUsername: EditText? = null
    /**
     * All view fields stay null until setupViews runs, so any callback touching them before that
     * would throw on the !! dereference.
     */
    private var editPassword: EditText? = null
    private var btnLogin: Button? = null
    private var btnRegister: Button? = null

    private var progressBar: View? = null
    private var btnTryAgain: Button? = null
    private var errorLayout: LinearLayout? = null

    /**
     * SINGLE_TOP with CLEAR_TOP brings an existing TutorialActivity forward and drops what sits
     * above it, instead of stacking a second instance.
     */
    private fun onTutorialClick(view: View) {
        val intent = Intent(this, TutorialActivity::class.java)
        intent.putExtra("direct_launch", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onBackPressed() {
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything reads retrofitDataSource or
        // subscriptionExpirationSaver, both of which are lateinit and would throw if read first.
        App.appComponent.inject(this)
        supportActionBar!!.hide()

        // An action value other than 1 or 2 sets the layout but binds no views or listeners.
        if (intent.extras != null && intent.extras!!.containsKey(ACTION_KEY)) {
            setContentView(R.layout.activity_login)
            when (intent.extras!!.getInt(ACTION_KEY)) {
                ACTION_CHANGE_PASSWORD -> initChangePassword()
                ACTION_CHANGE_USERNAME -> initChangeUsername()
            }
        } else {
            setContentView(R.layout.activity_login)
            // setupViews must run before the two checks below, because their loader callbacks set
            // progressBar and button visibility through !!.
            setupViews()
            checkForPendingPurchases()
            // When Play services are unavailable, a user-resolvable error shows the system dialog,
            // and any other error finishes the activity.
            checkPlayServices()
        }
    }

    private fun checkForPendingPurchases() {
        val appSharedPrefs = IabUtils.getPrefs(this)

        // The key defaults to true, so a device that never stored it counts as already synced;
        // only an explicit false starts the subscription-date loader.
        if (!appSharedPrefs.getBoolean("dateOnServer", true)) {
            val purchaseItem = IabUtils.getPurchaseItem(this)
            supportLoaderManager.restartLoader(SET_SUBSCR_DATE_LODAER_ID, null, SetSubsrcriptionDateCallback(this, purchaseItem))
        } else {
            afterStart()
        }
    }

    /**
     * On success it saves the server's expiration date, marks the date as stored on the server,
     * and resumes the normal start with afterStart. A null response shows the retry layout
     * instead.
     */
    inner class SetSubsrcriptionDateCallback(private val ctx: Context, private val purchaseItem: IabUtils.PurchaseItem) : LoaderManager.LoaderCallbacks<ValidSetResponse> {

        override fun onCreateLoader(id: Int, args: Bundle?): Loader<ValidSetResponse> {
            progressBar!!.visibility = View.VISIBLE
            return SetSubscriptionDateLoader(ctx, purchaseItem)
        }

        override fun onLoadFinished(loader: Loader<ValidSetResponse>, response: ValidSetResponse?) {
            if (response != null) {
                subscriptionExpirationSaver.saveExpirationDate(response.validDate)
                IabUtils.setDateOnServer(ctx, true)
                afterStart()
            } else {
                showErrorLayout(true, View.OnClickListener { onRetryClick(it) })
            }
        }

        override fun onLoaderReset(loader: Loader<ValidSetResponse>) {}

        private fun onRetryClick(view: View) {
            showErrorLayout(false, null)
            // Restarting the same id discards the failed loader, so onCreateLoader runs again and
            // shows the progress bar before the new request.
            supportLoaderManager.restartLoader(SET_SUBSCR_DATE_LODAER_ID, null, this)
        }
    }

    /**
     * Three cases. A logged-in user has the form hidden and settings fetched. A user who is not
     * logged in and has "firstRun" unset or true has the form hidden while a registration token is
     * requested. A user who is not logged in and not on first run keeps the form visible for
     * manual login or registration.
     */
    private fun afterStart() {
        if (LoginUtils.isLoggedIn(this)) {
            fetchUserSettings()
            btnRegister!!.visibility = View.GONE
            btnLogin!!.visibility = View.GONE
            editPassword!!.visibility = View.GONE
            editUsername!!.visibility = View.GONE
        } else {
            if (LoginUtils.getPrefs(this).getBoolean("firstRun", true)) {
                btnRegister!!.visibility = View.GONE
                btnLogin!!.visibility = View.GONE
                editPassword!!.visibility = View.GONE
                editUsername!!.visibility = View.GONE
                // initLoader, unlike restartLoader elsewhere, reuses an existing loader with this
                // id and its result if one is already running or finished.
                supportLoaderManager.initLoader(GET_REGISTER_TOKEN_LOADER_ID, null, mFirstRegistrationTokenCallback)
            }
        }
    }

    /**
     * Callers must pass a bundle with "user" and "password", because args!! throws on null. The
     * password arrives already hashed: md5Hex of the typed text from the login button, or the
     * server's hash from the error-199 path.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<LoginResponse> {
        showProgressDialog()
        return LoginLoader(this, args!!.getString("user"), args.getString("password"))
    }

    override fun onLoadFinished(loader: Loader<LoginResponse>, response: LoginResponse?) {
        hideProgressDialog()
        if (response != null) {
            // Push notifications are switched on before settings are fetched; commit writes
            // synchronously.
            App.instance.getPushPreferences().edit().putBoolean("pushNotif", true).commit()
            fetchUserSettings()
        } else if ((loader as BaseLoader<*>).errorCode == -12) {
            Toast.makeText(this, R.string.connectionError, Toast.LENGTH_SHORT).show()
        } else {
            // Posting to the main looper makes the dialog show after this loader callback has
            // returned.
            Handler().post {
                val errCode = (loader as BaseLoader<*>).errorCode
                // Codes 100 and USERNAME_PASSWORD_WRONG both map to "user doesn't exist", and any
                // unlisted code falls back to the invalid-characters message.
                val message = when (errCode) {
                    100 -> getString(R.string.userDontExists)
                    ErrorCodes.ERROR_CODE_USERNAME_PASSWORD_WRONG -> getString(R.string.userDontExists)

                    ErrorCodes.ERROR_CODE_USERNAME_NOT_AVAILABLE -> getString(R.string.usernameNotAvailable)
                    ErrorCodes.ERROR_CODE_USERNAME_CANNOT_BE_BLANK -> getString(R.string.usernameCannotBeBlank)
                    ErrorCodes.ERROR_CODE_USERNAME_TOO_SHORT -> getString(R.string.usernameTooShort)

                    ErrorCodes.ERROR_CODE_USERNAME_INVALID_CHARACTERS -> getString(R.string.usernameInvalidCharacters)

                    ErrorCodes.ERROR_CODE_USERNAME_TOO_LONG -> getString(R.string.usernameTooLong)
                    ErrorCodes.ERROR_CODE_USERNAME_START_WITH_UNDERSCORE -> getString(R.string.usernameStartsWithUnderscore)
                    ErrorCodes.ERROR_CODE_USERNAME_START_WITH_NUMBER -> getString(R.string.usernameStartsWithNumber)
                    else -> getString(R.string.usernameInvalidCharacters)
                }
                InfoDialogFragment.newInstance(getString(R.string.error), message).show(supportFragmentManager, InfoDialogFragment::class.java.name)
            }
        }

    }

    override fun onLoaderReset(loader: Loader<LoginResponse>) {

    }

    /**
     * Binds the views and the default listeners. Login sends md5Hex of the typed password, while
     * register sends the typed password as is under the "hash" key.
     */
    private fun setupViews() {
        btnRegister = findViewById(R.id.btnRegister)
        btnLogin = findViewById(R.id.btnLogin)
        progressBar = findViewById(R.id.progressBar)
        editUsername = findViewById(R.id.editUsername)
        editPassword = findViewById(R.id.editPassword)

        btnLogin!!.setOnClickListener {
            // Both fields are required; a toast is shown and no request starts if either is empty.
            if (editUsername!!.text.length == 0 || editPassword!!.text.length == 0) {
                Toast.makeText(this@LoginActivity, R.string.usernameAndPasswordCannotBeEmpty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val args = Bundle()
            args.putString("user", editUsername!!.text.toString())
            args.putString("password", LoginUtils.md5Hex(editPassword!!.text.toString()))
            supportLoaderManager.restartLoader(LOGIN_LOADER_ID, args, this@LoginActivity)
        }

        btnRegister!!.setOnClickListener {
            if (editUsername!!.text.length == 0 || editPassword!!.text.length == 0) {
                Toast.makeText(this@LoginActivity, R.string.usernameAndPasswordCannotBeEmpty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val args = Bundle()
            args.putString("user", editUsername!!.text.toString())
            args.putString("hash", editPassword!!.text.toString())
            // Registration runs under REGISTER_LOADER_ID with mRegisterCallback, not this
            // activity's login callbacks.
            supportLoaderManager.restartLoader(REGISTER_LOADER_ID, args, mRegisterCallback)
        }

        btnTryAgain = findViewById(R.id.btnTryAgain)
        errorLayout = findViewById(R.id.layoutConnectionError)
        findViewById<View>(R.id.btn_play).setOnClickListener { onTutorialClick(it) }
    }

    /**
     * Clears "firstRun" before loading settings, so a later start that finds no login will not
     * auto-register again. Restarting GET_USER_SETTINGS_LOADER_ID always starts a fresh request.
     */
    private fun fetchUserSettings() {
        val prefs = LoginUtils.getPrefs(this).edit()
        prefs.putBoolean("firstRun", false)
        prefs.commit()

        supportLoaderManager.restartLoader(GET_USER_SETTINGS_LOADER_ID, null, mUserSettingsCallback)
    }

    /**
     * The username field becomes a masked new-password input and the password field becomes the
     * confirmation. The mismatch check runs first, so "abc" and "abd" give the mismatch toast,
     * while two empty fields match and reach the empty check.
     */
    private fun initChangePassword() {
        setupViews()
        editUsername!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        editUsername!!.setHint(R.string.password)
        editPassword!!.setHint(R.string.confirmPassword)
        btnRegister!!.visibility = View.GONE
        btnLogin!!.setText(R.string.change)
        btnLogin!!.setOnClickListener {
            if (editPassword!!.text.toString() != editUsername!!.text.toString()) {
                Toast.makeText(this@LoginActivity, R.string.passwordsDontMatch, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (editUsername!!.text.length == 0 || editPassword!!.text.length == 0) {
                Toast.makeText(this@LoginActivity, R.string.passwordsCannotBeEmpty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val args = Bundle()
            // Only the first field is sent; by this point it equals the confirmation.
            args.putString("new_password", editUsername!!.text.toString())
            supportLoaderManager.restartLoader(CHANGE_PASSWORD_LOADER_ID, args, mChangePasswordCallback)
        }
    }

    /**
     * Hides the password field and the register button, and hands the relabeled button to
     * ChangeUsernameClickListener, which starts loader 6 with this activity's
     * mChangeUsernameCallback.
     */
    private fun initChangeUsername() {
        setupViews()
        editPassword!!.visibility = View.GONE
        btnRegister!!.visibility = View.GONE
        btnLogin!!.setText(R.string.change)
        btnLogin!!.setOnClickListener(ChangeUsernameClickListener(this))
    }

    /**
     * Public because ChangeUsernameClickListener passes it to restartLoader. On success it stores
     * response.newUsername under "username" and finishes. Errors follow the login mapping, except
     * that ERROR_CODE_TOO_MANY_CHANGES has its own message.
     */
    val mChangeUsernameCallback: LoaderCallbacks<ChangeUsernameResponse> = object : LoaderCallbacks<ChangeUsernameResponse> {

        override fun onCreateLoader(id: Int, args: Bundle?): Loader<ChangeUsernameResponse> {
            showProgressDialog()
            return ChangeUsernameLoader(this@LoginActivity, args!!.getString("new_username"))
        }

        override fun onLoadFinished(loader: Loader<ChangeUsernameResponse>, response: ChangeUsernameResponse?) {
            hideProgressDialog()
            if (response != null) {
                // The server's returned name is saved, not the typed text, so the stored value
                // matches what the server accepted.
                val editor = LoginUtils.getPrefs(this@LoginActivity).edit()
                editor.putString("username", response.newUsername)
                editor.commit()
                finish()
            } else {
                if ((loader as BaseLoader<*>).errorCode == -12) {
                    Toast.makeText(this@LoginActivity, R.string.connectionError, Toast.LENGTH_SHORT).show()
                } else {
                    Handler().post {
                        val errCode = (loader as BaseLoader<*>).errorCode
                        val message: String
                        message = when (errCode) {
                            ErrorCodes.ERROR_CODE_USERNAME_TOO_LONG -> getString(R.string.usernameTooLong)
                            ErrorCodes.ERROR_CODE_USERNAME_INVALID_CHARACTERS -> getString(R.string.usernameInvalidCharacters)

                            ErrorCodes.ERROR_CODE_USERNAME_NOT_AVAILABLE -> getString(R.string.usernameNotAvailable)
                            ErrorCodes.ERROR_CODE_USERNAME_CANNOT_BE_BLANK -> getString(R.string.usernameCannotBeBlank)
                            ErrorCodes.ERROR_CODE_USERNAME_TOO_SHORT -> getString(R.string.usernameTooShort)

                            ErrorCodes.ERROR_CODE_USERNAME_START_WITH_UNDERSCORE -> getString(R.string.usernameStartsWithUnderscore)
                            ErrorCodes.ERROR_CODE_USERNAME_START_WITH_NUMBER -> getString(R.string.usernameStartsWithNumber)

                            ErrorCodes.ERROR_CODE_TOO_MANY_CHANGES -> getString(R.string.maximumNubmerOfNicknameChangesReached)
                            else -> getString(R.string.usernameInvalidCharacters)
                        }
                        InfoDialogFragment.newInstance(getString(R.string.error), message).show(supportFragmentManager, InfoDialogFragment::class.java.name)
                    }
                }
            }
        }

        override fun onLoaderReset(loader: Loader<ChangeUsernameResponse>) {

        }
    }

    /**
     * On success it stores md5Hex of the server's returned new password under "pass" and finishes.
     * Error codes map like username errors, plus PASSWORD_TOO_SHORT; unlisted codes fall back to
     * the invalid-characters message.
     */
    private val mChangePasswordCallback: LoaderCallbacks<ChangePasswordResponse> = object : LoaderCallbacks<ChangePasswordResponse> {

        override fun onCreateLoader(id: Int, args: Bundle?): Loader<ChangePasswordResponse> {
            showProgressDialog()
            return ChangePasswordLoader(this@LoginActivity, args!!.getString("new_password"))
        }

        override fun onLoadFinished(loader: Loader<ChangePasswordResponse>, response: ChangePasswordResponse?) {
            hideProgressDialog()
            if (response != null) {
                val editor = LoginUtils.getPrefs(this@LoginActivity).edit()
                editor.putString("pass", LoginUtils.md5Hex(response.newPassword))
                editor.commit()
                finish()
            } else {
                if ((loader as BaseLoader<*>).errorCode == -12) {
                    Toast.makeText(this@LoginActivity, R.string.connectionError, Toast.LENGTH_SHORT).show()
                } else {
                    Handler().post {
                        val errCode = (loader as BaseLoader<*>).errorCode
                        val message: String
                        message = when (errCode) {
                            ErrorCodes.ERROR_CODE_USERNAME_TOO_LONG -> getString(R.string.usernameTooLong)
                            ErrorCodes.ERROR_CODE_USERNAME_INVALID_CHARACTERS -> getString(R.string.usernameInvalidCharacters)

                            ErrorCodes.ERROR_CODE_USERNAME_NOT_AVAILABLE -> getString(R.string.usernameNotAvailable)
                            ErrorCodes.ERROR_CODE_USERNAME_CANNOT_BE_BLANK -> getString(R.string.usernameCannotBeBlank)

                            ErrorCodes.ERROR_CODE_USERNAME_START_WITH_UNDERSCORE -> getString(R.string.usernameStartsWithUnderscore)
                            ErrorCodes.ERROR_CODE_USERNAME_START_WITH_NUMBER -> getString(R.string.usernameStartsWithNumber)

                            ErrorCodes.ERROR_CODE_PASSWORD_TOO_SHORT -> getString(R.string.passwordTooShort)
                            else -> getString(R.string.usernameInvalidCharacters)
                        }
                        InfoDialogFragment.newInstance(getString(R.string.error), message).show(supportFragmentManager, InfoDialogFragment::class.java.name)
                    }
                }
            }
        }

        override fun onLoaderReset(loader: Loader<ChangePasswordResponse>) {

        }
    }

    /**
     * CLEAR_TOP removes any activities above an existing HomeActivity. Finishing keeps Back from
     * returning to this screen.
     */
    fun startMyPlayersActivity() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    /**
     * getErrorDialog can return null, so show is only called on a dialog that exists; request code
     * 1 is passed back to onActivityResult.
     */
    private fun checkPlayServices(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 1)?.show()
            } else {
                finish()
            }
            return false
        }
        return true
    }

    /**
     * The listener is only replaced when showing; hiding leaves the previous listener on
     * btnTryAgain.
     */
    private fun showErrorLayout(shown: Boolean, listener: View.OnClickListener?) {
        if (shown) {
            errorLayout!!.visibility = View.VISIBLE
            btnTryAgain!!.setOnClickListener(listener)
        } else {
            errorLayout!!.visibility = View.GONE
        }
    }

    /**
     * Stops the progress and offers a retry that asks for a new registration token.
     */
    private fun showRegistrationRetry() {
        // The retry listener re-shows the progress bar and hides the error layout before
        // restarting the token loader, so the screen shows only one state at a time.
        showErrorLayout(true, View.OnClickListener {
            progressBar!!.visibility = View.VISIBLE
            showErrorLayout(false, null)
            supportLoaderManager.restartLoader(GET_REGISTER_TOKEN_LOADER_ID, null, mFirstRegistrationTokenCallback)
        })
        progressBar!!.visibility = View.GONE
    }

    /**
     * A token response starts auto-registration, passing tid and hash under the keys that
     * mAutoRegisterCallback.onCreateLoader reads. A failure goes either to the known-device login
     * path or to the retry layout.
     */
    private val mFirstRegistrationTokenCallback: LoaderCallbacks<FirstRegistrationTokenResponse> = object : LoaderCallbacks<FirstRegistrationTokenResponse> {
        override fun onLoaderReset(loader: Loader<FirstRegistrationTokenResponse>) {}

        override fun onCreateLoader(id: Int, args: Bundle?): Loader<FirstRegistrationTokenResponse> {
            progressBar!!.visibility = View.VISIBLE
            return GetFirstRegistrationTokenLoader(this@LoginActivity)
        }

        override fun onLoadFinished(loader: Loader<FirstRegistrationTokenResponse>, response: FirstRegistrationTokenResponse?) {
            if (response != null) {
                val args = Bundle()
                args.putString("tid", response.tid)
                args.putString("password_hash", response.hash)
                supportLoaderManager.restartLoader(AUTO_REGISTER_LOADER_ID, args, mAutoRegisterCallback)
            } else {
                // errData is the JSON payload the loader kept from the error response. For code
                // 199 it has to carry "nick" and "hash"; a missing key throws JSONException and
                // falls back to the retry layout.
                val dataJson = (loader as BaseLoader<*>).errData
                if (loader.errorCode == 199) {
                    // the server already knows this device: log in with the returned credentials
                    try {
                        val nick = dataJson!!.getString("nick")
                        val hash = dataJson.getString("hash")
                        val args = Bundle()
                        args.putString("user", nick)
                        args.putString("password", hash)

                        // Sets "mpVisited" to false in the coachSp preferences before the login,
                        // while manual registration sets it to true.
                        val chsp = App.instance.getSharedPreferences("coachSp", Context.MODE_PRIVATE)
                        chsp.edit().putBoolean("mpVisited", false).commit()

                        // The server's hash is used directly as the login password, which
                        // LoginLoader expects already hashed.
                        supportLoaderManager.restartLoader(LOGIN_LOADER_ID, args, this@LoginActivity)
                    } catch (e: JSONException) {
                        showRegistrationRetry()
                    }

                } else {
                    // Every other failure shows the retry layout. Code -12 also shows a connection
                    // toast, code 2 also shows the server's errorDesc in a dialog, and other codes
                    // show only the retry layout.
                    showRegistrationRetry()
                    if (loader.errorCode == -12) {
                        Toast.makeText(this@LoginActivity, R.string.connectionError, Toast.LENGTH_SHORT).show()
                    } else if (loader.errorCode == 2) {
                        Handler().post { InfoDialogFragment.newInstance(getString(R.string.error), (loader as BaseLoader<*>).errorDesc).show(supportFragmentManager, InfoDialogFragment::class.java.name) }
                    }
                }
            }
        }
    }

    /**
     * onCreateLoader shows no progress here because the token step left progressBar visible. On
     * success it saves the new credentials, clears "firstRun", switches on push and fetches
     * settings.
     */
    private val mAutoRegisterCallback: LoaderCallbacks<NewUserResponse> = object : LoaderCallbacks<NewUserResponse> {
        override fun onLoaderReset(loader: Loader<NewUserResponse>) {}
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<NewUserResponse> {
            return AutoRegisterLoader(this@LoginActivity, args!!.getString("tid"), args.getString("password_hash"))
        }

        override fun onLoadFinished(loader: Loader<NewUserResponse>, response: NewUserResponse?) {
            if (response != null) {
                LoginUtils.saveCredentials(this@LoginActivity, response.new_user_name, response.user_hash, response.new_user_id)
                val prefs = LoginUtils.getPrefs(this@LoginActivity).edit()
                prefs.putBoolean("firstRun", false)
                prefs.commit()
                App.instance.getPushPreferences().edit().putBoolean("pushNotif", true).commit()
                fetchUserSettings()
            } else {
                showRegistrationRetry()
                if ((loader as BaseLoader<*>).errorCode == -12) {
                    Toast.makeText(this@LoginActivity, R.string.connectionError, Toast.LENGTH_SHORT).show()
                } else if ((loader as BaseLoader<*>).errorCode == 2) {
                    Handler().post { InfoDialogFragment.newInstance(getString(R.string.error), (loader as BaseLoader<*>).errorDesc).show(supportFragmentManager, InfoDialogFragment::class.java.name) }
                }
            }
        }
    }

    /**
     * On success it saves valid_date as the subscription expiration. HomeActivity opens only when
     * "dateOnServer" is true or unset; when it is false the activity stays on this screen.
     */
    private val mUserSettingsCallback: LoaderCallbacks<UserSettings> = object : LoaderCallbacks<UserSettings> {
        override fun onLoaderReset(loader: Loader<UserSettings>) {}
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<UserSettings> {
            progressBar!!.visibility = View.VISIBLE
            return GetSettingsLoader(this@LoginActivity)
        }

        override fun onLoadFinished(loader: Loader<UserSettings>, response: UserSettings?) {
            if (response != null) {
                subscriptionExpirationSaver.saveExpirationDate(response.valid_date)
                if (IabUtils.getPrefs(this@LoginActivity).getBoolean("dateOnServer", true)) {
                    startMyPlayersActivity()
                }
            } else {
                // A failure hides the progress bar and offers a retry that restarts
                // GET_USER_SETTINGS_LOADER_ID with this same callback.
                showErrorLayout(true, View.OnClickListener {
                    progressBar!!.visibility = View.VISIBLE
                    showErrorLayout(false, null)
                    supportLoaderManager.restartLoader(GET_USER_SETTINGS_LOADER_ID, null, mUserSettingsCallback)
                })
                progressBar!!.visibility = View.GONE
            }
        }
    }

    /**
     * On success it switches on push, saves the credentials, sets both coach flags ("mpVisited"
     * and "paVisited") to true, and fetches settings. Code -12 gets a toast, and other codes get a
     * mapped dialog.
     */
    private val mRegisterCallback: LoaderCallbacks<NewUserResponse> = object : LoaderCallbacks<NewUserResponse> {
        override fun onLoaderReset(loader: Loader<NewUserResponse>) {}
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<NewUserResponse> {
            showProgressDialog()
            return RegisterLoader(this@LoginActivity, args!!.getString("user"), args.getString("hash"))
        }

        override fun onLoadFinished(loader: Loader<NewUserResponse>, response: NewUserResponse?) {
            hideProgressDialog()
            if (response != null) {
                App.instance.getPushPreferences().edit().putBoolean("pushNotif", true).commit()
                LoginUtils.saveCredentials(this@LoginActivity, response.new_user_name, response.user_hash, response.new_user_id)
                val prefs = App.instance.getSharedPreferences("coachSp", Context.MODE_PRIVATE).edit()
                prefs.putBoolean("mpVisited", true)
                prefs.putBoolean("paVisited", true)
                prefs.commit()
                fetchUserSettings()
            } else if ((loader as BaseLoader<*>).errorCode == -12) {
                Toast.makeText(this@LoginActivity, R.string.connectionError, Toast.LENGTH_SHORT).show()
            } else {
                Handler().post {
                    val errCode = (loader as BaseLoader<*>).errorCode
                    val message: String
                    message = when (errCode) {
                        ErrorCodes.ERROR_CODE_PASSWORD_TOO_SHORT -> getString(R.string.passwordTooShort)
                        // 123 and 124 fall back to the generic message
                        ErrorCodes.ERROR_CODE_EMAIL_ALREADY_REGISTERED -> {
                            getString(R.string.emailAlreadyRegistered)
                            getString(R.string.invalidEmailAddress)
                            getString(R.string.usernameInvalidCharacters)
                        }
                        ErrorCodes.ERROR_CODE_INVALID_EMAIL_ADDRESS -> {
                            getString(R.string.invalidEmailAddress)
                            getString(R.string.usernameInvalidCharacters)
                        }

                        ErrorCodes.ERROR_CODE_USERNAME_NOT_AVAILABLE -> getString(R.string.usernameNotAvailable)
                        ErrorCodes.ERROR_CODE_USERNAME_CANNOT_BE_BLANK -> getString(R.string.usernameCannotBeBlank)
                        ErrorCodes.ERROR_CODE_USERNAME_INVALID_CHARACTERS -> getString(R.string.usernameInvalidCharacters)
                        ErrorCodes.ERROR_CODE_USERNAME_START_WITH_UNDERSCORE -> getString(R.string.usernameStartsWithUnderscore)
                        ErrorCodes.ERROR_CODE_USERNAME_START_WITH_NUMBER -> getString(R.string.usernameStartsWithNumber)
                        ErrorCodes.ERROR_CODE_USERNAME_TOO_LONG -> getString(R.string.usernameTooLong)
                        else -> getString(R.string.usernameInvalidCharacters)
                    }
                    InfoDialogFragment.newInstance(getString(R.string.error), message).show(supportFragmentManager, InfoDialogFragment::class.java.name)
                }
            }
        }
    }

    companion object {
        /**
         * Loader ids must be unique within the activity's LoaderManager, because restartLoader
         * with an existing id replaces that loader. CHANGE_USERNAME_LOADER_ID equals the literal 6
         * that ChangeUsernameClickListener passes.
         */
        protected val LOGIN_LOADER_ID = 1
        protected val REGISTER_LOADER_ID = 3
        protected val GET_REGISTER_TOKEN_LOADER_ID = 4
        protected val AUTO_REGISTER_LOADER_ID = 5
        protected val CHANGE_USERNAME_LOADER_ID = 6
        protected val CHANGE_PASSWORD_LOADER_ID = 7
        protected val GET_USER_SETTINGS_LOADER_ID = 8
        protected val SET_SUBSCR_DATE_LODAER_ID = 9

        /**
         * The intent extra under this key is read as an int: 1 opens change-password mode, 2 opens
         * change-username mode, and no extra runs the normal start.
         */
        protected val ACTION_KEY = "action"
        protected val ACTION_CHANGE_PASSWORD = 1
        protected val ACTION_CHANGE_USERNAME = 2

        private val DATE_FORMAT = "yyyy-MM-dd"
    }
}
