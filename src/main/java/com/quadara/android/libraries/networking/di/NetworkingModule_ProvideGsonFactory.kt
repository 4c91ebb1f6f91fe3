/*
 * Supplies Gson built from a default GsonBuilder; create() always hands back the one shared
 * factory object, while each get() call builds a fresh Gson.
 */
package com.quadara.android.libraries.networking.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.Provider

public class NetworkingModule_ProvideGsonFactory : Provider<Gson> {
  public override fun get(): Gson = GsonBuilder().create()

  public abstract class InstanceHolder {
    public companion object {
      @JvmField
      public val INSTANCE: NetworkingModule_ProvideGsonFactory =
          NetworkingModule_ProvideGsonFactory()
    }
  }

  public companion object {
    @JvmStatic
    public fun create(): NetworkingModule_ProvideGsonFactory = InstanceHolder.INSTANCE
  }
}
