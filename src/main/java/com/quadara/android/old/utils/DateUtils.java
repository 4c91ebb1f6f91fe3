package com.quadara.android.old.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Helper class for common date formatting tasks.
 */
public abstract class DateUtils {

    /**
     *
     * @param date date in yyyy-MM-dd format
     * @return date in dd.MM.yy format
     */
    public static String formatShortDate(String date) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date parsed;
        try {
            parsed = inputFormat.parse(date);
            DateFormat outputFormat = new SimpleDateFormat("dd.MM.yy");
            return outputFormat.format(parsed);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String formatLongDate(String date) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date parsed;
        try {
            parsed = inputFormat.parse(date);
            DateFormat outputFormat = new SimpleDateFormat("dd. MM. yyyy");
            return outputFormat.format(parsed);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * @param date date in yyyy-MM-dd format
     * @return days since epoch
     */
    public static long daysSinceEpoch(String date) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date parsed;
        try {
            parsed = inputFormat.parse(date);
            return parsed.getTime() / 1000 / 60 / 60 / 24;
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * @param year year
     * @param month month
     * @return formatted year+month as 200603
     */
    public static String formatYearMonth(int month, int year) {
        return String.format("%4d%02d", year, month);
    }
}
