/*
 * Lets Hilt find TechViewModel by its class name. BindsModule puts the injected instance into the
 * string-keyed ViewModel map, and KeyModule adds the same name to the key set. Both literals must
 * be kept identical.
 */
package com.norlafen.citiDriver.ui.main.fragments.tech;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TechViewModel_HiltModules {
  private TechViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norlafen.citiDriver.ui.main.fragments.tech.TechViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TechViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norlafen.citiDriver.ui.main.fragments.tech.TechViewModel";
    }
  }
}
