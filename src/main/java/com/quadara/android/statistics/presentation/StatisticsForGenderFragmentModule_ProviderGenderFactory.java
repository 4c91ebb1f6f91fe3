/*
 * Dagger provider that supplies the Gender held by a StatisticsForGenderFragmentModule. Each get()
 * call asks the module again, with no caching, and rejects null before returning the value. The
 * static create method is shorthand for the constructor.
 */
package com.quadara.android.statistics.presentation;

import com.quadara.android.statistics.domain.entity.Gender;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StatisticsForGenderFragmentModule_ProviderGenderFactory
    implements Provider<Gender> {
  public final StatisticsForGenderFragmentModule module;

  public StatisticsForGenderFragmentModule_ProviderGenderFactory(
      StatisticsForGenderFragmentModule module) {
    this.module = module;
  }

  @Override
  public Gender get() {
    Gender gender = module.getGender();
    // Throws NullPointerException if the module returned null, so injection fails at once instead
    // of passing a null Gender on.
    Preconditions.checkNotNullFromProvides(gender);
    return gender;
  }

  public static StatisticsForGenderFragmentModule_ProviderGenderFactory create(
      StatisticsForGenderFragmentModule module) {
    return new StatisticsForGenderFragmentModule_ProviderGenderFactory(module);
  }
}
