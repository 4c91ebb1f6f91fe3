/*
 * Declares one inject method that populates a given StatisticsForGenderFragment.
 */
package com.quadara.android.statistics.presentation;

public interface StatisticsForGenderFragmentDaggerComponent {
   void inject(StatisticsForGenderFragment fragment);
}
