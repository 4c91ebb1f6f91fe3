/*
 * Robolectric end-to-end check of a first launch against the replacement server. The launcher
 * intent is started, and the test waits for the screen it hands over to. It expects Home, no
 * dialog and a logged-in user, then opens Home's drawer and checks two of its entries. Each
 * screen's visible texts are printed as it is shown, so a run doubles as a readable trace.
 */
package com.quadara.android;

import static com.quadara.android.Screens.nextActivity;
import static com.quadara.android.Screens.start;
import static com.quadara.android.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quadara.android.home.HomeActivity;
import com.quadara.android.old.utils.LoginUtils;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the manifest's application and launcher against the replacement server, as a person
 * would on a new device, and prints what each screen shows. Start.main runs it outside surefire.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class)
public class AppStartTest {

    /**
     * A class rule, so one server runs for every test of the class and is stopped after them.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void firstRunRegistersAndReachesHomeWithTheDrawer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher activity, resolved the way the device resolves it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = show(launch);

        Intent next = next(login);
        // Registration must finish without raising any dialog before Home is started.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginUtils.isLoggedIn(app));

        Activity home = show(next);
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Idling the main looper lets the drawer's menu bind its rows before their texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(home.getWindow().getDecorView());
        System.out.println("== its drawer shows: " + shown);
        // The message of a failed check is the full list of shown texts, so a missing entry can be
        // spotted in the output.
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.searchPlayers)));
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.myPlayers)));
        // A new user has no subscription, so Home hands over to the purchase screen.
        next(home);
    }

    private static Activity show(Intent intent) throws Exception {
        Activity activity = start(intent);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows: " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /**
     * Blocks until the activity starts another one, failing after Screens.waitUntil's ten seconds,
     * then logs that screen's short class name.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        Intent next = nextActivity(activity);
        System.out.println("-> " + next.getComponent().getShortClassName());
        return next;
    }
}
