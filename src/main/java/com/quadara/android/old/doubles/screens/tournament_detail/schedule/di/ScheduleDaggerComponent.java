/*
 * Declares one method that takes a ScheduleFragment so its dependencies can be injected.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.di;

import com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.ScheduleFragment;

public interface ScheduleDaggerComponent {
    void inject(ScheduleFragment scheduleFragment);
}
