/*
 * Test helper that extends the logged-in user's subscription through SetSubscriptionDateLoader. It
 * signs the request parameters with the stored password and runs the loader on the calling thread.
 */
package com.quadara.android;

import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.quadara.android.old.loader.SetSubscriptionDateLoader;
import com.quadara.android.old.model.response.ValidSetResponse;
import com.quadara.android.old.utils.IabUtils;
import com.quadara.android.old.utils.LoginUtils;

import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;

/** Subscribes the logged-in user through the purchase path's own loader (subscription_extend), as PurchaseActivity does. */
public final class Subscription {

    public static ValidSetResponse subscribe(Context app, String validDate, int type) {
        String user = LoginUtils.getUsername(app);
        // The token is computed over these four parameters and then handed to the loader inside
        // the PurchaseItem.
        String token = LoginUtils.signWithStoredPass(app, Arrays.asList(new BasicNameValuePair("method", "subscription_extend"),
                new BasicNameValuePair("valid_date", validDate), new BasicNameValuePair("user", user),
                new BasicNameValuePair("type", String.valueOf(type))));
        // loadInBackground is called directly, so the request runs synchronously here. The current
        // time goes in as the purchase time.
        ValidSetResponse response = new SetSubscriptionDateLoader(app,
                new IabUtils.PurchaseItem(user, token, validDate, System.currentTimeMillis(), type)).loadInBackground();
        // A null reply fails the calling test at once.
        assertNotNull(response);
        return response;
    }
}
