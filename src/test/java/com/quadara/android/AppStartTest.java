package com.quadara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.quadara.android.home.HomeActivity;
import com.quadara.android.old.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void firstRunRegistersAndReachesHomeWithTheDrawer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = start(launch);

        Intent next = waitForNextActivity(login);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginUtils.isLoggedIn(app));

        Activity home = start(next);
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(home.getWindow().getDecorView(), new ArrayList<>());
        System.out.println("== its drawer shows: " + shown);
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.searchPlayers)));
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.myPlayers)));
        // A new user has no subscription, so Home hands over to the purchase screen.
        waitForNextActivity(home);
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName() + " shows: " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
        return activity;
    }

    /** Runs the main looper while the screen's loaders work, until it starts another screen. */
    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("-> " + next.getComponent().getShortClassName());
                return next;
            }
            Thread.sleep(25);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no screen; it shows "
                + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
