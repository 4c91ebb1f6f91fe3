/*
 * Hands out StatisticsViewModelFactory instances on request, built from the module, a Gender
 * provider and a StatisticsRepository provider. Each get reads both providers and calls
 * provideVMFactory, which constructs a new factory, so nothing is cached between calls; create
 * simply calls the constructor.
 */
package com.quadara.android.statistics.presentation

import com.quadara.android.statistics.domain.StatisticsRepository
import com.quadara.android.statistics.domain.entity.Gender
import dagger.internal.Provider

class StatisticsForGenderFragmentModule_ProvideVMFactoryFactory(
        private val module: StatisticsForGenderFragmentModule,
        private val genderProvider: Provider<Gender>,
        private val repositoryFactory: Provider<out StatisticsRepository>
) : Provider<StatisticsViewModelFactory> {
    override fun get(): StatisticsViewModelFactory {
        return module.provideVMFactory(genderProvider.get(), repositoryFactory.get())
    }

    companion object {
        @JvmStatic
        fun create(
                module: StatisticsForGenderFragmentModule,
                genderProvider: Provider<Gender>,
                repositoryFactory: Provider<out StatisticsRepository>
        ) = StatisticsForGenderFragmentModule_ProvideVMFactoryFactory(module, genderProvider, repositoryFactory)
    }
}
