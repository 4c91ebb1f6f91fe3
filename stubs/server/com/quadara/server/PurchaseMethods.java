// Replacement server for local runs and tests: the purchase path's api.php methods (old/loader/SetSubscriptionDateLoader).
package com.quadara.server;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

final class PurchaseMethods {
    private PurchaseMethods() {}

    static void register(ReplacementServer s) {
        // valid_date ("yyyy-MM-dd", PurchaseActivity.DATE_FORMAT), user, type; token signs method, valid_date, user, type.
        s.methods.put("subscription_extend", s.signedIn(c -> {
            try {
                c.user.validTo = LocalDate.parse(c.require("valid_date"));
            } catch (DateTimeParseException e) {
                throw new ReplacementServer.ApiError(2, "Invalid valid_date");
            }
            return ReplacementServer.obj("valid_date", c.user.validTo.toString());
        }));
    }
}
