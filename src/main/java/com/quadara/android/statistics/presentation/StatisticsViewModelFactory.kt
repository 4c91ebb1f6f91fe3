/*
 * Builds the statistics view model from the repository and gender held by this factory, because
 * that constructor needs arguments a default provider cannot supply.
 */
package com.quadara.android.statistics.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quadara.android.statistics.domain.StatisticsRepository
import com.quadara.android.statistics.domain.entity.Gender

class StatisticsViewModelFactory(private val repository: StatisticsRepository, private val gender: Gender) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            modelClass == StatisticsViewModel::class.java ->
                StatisticsViewModel(repository, gender)
            else -> null
        } as T
}
