package com.quadara.android.statistics.presentation

import com.quadara.android.statistics.data.StatisticsRepositoryImpl_Factory
import com.quadara.android.statistics.domain.entity.Gender
import dagger.internal.Provider

class StatisticsForGenderFragmentModule_ProvideVMFactoryFactory(
        private val module: StatisticsForGenderFragmentModule,
        private val genderProvider: Provider<Gender>,
        private val repositoryFactory: StatisticsRepositoryImpl_Factory
) : Provider<StatisticsViewModelFactory> {
    /**
     * Each call builds a new StatisticsViewModelFactory, pulling gender and repository from their
     * providers again; nothing is cached here.
     */
    override fun get(): StatisticsViewModelFactory {
        return module.provideVMFactory(genderProvider.get(), repositoryFactory.get())
    }
}
