/*
 * Builds the screen's view model around the given repository; create returns a
 * CoachesListViewModel cast to whatever type is requested.
 */
package com.quadara.android.coaches.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadara.android.coaches.data.CoachesRepository

class CoachesVMFactory(private val coachesRepository: CoachesRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CoachesListViewModel(coachesRepository) as T
    }

}
