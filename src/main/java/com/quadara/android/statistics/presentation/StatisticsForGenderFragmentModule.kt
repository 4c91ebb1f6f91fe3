package com.quadara.android.statistics.presentation

import com.quadara.android.statistics.domain.StatisticsRepository
import com.quadara.android.statistics.domain.entity.Gender
import dagger.Module
import dagger.Provides

@Module
class StatisticsForGenderFragmentModule(fragment: StatisticsForGenderFragment, val gender: Gender) {

    /**
     * Gender is taken from the graph as a parameter; this module provides it from its gender property.
     */
    @Provides
    fun provideVMFactory(gender: Gender, repository: StatisticsRepository): StatisticsViewModelFactory =
            StatisticsViewModelFactory(repository, gender)

    @Provides
    fun provideGender(): Gender = gender
}
