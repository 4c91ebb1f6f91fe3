/*
 * Drives the login, registration and settings screens under Robolectric against a replacement
 * server, then checks the stored preferences and what the server answers. Tests seed accounts
 * straight through the loaders, start a screen by intent, fill the two text fields and click
 * through submit, then wait for a dialog, a toast or the next started activity. Screens that need
 * a logged-in user rely on signUp having stored credentials and cleared the first-run flag. The
 * login form relies on loginForm clearing that flag before the launcher opens. Dialog checks read
 * ShadowDialog's latest dialog, so emailDialog resets it after each submit to let a later wait see
 * a new one.
 */
package com.quadara.android.old.activity;

import static com.quadara.android.Screens.nextActivity;
import static com.quadara.android.Screens.start;
import static com.quadara.android.Screens.texts;
import static com.quadara.android.Screens.waitUntil;
import static com.quadara.android.Subscription.subscribe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.home.HomeActivity;
import com.quadara.android.old.loader.GetSettingsLoader;
import com.quadara.android.old.loader.registration.LoginLoader;
import com.quadara.android.old.loader.registration.RegisterLoader;
import com.quadara.android.old.model.response.NewUserResponse;
import com.quadara.android.old.utils.LoginUtils;


import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account and settings through the screens: the login form, its change modes, Settings, push switches, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class)
public class AccountSettingsTest {

    /**
     * As a ClassRule it is one server for the whole class, so the tests that register each pick a
     * nickname no other test uses.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginFormLogsInAndGoesHome() throws Exception {
        // Only the server learns of the account here; nothing is saved locally, so the form still
        // opens logged out.
        new RegisterLoader(app, "Ann", "secret").loadInBackground();
        Activity login = loginForm();
        submit(login, R.id.btnLogin, "Ann", "secret");
        assertEquals(HomeActivity.class.getName(), nextActivity(login).getComponent().getClassName());
        assertEquals("Ann", LoginUtils.getUsername(app));
        // The password is kept as the MD5 hex of the plain text under "pass", never as typed.
        assertEquals(LoginUtils.md5Hex("secret"), LoginUtils.getPrefs(app).getString("pass", ""));
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        new RegisterLoader(app, "Ben", "secret").loadInBackground();
        Activity login = loginForm();
        submit(login, R.id.btnLogin, "Ben", "wrong");
        // A wrong password gets the same message as an unknown user, and no credentials are
        // stored.
        dialogShows(app.getString(R.string.userDontExists));
        assertTrue(!LoginUtils.isLoggedIn(app));
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() throws Exception {
        Activity login = loginForm();
        // An empty password is caught on the device: a toast appears and no activity is started.
        submit(login, R.id.btnLogin, "Ann", "");
        assertEquals(app.getString(R.string.usernameAndPasswordCannotBeEmpty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerFormSignsUpAndGoesHome() throws Exception {
        Activity login = loginForm();
        submit(login, R.id.btnRegister, "Cid", "pw1");
        assertEquals(HomeActivity.class.getName(), nextActivity(login).getComponent().getClassName());
        assertEquals("Cid", LoginUtils.getUsername(app));
        assertEquals(LoginUtils.md5Hex("pw1"), LoginUtils.getPrefs(app).getString("pass", ""));
    }

    @Test
    public void registeringATakenNicknameShowsTheError() throws Exception {
        new RegisterLoader(app, "Dan", "pw").loadInBackground();
        Activity login = loginForm();
        // The lower-case spelling still collides with the account registered just above, so the
        // test expects nicknames to be matched without regard to case.
        submit(login, R.id.btnRegister, "dan", "pw");
        dialogShows(app.getString(R.string.usernameNotAvailable));
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        signUp("Eve");
        Activity settings = start(new Intent(app, SettingsActivity.class));
        // The password row starts the login form in its change mode; the shadow's recorded intent
        // is then started by hand.
        settings.findViewById(R.id.textPassword).performClick();
        Activity change = start(shadowOf(settings).getNextStartedActivity());
        // In this mode both fields carry the new password.
        submit(change, R.id.btnLogin, "newpass", "newpass");
        waitUntil(change::isFinishing);
        assertEquals(LoginUtils.md5Hex("newpass"), LoginUtils.getPrefs(app).getString("pass", ""));
        // A login with the MD5 of the new password succeeds, so the change reached the server and
        // not only the prefs.
        assertTrue(new LoginLoader(app, "Eve", LoginUtils.md5Hex("newpass")).loadInBackground() != null);
    }

    @Test
    public void changeNicknameFromSettingsRefusesATakenOne() throws Exception {
        new RegisterLoader(app, "Fay", "pw").loadInBackground();
        signUp("Gus");
        Activity settings = start(new Intent(app, SettingsActivity.class));
        settings.findViewById(R.id.textNickname).performClick();
        Activity change = start(shadowOf(settings).getNextStartedActivity());
        // Nickname mode reads only the username field; a taken name keeps the form open for the
        // second attempt below.
        submit(change, R.id.btnLogin, "Fay", "");
        dialogShows(app.getString(R.string.usernameNotAvailable));
        submit(change, R.id.btnLogin, "Gustav", "");
        waitUntil(change::isFinishing);
        assertEquals("Gustav", LoginUtils.getUsername(app));
        // A non-null reply shows the saved credentials still work against the server after the
        // rename.
        assertTrue(new GetSettingsLoader(app).loadInBackground() != null);
    }

    @Test
    public void settingsShowTheAccountAndChangeTheEmail() throws Exception {
        signUp("Hal");
        subscribe(app, "2031-03-05", 1);
        Activity settings = start(new Intent(app, SettingsActivity.class));
        // The subscription row shows the expiry as day, month and year separated by dots and
        // spaces, and fills in only after loading.
        waitUntil(() -> text(settings, R.id.textSubscription).equals("05. 03. 2031"));
        assertEquals("Hal", text(settings, R.id.textNickname));

        settings.findViewById(R.id.textUserEmail).performClick();
        // An address without the usual form is refused with an error dialog, and the email dialog
        // has to be opened again by the next call.
        emailDialog("not-an-address");
        dialogShows("Invalid email address");
        emailDialog("hal@mail.example");
        // The accepted address shows in the row only after the server round trip.
        waitUntil(() -> text(settings, R.id.textUserEmail).equals("hal@mail.example"));

        settings.findViewById(R.id.textAbout).performClick();
        dialogShows(app.getString(R.string.app_name));
        settings.findViewById(R.id.textRateApp).performClick();
        // Rating opens the store's details page for this app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void pushSwitchesReachTheServerAndThePrefs() throws Exception {
        signUp("Ida");
        Activity settings = start(new Intent(app, SettingsActivity.class));
        // Each switch sends its change to the server and writes a flag into the "pushSp"
        // preferences.
        settings.findViewById(R.id.itemEnablePushNotifications).performClick();
        waitUntil(() -> app.getSharedPreferences("pushSp", 0).getBoolean("pushNotif", false));
        settings.findViewById(R.id.itemNotificationsDrawAlert).performClick();
        waitUntil(() -> app.getSharedPreferences("pushSp", 0).getBoolean("drawAlert", false));
        settings.findViewById(R.id.itemNotificationsDrawAlert).performClick();
        waitUntil(() -> !app.getSharedPreferences("pushSp", 0).getBoolean("drawAlert", true));
        // Two clicks turn the draw alert on and off again, and the server then reports it as 0.
        assertEquals(0, new GetSettingsLoader(app).loadInBackground().getDrawerAlert());
    }

    @Test
    public void logoutFromSettingsClearsTheAccount() throws Exception {
        signUp("Jon");
        Activity settings = start(new Intent(app, SettingsActivity.class));
        settings.findViewById(R.id.textLogout).performClick();
        // Logout hands over to LoginActivity and leaves no user logged in.
        assertEquals(LoginActivity.class.getName(), nextActivity(settings).getComponent().getClassName());
        assertTrue(!LoginUtils.isLoggedIn(app));
    }

    /** Signs up as LoginActivity's register path does. */
    private void signUp(String nick) {
        // The register reply carries the name, hash and id that saveCredentials stores, as if the
        // form had signed up.
        NewUserResponse user = new RegisterLoader(app, nick, "pw").loadInBackground();
        LoginUtils.saveCredentials(app, user.getNew_user_name(), user.getUser_hash(), user.getNew_user_id());
        // Clearing firstRun is part of a normal signed-up state.
        LoginUtils.getPrefs(app).edit().putBoolean("firstRun", false).commit();
    }

    /** The launcher as it opens after a logout: nobody logged in, not the first run. */
    private Activity loginForm() throws Exception {
        LoginUtils.getPrefs(app).edit().putBoolean("firstRun", false).commit();
        // The package manager's launch intent opens whatever activity the manifest marks as the
        // launcher.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static void submit(Activity form, int button, String user, String password) {
        ((TextView) form.findViewById(R.id.editUsername)).setText(user);
        ((TextView) form.findViewById(R.id.editPassword)).setText(password);
        form.findViewById(button).performClick();
        // Idling the main looper runs the work the click posted before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void emailDialog(String email) throws Exception {
        // The cast to the AppCompat AlertDialog is what gives access to getButton.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) waitForDialog();
        ((TextView) dialog.findViewById(R.id.edit_email)).setText(email);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Without the reset the next wait would find this dialog as the latest one and pass at
        // once.
        ShadowDialog.reset();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }



    private static Dialog waitForDialog() throws InterruptedException {
        // waitUntil polls until a dialog exists and is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void dialogShows(String text) throws InterruptedException {
        // Passes once the text appears among all texts under the dialog's decor view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }


}
