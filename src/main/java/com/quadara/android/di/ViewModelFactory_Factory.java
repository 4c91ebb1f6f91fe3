/*
 * Supplies a new ViewModelFactory on every get call, handing it the map that the wrapped map
 * provider returns at that moment.
 */
package com.quadara.android.di;

import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;

import java.util.Map;

public final class ViewModelFactory_Factory implements Provider {
  public final javax.inject.Provider mapProvider;

  public ViewModelFactory_Factory(MapProviderFactory mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public final Object get() {
    return new ViewModelFactory((Map) this.mapProvider.get());
  }
}
