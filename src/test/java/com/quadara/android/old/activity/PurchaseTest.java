/*
 * Robolectric tests of the purchase screen, run against a local server rule and a billing client
 * whose next purchase result each test sets before clicking a plan button. Four of the six tests
 * reach the screen through purchaseScreen, which signs up through the launcher, stores a
 * subscription ending at END and opens the screen from Home's drawer. After a purchase, the
 * server's valid date is read back through GetSettingsLoader, so a result counts only once the
 * server holds it. The other two tests build their own expired or logged-out start and check where
 * the app sends the user.
 */
package com.quadara.android.old.activity;

import static com.quadara.android.Screens.launch;
import static com.quadara.android.Screens.next;
import static com.quadara.android.Screens.nextActivity;
import static com.quadara.android.Screens.openDrawerEntry;
import static com.quadara.android.Screens.start;
import static com.quadara.android.Screens.texts;
import static com.quadara.android.Screens.waitFor;
import static com.quadara.android.Screens.waitUntil;
import static com.quadara.android.Subscription.subscribe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.quadara.android.DevicePlayServices;
import com.quadara.android.R;
import com.quadara.android.ReplacementServerRule;
import com.quadara.android.old.dialog.SetSubscriptionDateErrorDialogFragment;
import com.quadara.android.old.dialog.SubscriptionExpiredDialogFragment;
import com.quadara.android.old.loader.GetSettingsLoader;
import com.quadara.android.old.utils.IabUtils;
import com.quadara.android.old.utils.SubscriptionExpirationSaver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The purchase screen over the billing stand-in, for a user signed up by the launcher and subscribed for a month. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class)
public class PurchaseTest {

    /**
     * A JUnit class rule, so one server is started for the whole class rather than once per test.
     */
    @ClassRule
    public static final ReplacementServerRule SERVER = new ReplacementServerRule();

    /**
     * Fixed when the class loads, so every test and every expected string uses the same end date;
     * plusMonths clamps to the last valid day of a shorter month.
     */
    private static final LocalDate END = LocalDate.now().plusMonths(1);

    @Test
    public void drawerOpensThePurchaseScreenWithTheStorePricesAndTheSubscriptionEnd() throws Exception {
        // purchaseScreen returns only after all three store prices are shown, so the info text
        // below is already filled in.
        Activity purchase = purchaseScreen();
        // The expected text is the subscription-ends label, a line break, then END as two-digit
        // day, two-digit month and four-digit year, separated by dots and spaces.
        assertEquals(purchase.getString(R.string.subscriptionEnds) + "\n" + END.format(DateTimeFormatter.ofPattern("dd. MM. yyyy")),
                ((TextView) purchase.findViewById(R.id.txtInfo)).getText().toString());
        // With a valid subscription the logout layout stays hidden, unlike the error state checked
        // in gatesWithoutASubscription.
        assertFalse(purchase.findViewById(R.id.layoutLogout).isShown());
    }

    @Test
    public void purchaseExtendsTheSubscriptionOnTheServerAndOpensMyPlayers() throws Exception {
        Activity purchase = purchaseScreen();
        // Must come before the click, because the purchase flow started by the button takes the
        // queued PURCHASED state.
        BillingClient.reportNextPurchase(Purchase.PurchaseState.PURCHASED);
        purchase.findViewById(R.id.btnSixMonths).performClick();
        // A confirmed purchase moves on to MyPlayersActivity.
        assertNotNull(next(purchase, "MyPlayersActivity"));
        // Six months are added to the existing end END and not to today, so the expected ISO date
        // is END plus six months.
        assertEquals(END.plusMonths(6).toString(), new GetSettingsLoader(purchase).loadInBackground().getValid_date());
    }

    @Test
    public void unconfirmedPurchaseShowsTryAgainAndIsResentAtStart() throws Exception {
        FragmentActivity purchase = (FragmentActivity) purchaseScreen();
        // The current server address is kept so it can be put back once the failed update has
        // shown its dialog.
        String server = System.getProperty("quadara.server");
        System.setProperty("quadara.server", "http://127.0.0.1:1"); // the server can't be reached
        BillingClient.reportNextPurchase(Purchase.PurchaseState.PURCHASED);
        purchase.findViewById(R.id.btnOneMonth).performClick();
        // The error dialog is looked up by its class-name tag and appears only after the
        // purchase's server update has failed.
        waitUntil(() -> purchase.getSupportFragmentManager().findFragmentByTag(SetSubscriptionDateErrorDialogFragment.class.getName()) != null);
        // Restored before the next launch so that the resend reaches the rule's server.
        System.setProperty("quadara.server", server);
        // A fresh launcher start is where the unconfirmed date is sent again, as the two
        // assertions below show.
        launch();
        // The dateOnServer flag in the billing preferences is true once the resent date has been
        // accepted.
        assertTrue(IabUtils.getPrefs(purchase).getBoolean("dateOnServer", false));
        // One month on top of END, taken from the purchase made while the server could not be
        // reached.
        assertEquals(END.plusMonths(1).toString(), new GetSettingsLoader(purchase).loadInBackground().getValid_date());
    }

    @Test
    public void pendingPurchaseShowsItsDialogAndSendsNothing() throws Exception {
        Activity purchase = purchaseScreen();
        // A pending purchase must neither open MyPlayersActivity nor change the date on the
        // server.
        BillingClient.reportNextPurchase(Purchase.PurchaseState.PENDING);
        purchase.findViewById(R.id.btnTwelveMonths).performClick();
        // Waits, with a bound of 400, for any dialog to appear before its texts are searched for
        // the pending title.
        waitFor(() -> ShadowDialog.getLatestDialog() != null, 400);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(purchase.getString(R.string.purchase_pending_title)));
        // The server still reports END, so nothing was sent for the pending purchase.
        assertEquals(END.toString(), new GetSettingsLoader(purchase).loadInBackground().getValid_date());
    }

    /** Without a subscription: Home hands over to the purchase screen in its error state, Activity hides "Interesting", the player star offers buying. */
    @Test
    public void gatesWithoutASubscription() throws Exception {
        // The launcher signs the device up and returns the intent toward Home; the subscription is
        // stored before Home starts so that Home reads it.
        Intent toHome = launch();
        Application app = RuntimeEnvironment.getApplication();
        // The subscription is set to end yesterday, so it has already expired, and that date is
        // saved on the device.
        new SubscriptionExpirationSaver(app).saveExpirationDate(subscribe(app, LocalDate.now().minusDays(1).toString(), 3).getValidDate());
        Activity home = start(toHome);
        Intent toPurchase = next(home, "PurchaseActivity");
        // The intent from Home carries the error-state flag, read under the extra name as
        // PurchaseActivity declares it.
        assertTrue(toPurchase.getBooleanExtra(PurchaseActivity.ERORR_STATE, false));
        Activity purchase = start(toPurchase);
        assertTrue(purchase.findViewById(R.id.layoutLogout).isShown());
        // The drawer is locked closed, so the only way off this screen is the logout layout
        // asserted just above.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, ((DrawerLayout) purchase.findViewById(R.id.drawer_layout)).getDrawerLockMode(GravityCompat.START));
        // The drawer is opened on Home, which is still the current screen, not on the purchase
        // screen.
        openDrawerEntry(home, R.string.activity);
        assertFalse(start(next(home, "ActivityActivity")).findViewById(R.id.btnInteresting).isShown());
        Activity page = PlayerTest.openPlayer(false);
        PlayerTest.singles(page).findViewById(R.id.layoutMyPlayers).performClick();
        // Waits for the star's dialog; its button -1 is the positive button, which should lead on
        // to buying.
        waitFor(() -> ShadowDialog.getLatestDialog() != null, 40);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        // The positive button of the player star's dialog starts PurchaseActivity.
        assertNotNull(next(page, "PurchaseActivity"));
    }

    /** A subscriber logs out and a new account registers on the device: it inherits none of the subscription. */
    @Test
    public void anAccountRegisteredAfterASubscriberLogsOutHasNoSubscription() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher signs the first account up, and it is given a subscription ending at END.
        launch();
        new SubscriptionExpirationSaver(app).saveExpirationDate(subscribe(app, END.toString(), 3).getValidDate());
        Activity settings = start(new Intent(app, SettingsActivity.class));
        // Logging out from settings leads to the login screen, which nextActivity returns.
        settings.findViewById(R.id.textLogout).performClick();
        Activity login = start(nextActivity(settings));
        ((TextView) login.findViewById(R.id.editUsername)).setText("Newcomer");
        ((TextView) login.findViewById(R.id.editPassword)).setText("pw");
        // Registers a second account on the same device; nextActivity below only consumes the
        // screen it moves on to.
        login.findViewById(R.id.btnRegister).performClick();
        nextActivity(login);
        FragmentActivity page = (FragmentActivity) PlayerTest.openPlayer(false);
        PlayerTest.singles(page).findViewById(R.id.layoutMyPlayers).performClick();
        // Idling the main looper runs the dialog fragment's pending transaction so the lookup
        // below can find it.
        shadowOf(Looper.getMainLooper()).idle();
        // The expired dialog appears, so the new account did not inherit the earlier subscriber's
        // date.
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag(SubscriptionExpiredDialogFragment.class.getName()));
        Activity purchase = start(new Intent(app, PurchaseActivity.class));
        // Waiting for only the one-month price is enough, since only that button is clicked.
        waitFor(purchase, v -> v.contains("€1.99"));
        BillingClient.reportNextPurchase(Purchase.PurchaseState.PURCHASED);
        purchase.findViewById(R.id.btnOneMonth).performClick();
        assertNotNull(next(purchase, "MyPlayersActivity"));
        // The new account's single month runs from today, which equals END, and is not stacked
        // onto the first account's subscription.
        assertEquals(END.toString(), new GetSettingsLoader(purchase).loadInBackground().getValid_date());
    }

    /** Launcher -> Home for a user subscribed until END, then the drawer's "Buy subscription", once it shows the store's prices. */
    private static Activity purchaseScreen() throws Exception {
        // Shared by four tests, so the result must be a purchase screen that is fully loaded and
        // ready for a plan click.
        Application app = RuntimeEnvironment.getApplication();
        Intent toHome = launch();
        // Saved after launch signs the device up and before Home starts, so Home sees an active
        // subscription.
        new SubscriptionExpirationSaver(app).saveExpirationDate(subscribe(app, END.toString(), 3).getValidDate());
        Activity home = start(toHome);
        openDrawerEntry(home, R.string.buy);
        Activity purchase = start(next(home, "PurchaseActivity"));
        // All three prices must be shown so that callers may click any of the one-, six- or
        // twelve-month buttons.
        waitFor(purchase, v -> v.containsAll(List.of("€1.99", "€8.99", "€14.99")));
        return purchase;
    }
}
