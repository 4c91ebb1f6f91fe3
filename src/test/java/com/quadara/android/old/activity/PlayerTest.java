package com.quadara.android.old.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.old.doubles.screens.player_activity.PlayerActivityActivityNew;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Player search and the player page, reached from the launcher and Home's drawer, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class)
public class PlayerTest {

    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    @Test
    public void searchListsPlayersFromThreeCharactersAndOpensThePlayerPage() throws Exception {
        Activity search = openSearch();
        EditText field = (EditText) ((AppCompatActivity) search).getSupportActionBar().getCustomView();
        ListView list = search.findViewById(R.id.listPlayers);
        field.setText("fe");
        waitFor(() -> false, 20);
        assertEquals(View.GONE, list.getVisibility());
        field.setText("ferr");
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 400);
        assertEquals("Ferrant Marco", texts(list.getAdapter().getView(0, null, list), new ArrayList<>()).get(0));
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayerActivityActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("player_id", 0));
    }

    /** Launcher -> Home, then the drawer's item of that title. */
    static Activity openSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity login = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity home = start(next(login, "HomeActivity"));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = home.findViewById(R.id.recycler_view_menu);
        View item;
        for (int i = 0; (item = find(menu, app.getString(R.string.searchPlayers))) == null && i < 20; i++) {
            menu.scrollBy(0, 200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        return start(next(home, "SearchPlayerActivity"));
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The first screen of that name the activity starts, skipping others (Home hands a new user to the purchase screen). */
    static Intent next(Activity activity, String name) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().endsWith("." + name)) found[0] = i;
            }
            return found[0] != null;
        }, 400);
        return found[0];
    }

    static void waitFor(BooleanSupplier done, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }
}
