/*
 * Holds one shared formatter for dates written as four-digit year, month and day.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.data;

import org.threeten.bp.format.DateTimeFormatter;

public abstract class ScheduleDataSourceKt {

    public static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

}
