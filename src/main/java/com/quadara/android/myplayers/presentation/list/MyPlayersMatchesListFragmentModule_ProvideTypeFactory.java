/*
 * Asks the module for its list type on every get() rather than caching it. Dagger's Preconditions
 * throws a NullPointerException if the module returns null, so callers never receive null.
 * create() is a static shorthand for the constructor.
 */
package com.quadara.android.myplayers.presentation.list;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyPlayersMatchesListFragmentModule_ProvideTypeFactory implements Provider<MyPlayerListMatchType> {
  public final MyPlayersMatchesListFragmentModule module;

  public MyPlayersMatchesListFragmentModule_ProvideTypeFactory(
      MyPlayersMatchesListFragmentModule module) {
    this.module = module;
  }

  @Override
  public final MyPlayerListMatchType get() {
    MyPlayerListMatchType listType = module.getListType();
    Preconditions.checkNotNullFromProvides(listType);
    return listType;
  }

  public static MyPlayersMatchesListFragmentModule_ProvideTypeFactory create(
      MyPlayersMatchesListFragmentModule module) {
    return new MyPlayersMatchesListFragmentModule_ProvideTypeFactory(module);
  }
}
