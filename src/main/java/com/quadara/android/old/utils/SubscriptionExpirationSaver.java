/*
 * Turns a yyyy-MM-dd subscription end date into epoch milliseconds for the last second of that day
 * in the device time zone. The result is stored as validTo in the IabUtils preferences.
 */
package com.quadara.android.old.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

public class SubscriptionExpirationSaver {

    public final Context context;
    public SubscriptionExpirationSaver(Context context) {
        this.context = context;
    }

    public final void saveExpirationDate(String expirationDateString) {
        // A string that does not parse is silently ignored, and any earlier validTo stays as it
        // was.
        try {
            LocalDate expirationDate = LocalDate.parse(expirationDateString, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // Using 23:59:59 local time keeps the whole named day valid. atZone resolves times
            // shifted by daylight saving changes.
            ZonedDateTime zdt = expirationDate.atTime(23, 59, 59).atZone(ZoneId.systemDefault());
            Instant endOfDay = Instant.ofEpochSecond(zdt.toEpochSecond(), zdt.getNano());
            SharedPreferences.Editor editor = IabUtils.getPrefs(context).edit();
            editor.putLong("validTo", endOfDay.toEpochMilli());
            editor.commit();
        } catch (DateTimeParseException e) {}
    }
}
