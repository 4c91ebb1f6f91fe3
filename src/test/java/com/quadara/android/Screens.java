package com.quadara.android;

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
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives screens under Robolectric as a person would: starts them, waits for their loaders, reads what they show. */
public final class Screens {

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the manifest's launcher, as the device does, and returns the screen it hands over to. */
    public static Intent launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return nextActivity(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /** Opens the drawer, scrolls to the entry with that title and taps it. */
    public static void openDrawerEntry(Activity activity, int title) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = activity.findViewById(R.id.recycler_view_menu);
        View item;
        for (int i = 0; (item = find(menu, activity.getString(title))) == null && i < 20; i++) {
            menu.scrollBy(0, 200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
    }

    /** Runs the main looper while background work goes on, for at most that many 25 ms steps. */
    public static void waitFor(BooleanSupplier done, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while background work goes on, for ten seconds at most. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 400 && !(ok = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(ok);
    }

    /** Runs the main looper until the activity shows texts that pass the check; returns them. */
    public static List<String> waitFor(Activity activity, Predicate<List<String>> shown) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> texts = texts(activity.getWindow().getDecorView());
            if (shown.test(texts)) return texts;
            Thread.sleep(25);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " shows " + texts(activity.getWindow().getDecorView()));
    }

    /** The next screen the activity starts. */
    public static Intent nextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The first screen of that name the activity starts, skipping others (Home hands a new user to the purchase screen). */
    public static Intent next(Activity activity, String name) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().endsWith("." + name)) found[0] = i;
            }
            return found[0] != null;
        }, 400);
        return found[0];
    }

    /** The texts of the visible, non-empty TextViews under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The first TextView under the view that shows the text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
