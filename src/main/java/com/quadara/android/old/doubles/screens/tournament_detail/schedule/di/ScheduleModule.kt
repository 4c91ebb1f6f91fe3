/*
 * Holds the ScheduleFragment whose arguments the schedule providers read.
 */
package com.quadara.android.old.doubles.screens.tournament_detail.schedule.di

import com.quadara.android.old.doubles.screens.tournament_detail.schedule.presentation.ScheduleFragment

class ScheduleModule
constructor(
  val fragment: ScheduleFragment
)
