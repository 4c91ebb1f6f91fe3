/*
 * Sends the user to PurchaseActivity when the API error code is 1, finishing the current activity
 * and passing an error flag. The return value says whether the redirect happened.
 */
package com.quadara.android.old.utils;

import android.app.Activity;
import android.content.Intent;

import com.quadara.android.old.activity.PurchaseActivity;

public abstract class ErrorUtils {

    public static boolean redirectToPurchaseOnError(Activity activity, int errorCode) {
        // Any other code returns false at once, leaving the caller to deal with the error.
        if (errorCode == 1) {
            try {
                // finish runs before startActivity, so if a later step throws, false is returned
                // while the activity may already be finishing.
                activity.finish();
                Intent intent = new Intent(activity, PurchaseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("error_state", true);
                activity.startActivity(intent);
                return true;
            } catch (Exception ignored) {

            }
        }

        return false;
    }

}
