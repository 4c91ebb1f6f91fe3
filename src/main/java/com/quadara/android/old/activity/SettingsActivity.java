/*
 * Shows and edits account, subscription and notification settings on one screen. onCreate injects
 * dependencies, gets the notifications view model, binds views, builds the type-to-check-item map,
 * wires listeners in setupPreference, and starts the settings loader, whose result saves the
 * subscription expiration and redraws it. Check changes go to the view model, and its UI model and
 * async state LiveData flow back into the check items and into a progress or error dialog. Logout
 * first fetches an instance id token, then runs a logout loader, and on success clears stored
 * credentials and player ids and opens the login screen.
 */
package com.quadara.android.old.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadara.android.App;
import com.quadara.android.R;
import com.quadara.android.notifications.domain.NotificationSettings;
import com.quadara.android.notifications.domain.NotificationType;
import com.quadara.android.notifications.presentation.AsyncState;
import com.quadara.android.notifications.presentation.NotificationsUiModel;
import com.quadara.android.notifications.presentation.NotificationsViewModel;
import com.quadara.android.notifications.presentation.NotificationsViewModelFactory;
import com.quadara.android.old.dialog.AboutDialogFragment;
import com.quadara.android.old.dialog.InfoDialogFragment;
import com.quadara.android.old.dialog.ProgressDialogFragment;
import com.quadara.android.old.loader.BaseLoader;
import com.quadara.android.old.loader.GetSettingsLoader;
import com.quadara.android.old.loader.registration.LogoutLoader;
import com.quadara.android.old.model.UserSettings;
import com.quadara.android.old.model.response.ErrorResponse;
import com.quadara.android.old.model.response.LogoutResponse;
import com.quadara.android.old.utils.IabUtils;
import com.quadara.android.old.utils.InstanceIdUtils;
import com.quadara.android.old.utils.LoginUtils;
import com.quadara.android.old.utils.SubscriptionExpirationSaver;
import com.quadara.android.play.mvp.datasource.RetrofitDataSource;
import com.quadara.android.shared.presentation.base.activity.BaseMenuActivity;
import com.quadara.android.shared.presentation.view.SettingsCheckItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsActivity extends BaseMenuActivity
        implements LoaderManager.LoaderCallbacks<UserSettings> {
    /**
     * Separate ids let the settings loader and the logout loader share one LoaderManager, so
     * restartLoader with one id never replaces the other loader.
     */
    private static final int GET_SETTINGS_LOADER_ID = 93029;
    protected static final int LOGOUT_LOADER_ID = 94032;
    /**
     * Used by setValidity: day and month padded to two digits and a four-digit year, with a dot
     * and a space after the day and after the month.
     */
    public static final String DATE_FORMAT_OUTPUT = "dd. MM. yyyy";
    /**
     * The three injected fields are set by inject(this) in onCreate and stay null until then; the
     * factory must be set before the view model is created.
     */
    @Inject
    RetrofitDataSource retrofitDataSource;
    @Inject
    SubscriptionExpirationSaver subscriptionExpirationSaver;
    @Inject
    NotificationsViewModelFactory notificationsViewModelFactory;

    /**
     * Created in onCreate before setupPreference, which registers observers on its LiveData.
     */
    private NotificationsViewModel notificationsViewModel;

    /**
     * These views are looked up in setupPreference, so they are null until it first runs.
     */
    private TextView textEmail;
    private TextView textLogout;
    private TextView textRateApp;
    private TextView textAbout;
    private TextView textSubscriptionExpires;
    @BindView(R.id.textUserEmail)
    TextView textUserEmail;
    @BindView(R.id.textNickname)
    TextView textNickname;
    @BindView(R.id.textPassword)
    TextView textPassword;

    @BindView(R.id.itemEnablePushNotifications)
    SettingsCheckItem itemEnablePushNotifications;
    @BindView(R.id.itemNotificationsDrawAlert)
    SettingsCheckItem itemNotificationsDrawAlert;
    @BindView(R.id.itemNotificationsMatchAlert)
    SettingsCheckItem itemNotificationsMatchAlert;
    @BindView(R.id.itemNotificationsDoubles) SettingsCheckItem itemNotificationsDoubles;
    @BindView(R.id.itemNotificationsDrawAlertDoubles)
    SettingsCheckItem itemNotificationsDrawAlertDoubles;
    @BindView(R.id.itemNotificationsMatchAlertDoubles)
    SettingsCheckItem itemNotificationsMatchAlertDoubles;

    /**
     * Maps the five notification types to their check items. It is built after ButterKnife.bind so
     * the items are not null, and its keys decide which items get check listeners and which items
     * setupNotificationSettings can update.
     */
    Map<NotificationType, SettingsCheckItem> notificationItemsMapping;


    /**
     * onCreateLoader shows the progress dialog before the load starts, and onLoadFinished hides
     * it, so the two calls bracket each logout request.
     */
    LoaderManager.LoaderCallbacks<LogoutResponse> mLogoutCallback = new LoaderManager.LoaderCallbacks<LogoutResponse>() {

        @Override
        public Loader<LogoutResponse> onCreateLoader(int id, Bundle args) {
            showProgressDialog();
            LogoutLoader loader = new LogoutLoader(SettingsActivity.this);
            return loader;
        }

        @Override
        public void onLoadFinished(Loader<LogoutResponse> loader,
                LogoutResponse response) {
            SettingsActivity.this.handleUberMessage(((BaseLoader<?>) loader)
                    .getParams());
            SettingsActivity.this.hideProgressDialog();
            SettingsActivity.this.checkForError((BaseLoader<LogoutResponse>) loader);
            // A null response leaves the user signed in; only a non-null response runs onLogout.
            if (response != null) {
                SettingsActivity.this.onLogout();
            }

        }

        @Override
        public void onLoaderReset(Loader<LogoutResponse> loader) {
        }
    };

    private void changeEmail(final String email) {
        // The request runs on the io scheduler and results come back on the main thread, because
        // both callbacks show toasts or dialogs and update views.
        retrofitDataSource.changeEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onEmailChanged(email, v), t -> handleChangeEmailError(email, t));
    }

    private void createAbout() {
        TextView textView = (TextView) findViewById(R.id.textCopyright);
        String text =
                getString(R.string.app_name) + " " +
                        getVersionName() + " (" + getVersionCode() + ")\n"
                        + String.format("\u00A9 %d Scorekeeper.example", Calendar.getInstance()
                                .get(Calendar.YEAR));
        textView.setText(text);
        textView.setOnClickListener(this::openWebsite);
    }

    /**
     * HashMap iteration order is unspecified, and nothing here depends on it: each item only gets
     * its own listener.
     */
    private Map<NotificationType, SettingsCheckItem> createNotificationMapping() {
        HashMap<NotificationType, SettingsCheckItem> mapping = new HashMap<>();
        mapping.put(NotificationType.DRAW_ALERT, itemNotificationsDrawAlert);
        mapping.put(NotificationType.MATCH_ALERT, itemNotificationsMatchAlert);
        mapping.put(NotificationType.DOUBLES_ALERT, itemNotificationsDoubles);
        mapping.put(NotificationType.DOUBLES_DRAW_ALERT, itemNotificationsDrawAlertDoubles);
        mapping.put(NotificationType.DOUBLES_MATCH_ALERT, itemNotificationsMatchAlertDoubles);
        return mapping;
    }

    /**
     * Delegates to refresh, which restarts the settings loader.
     */
    private void fetchUserSettings() {
        refresh();
    }

    /**
     * The dialog is shown only when findFragmentByTag returns null for "info_dialog", the same tag it is shown
     * under. The error itself is not displayed: every failure gives the generic server message.
     */
    private void handleNotificationError(Throwable error) {
        if(getSupportFragmentManager().findFragmentByTag("info_dialog") ==  null) {
            InfoDialogFragment fragment = InfoDialogFragment
                    .newInstance(getString(R.string.error), getString(R.string.generic_server_error));
            // showNow commits at once, so the tag lookup on the next error already finds this
            // dialog.
            fragment.showNow(getSupportFragmentManager(), "info_dialog");
        }

    }

    private void initUserEmail() {
        // With no stored email this is null, and the label shows empty text.
        String email = LoginUtils.getPrefs(this).getString("email", null);
        textUserEmail.setText(email);
    }

    private void onEmailChanged(String email, Void v) {
        // apply updates the in-memory preferences at once, so initUserEmail reads the new address
        // right away.
        LoginUtils.getPrefs(this).edit().putString("email", email).apply();
        Toast.makeText(this, R.string.settings_change_email_success, Toast.LENGTH_SHORT).show();
        initUserEmail();
    }

    private void handleChangeEmailError(String email, Throwable t) {
        onChangeEmailError(email,t);
    }

    private void openWebsite(View v) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.scorekeeper.example"));
        startActivity(intent);
    }

    private void applyNotificationsModel(NotificationsUiModel model) {
        setupAllNotificationsSettings(model);
        setupNotificationSettings(model.getNotificationTypesSettings());
    }

    /**
     * While loading, it shows one progress dialog, tagged "progress", unless one is already shown.
     * Otherwise it dismisses that dialog, allowing state loss so it also works after state is
     * saved. Errors are checked separately, so an error dialog can appear in the same update that
     * hides the progress dialog.
     */
    private void handleAsyncState(AsyncState state) {
        if(state.getLoading()) {
            if(getSupportFragmentManager().findFragmentByTag("progress") == null) {
                String message = getString(R.string.loading);
                DialogFragment dialog = new ProgressDialogFragment();
                Bundle args = new Bundle();
                args.putString("message", message);
                dialog.setArguments(args);
                dialog.showNow(getSupportFragmentManager(),
                        "progress");
            }
        } else {
            DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("progress");
            if(dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
        }

        if(state.getError() != null) {
            handleNotificationError(state.getError());
        }
    }

    private void onPurchaseClicked(View v) {
        Intent intent = new Intent(this, PurchaseActivity.class);
        startActivity(intent);
    }

    private void onEmailSupportClicked(View v) {
        sendEmail(this);
    }

    private void onRateAppClicked(View v) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market scheme opens the store listing for this app's package name.
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        startActivity(intent);
    }

    /**
     * A server ErrorResponse reopens the email dialog, prefilled with the rejected address and
     * showing the server message so the user can correct it. Any other failure only shows a toast.
     */
    private void onChangeEmailError(String email, Throwable throwable) {
        if (throwable instanceof ErrorResponse) {
            showEmailDialog(email, throwable.getMessage());
        } else {
            Toast.makeText(this, R.string.settings_change_email_error, Toast.LENGTH_SHORT).show();
        }
    }

    final void onLogout() {
        // Overwrites the stored login with empty strings and -1, and empties the app's player id
        // set, before the login screen opens.
        LoginUtils.saveCredentials(this, "", "", -1);

        App.Companion.getInstance().setPlayerIds(new HashSet<>());

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Static so any activity can start it; the subject carries the saved username, read through
     * the application instance rather than the caller.
     */
    public static void sendEmail(Activity activity) {
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType("text/plain");
        it.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@scorekeeper.example"});
        it.putExtra(Intent.EXTRA_SUBJECT,
                "Android app, user: " + LoginUtils.getUsername(App.Companion.getInstance()));
        activity.startActivity(Intent.createChooser(it, "Send Email"));
    }

    /**
     * Sub-items are enabled only while the master push switch is on.
     */
    private void setNotificationItemsEnabled(boolean enabled) {
        for(SettingsCheckItem item : notificationItemsMapping.values()) {
            item.setEnabled(enabled);
        }
    }

    private void setupAllNotificationsSettings(NotificationsUiModel uiModel) {
        itemEnablePushNotifications.setChecked(uiModel.getNotificationsEnabled());
        setNotificationItemsEnabled(uiModel.getNotificationsEnabled());
    }

    /**
     * Observers use this activity as lifecycle owner, so model updates arrive only while it is
     * started. Each lambda captures its own loop variable, so a check change sends a
     * NotificationSettings for that item's type only.
     */
    private void setupNotifications() {
        notificationsViewModel.getUiModel().observe(this, this::applyNotificationsModel);
        notificationsViewModel.getAsyncState().observe(this, this::handleAsyncState);
        Set<NotificationType> notificationTypes = notificationItemsMapping.keySet();
        Iterator<NotificationType> iterator = notificationTypes.iterator();
        while(iterator.hasNext()) {
            NotificationType type = iterator.next();
            SettingsCheckItem item = notificationItemsMapping.get(type);
            item.setOnCheckedChangeListener((buttonView, isChecked) -> notificationsViewModel
                    .setNotificationSettings(new NotificationSettings(type, isChecked)));
        }

        // The master switch goes to a separate view-model call rather than a per-type setting.
        itemEnablePushNotifications.setOnCheckedChangeListener((buttonView, isChecked) ->
                notificationsViewModel.setNotificationsEnabled(isChecked));
    }

    private void setupPreference() {
        textLogout = (TextView) findViewById(R.id.textLogout);
        textNickname = (TextView) findViewById(R.id.textNickname);
        textEmail = (TextView) findViewById(R.id.textEmailSupport);
        textRateApp = (TextView) findViewById(R.id.textRateApp);

        textAbout = (TextView) findViewById(R.id.textAbout);

        textSubscriptionExpires = (TextView) findViewById(R.id.textSubscription);

        textLogout.setOnClickListener(new View.OnClickListener() {

            private void onInstanceIdReceived(String instanceId) {
                // An empty or null token skips the server call and only clears the local login.
                if (TextUtils.isEmpty(instanceId)) {
                    SettingsActivity.this.onLogout();
                    return;
                }
                // restartLoader, not initLoader, so each tap runs a fresh logout instead of
                // returning an earlier loader's result.
                getSupportLoaderManager().restartLoader(LOGOUT_LOADER_ID, null, mLogoutCallback);
            }
            @Override
            public void onClick(View view) {
                // The token arrives asynchronously; observeOn moves its delivery to the main
                // thread, because starting a loader and opening an activity touch the UI.
                Single<String> single = InstanceIdUtils.fetchTokenSingle(view.getContext());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                if (scheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                // observe the instance id on the main thread
                single.observeOn(scheduler).subscribe(instanceId -> onInstanceIdReceived(instanceId));
            }
        });
        textNickname.setText(LoginUtils.getUsername(this));
        initUserEmail();
        // An empty stored password shows a "no password" label; otherwise a fixed mask is shown
        // and the stored value never reaches the view.
        String password = LoginUtils.getPrefs(this).getString("pass", "");

        if(TextUtils.isEmpty(password)) {
            this.textPassword.setText(R.string.settings_no_password);
        } else {
            this.textPassword.setText("*******");
        }

        textAbout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AboutDialogFragment dialog = new AboutDialogFragment    ();
                dialog.show(getSupportFragmentManager(), AboutDialogFragment.class.getName());
            }
        });

        // Tapping the subscription row opens the purchase screen.
        RelativeLayout layoutSubscription = (RelativeLayout) findViewById(R.id.layoutSubscription);
        layoutSubscription.setOnClickListener(this::onPurchaseClicked);
        textEmail.setOnClickListener(this::onEmailSupportClicked);
        textRateApp.setOnClickListener(this::onRateAppClicked);

        setupNotifications();

        createAbout();
    }

    /**
     * The error line is shown only when the message is non-empty. OK sends the field text
     * unchecked to changeEmail, whose error path may reopen this dialog with the server message.
     */
    private void showEmailDialog(final String email, String error) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_email, null);
        final EditText editEmail = (EditText) contentView.findViewById(R.id.edit_email);
        TextView txtError = (TextView) contentView.findViewById(R.id.txt_error);

        editEmail.setHint(R.string.pref_email_hint);
        editEmail.setText(email);

        if (TextUtils.isEmpty(error)) {
            txtError.setVisibility(View.GONE);
        } else {
            txtError.setVisibility(View.VISIBLE);
            txtError.setText(error);
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.pref_title_change_email);
        alertDialog.setView(contentView);
        alertDialog.setPositiveButton(R.string.ok, (dialog, which) -> {
            changeEmail(editEmail.getText().toString());
        });
        alertDialog.setNegativeButton(R.string.cancel, null);
        alertDialog.show();
    }

    public String getVersionName() {
        return "2.13.0";
    }

    public int getVersionCode() {
        return 303;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOwnContentView(R.layout.activity_settings);
        App.Companion.getAppComponent().inject(this);
        notificationsViewModel = new ViewModelProvider(this, notificationsViewModelFactory)
                .get(NotificationsViewModel.class);
        ButterKnife.bind(this);
        notificationItemsMapping = createNotificationMapping();
        setupPreference();
        setTitle(R.string.settings);
        fetchUserSettings();
    }

    /**
     * Every id gets a settings loader; this activity only starts it with GET_SETTINGS_LOADER_ID,
     * while logout uses its own callbacks.
     */
    @Override
    public Loader<UserSettings> onCreateLoader(int id, Bundle args) {
        return new GetSettingsLoader(this);
    }

    /**
     * Passing a null error hides the error line in the dialog.
     */
    @OnClick(R.id.textUserEmail)
    public void onEmailClicked() {
        String email = LoginUtils.getPrefs(this).getString("email", null);
        showEmailDialog(email, null);
    }

    @OnClick(R.id.textNickname)
    public void onNicknameClicked() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The action extra tells LoginActivity which flow to run; the password click sends 1 and
        // this sends 2.
        intent.putExtra("action", 2);
        startActivity(intent);
    }

    @OnClick(R.id.textPassword)
    public void onPasswordClicked() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("action", 1);
        startActivity(intent);
    }

    /**
     * Rereads the stored username, email, password state and subscription expiration, so changes
     * made on other screens show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupPreference();
        setValidity();
    }

    @Override
    public void refresh() {
        // Restarting drops any earlier settings load for this id and delivers the new result to
        // onLoadFinished.
        LoaderManager.getInstance(this).restartLoader(GET_SETTINGS_LOADER_ID, null, this);
    }

    public void setValidity() {
        // The value is passed to Date as milliseconds since the epoch and formatted in the
        // device's default time zone and locale.
        long expirationDate = IabUtils.getSubscriptionExpiration(this);
        DateFormat format = new SimpleDateFormat(DATE_FORMAT_OUTPUT);
        this.textSubscriptionExpires.setText(format.format(new Date(expirationDate)));
    }

    /**
     * Each setting's type must be one of the five mapped keys; an unmapped type gets a null item
     * and throws NullPointerException.
     */
    public void setupNotificationSettings(List<NotificationSettings> settings) {
        for(NotificationSettings setting : settings) {
            notificationItemsMapping.get(setting.getType()).setChecked(setting.getEnabled());
        }
    }

    @Override
    public void onLoadFinished(Loader<UserSettings> loader, UserSettings response) {
        // A null response keeps the saved expiration; otherwise the new date is saved and
        // setValidity reads the expiration again through IabUtils.
        if (response != null) {
            subscriptionExpirationSaver.saveExpirationDate(response.getValid_date());
            setValidity();
        }

    }

    @Override
    public void onLoaderReset(Loader<UserSettings> loader) {
    }

}
