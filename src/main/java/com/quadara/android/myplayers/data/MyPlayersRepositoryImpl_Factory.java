/*
 * Supplies MyPlayersRepositoryImpl, which needs no dependencies. create() returns one shared
 * factory, built when InstanceHolder is first used, while get() still builds a new instance on
 * every call.
 */
package com.quadara.android.myplayers.data;

import dagger.internal.Provider;

public final class MyPlayersRepositoryImpl_Factory implements Provider<MyPlayersRepositoryImpl> {
  @Override
  public final MyPlayersRepositoryImpl get() {
    return new MyPlayersRepositoryImpl();
  }

  public static MyPlayersRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public abstract static class InstanceHolder {
    public static final MyPlayersRepositoryImpl_Factory INSTANCE = new MyPlayersRepositoryImpl_Factory();
  }
}
